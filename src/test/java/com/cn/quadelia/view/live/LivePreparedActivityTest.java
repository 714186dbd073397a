/*
 * Tests the screen where the anchor prepares a broadcast. Next is refused with a toast until a
 * title and then a cover are set. The cover comes from the album picker, whose path goes to the
 * system crop action, and the crop's bitmap result shows the cover. The final tap starts
 * LivePusCamerahActivity with the title prefixed by "# ", the cover as a PNG data URI and the
 * location flag false. Other tests follow the camera route to the crop, the permission request
 * made without CAMERA, and the goods count shown again on return from the background.
 */
package com.cn.quadelia.view.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.maker.ShopOpenTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** Getting a broadcast ready: title, cover from the album (cropped), goods, then the camera screen. */
@RunWith(RobolectricTestRunner.class)
public class LivePreparedActivityTest {

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @Before
    public void reset() throws Exception {
        Robo.reset();
    }

    @Test
    public void titleAndAlbumCoverStartTheBroadcast() {
        Robo.login(LiveRooms.ANCHOR);
        // All four permissions are granted before the screen is built; the third test shows that
        // without CAMERA, the cover tap asks for it instead of opening the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        LivePreparedActivity a = Robolectric.buildActivity(LivePreparedActivity.class).setup().get();
        View next = a.findViewById(R.id.textView_live_prepared_next);
        // The title is checked before the cover: an empty screen toasts 请输入标题, and with a title
        // set the next refusal is 请上传封面.
        next.performClick();
        assertEquals("请输入标题", Robo.toast());
        ((EditText) a.findViewById(R.id.editText_live_prepared_title)).setText("今晚上新");
        next.performClick();
        assertEquals("请上传封面", Robo.toast());

        a.findViewById(R.id.imageView_live_prepared_cover).performClick();
        // One frame runs before the image popup is read as the application's latest popup window.
        Robo.runFrames(1);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.textView_dialog_select_image_album).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        String path = new File(Environment.getExternalStorageDirectory(), "DCIM/cover.jpg").getPath();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(Arrays.asList(path))));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop must receive the picked file as a FileProvider URI under the
        // com.cn.quadelia.fileprovider authority and must ask for a 200 by 300 output, the size of
        // the bitmap returned next.
        assertEquals(FileProvider.getUriForFile(a, "com.cn.quadelia.fileprovider", new File(path)), crop.getData());
        assertEquals(200, crop.getIntExtra("outputX", 0));
        assertEquals(300, crop.getIntExtra("outputY", 0));
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.roundRectLayout_live_prepared_cover).getVisibility());

        next.performClick();
        Intent live = shadowOf(a).getNextStartedActivity();
        assertEquals(LivePusCamerahActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("# 今晚上新", live.getStringExtra("intent_msg_title"));
        // The prefix data:image/png;base64, is 22 characters long, so the check for a length over
        // 30 requires encoded data after it.
        assertTrue(live.getStringExtra("intent_msg_cover").startsWith("data:image/png;base64,"));
        assertTrue(live.getStringExtra("intent_msg_cover").length() > 30);
        // The default of true makes a missing location extra fail the check.
        assertFalse(live.getBooleanExtra("intent_msg_location", true));
    }

    @Test
    public void coverFromTheCameraGoesToTheCrop() throws Exception {
        Robo.login(LiveRooms.ANCHOR);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LivePreparedActivity a = Robolectric.buildActivity(LivePreparedActivity.class).setup().get();
        a.findViewById(R.id.imageView_live_prepared_cover).performClick();
        // The camera intent is answered with RESULT_OK and an empty intent, which must still lead
        // to the crop.
        Intent camera = ShopOpenTest.takePhoto(a, a.popupWindow_image.getContentView());
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals("com.android.camera.action.CROP", shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void coverAsksForTheCameraAndGoodsCountShowsOnReturn() {
        Robo.login(LiveRooms.ANCHOR);
        // The controller is kept so that the same activity can go through pause, stop, restart,
        // start and resume later.
        ActivityController<LivePreparedActivity> c = Robolectric.buildActivity(LivePreparedActivity.class).setup();
        LivePreparedActivity a = c.get();
        a.findViewById(R.id.imageView_live_prepared_cover).performClick();
        Robo.runFrames(1);
        // No permission is granted in this test, so the cover tap requests CAMERA and the popup
        // stays closed.
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(a.popupWindow_image.isShowing());
        // Popping this intent makes the goods screen the next started activity read below.
        shadowOf(a).getNextStartedActivity(); // the permission request

        a.findViewById(R.id.imageView_live_prepared_sale_goods).performClick();
        Robo.runFrames(1);
        assertEquals(LiveGoodsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The count is changed while the screen is in the background, so the 3 shown after the
        // lifecycle round trip proves the label is refreshed on return.
        CustomSP.putInt("app_live_room_goods_num", 3);
        c.pause().stop().restart().start().resume();
        assertEquals("3", ((TextView) a.findViewById(R.id.textView_live_prepared_sale_goods_num)).getText().toString());
    }
}
