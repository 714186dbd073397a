/*
 * Drives the short-video screen through Robolectric: it waits for the first page's video to start,
 * then pages, pauses, refreshes and taps the goods and share rows, checking which screen each one
 * starts. A page counts as playing once its cover image is GONE, and open() blocks until page 0
 * reaches that state, so every test begins with a video playing. Each test stores its controller
 * in screen, so close() can take that same activity through the end of its lifecycle.
 */
package com.cn.quadelia.view.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.goods.GoodsMsgActivity;
import com.tencent.rtmp.TXVodPlayer;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Short videos: one page at a time, the selected page's video plays; buy and share open the goods. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoPagerTest {

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @Before
    public void setUp() throws Exception {
        Robo.reset();
    }

    private ActivityController<LiveShortVideoActivity> screen;

    /** Its heart timer runs on a thread of its own until the screen is destroyed. */
    @After
    public void close() {
        // Pause and stop come first because a controller moves through the lifecycle in order, and
        // destroy is the step that ends the timer thread.
        screen.pause().stop().destroy();
    }

    private static View page(RecyclerView list, int position) {
        // Returns null for a position the layout manager has not laid out, such as a page scrolled
        // off screen, which is why playing() checks for null.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The cover hides once the player reports that play began in that page. */
    private static boolean playing(RecyclerView list, int position) {
        View page = page(list, position);
        return page != null && page.findViewById(R.id.imageView_item_live_short_video_media).getVisibility() == View.GONE;
    }

    private static RecyclerView open(LiveShortVideoActivity activity) throws Exception {
        final RecyclerView list = activity.findViewById(R.id.recyclerView_live_short_video_list);
        // Waits up to ten seconds; a false result fails the test here rather than later on a
        // missing page.
        assertTrue(Robo.await(() -> playing(list, 0), 10_000));
        return list;
    }

    @Test
    public void pagesOneAtATimeAndBuysTheGoodsOfTheShownVideo() throws Exception {
        LiveShortVideoActivity activity = (screen = Robolectric.buildActivity(LiveShortVideoActivity.class).setup()).get();
        final RecyclerView list = open(activity);
        list.smoothScrollToPosition(1);
        // Both conditions are needed: the video can already be playing mid-scroll, so the idle
        // state shows the pager has settled before its offset is measured.
        assertTrue(Robo.await(() -> playing(list, 1) && list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE, 10_000));
        // A top that is a whole multiple of the list height means the page snapped into place;
        // with a 1920-pixel list a settled child sits at 0 or -1920, remainder 0, while a half-way
        // stop at -960 gives -960.
        assertEquals(0, list.getChildAt(0).getTop() % list.getHeight());
        ViewGroup media = page(list, 1).findViewById(R.id.relativeLayout_item_live_short_video_media);
        assertTrue(media.getChildAt(0) instanceof com.tencent.rtmp.ui.TXCloudVideoView);

        String title = ((TextView) page(list, 1).findViewById(R.id.textView_item_live_short_video_good_title)).getText().toString().trim();
        page(list, 1).findViewById(R.id.linearLayout_item_live_short_video_goods).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsMsgActivity.class.getName(), buy.getComponent().getClassName());
        Home_GoodsBean.DataBean.ListBean goods = (Home_GoodsBean.DataBean.ListBean) buy.getSerializableExtra("intent_msg_bean");
        // Math.min handles titles shorter than 40 characters: a 12-character title is compared
        // whole, while a 60-character one is compared by its first 40.
        assertTrue(title.startsWith(goods.getTao_title().substring(0, Math.min(40, goods.getTao_title().length()))));
    }

    /** A pull-down refresh, here of a paused video, reloads page 1 and plays its first video. */
    @Test
    public void aRefreshPlaysTheFirstVideoOfTheNewPage() throws Exception {
        LiveShortVideoActivity activity = (screen = Robolectric.buildActivity(LiveShortVideoActivity.class).setup()).get();
        final RecyclerView list = open(activity);
        // The private player is read by reflection so the wait below can ask that same player
        // whether it plays again after the refresh.
        TXVodPlayer player = ReflectionHelpers.getField(activity, "mainLivePlayer");
        ((ViewGroup) page(list, 0).findViewById(R.id.relativeLayout_item_live_short_video_media)).getChildAt(0).performClick(); // paused
        ((PtrFrameLayout) activity.findViewById(R.id.pull_down_refresh_live_short_video_list)).autoRefresh();
        // Passes only when the player plays and page 0's pause icon is hidden, so the refresh must
        // restart play even though the video was paused.
        assertTrue(Robo.await(() -> player.isPlaying() && page(list, 0) != null
                && page(list, 0).findViewById(R.id.imageView_item_live_short_video_play_state).getVisibility() == View.GONE, 10_000));
    }

    @Test
    public void tapPausesAndResumesAndShareNeedsLogin() throws Exception {
        LiveShortVideoActivity activity = (screen = Robolectric.buildActivity(LiveShortVideoActivity.class).setup()).get();
        RecyclerView list = open(activity);
        View state = page(list, 0).findViewById(R.id.imageView_item_live_short_video_play_state);
        ViewGroup media = page(list, 0).findViewById(R.id.relativeLayout_item_live_short_video_media);
        // The first tap pauses and shows the play-state icon; the second resumes and hides it.
        media.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, state.getVisibility());
        media.getChildAt(0).performClick();
        assertEquals(View.GONE, state.getVisibility());

        page(list, 0).findViewById(R.id.linearLayout_item_live_short_video_share).performClick();
        // Signed out, share starts the login screen instead of the goods screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Robo.login("13800000002");
        page(list, 0).findViewById(R.id.linearLayout_item_live_short_video_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsMsgActivity.class.getName(), share.getComponent().getClassName());
        // The share flag is what sets this intent apart from the buy path's, which starts the same
        // goods screen.
        assertTrue(share.getBooleanExtra("intent_msg_share", false));
    }
}
