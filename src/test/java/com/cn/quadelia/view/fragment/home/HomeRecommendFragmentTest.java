/*
 * Checks the recommended feed inside a full MainActivity. The first test waits for the tabs and
 * the first 10 goods, opens the good at position 1, and pages through the load-more footer until
 * an empty page sets the end state. The second test removes the active network before launch and
 * expects the state view's no-network child instead of the list. It then restores the saved
 * NetworkInfo and taps retry. The helpers look views up afresh on each call, since rebuilt tab
 * pages replace the earlier views.
 */
package com.cn.quadelia.view.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.view.MainActivity;
import com.cn.quadelia.view.adapter.home.HomeRecommendFragmentAdapter;
import com.cn.quadelia.view.goods.GoodsMsgActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recommended feed of the home tab: pages, taps, and the offline state with retry. */
@RunWith(RobolectricTestRunner.class)
public class HomeRecommendFragmentTest {

    @Before
    public void reset() {
        Robo.reset();
    }


    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @After
    public void close() {
        Robo.close();
    }

    /**
     * The footer is the last adapter position. Scrolling there and running two frames binds its
     * holder, which findViewHolderForAdapterPosition then returns.
     */
    private static View footer(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Robo.runFrames(2);
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.linearLayout_recycle_foot_loadmore);
    }

    @Test
    public void feedPagesToTheEndAndOpensGoods() throws Exception {
        MainActivity activity = Robo.open(MainActivity.class, null);
        // The category answer rebuilds the tab pages, this feed's view included: look it up after that.
        TabLayout tabs = activity.findViewById(R.id.tabLayout_home_fragment_classify);
        assertTrue(Robo.await(() -> tabs.getTabCount() == 7, 10_000));
        RecyclerView list = activity.findViewById(R.id.recyclerView_home_fragment_recommend);
        HomeRecommendFragmentAdapter adapter = (HomeRecommendFragmentAdapter) list.getAdapter();
        // The first page holds 10 goods; the footer row follows them at the last adapter position.
        assertTrue(Robo.await(() -> adapter.getContentSize() == 10, 10_000));
        list.scrollToPosition(1);
        Robo.runFrames(2);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linearLayout_item_home_recommend).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsMsgActivity.class.getName(), intent.getComponent().getClassName());
        // The good at adapter position 1 is 600001, as the intent's bean shows.
        assertEquals("600001", ((Home_GoodsBean.DataBean.ListBean) intent.getSerializableExtra("intent_msg_bean")).getTao_id());
        // Load more appends page 2 (16 goods in all); the empty page 3 ends the list.
        footer(list).performClick();
        assertTrue(Robo.await(() -> adapter.getContentSize() == 16, 10_000));
        footer(list).performClick();
        // The end is read from the adapter's load state reaching 3; the content size stays at 16,
        // as the next line checks.
        assertTrue(Robo.await(() -> adapter.getLoadState() == 3, 10_000));
        assertEquals(16, adapter.getContentSize());
    }

    /** The no-network view of the feed's state view. */
    private static View retry(MainActivity activity) {
        // Only direct children of the multi-state view are scanned, for a TextView whose text
        // begins with "网络不可用". The result is null when none matches.
        ViewGroup states = activity.findViewById(R.id.multiStateView_home_fragment_recommend);
        for (int i = 0; i < states.getChildCount(); i++) {
            View child = states.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith("网络不可用")) return child;
        }
        return null;
    }

    @Test
    public void offlineShowsRetryThatLoadsOnceBackOnline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be put back later in this test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network means the app sees no connection while it opens.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = Robo.open(MainActivity.class, null);
        Robo.runFrames(2);
        assertEquals(View.VISIBLE, retry(activity).getVisibility());
        // While offline the list is GONE and the no-network view is VISIBLE.
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView_home_fragment_recommend).getVisibility());

        // The network is restored before the tap, so the reload that retry starts can reach the
        // server.
        shadowOf(cm).setActiveNetworkInfo(online);
        retry(activity).performClick();
        // The retry also reloads the header and tabs, which rebuilds the tab pages: look the list up again.
        assertTrue(Robo.await(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView_home_fragment_recommend);
            return ((HomeRecommendFragmentAdapter) list.getAdapter()).getContentSize() == 10 && list.getVisibility() == View.VISIBLE;
        }, 10_000));
        assertEquals(View.GONE, retry(activity).getVisibility());
    }
}
