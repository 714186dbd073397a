/*
 * Tests the viewer screen of a live room against the server set up by Robo.server. Most tests have
 * the anchor open a fresh room with LiveRooms.open, sign in a viewer with LiveRooms.viewer, and
 * open the screen with room.watch. room.watch records the screen, so that closeRoom ends the room
 * after the test and waits for every recorded screen to show its summary. A single chat line, the
 * room notice, marks that the viewer has joined before the other checks run. The static watch
 * opens a screen without recording it, for rooms already ended or for a signed-out viewer.
 */
package com.cn.quadelia.view.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_VipBean;
import com.cn.quadelia.bean.Live_ListBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.goods.SelfSupportGoodsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A viewer in a live room: play, follow, goods, poster, the room's end. */
@RunWith(RobolectricTestRunner.class)
public class LivePullActivityTest {

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @Before
    public void reset() throws Exception {
        Robo.reset();
    }

    /** A viewer screen of a room that is no longer live. */
    static LivePullActivity watch(String liveId) {
        return Robolectric.buildActivity(LivePullActivity.class, new Intent(RuntimeEnvironment.getApplication(), LivePullActivity.class)
                .putExtra("intent_msg_live_id", liveId)).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Set only by tests that open a room; JUnit builds a new instance for each test, so it never
     * carries over, and it stays null in the signed-out test.
     */
    private LiveRooms room;

    @After
    public void closeRoom() throws Exception {
        if (room != null) room.close();
    }

    @Test
    public void swipeClearsTheOverlayAndTheOppositeSwipeRestoresIt() throws Exception {
        room = LiveRooms.open("清屏");
        LiveRooms.viewer("13800000002");
        final LivePullActivity a = room.watch();
        assertTrue(Robo.await(() -> LiveRooms.chatLines(a).size() == 1, 10_000));
        final View menu = a.findViewById(R.id.relativeLayout_live_pull_menu);
        final View layout = a.findViewById(R.id.clearScreenLayout_live_pull);
        swipe(layout, 10, 300);
        // The width check is needed because before layout both the width and the translation are
        // 0, and the equality would hold at once; a swipe from x 10 to 300 must slide the menu out
        // by the full width.
        assertTrue(Robo.await(() -> layout.getWidth() > 0 && menu.getTranslationX() == layout.getWidth(), 5_000));
        swipe(layout, 300, 10);
        // The opposite swipe, from 300 to 10, must bring the translation back to 0.
        assertTrue(Robo.await(() -> menu.getTranslationX() == 0, 5_000));
    }

    private static void swipe(View v, float fromX, float toX) {
        // Sends a down, two moves and an up at 50 ms steps on the same downTime, with y fixed at
        // 100; from 10 to 300, the first move lands on the midpoint, 155.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void watchesALiveRoomAndFollowsItsAnchor() throws Exception {
        room = LiveRooms.open("周末上新");
        LiveRooms.viewer("13800000002");
        LiveRooms.call((m, l) -> m.getLiveLike("2", room.anchorId, room.liveId, l)); // not following yet
        final LivePullActivity a = room.watch();
        // Besides the notice line, the preview image must be hidden before the room's details are
        // read.
        assertTrue(Robo.await(() -> !shown(a, R.id.imageView_live_pull_preview) && LiveRooms.chatLines(a).size() == 1, 10_000));
        assertEquals(LiveRooms.ANCHOR_NAME, text(a, R.id.textView_live_pull_user_nickname));
        assertEquals("0观看丨北京市", text(a, R.id.textView_live_pull_user_msg));
        assertTrue(LiveRooms.chatLines(a).get(0).startsWith("公告："));
        assertEquals("2", CustomSP.getString("user_id"));

        assertTrue(shown(a, R.id.textView_live_pull_follow));
        a.findViewById(R.id.textView_live_pull_follow).performClick();
        // Following hides the button, and the first entry of the server's follow list must then be
        // this room; live_id is joined with an empty string to compare it as text.
        assertTrue(Robo.await(() -> !shown(a, R.id.textView_live_pull_follow), 10_000));
        Live_ListBean follows = (Live_ListBean) LiveRooms.call((m, l) -> m.getFollowLiveList("1", l));
        assertEquals(room.liveId, follows.getData().getLive_list().get(0).getLive_id() + "");
    }

    @Test
    public void anchorSeesNoFollowButtonInOwnRoom() throws Exception {
        room = LiveRooms.open("自己的直播间");
        LiveRooms.viewer(LiveRooms.ANCHOR);
        final LivePullActivity a = room.watch();
        assertTrue(Robo.await(() -> LiveRooms.chatLines(a).size() == 1, 10_000));
        assertEquals(LiveRooms.ANCHOR_NAME, text(a, R.id.textView_live_pull_user_nickname));
        // In the anchor's own room the follow button is GONE, not just invisible.
        assertEquals(View.GONE, a.findViewById(R.id.textView_live_pull_follow).getVisibility());
    }

    @Test
    public void replayPlaysWithTheRoomsEarlierChat() throws Exception {
        room = LiveRooms.open("回放测试");
        LiveRooms.viewer("13800000002");
        final List<String> sent = new ArrayList<>();
        // The anchor's own chat client posts 欢迎回看 to the group while the room is live; Done adds
        // one entry for either outcome, so the wait ends on success or on error.
        room.anchorChat(new ArrayList<>()).sendGroupTextMessage(LiveRooms.chat(LiveRooms.ANCHOR_NAME, "欢迎回看"), new LiveRooms.Done(sent));
        assertTrue(Robo.await(() -> !sent.isEmpty(), 10_000));
        // end signs the anchor back in, so the viewer signs in again before the replay opens; the
        // static watch does not record this screen, so closeRoom's later end does not wait on it.
        room.end(true);
        LiveRooms.viewer("13800000002");
        final LivePullActivity a = watch(room.liveId);
        assertTrue(Robo.await(() -> !shown(a, R.id.imageView_live_pull_preview) && LiveRooms.chatLines(a).size() == 2, 10_000));
        // The replay shows the notice and then the earlier message, formatted as nickname：text.
        assertEquals(LiveRooms.ANCHOR_NAME + "：欢迎回看", LiveRooms.chatLines(a).get(1));
        assertTrue(shown(a, R.id.relativeLayout_live_pull_menu));
    }

    @Test
    public void showsTheRoomsGoodsAndOpensOne() throws Exception {
        room = LiveRooms.open("好物推荐");
        // The anchor, still signed in from open, adds good 900002 to the room before the viewer
        // signs in.
        LiveRooms.call((m, l) -> m.addLiveGood("mall", "900002", "0", "", "", l));
        LiveRooms.viewer("13800000002");
        final LivePullActivity a = room.watch();
        assertTrue(Robo.await(() -> LiveRooms.chatLines(a).size() == 1 && !text(a, R.id.textView_live_pull_sale_goods_num).equals("0"), 10_000));
        String badge = text(a, R.id.textView_live_pull_sale_goods_num);
        a.findViewById(R.id.relativeLayout_live_pull_sale_goods).performClick();
        final RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView_dialog_live_goods);
        assertTrue(Robo.await(() -> list.getAdapter().getItemCount() > 1, 10_000));
        // The list has one item more than the goods badge, so 3 items must match a badge of 2; the
        // extra item is also left out of the loop below.
        assertEquals(list.getAdapter().getItemCount() - 1 + "", badge); // goods_total of the room info
        Home_VipBean.DataBean.GoodsBean goods = null;
        // Rows are clicked in order, one frame apart, until the bean passed to
        // SelfSupportGoodsActivity has tao id 900002; each started intent is popped, so the next
        // row's intent is read fresh.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1 && goods == null; i++) {
            Robo.runFrames(1);
            LiveRooms.row(list, i).findViewById(R.id.relativeLayout_item_live_select_goods).performClick();
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(SelfSupportGoodsActivity.class.getName(), started.getComponent().getClassName());
            goods = (Home_VipBean.DataBean.GoodsBean) started.getSerializableExtra("intent_msg_bean");
            // A non-matching bean is reset to null, which keeps the loop going; it stops at the
            // first match or after the last goods row.
            if (goods.getTao_id() != 900002) goods = null;
        }
        assertNotNull(goods);
        assertEquals("自营手工牛轧糖礼盒", goods.getTao_title());
    }

    @Test
    public void previewsTheRoomPoster() throws Exception {
        room = LiveRooms.open("海报");
        LiveRooms.viewer("13800000002");
        final LivePullActivity a = room.watch();
        assertTrue(Robo.await(() -> LiveRooms.chatLines(a).size() == 1, 10_000));
        a.findViewById(R.id.imageView_live_pull_share).performClick();
        final View share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        share.findViewById(R.id.linearLayout_dialog_live_share_preview).performClick();
        // The preview must show the poster layout and then load an image into the poster view.
        assertTrue(Robo.await(() -> share.findViewById(R.id.linearLayout_dialog_live_share_poster).getVisibility() == View.VISIBLE, 10_000));
        assertNotNull(Robo.awaitDrawable((ImageView) share.findViewById(R.id.imageView_dialog_live_share_poster), 10_000));
    }

    @Test
    public void roomEndShowsTheSummaryAndLeavingReportsIt() throws Exception {
        // ended while watching: the group is dismissed and the summary replaces the room
        room = LiveRooms.open("收尾");
        LiveRooms.viewer("13800000002");
        final LivePullActivity a = room.watch();
        final long started = System.currentTimeMillis() / 1000;
        assertTrue(Robo.await(() -> LiveRooms.chatLines(a).size() == 1 && System.currentTimeMillis() / 1000 > started, 10_000));
        room.end(false); // at least a second after the start (server times are in seconds)
        assertTrue(Robo.await(() -> shown(a, R.id.relativeLayout_live_pull_finish), 10_000));
        // The duration pattern accepts 00:01 to 00:59 and rejects 00:00, which the wait for the
        // next whole second before end rules out.
        assertTrue(text(a, R.id.textView_live_pull_finish_all_time).matches("00:(0[1-9]|[1-5][0-9])"));
        assertEquals("收尾", text(a, R.id.textView_live_pull_finish_title));
        assertEquals(LiveRooms.ANCHOR_NAME, text(a, R.id.textView_live_pull_finish_nickname));
        // One viewer, this one, and no orders.
        assertEquals("观看1丨订单0", text(a, R.id.textView_live_pull_finish_fans));
        a.findViewById(R.id.textView_live_pull_back_home).performClick();
        assertTrue(a.isFinishing());
        // Leaving a summary reached while watching gives RESULT_CANCELED; the screen opened after
        // the end gives RESULT_OK below.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());

        // opened after the end: the summary at once, and leaving asks the hall to reload
        LiveRooms.viewer("13800000002");
        final LivePullActivity b = watch(room.liveId);
        assertTrue(Robo.await(() -> shown(b, R.id.relativeLayout_live_pull_finish) && "收尾".equals(text(b, R.id.textView_live_pull_finish_title)), 10_000));
        b.findViewById(R.id.textView_live_pull_back_home).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());
    }

    @Test
    public void signedOutViewerIsSentToLogin() throws Exception {
        // No one signed in after the reset, so the screen finishes itself and starts
        // LoginActivity; room stays null, so closeRoom does nothing.
        final LivePullActivity a = watch("1");
        assertTrue(Robo.await(a::isFinishing, 10_000));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
