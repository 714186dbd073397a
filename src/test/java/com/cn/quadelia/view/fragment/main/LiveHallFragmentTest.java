/*
 * Robolectric tests of the live hall page in MainActivity. Each test sets up rooms and login
 * through LiveRooms and Robo, opens the main screen, switches to the second bottom tab, and reads
 * one tab's RecyclerView through the hall's FragmentAdapter. The latest-tab test follows a room
 * from the list into LivePullActivity, then returns after the room has ended. The follow-tab test
 * checks that a logged-out user gets a hidden follow list and the login screen, and that
 * Event_LoginRefresh fills the list. The room field hands the opened room to close().
 */
package com.cn.quadelia.view.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.MainActivity;
import com.cn.quadelia.view.adapter.FragmentAdapter;
import com.cn.quadelia.view.live.LivePullActivity;
import com.cn.quadelia.view.live.LiveRooms;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live hall in the main screen's second page: follow / latest / nearby tabs. */
@RunWith(RobolectricTestRunner.class)
public class LiveHallFragmentTest {
    /**
     * Set by hall(); list() reads its ViewPager, so hall() must run before list().
     */
    private MainActivity activity;
    /**
     * Null until a test opens a room, so close() only ends a room that was opened.
     */
    private LiveRooms room;

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @Before
    public void reset() throws Exception {
        Robo.reset();
    }

    @After
    public void close() throws Exception {
        Robo.close();
        if (room != null) room.close();
    }

    /** Opens the main screen on the live hall and returns the list of a tab (0 follow, 1 latest, 2 nearby). */
    private RecyclerView hall(int tab) {
        activity = Robo.open(MainActivity.class, null);
        // Clicking the second bottom item moves the main ViewPager to page 1, which the assertion
        // below checks.
        activity.findViewById(R.id.linearLayout_main_bottom_2).performClick();
        // One frame lets the page switch and lays out the hall's tabs before their ViewPager is
        // looked up.
        Robo.runFrames(1);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager_main)).getCurrentItem());
        return list(tab);
    }

    private RecyclerView list(int tab) {
        ViewPager tabs = activity.findViewById(R.id.viewPager_fragment_live_hall);
        // The tab's fragment comes from the adapter by index and its view is dereferenced, so that
        // fragment must already have a view.
        Fragment item = ((FragmentAdapter) tabs.getAdapter()).getItem(tab);
        return item.getView().findViewById(R.id.recyclerView_fragment_live_hall_item);
    }

    private static String title(RecyclerView list) {
        return ((TextView) LiveRooms.row(list, 0).findViewById(R.id.textView_item_live_hall_title)).getText().toString();
    }

    @Test
    public void latestTabListsTheLiveRoomAndOpensIt() throws Exception {
        room = LiveRooms.open("春季新品直播");
        LiveRooms.viewer("13800000002");
        final RecyclerView latest = hall(1);
        // The count must be above 1 rather than above 0, so a list holding a single item does not
        // pass before row 0 is read.
        assertTrue(Robo.await(() -> latest.getVisibility() == View.VISIBLE && latest.getAdapter().getItemCount() > 1, 10_000));
        assertEquals("春季新品直播", title(latest));
        assertEquals(LiveRooms.ANCHOR_NAME, ((TextView) LiveRooms.row(latest, 0).findViewById(R.id.textView_item_live_hall_nick_name)).getText().toString());

        // A tap on the first row's cover must start LivePullActivity with this room's id under
        // "intent_msg_live_id".
        LiveRooms.row(latest, 0).findViewById(R.id.imageView_item_live_hall_cover).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePullActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(room.liveId, started.getStringExtra("intent_msg_live_id"));

        // back from a room that had ended: the tab reloads page 1, which no longer holds it
        room.end(false);
        // Delivering RESULT_OK for the started intent acts as the return from the room, with the
        // same intent reused as the result data.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, started);
        // Either outcome passes: the list hidden because page 1 is empty, or a first row whose
        // title is no longer this room's.
        assertTrue(Robo.await(() -> latest.getVisibility() == View.GONE || !title(latest).equals("春季新品直播"), 10_000));
    }

    @Test
    public void followTabNeedsLoginAndFillsAfterIt() throws Exception {
        room = LiveRooms.open("关注的直播间");
        // Logging in lets getLiveLike record a follow of the room's anchor. Clearing
        // user_login_state afterwards makes the app see a logged-out user while that follow is
        // still on the server.
        Robo.login("13800000003");
        LiveRooms.call((m, l) -> m.getLiveLike("1", room.anchorId, room.liveId, l));
        CustomSP.putBoolean("user_login_state", false);
        final RecyclerView follow = hall(0);
        final RecyclerView latest = list(1);
        assertTrue(Robo.await(() -> latest.getAdapter().getItemCount() > 1, 10_000));
        // Logged out, the follow list stays GONE even after the latest list has loaded.
        assertEquals(View.GONE, follow.getVisibility());
        LiveRooms.row(latest, 0).findViewById(R.id.imageView_item_live_hall_cover).performClick();
        // While logged out, a cover tap starts LoginActivity instead of the room.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Logging in again sets the login state before the refresh event, so the follow tab
        // reloads as a logged-in user.
        Robo.login("13800000003");
        EventBus.getDefault().post(new Event_LoginRefresh(true)); // as the login screens do
        assertTrue(Robo.await(() -> follow.getVisibility() == View.VISIBLE && follow.getAdapter().getItemCount() > 1, 10_000));
        assertEquals("关注的直播间", title(follow));
    }
}
