/*
 * Checks the latest tab against a MallServer started only for this class, whose seed room is live.
 * The app is pointed at that server through the MyApplication.SERVER_SETTING system property.
 * Class setup starts Robo's shared server first, then the fresh one. Class teardown points the
 * property back at the shared server before stopping the fresh one, so later test classes reach
 * the shared server again.
 */
package com.cn.quadelia.view.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.application.MyApplication;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.view.MainActivity;
import com.cn.quadelia.view.adapter.FragmentAdapter;
import com.cn.quadelia.view.live.LiveRooms;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.MallServer;

/**
 * The live hall on a new stand-in server, as the start command begins: the room of its data is live. The shared
 * server's seed room gives way to the first room that the other tests open for the same anchor.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHallSeedRoomTest {
    /**
     * Static because the class-level setup and teardown pair starts and stops it once per class.
     */
    private static MallServer fresh;

    @BeforeClass
    public static void server() {
        Robo.server();
        fresh = MallServer.start();
        // Set before any test opens an activity, so every test in the class uses the fresh
        // server's URL.
        System.setProperty(MyApplication.SERVER_SETTING, fresh.getBaseUrl());
    }

    @AfterClass
    public static void shared() {
        System.setProperty(MyApplication.SERVER_SETTING, Robo.server().getBaseUrl());
        fresh.stop();
    }

    @Before
    public void reset() {
        Robo.reset();
    }

    @After
    public void close() {
        Robo.close();
    }

    @Test
    public void latestTabListsTheSeedRoom() throws Exception {
        MainActivity activity = Robo.open(MainActivity.class, null);
        activity.findViewById(R.id.linearLayout_main_bottom_2).performClick();
        // One frame lets the hall's tabs lay out before their ViewPager and tab 1's list are read.
        Robo.runFrames(1);
        ViewPager tabs = activity.findViewById(R.id.viewPager_fragment_live_hall);
        final RecyclerView latest = ((FragmentAdapter) tabs.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView_fragment_live_hall_item);
        assertTrue(Robo.await(() -> latest.getAdapter().getItemCount() > 1, 10_000));
        // The first row must be the fresh server's seed room, not a room opened by another test on
        // the shared server.
        assertEquals("自营好物限时直播", ((TextView) LiveRooms.row(latest, 0).findViewById(R.id.textView_item_live_hall_title)).getText().toString());
        assertEquals(LiveRooms.ANCHOR_NAME, ((TextView) LiveRooms.row(latest, 0).findViewById(R.id.textView_item_live_hall_nick_name)).getText().toString());
    }
}
