/*
 * Runs the anchor's side of a live broadcast against the test server, signed in through Robo.login
 * before each test. LivePusCamerahActivity is built from title, cover and location extras, and
 * started presses start, checks the countdown and waits for a live_id and the closing of the
 * latest dialog. Tests then use the camera controls and the beauty popup, add goods through
 * LiveGoodsActivity and hand its result back, or end the broadcast through the close popup.
 * Whether a replay was kept is checked with LiveModelImpl.getLiveList through inHall.
 */
package com.cn.quadelia.view.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Live_ListBean;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.LiveModelImpl;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The anchor's broadcast screen. The push stand-in has no licence, so startPusher answers -5
 * and the push never begins: the live layout, IM and the room goods popup stay out of reach.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorBroadcastTest {
    /**
     * A data: URI given as the cover extra.
     */
    private static final String COVER = "data:image/png;base64,iVBORw0KGgo=";

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @Before
    public void login() throws Exception {
        Robo.reset();
        // The login follows the reset, so every test runs as this user; the first test expects
        // user_id "1" to be stored.
        Robo.login("13800000001");
    }

    static String text(Activity activity, int id) {
        // This throws ClassCastException if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static LivePusCamerahActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePusCamerahActivity.class)
                .putExtra(LivePushActivity.INTENT_MSG_TITLE, "# 夜市好物").putExtra(LivePushActivity.INTENT_MSG_COVER, COVER)
                .putExtra(LivePushActivity.INTENT_MSG_LOCATION, false);
        return Robolectric.buildActivity(LivePusCamerahActivity.class, intent).setup().get();
    }

    /** Countdown, loginLive, createdLive; then startPusher stops at the licence check. */
    static LivePusCamerahActivity started() throws Exception {
        final LivePusCamerahActivity activity = open();
        activity.findViewById(R.id.textView_live_push_start).performClick();
        // The countdown shows "3" right after the tap, before anything has been awaited.
        assertEquals("3", text(activity, R.id.textView_live_push_count_down));
        // The room is created asynchronously: a non-null live_id and a closed latest dialog mark
        // the end of the start sequence.
        assertTrue(Robo.await(() -> activity.live_id != null && !ShadowDialog.getLatestDialog().isShowing(), 10_000));
        return activity;
    }

    @Test
    public void startCountsDownCreatesTheRoomAndStopsAtTheLicence() throws Exception {
        LivePusCamerahActivity activity = started();
        assertEquals("1", activity.live_id);
        assertEquals("1", CustomSP.getString("user_id"));
        assertEquals(View.GONE, activity.findViewById(R.id.textView_live_push_count_down).getVisibility());
        // The pusher is not pushing, and the start hint stays visible.
        assertFalse(activity.mLivePusher.isPushing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView_live_push_start_hint).getVisibility());
    }

    @Test
    public void cameraMirrorFlashBeautyAndShareRespond() {
        LivePusCamerahActivity activity = open();
        // The camera starts on the front lens, where flash is refused with a toast; only after the
        // switch to the rear lens does the same tap turn the flash on, so this order matters.
        activity.findViewById(R.id.linearLayout_live_push_flash_lamp).performClick();
        assertEquals("前置摄像头不支持闪光灯", Robo.toast());
        assertEquals("闪光灯：关", text(activity, R.id.textView_live_push_flash_lamp));
        Robo.runFrames(1);
        activity.findViewById(R.id.linearLayout_live_push_lens_rotation).performClick();
        assertEquals("后置镜头", text(activity, R.id.textView_live_push_lens_rotation));
        Robo.runFrames(1);
        activity.findViewById(R.id.linearLayout_live_push_flash_lamp).performClick();
        assertEquals("闪光灯：开", text(activity, R.id.textView_live_push_flash_lamp));
        Robo.runFrames(1);
        activity.findViewById(R.id.linearLayout_live_push_toggle_mirror).performClick();
        assertEquals("镜像：开", text(activity, R.id.textView_live_push_toggle_mirror));
        Robo.runFrames(1);

        activity.findViewById(R.id.linearLayout_live_push_beauty_filter).performClick();
        // The application shadow's latest popup window is the beauty panel that this tap opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View beauty = popup.getContentView();
        beauty.findViewById(R.id.linearLayout_dialog_view_beauty_effect_ruddy).performClick();
        // Choosing ruddy shows its own seek bar and hides the whitening one.
        assertEquals(View.VISIBLE, beauty.findViewById(R.id.linearLayout_dialog_view_beauty_effect_seekbar_ruddy).getVisibility());
        assertEquals(View.GONE, beauty.findViewById(R.id.linearLayout_dialog_view_beauty_effect_seekbar_white).getVisibility());
        SeekBar ruddy = beauty.findViewById(R.id.seekBar_dialog_view_beauty_effect_seekbar_ruddy);
        // Setting the progress updates the label beside the bar to "7".
        ruddy.setProgress(7);
        assertEquals("7", ((TextView) beauty.findViewById(R.id.seekBar_dialog_view_beauty_effect_seekbar_ruddy_progress)).getText().toString());
        beauty.findViewById(R.id.linearLayout_dialog_view_beauty_effect_original).performClick();
        // The original effect disables the bar, and tapping the panel's root closes the popup.
        assertFalse(ruddy.isEnabled());
        beauty.findViewById(R.id.linearLayout_dialog_view_beauty_effect).performClick();
        assertFalse(popup.isShowing());

        Robo.runFrames(1);
        activity.findViewById(R.id.imageView_live_push_share).performClick();
        assertEquals("暂未开放", Robo.toast());
    }

    @Test
    public void saleGoodsAddsGoodsToTheRoomAndReloadsItsList() throws Exception {
        LivePusCamerahActivity push = started();
        // The stored count is read before goods are added, so the assertion is relative: picking
        // two goods raises it by exactly 2.
        int stored = CustomSP.getInt("app_live_room_goods_num");
        push.findViewById(R.id.imageView_live_push_sale_goods).performClick();
        // getNextStartedActivity consumes the intent; its room id "1" is the live_id created by
        // started.
        Intent add = shadowOf(push).getNextStartedActivity();
        assertEquals(LiveGoodsActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("1", add.getStringExtra("intent_msg_room_id"));

        // The picker is built from the same intent, so it receives the room id.
        final LiveGoodsActivity goods = Robolectric.buildActivity(LiveGoodsActivity.class, add).setup().get();
        final RecyclerView list = goods.findViewById(R.id.recyclerView_live_goods);
        // Rows arrive asynchronously; the two taps select the first two visible rows before
        // confirming.
        assertTrue(Robo.await(() -> list.getChildCount() >= 2, 10_000));
        list.getChildAt(0).findViewById(R.id.linearLayout_item_live_goods).performClick();
        list.getChildAt(1).findViewById(R.id.linearLayout_item_live_goods).performClick();
        goods.findViewById(R.id.textView_live_goods_select_query).performClick();
        assertTrue(Robo.await(goods::isFinishing, 10_000));
        assertEquals("alias_1", CustomSP.getString("app_live_room_alias"));
        assertEquals(stored + 2, CustomSP.getInt("app_live_room_goods_num"));

        final TextView badge = push.findViewById(R.id.textView_live_push_sale_goods_num);
        // The badge is cleared so that the following wait can only pass once the list has been
        // reloaded.
        badge.setText("");
        // Robolectric does not route results between activities, so the picker's result intent is
        // handed to the push screen by hand.
        shadowOf(push).receiveResult(add, Activity.RESULT_OK, shadowOf(goods).getResultIntent());
        assertTrue(Robo.await(() -> badge.length() > 0, 10_000));
        assertTrue(Integer.parseInt(badge.getText().toString()) >= 2);
    }

    /** The hall lists live and replay rooms only (host_id empty), so it tells replay from ended. */
    private static boolean inHall(Activity activity, String liveId) throws Exception {
        // A one-element array lets the anonymous listener store the reply; onError leaves it null,
        // so the wait times out and the assertion fails.
        final Live_ListBean[] out = new Live_ListBean[1];
        new LiveModelImpl(activity).getLiveList("", "1", new OnTResultListener<Live_ListBean, Object>() {
            @Override
            public void onSuccess(Live_ListBean result) {
                out[0] = result;
            }

            @Override
            public void onError(int code, Object e) {
            }
        });
        assertTrue(Robo.await(() -> out[0] != null, 10_000));
        for (Live_ListBean.DataBean.LiveListBean row : out[0].getData().getLive_list()) {
            // live_id is a String, so the row's id is turned into one by concatenation before
            // comparing.
            if (liveId.equals(row.getLive_id() + "")) return true;
        }
        return false;
    }

    /**
     * Starts a live and ends it by a button of the close popup: query_canel keeps a replay, query_ok does not.
     * The close icon shows only once the push began, which the stand-in never reports; it is tapped regardless.
     */
    static LivePusCamerahActivity broadcast(int button) throws Exception {
        final LivePusCamerahActivity activity = started();
        activity.findViewById(R.id.imageView_live_push_close).performClick();
        // The close icon opens the confirmation popup, titled 关播提示, even though the push never
        // started.
        assertTrue(activity.popupWindow_query.isShowing());
        assertEquals("关播提示", ((TextView) activity.popupWindow_query.getContentView().findViewById(R.id.textView_dialog_query_title)).getText().toString());
        // Each button ends the live; the caller checks through the hall list whether a replay was
        // kept.
        activity.popupWindow_query.getContentView().findViewById(button).performClick();
        final View finish = activity.findViewById(R.id.relativeLayout_live_push_finish);
        assertTrue(Robo.await(() -> finish.getVisibility() == View.VISIBLE, 10_000));
        return activity;
    }

    @Test
    public void endingShowsTheSummaryAndKeepsAReplayOnlyWhenAsked() throws Exception {
        // The cancel button keeps the replay, so the room still appears in the hall and the
        // summary shows the title with an order total of 0.00.
        LivePusCamerahActivity activity = broadcast(R.id.textView_dialog_query_canel);
        assertEquals("# 夜市好物", text(activity, R.id.textView_live_push_finish_title));
        assertEquals("0.00", text(activity, R.id.textView_live_push_finish_order_money));
        assertTrue(inHall(activity, activity.live_id));

        // A second broadcast, ended with the OK button, creates another room that does not appear
        // in the hall.
        activity = broadcast(R.id.textView_dialog_query_ok);
        assertFalse(inHall(activity, activity.live_id));
        // Back-home finishes the push screen.
        activity.findViewById(R.id.textView_live_push_back_home).performClick();
        assertTrue(activity.isFinishing());
    }
}
