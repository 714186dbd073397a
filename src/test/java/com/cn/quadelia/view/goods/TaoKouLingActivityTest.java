/*
 * Builds TaoKouLingActivity from a TaoBao_SpinChainBean whose pictures are served by the test
 * server, after Robo.login, and taps its share buttons. Preview opens a poster popup whose
 * haibaoUrl comes from the server's /qr/ path. The copy buttons put the tkl or the tag text on the
 * system clipboard, which clip reads back. Save and WeChat share first ask for storage permission,
 * and the test then grants it by hand. Robo.runFrames(1) is called before each further tap on the
 * same screen.
 */
package com.cn.quadelia.view.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.TaoBao_SpinChainBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.permission.PermissionUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** The share kit (poster, copy, WeChat share, save) and its storage permission. */
@RunWith(RobolectricTestRunner.class)
public class TaoKouLingActivityTest {

    /**
     * One server for the whole class, started before any test runs.
     */
    @BeforeClass
    public static void server() {
        Robo.server();
    }

    /**
     * Runs before each test, so each starts from Robo.reset's state.
     */
    @Before
    public void openClickGate() {
        Robo.reset();
    }

    static TaoKouLingActivity open(String id, String type, String tkl) {
        // Every picture URL is derived from the goods id; for id 600001 the main picture ends in
        // goods_600001.png.
        String img = Robo.server().getBaseUrl() + "/img/goods_" + id;
        TaoBao_SpinChainBean.DataBean b = new TaoBao_SpinChainBean.DataBean();
        b.setTao_id(id);
        b.setUser_type(type);
        b.setTao_title("碎花雪纺连衣裙夏季新款");
        // The tag holds two lines, the title and then the after-coupon price; the copy-text test
        // only checks that the copied text starts with the title.
        b.setTag("碎花雪纺连衣裙夏季新款\n券后价￥69.00");
        b.setTkl(tkl);
        b.setPict_url(img + ".png");
        // small_images is one string with three URLs, ending in _2, _3 and _4, separated by "|".
        b.setSmall_images(img + "_2.png|" + img + "_3.png|" + img + "_4.png");
        b.setPredict_money("10.35");
        b.setQuanhou_jiage("69.00");
        b.setSize("89.00");
        b.setVolume("5321");
        b.setCoupon_end_time("2030-01-01");
        Robo.login("13800000001");
        return Robolectric.buildActivity(TaoKouLingActivity.class, new Intent().putExtra("intent_msg_bean", b)).setup().get();
    }

    static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // On an empty clipboard getPrimaryClip returns null and this line throws, which is why the
        // PDD test checks hasPrimaryClip instead.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void previewsThePosterFromTheServerAndCopiesTheTexts() throws Exception {
        TaoKouLingActivity activity = open("600001", "0", "￥Qd6A1bC2d￥");
        activity.findViewById(R.id.linearLayout_tao_kou_ling_preview).performClick();
        PopupWindow poster = GoodsMsgActivityTest.popup(activity, "popupWindow_view");
        assertTrue(Robo.await(poster::isShowing, 10_000));
        // haibaoUrl is a private field, read by reflection; the path is passed as the assertion
        // message so a failure shows it.
        String path = (String) org.robolectric.util.ReflectionHelpers.getField(activity, "haibaoUrl");
        assertTrue(path, path.startsWith(Robo.server().getBaseUrl() + "/qr/"));

        Robo.runFrames(1);
        activity.findViewById(R.id.linearLayout_tao_kou_ling_only_copy).performClick();
        // Only-copy puts exactly the tkl on the clipboard and confirms it with a toast.
        assertEquals("￥Qd6A1bC2d￥", clip());
        assertEquals("淘口令已复制到剪切板", Robo.toast());
        Robo.runFrames(1);
        activity.findViewById(R.id.textView_tao_kou_ling_copy).performClick();
        assertTrue(clip().startsWith("碎花雪纺连衣裙夏季新款"));
    }

    /** PDD goods: link wording; no tkl, nothing is copied. */
    @Test
    public void pddSharesALinkAndCopiesNothingWithoutOne() throws Exception {
        // Type "2" with an empty tkl: the button wording changes to the link form, and a tap
        // leaves the clipboard without a primary clip.
        TaoKouLingActivity activity = open("620001", "2", "");
        assertEquals("仅复制链接", ((TextView) activity.findViewById(R.id.textView_tao_kou_ling_only_copy)).getText().toString());
        activity.findViewById(R.id.linearLayout_tao_kou_ling_only_copy).performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(cm.hasPrimaryClip());
        Robo.runFrames(1);
        activity.findViewById(R.id.linearLayout_tao_kou_ling_preview).performClick();
        assertTrue(Robo.await(GoodsMsgActivityTest.popup(activity, "popupWindow_view")::isShowing, 10_000));
    }

    /** Storage is asked for once; once granted, share and save go on without asking again. */
    @Test
    public void afterTheStorageGrantShareAndSaveGoOn() throws Exception {
        TaoKouLingActivity activity = open("600001", "0", "￥Qd6A1bC2d￥");
        ShadowActivity shadow = shadowOf(activity);
        // Without the grant, the first save tap requests permissions instead of saving; both
        // requested permissions are checked below.
        activity.findViewById(R.id.linearLayout_tao_kou_ling_save).performClick();
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(2, asked.requestedPermissions.length);

        // Robolectric shows no permission dialog, so the test grants the permissions in the shadow
        // application and delivers the result to the activity itself, using the recorded request
        // code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.Preset.PERMISSION_FILE);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Robo.runFrames(1);
        activity.findViewById(R.id.linearLayout_tao_kou_ling_save).performClick();
        // assertSame shows that no new request was recorded: the last request is still the object
        // from the first tap.
        assertSame(asked, shadow.getLastRequestedPermission());
        // the first three pictures are saved
        assertTrue(Robo.await(() -> "已保存".equals(Robo.toast()), 10_000));
        assertTrue(new File(CustomConstant.APP_CAMERA_APK_PATH, "image_600001_2.jpg").length() > 0);
        assertTrue(!new File(CustomConstant.APP_CAMERA_APK_PATH, "image_600001_3.jpg").exists());

        // WeChat friend: the hint popup; ticked "don't ask again" is kept and the tag is copied
        Robo.runFrames(1);
        activity.findViewById(R.id.linearLayout_tao_kou_ling_wechat).performClick();
        // The WeChat button also goes on without asking again and shows its hint popup.
        assertSame(asked, shadow.getLastRequestedPermission());
        PopupWindow hint = GoodsMsgActivityTest.popup(activity, "popupWindow_share");
        assertTrue(hint.isShowing());
        hint.getContentView().findViewById(R.id.linearLayout_dialog_share_wechat_hint).performClick();
        hint.getContentView().findViewById(R.id.textView_dialog_share_wechat_query).performClick();
        assertTrue(CustomSP.getBoolean("app_share_wechat_start"));
        assertTrue(clip().startsWith("碎花雪纺连衣裙夏季新款"));
    }
}
