/*
 * Tests PinDuoDuoGoodsActivity opened with a keyword and a hint. It waits for four category tabs,
 * selects the third, and waits for that page's fragment to get a view and its list to fill. It
 * then taps a goods row and checks the GoodsMsgActivity intent and bean. Finally it taps the
 * search bar and checks that SearchActivity gets select index 2 and the keyword from the opening
 * intent.
 */
package com.cn.quadelia.view.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.view.adapter.FragmentStateAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The PDD channel, one PinDuoDuoFragment list per category. */
@RunWith(RobolectricTestRunner.class)
public class PinDuoDuoGoodsActivityTest {

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @Before
    public void openClickGate() {
        // Runs before each test so that a click gate left closed by an earlier test does not
        // swallow this test's taps.
        Robo.reset();
    }

    @Test
    public void categoryTabsListTheirGoodsAndOpenThem() throws Exception {
        // The extras use literal keys, so renaming the activity's keys breaks this test silently.
        Intent intent = new Intent().putExtra("intent_msg_search_keyword", "纸巾").putExtra("intent_msg_search_hint", "搜拼多多");
        PinDuoDuoGoodsActivity activity = Robolectric.buildActivity(PinDuoDuoGoodsActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout_pin_duo_duo_goods);
        // The tabs come from the server, so the count is awaited; tab 2 is 数码.
        assertTrue(Robo.await(() -> tabs.getTabCount() == 4, 10_000));
        assertEquals("数码", tabs.getTabAt(2).getText().toString());

        ViewPager pager = activity.findViewById(R.id.viewPager_pin_duo_duo_goods);
        tabs.getTabAt(2).select();
        // The page fragment may not have a view until the pager creates it, so the next line waits
        // for one.
        Fragment page = ((FragmentStateAdapter) pager.getAdapter()).getItem(2);
        assertTrue(Robo.await(() -> page.getView() != null, 5_000));
        RecyclerView list = page.getView().findViewById(R.id.recyclerView_fragment_pin_duo_duo);
        // Requires three items and a bound holder at position 1 before that row is tapped.
        assertTrue(Robo.await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null, 10_000));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.relativeLayout_item_search_goods).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsMsgActivity.class.getName(), goods.getComponent().getClassName());
        Home_GoodsBean.DataBean.ListBean bean = (Home_GoodsBean.DataBean.ListBean) goods.getSerializableExtra("intent_msg_bean");
        assertEquals("620006", bean.getTao_id());
        // The bean keeps user type 2 along with id 620006, so the goods screen receives it as a
        // PDD item.
        assertEquals(2, bean.getUser_type());

        activity.findViewById(R.id.relativeLayout_pin_duo_duo_goods_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // SearchActivity gets select index 2 and the opening keyword 纸巾, not the hint.
        assertEquals(2, search.getIntExtra(SearchActivity.INTENT_MSG_SEARCH_SELECT, 0));
        assertEquals("纸巾", search.getStringExtra(SearchActivity.INTENT_MSG_SEARCH_KEYWORD));
    }
}
