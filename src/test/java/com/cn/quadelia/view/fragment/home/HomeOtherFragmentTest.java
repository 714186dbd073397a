/*
 * Tests the category tab fragment in two setups. The first is a full MainActivity, where selecting
 * the tab at index 1 loads goods and the sort tabs reorder them. The second hosts the fragment
 * alone in a bare FragmentActivity with generated subcategories, where the header pager slices the
 * subcategories into pages and a grid tap filters the goods. The order on screen is read by
 * reflection from the private goodsBeanList field and compared as one comma-joined string of
 * tao_ids. Checks on server-driven content poll with Robo.await, because replies arrive
 * asynchronously.
 */
package com.cn.quadelia.view.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.bean.Home_TbClassifyBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.view.MainActivity;
import com.cn.quadelia.view.adapter.FragmentStateAdapter;
import com.cn.quadelia.view.fragment.main.HomeFragmentTest;
import com.cn.quadelia.view.goods.GoodsMsgActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** A category tab: goods with sort tabs and subcategory pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeOtherFragmentTest {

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

    /** The tao_ids the fragment shows, in order. */
    @SuppressWarnings("unchecked")
    private static String ids(HomeOtherFragment fragment) throws Exception {
        // Reflection binds the test to the field name goodsBeanList; a rename makes
        // getDeclaredField throw NoSuchFieldException.
        Field f = HomeOtherFragment.class.getDeclaredField("goodsBeanList");
        f.setAccessible(true);
        List<String> ids = new ArrayList<>();
        for (Home_GoodsBean.DataBean.ListBean bean : (List<Home_GoodsBean.DataBean.ListBean>) f.get(fragment)) ids.add(bean.getTao_id());
        // Joining with commas lets a whole order compare as one string, such as
        // "610001,600003,600002,600001"; an empty list yields "".
        return String.join(",", ids);
    }

    private static void selectSort(TabLayout tabs, String label) {
        // The loop starts at 1, so tab 0 can only be chosen by selecting it directly. Every tab
        // whose custom view text equals the label is selected.
        for (int i = 1; i < tabs.getTabCount(); i++) {
            TextView text = tabs.getTabAt(i).getCustomView().findViewById(R.id.textView_tablayout_item_selected);
            // Selecting the tab that is already selected makes TabLayout report a reselect, which
            // the second price pick uses to flip the order.
            if (label.equals(text.getText().toString())) tabs.getTabAt(i).select();
        }
        // One frame runs after the selection; the caller still polls for the new order.
        Robo.runFrames(1);
    }

    @Test
    public void sortTabsSendTheirOrderAndItemsOpenGoods() throws Exception {
        MainActivity activity = Robo.open(MainActivity.class, null);
        TabLayout categories = activity.findViewById(R.id.tabLayout_home_fragment_classify);
        assertTrue(Robo.await(() -> categories.getTabCount() == 7, 10_000));
        // Tab 1 is the first category after the recommend tab at index 0.
        categories.getTabAt(1).select(); // 女装, cid 1
        Robo.runFrames(2);
        HomeOtherFragment women = HomeFragmentTest.find(activity.getSupportFragmentManager(), HomeOtherFragment.class);
        // The category's default order, which selecting tab 0 restores at the end of the test.
        assertTrue(Robo.await(() -> "610001,600003,600002,600001".equals(ids(women)), 10_000));
        TabLayout sort = women.getView().findViewById(R.id.tablayout_item_home_other_head);
        selectSort(sort, "佣金"); // tkfee_desc
        // Each sort returns the same four goods, so comparing the full id string checks the order
        // the sort tab asked for.
        assertTrue(Robo.await(() -> "600002,600001,600003,610001".equals(ids(women)), 10_000));
        selectSort(sort, "价格"); // price_asc_desc
        assertTrue(Robo.await(() -> "600002,600001,610001,600003".equals(ids(women)), 10_000));
        selectSort(sort, "价格"); // again: price_asc
        // Reselecting price reverses the previous order exactly: 600002,600001,610001,600003
        // becomes 600003,610001,600001,600002.
        assertTrue(Robo.await(() -> "600003,610001,600001,600002".equals(ids(women)), 10_000));
        selectSort(sort, "销量"); // total_sale_num_asc
        assertTrue(Robo.await(() -> "600002,600001,610001,600003".equals(ids(women)), 10_000));

        RecyclerView list = women.getView().findViewById(R.id.recyclerView_home_fragment_other);
        Robo.runFrames(2);
        // In the sales order, position 1 holds 600002, so the intent's bean shows which row was
        // tapped.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linearLayout_item_home_other).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsMsgActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("600002", ((Home_GoodsBean.DataBean.ListBean) intent.getSerializableExtra("intent_msg_bean")).getTao_id());

        // Tab 0 is selected directly because selectSort skips index 0.
        sort.getTabAt(0).select(); // 综合: new
        assertTrue(Robo.await(() -> "610001,600003,600002,600001".equals(ids(women)), 10_000));
    }

    /**
     * Builds n subcategory beans from lenient JSON, which Gson's fromJson accepts with unquoted
     * keys and single-quoted strings. The first 12 take the listed cids and later ones take 900 +
     * i; names run c0, c1, and so on. For n = 2 the JSON is
     * [{cid:101,name:'c0'},{cid:102,name:'c1'}].
     */
    private static List<Home_TbClassifyBean.DataBean.ChildBean> children(int n) {
        StringBuilder json = new StringBuilder("[");
        int[] real = {101, 102, 201, 202, 301, 302, 401, 402, 501, 502, 601, 602};
        for (int i = 0; i < n; i++) {
            json.append(i > 0 ? "," : "").append("{cid:").append(i < real.length ? real[i] : 900 + i).append(",name:'c").append(i).append("'}");
        }
        return new Gson().fromJson(json.append("]").toString(), new TypeToken<ArrayList<Home_TbClassifyBean.DataBean.ChildBean>>() {
        }.getType());
    }

    /**
     * Adds a fresh fragment for cid 1 with count subcategories to a bare activity. commitNow
     * attaches it synchronously, so its view exists on return.
     */
    private static HomeOtherFragment host(int count) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeOtherFragment fragment = HomeOtherFragment.newInstance(1, children(count));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The header's pager is filled only when it is bound before the first page of goods arrives, as on a phone,
        // whose first frame comes before the reply. Lay the screen out now, before the looper can run the reply of
        // the local server, which may be queued ahead of the first frame.
        View decor = activity.getWindow().getDecorView();
        // Measuring with EXACTLY at the decor's own size and then laying out forces a layout pass
        // now, without waiting for a frame.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        // Two more frames let the bound pager create its page fragments before pages() reads their
        // arguments.
        Robo.runFrames(2);
        return fragment;
    }

    /** Names of each subcategory page, e.g. "c0c1c2c3c4|c5c6c7c8c9". */
    @SuppressWarnings("unchecked")
    private static String pages(HomeOtherFragment fragment) {
        PagerAdapter adapter = ((ViewPager) fragment.getView().findViewById(R.id.viewPager_item_home_other_head)).getAdapter();
        StringBuilder out = new StringBuilder();
        // Names within a page are concatenated with no separator, and pages are separated by "|".
        for (int i = 0; i < adapter.getCount(); i++) {
            out.append(i > 0 ? "|" : "");
            for (Home_TbClassifyBean.DataBean.ChildBean child : (List<Home_TbClassifyBean.DataBean.ChildBean>)
                    ((FragmentStateAdapter) adapter).getItem(i).getArguments().getSerializable("intent_msg_list")) {
                out.append(child.getName());
            }
        }
        return out.toString();
    }

    @Test
    public void subcategoriesGetOnePagePerSliceAndFilterTheList() throws Exception {
        // The expected splits: 7 children show one page of c0 to c4; 10 show two pages of 5; 23
        // show pages of 10, 10 and 3.
        assertEquals("c0c1c2c3c4", pages(host(7)));
        assertEquals("c0c1c2c3c4|c5c6c7c8c9", pages(host(10)));
        assertEquals("c0c1c2c3c4c5c6c7c8c9|c10c11c12c13c14c15c16c17c18c19|c20c21c22", pages(host(23)));

        HomeOtherFragment fragment = host(7);
        // Four goods mark that the first page has loaded before the grid is tapped.
        assertTrue(Robo.await(() -> ids(fragment).split(",").length == 4, 10_000));
        GridView grid = fragment.getView().findViewById(R.id.gridView_fragment_home_goods_type);
        // performItemClick goes through the grid's item-click listener with position 0, the first
        // subcategory, whose cid is 101.
        grid.performItemClick(grid.getChildAt(0), 0, 0); // c0 = cid 101
        // Filtering by cid 101 leaves two of the four goods, in this order.
        assertTrue(Robo.await(() -> "600002,600001".equals(ids(fragment)), 10_000));
    }
}
