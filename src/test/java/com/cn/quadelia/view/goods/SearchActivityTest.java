/*
 * Drives SearchActivity under Robolectric against the server that Robo.server starts once for the
 * class, and calls Robo.reset before each test. Most tests enter a keyword through the keyboard
 * action and then poll with Robo.await until the activity's private beanList, read by reflection
 * through ids, holds the tao_ids the server answers with, in order. They cover opening a tapped
 * result, searching again after the list ended, the clipboard popup after finish, the sort and
 * source tabs, and the keyword history kept by SearchKeywordHistoryDBManager.
 */
package com.cn.quadelia.view.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.bean.Home_SearchGoodsBean;
import com.cn.quadelia.db.SearchKeywordHistoryDBManager;
import com.cn.quadelia.db.entity.SearchKeywordHistoryEntity;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.view.adapter.SearchCommodityAdapter;
import com.cn.quadelia.widget.FlowLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search goods by keyword, sort and source tabs, keyword history. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    /**
     * Runs before each test, after the class-level server setup, so each test starts from
     * Robo.reset's state.
     */
    @Before
    public void openClickGate() {
        Robo.reset();
    }

    /** The tao_ids of the results the screen holds, in order. */
    static List<String> ids(SearchActivity activity) {
        List<String> out = new ArrayList<>();
        // The private field is read again on every call, so a condition polled inside Robo.await
        // sees each refresh of the results rather than a snapshot.
        List<Home_SearchGoodsBean.DataBean.ListBean> list = ReflectionHelpers.getField(activity, "beanList");
        for (Home_SearchGoodsBean.DataBean.ListBean b : list) out.add(b.getTao_id());
        return out;
    }

    static boolean startsWith(SearchActivity activity, String... ids) {
        List<String> have = ids(activity);
        // The size check comes first so that subList cannot throw when fewer results have arrived
        // than ids are given; for example, results [620004, 620001, 620002] with ids (620004,
        // 620001) gives 3 >= 2 and equal prefixes, so the answer is true, while results [620004]
        // give false.
        return have.size() >= ids.length && have.subList(0, ids.length).equals(Arrays.asList(ids));
    }

    static void type(SearchActivity activity, String keyword) {
        EditText edit = activity.findViewById(R.id.editText_search_keyword);
        edit.setText(keyword);
        // IME_MASK_ACTION keeps only the action bits of the field's imeOptions and drops the
        // flags, so the listener receives whatever action the field declares, as a real key press
        // would send it.
        edit.onEditorAction(edit.getImeOptions() & EditorInfo.IME_MASK_ACTION); // the keyboard's action key
    }

    @Test
    public void searchesAndOpensTheTappedGoods() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        type(activity, "T恤");
        // The search reply arrives asynchronously, so the test waits up to ten seconds; the
        // keyword panel is hidden and the keyword stands first in the history query.
        assertTrue(Robo.await(() -> ids(activity).equals(Arrays.asList("610001", "600003")), 10_000));
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout_search_keyword).getVisibility());
        assertEquals("T恤", SearchKeywordHistoryDBManager.queryAll().get(0).getKeyword());

        RecyclerView list = activity.findViewById(R.id.recyclerView_search_sort);
        // A RecyclerView has no holder for a position until it has laid that row out, so the test
        // waits for row 0 before tapping it.
        assertTrue(Robo.await(() -> list.findViewHolderForAdapterPosition(0) != null, 5_000));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeLayout_item_search_goods).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsMsgActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives a Home_GoodsBean list bean built from the search result, and
        // the asserted user_type 1 comes with it.
        Home_GoodsBean.DataBean.ListBean bean = (Home_GoodsBean.DataBean.ListBean) next.getSerializableExtra("intent_msg_bean");
        assertEquals("610001", bean.getTao_id());
        assertEquals(1, bean.getUser_type());
    }

    /** After a load more found no further page, a keyword from the keyboard is searched from page 1 again, and may page on. */
    @Test
    public void aNewKeywordAfterTheLastPageSearchesFromPageOne() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        type(activity, "T恤");
        assertTrue(Robo.await(() -> ids(activity).equals(Arrays.asList("610001", "600003")), 10_000));
        RecyclerView list = activity.findViewById(R.id.recyclerView_search_sort);
        // Position 2 is the row after the two results, the load-more footer; scrolling to it lets
        // the list lay it out before the test waits for its holder.
        list.scrollToPosition(2);
        assertTrue(Robo.await(() -> list.findViewHolderForAdapterPosition(2) != null, 5_000));
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.linearLayout_recycle_foot_loadmore).performClick();
        // the empty page 2 ends the list
        assertTrue(Robo.await(() -> ((SearchCommodityAdapter) list.getAdapter()).getLoadState() == 3, 10_000));
        // A new keyword entered through the keyboard after the list has ended must replace the
        // results with that keyword's first page.
        type(activity, "口红");
        assertTrue(Robo.await(() -> ids(activity).equals(Arrays.asList("610002")), 10_000));
        assertEquals(2, ((SearchCommodityAdapter) list.getAdapter()).getLoadState()); // its own pages may follow
    }

    /** A failed parse of clipboard text offers it for search, on no screen that closed before the reply. */
    @Test
    public void clipboardTextShowsNoPopupOnceTheScreenClosed() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The activity is finished before the answer arrives, and errorCheck is then called
        // directly, the way the presenter's callback would call it, so the popup check runs on a
        // closed screen.
        activity.finish();
        activity.errorCheck("蓝色雨伞"); // as the presenter answers
        assertFalse(((PopupWindow) ReflectionHelpers.getField(activity, "popupWindow_shearplate")).isShowing());
    }

    /** 佣金 sends the commission sort, 价格 the price sort, a second tap flips it, 综合 the default; both code sets (PDD, Taobao). */
    @Test
    public void sortTabsSendTheirOwnSortForEachSource() throws Exception {
        // The activity starts searching at once for 店 with source 2 selected, whose results have
        // tao_ids beginning with 62.
        Intent intent = new Intent().putExtra(SearchActivity.INTENT_MSG_SEARCH_NOW, true)
                .putExtra(SearchActivity.INTENT_MSG_SEARCH_SELECT, 2).putExtra(SearchActivity.INTENT_MSG_SEARCH_KEYWORD, "店");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        TabLayout sort = activity.findViewById(R.id.tablayout_search_sort);
        // Tab titles live in each tab's custom view, which label reads.
        assertEquals("佣金", label(sort, 2));
        assertEquals("价格", label(sort, 3));
        assertTrue(Robo.await(() -> ids(activity).size() == 8 && startsWith(activity, "620001"), 10_000));
        // The default order is kept here so that reselecting 综合 can be compared against it in
        // full.
        List<String> all = ids(activity);
        sort.getTabAt(2).select();
        assertTrue(Robo.await(() -> startsWith(activity, "620004", "620001", "620002"), 10_000));
        sort.getTabAt(3).select();
        assertTrue(Robo.await(() -> startsWith(activity, "620004", "620001", "620003"), 10_000));
        // Calling select on a tab that is already selected makes TabLayout report a reselection,
        // which flips the price order here; the result then starts with 620006 instead of 620004.
        sort.getTabAt(3).select();
        assertTrue(Robo.await(() -> startsWith(activity, "620006"), 10_000));
        sort.getTabAt(0).select(); // 综合: the default order again
        assertTrue(Robo.await(() -> ids(activity).equals(all), 10_000));

        ((TabLayout) activity.findViewById(R.id.tablayout_search_type)).getTabAt(0).select();
        // the source change sends its own request; its reply must not land after the next search's
        assertTrue(Robo.await(() -> !ids(activity).isEmpty() && !ids(activity).get(0).startsWith("62"), 10_000));
        // The previous wait ensures the source change's reply has landed before this search is
        // sent, so a late reply cannot overwrite these results.
        type(activity, "T恤");
        assertTrue(Robo.await(() -> ids(activity).equals(Arrays.asList("610001", "600003")), 10_000));
        sort.getTabAt(2).select();
        // With only two results, the commission sort puts 600003 first, the price sort restores
        // the keyword order, and a second price tap reverses it.
        assertTrue(Robo.await(() -> ids(activity).equals(Arrays.asList("600003", "610001")), 10_000));
        sort.getTabAt(3).select();
        assertTrue(Robo.await(() -> ids(activity).equals(Arrays.asList("610001", "600003")), 10_000));
        sort.getTabAt(3).select();
        assertTrue(Robo.await(() -> ids(activity).equals(Arrays.asList("600003", "610001")), 10_000));
    }

    private static String label(TabLayout tabs, int i) {
        // This throws if the tab has no custom view or the view lacks this text id.
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.textView_tablayout_item_selected)).getText().toString();
    }

    /** Ten newest keywords shown; a long one is shown cut but searched and stored whole; delete clears all. */
    @Test
    public void historyShowsTenCutsLongOnesAndSearchesThemWhole() throws Exception {
        // The table is emptied first so it holds exactly eleven keywords, 词0 to 词9 and then the
        // long one; ten chips are shown, and the newest, the long keyword, comes first.
        SearchKeywordHistoryDBManager.deleteAll();
        for (int i = 0; i < 10; i++) SearchKeywordHistoryDBManager.insert(new SearchKeywordHistoryEntity("词" + i));
        // The keyword is thirty characters long, so the chip shows its first 25 followed by "...".
        String longKeyword = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十";
        SearchKeywordHistoryDBManager.insert(new SearchKeywordHistoryEntity(longKeyword));
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        FlowLayout flow = activity.findViewById(R.id.flowLayout_search_keyword_history);
        assertEquals(10, flow.getChildCount());
        TextView chip = (TextView) flow.getChildAt(0);
        assertEquals(longKeyword.substring(0, 25) + "...", chip.getText().toString());

        // Tapping the chip puts the whole keyword in the field and searches it; the history still
        // holds a single row for it and lists it first.
        chip.performClick();
        assertEquals(longKeyword, ((EditText) activity.findViewById(R.id.editText_search_keyword)).getText().toString());
        assertEquals(1, SearchKeywordHistoryDBManager.queryKeyword(longKeyword).size());
        assertEquals(longKeyword, SearchKeywordHistoryDBManager.queryAll().get(0).getKeyword());
        // nothing matches: the empty state
        View state = activity.findViewById(R.id.multiStateView_search_sort);
        assertTrue(Robo.await(() -> (int) ReflectionHelpers.getField(state, "viewState") == 2, 10_000));

        // Deleting clears every stored keyword and shows the empty-history text.
        activity.findViewById(R.id.textVie_search_keyword_history_delete).performClick();
        assertTrue(SearchKeywordHistoryDBManager.queryAll().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView_search_keyword_null).getVisibility());
    }
}
