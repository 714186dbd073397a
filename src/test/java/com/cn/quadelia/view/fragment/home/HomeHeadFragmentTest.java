/*
 * Drives the home header fragment inside a full MainActivity under Robolectric. It waits for seven
 * category tabs, finds the HomeMenuFragment through the nested fragment managers and takes that
 * fragment's parent as the header. It then checks how the menu is split into pages, the gradient
 * the banner paints on the home header, and the screens that a menu tap and a banner tap start.
 * Started screens are read from the activity shadow one intent per getNextStartedActivity call,
 * and every wait on server content goes through Robo.await with a limit in milliseconds.
 */
package com.cn.quadelia.view.fragment.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.view.MainActivity;
import com.cn.quadelia.view.adapter.FragmentStateAdapter;
import com.cn.quadelia.view.fragment.main.HomeFragmentTest;
import com.cn.quadelia.view.goods.ClassGoodsActivity;
import com.cn.quadelia.view.goods.GoodsMsgActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home header: menu pages and banner; a tap posts the item's Event_MainMenu to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeHeadFragmentTest {

    @Before
    public void reset() {
        Robo.reset();
    }


    /**
     * Runs once for the class, before any test; reset() and close() bracket each test.
     */
    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @After
    public void close() {
        Robo.close();
    }

    @Test
    public void menuAndBannerTapsOpenTheirScreens() throws Exception {
        MainActivity activity = Robo.open(MainActivity.class, null);
        // The category answer rebuilds the tab pages, this header included: look it up after that.
        TabLayout tabs = activity.findViewById(R.id.tabLayout_home_fragment_classify);
        // Seven tabs, one recommend tab plus six categories, mark that the category reply has been
        // applied.
        assertTrue(Robo.await(() -> tabs.getTabCount() == 7, 10_000));
        // The menu fragment exists only after the header's pages are built, so the lookup is
        // polled. find returns only fragments that are added and have a view.
        assertTrue(Robo.await(() -> HomeFragmentTest.find(activity.getSupportFragmentManager(), HomeMenuFragment.class) != null, 10_000));
        HomeMenuFragment menu = HomeFragmentTest.find(activity.getSupportFragmentManager(), HomeMenuFragment.class);
        // The cast holds only while HomeMenuFragment stays nested directly in HomeHeadFragment.
        HomeHeadFragment head = (HomeHeadFragment) menu.getParentFragment();
        // 8 menu items: a page of 5 and a page of 3.
        ViewPager pages = head.getView().findViewById(R.id.viewPager_home_fragment_head_menu);
        // Pages hold 5 items, so 8 items need ceil(8 / 5) = 2 pages.
        assertEquals(2, pages.getAdapter().getCount());
        // The second page fragment's "intent_msg_list" argument carries the remaining 8 - 5 = 3
        // items.
        assertEquals(3, ((java.util.List<?>) ((FragmentStateAdapter) pages.getAdapter()).getItem(1).getArguments().getSerializable("intent_msg_list")).size());

        // The banner's background colours ("ff6a3d,ff9a6b" for banner 0) repaint the home header.
        View header = activity.findViewById(R.id.relativeLayout_home_fragment_header);
        // The header background becomes a GradientDrawable only once the banner data is applied,
        // so it is polled for up to 5 000 ms.
        assertTrue(Robo.await(() -> header.getBackground() instanceof GradientDrawable, 5_000));
        // Each hex colour gains a full alpha byte, giving 0xffff6a3d and 0xffff9a6b, in the same
        // order as the string.
        assertArrayEquals(new int[]{0xffff6a3d, 0xffff9a6b}, ((GradientDrawable) header.getBackground()).getColors());

        RecyclerView items = menu.getView().findViewById(R.id.recyclerView_fragment_home_menu);
        // Two frames let the RecyclerView lay out, so a holder exists at position 0; before
        // layout, findViewHolderForAdapterPosition returns null.
        Robo.runFrames(2);
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeLayout_item_super_maker_menu).performClick();
        Intent cls = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassGoodsActivity.class.getName(), cls.getComponent().getClassName());
        assertEquals("cheap", cls.getStringExtra("intent_msg_type"));
        assertEquals("9块9包邮", cls.getStringExtra("intent_msg_title"));

        // Banner 0 links the product 600001: fetched, then its detail screen.
        ViewGroup banner = (ViewGroup) head.getView().findViewById(R.id.bannerView_home_fragment_head_activity);
        // Banner pages are matched by their tag, the image index, rather than by child position,
        // which can differ from it.
        View page = findTagged(banner, 0);
        page.performClick();
        final Intent[] goods = new Intent[1];
        // The banner click fetches the product before it starts the detail screen, so the intent
        // is polled. The one-slot array lets the lambda hand back the intent it found.
        assertTrue(Robo.await(() -> (goods[0] = shadowOf(activity).getNextStartedActivity()) != null, 10_000));
        assertEquals(GoodsMsgActivity.class.getName(), goods[0].getComponent().getClassName());
        assertEquals("600001", ((Home_GoodsBean.DataBean.ListBean) goods[0].getSerializableExtra("intent_msg_bean")).getTao_id());
    }

    /** The banner page view whose tag is the image index. */
    private static View findTagged(ViewGroup group, int tag) {
        // Depth-first, pre-order search: a child's own tag is checked before its descendants, so
        // the first match in that order wins.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Integer.valueOf(tag).equals(...) is false for a null tag or a tag that is not an
            // Integer, so no cast is needed.
            if (Integer.valueOf(tag).equals(child.getTag())) return child;
            if (child instanceof ViewGroup) {
                View found = findTagged((ViewGroup) child, tag);
                if (found != null) return found;
            }
        }
        // Null means no view in this subtree carries the tag; the caller's performClick would then
        // throw a NullPointerException.
        return null;
    }
}
