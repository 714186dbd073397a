package com.cn.quadelia.view.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.bean.TaoBao_SpinChainBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.PreviewImageActivity;
import com.cn.quadelia.view.adapter.FragmentAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Goods detail (Taobao logged in, PDD logged out), gallery, coupon/buy, clipboard password, share. */
@RunWith(RobolectricTestRunner.class)
public class GoodsMsgActivityTest {

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    /**
     * ButterKnife's click gate is static and is opened again by a post to the looper; a post left when the last test
     * ended is dropped with its looper, which would swallow every click of this one.
     */
    @Before
    public void openClickGate() {
        Robo.reset();
    }

    /** The list bean a goods list hands over, as the stand-in's item of that id has it. */
    static Home_GoodsBean.DataBean.ListBean goods(String id, int type) {
        Home_GoodsBean.DataBean.ListBean b = new Home_GoodsBean.DataBean.ListBean();
        String img = Robo.server().getBaseUrl() + "/img/goods_" + id;
        b.setTao_id(id);
        b.setUser_type(type);
        b.setTao_title("商品" + id);
        b.setPict_url(img + ".png");
        b.setSmall_images(img + "_2.png|" + img + "_3.png");
        b.setZhibo_url("");
        b.setSize("89.00");
        b.setQuanhou_jiage("69.00");
        b.setCoupon_info_money("20.00");
        b.setTkfee3("10.35");
        b.setPredict_money("10.35");
        b.setLowest_member_reward("5.17");
        return b;
    }

    static GoodsMsgActivity open(Home_GoodsBean.DataBean.ListBean bean, boolean share) {
        Intent intent = new Intent().putExtra(GoodsMsgActivity.INTENT_MSG_BEAN, bean).putExtra(GoodsMsgActivity.INTENT_MSG_SHARE, share);
        return Robolectric.buildActivity(GoodsMsgActivity.class, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static PopupWindow popup(Activity a, String name) {
        return ReflectionHelpers.getField(a, name);
    }

    /**
     * The stand-in's coupons end about a week ahead (at a date's midnight), so the countdown's hours are well over
     * 100: all the hours left, not the hours modulo 60.
     */
    static void countsDownTheWeekLeft(Activity a) throws Exception {
        final Pattern countdown = Pattern.compile("下单立减[0-9.]+元，(\\d+):[0-5]\\d:[0-5]\\d后失效");
        assertTrue(Robo.await(() -> countdown.matcher(text(a, R.id.textView_goods_msg_count_down_hint)).matches(), 5_000));
        String shown = text(a, R.id.textView_goods_msg_count_down_hint);
        Matcher m = countdown.matcher(shown);
        assertTrue(m.matches());
        int hours = Integer.parseInt(m.group(1));
        assertTrue(shown, hours >= 5 * 24 && hours <= 8 * 24);
    }

    @Test
    public void taobaoLoggedInShowsSpinChainGalleryAndEndsAtTheTradeStandIn() throws Exception {
        Robo.login("13800000001");
        GoodsMsgActivity activity = open(goods("600001", 0), false);
        assertTrue(Robo.await(() -> text(activity, R.id.textView_goods_msg_shop_sales_volume).equals("本月销量：5321"), 10_000));
        assertEquals("青禾女装店", text(activity, R.id.textView_goods_msg_shop_nickname));
        assertEquals(3, ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.recyclerView_goods_msg)).getAdapter().getItemCount());
        // the coupon runs from a week ago to a week ahead: the countdown shows
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayout_goods_msg_count_down_hint).getVisibility());
        assertTrue(Robo.await(() -> text(activity, R.id.textView_goods_msg_count_down_hint).startsWith("下单立减20.00元"), 5_000));
        countsDownTheWeekLeft(activity);

        // gallery: pict_url then small_images; a page tap opens the preview at that page
        ViewPager pager = activity.findViewById(R.id.viewPager_goods_msg_preview);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("1/3", text(activity, R.id.textView_goods_msg_preview_hint));
        pager.setCurrentItem(2, false);
        Robo.runFrames(2);
        assertEquals("3/3", text(activity, R.id.textView_goods_msg_preview_hint));
        ((FragmentAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.imageView_fragment_goods_msg_media).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getIntExtra("selectedPosition", -1));
        assertTrue(preview.getStringArrayListExtra("imageList").get(2).endsWith("goods_600001_3.png"));

        // coupon without Taobao authorization: the empower popup
        activity.findViewById(R.id.relativeLayout_goods_msg_coupon).performClick();
        assertTrue(popup(activity, "popupWindow_empower").isShowing());
        // authorized: interstitial, then the trade stand-in's failure message
        CustomSP.putBoolean("user_taobao_state", true);
        Robo.runFrames(1);
        activity.findViewById(R.id.textView_goods_msg_collect_coupons_immediately).performClick();
        assertTrue(popup(activity, "popupWindow_view").isShowing());
        assertEquals("30.35", text(popup(activity, "popupWindow_view").getContentView(), R.id.textView_dialog_custom_view_jump_taobao_all_money));
        assertTrue(Robo.await(() -> "淘宝服务不可用，无法打开页面".equals(Robo.toast()), 5_000));
    }

    @Test
    public void pddLoggedOutAsksForLoginThenBuysAndSharesThroughPdd() throws Exception {
        GoodsMsgActivity activity = open(goods("620002", 2), false);
        assertTrue(Robo.await(() -> text(activity, R.id.textView_goods_msg_shop_sales_volume).equals("本月销量：20330"), 10_000));
        // the server's images are appended to the intent's three
        assertEquals("1/6", text(activity, R.id.textView_goods_msg_preview_hint));
        assertEquals(6, ((ViewPager) activity.findViewById(R.id.viewPager_goods_msg_preview)).getAdapter().getCount());
        countsDownTheWeekLeft(activity);

        activity.findViewById(R.id.relativeLayout_goods_msg_coupon).performClick();
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("intent_msg_class_name", false));

        Robo.login("13800000002");
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent());
        // refetched signed in: pdd_unique now true, so share opens the share kit
        assertTrue(Robo.await(() -> (boolean) ReflectionHelpers.getField(activity, "boolTaobaoUnique"), 10_000));
        Robo.runFrames(1);
        // the reload keeps the gallery: the server's images are not appended a second time
        assertEquals("1/6", text(activity, R.id.textView_goods_msg_preview_hint));
        assertEquals(6, ((ViewPager) activity.findViewById(R.id.viewPager_goods_msg_preview)).getAdapter().getCount());
        activity.findViewById(R.id.textView_goods_msg_collect_coupons_immediately).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinDuoDuoWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Robo.server().getBaseUrl() + "/pdd/620002", web.getStringExtra("intent_msg_url"));

        Robo.runFrames(1);
        activity.findViewById(R.id.relativeLayout_goods_msg_share_make_money).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaoKouLingActivity.class.getName(), share.getComponent().getClassName());
        TaoBao_SpinChainBean.DataBean bean = (TaoBao_SpinChainBean.DataBean) share.getSerializableExtra("intent_msg_bean");
        assertEquals("620002", bean.getTao_id());
        assertEquals("2", bean.getUser_type());
        // the share kit copies the goods' promotion link, and the text
        TaoKouLingActivity kit = Robolectric.buildActivity(TaoKouLingActivity.class, share).setup().get();
        kit.findViewById(R.id.linearLayout_tao_kou_ling_only_copy).performClick();
        assertEquals(Robo.server().getBaseUrl() + "/pdd/620002", TaoKouLingActivityTest.clip());
        Robo.runFrames(1);
        kit.findViewById(R.id.textView_tao_kou_ling_copy).performClick();
        assertEquals("文案已复制到剪切板", Robo.toast());
    }

    /** Opened to share: without Taobao authorization the empower popup, with it straight to the share kit. */
    @Test
    public void shareOnOpenNeedsTaobaoAuthorization() throws Exception {
        Robo.login("13800000001");
        GoodsMsgActivity first = open(goods("600003", 0), true);
        assertTrue(Robo.await(() -> popup(first, "popupWindow_empower").isShowing(), 10_000));
        assertEquals(null, shadowOf(first).getNextStartedActivity());

        CustomSP.putBoolean("user_taobao_state", true);
        GoodsMsgActivity second = open(goods("600003", 0), true);
        assertTrue(Robo.await(() -> shadowOf(second).peekNextStartedActivity() != null, 10_000));
        Intent share = shadowOf(second).getNextStartedActivity();
        assertEquals(TaoKouLingActivity.class.getName(), share.getComponent().getClassName());
        TaoBao_SpinChainBean.DataBean bean = (TaoBao_SpinChainBean.DataBean) share.getSerializableExtra("intent_msg_bean");
        assertEquals("￥Qd6C5dE6f￥", bean.getTkl());
    }

    /** A password on the clipboard opens the goods popup (no throw); other text the search popup after 1 s. */
    @Test
    public void clipboardPasswordOpensItsGoodsAndOtherTextOffersSearch() throws Exception {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("", "复制 ￥Qd6B3cD4e￥ 打开"));
        GoodsMsgActivity activity = open(goods("600001", 0), false);
        PopupWindow goodsPop = popup(activity, "popupWindow_taokouling");
        assertTrue(Robo.await(goodsPop::isShowing, 10_000));
        assertEquals("法式方领收腰连衣裙", text(goodsPop.getContentView(), R.id.textView_dialog_taokouling_commodity_nickname));
        goodsPop.getContentView().findViewById(R.id.textView_dialog_taokouling_commodity_searchmore).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsMsgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("600002", ((Home_GoodsBean.DataBean.ListBean) next.getSerializableExtra("intent_msg_bean")).getTao_id());
        assertFalse(goodsPop.isShowing());

        cm.setPrimaryClip(ClipData.newPlainText("", "夏季连衣裙"));
        GoodsMsgActivity other = open(goods("600001", 0), false);
        PopupWindow searchPop = popup(other, "popupWindow_shearplate");
        assertTrue(Robo.await(searchPop::isShowing, 10_000));
        searchPop.getContentView().findViewById(R.id.textView_dialog_shearplate_search).performClick();
        Intent search = shadowOf(other).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("夏季连衣裙", search.getStringExtra(SearchActivity.INTENT_MSG_SEARCH_KEYWORD));

        // a screen closed within that second shows no popup
        cm.clearPrimaryClip();
        GoodsMsgActivity closed = open(goods("600001", 0), false);
        closed.errorCheck("夏季连衣裙"); // as the presenter answers a failed parse
        closed.finish();
        assertFalse(Robo.await(popup(closed, "popupWindow_shearplate")::isShowing, 2_000));
    }
}
