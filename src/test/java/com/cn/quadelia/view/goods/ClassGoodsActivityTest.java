/*
 * Tests ClassGoodsActivity opened for the "hot" list. It waits for the first page in the
 * activity's private beanList, then taps the first goods row and checks the GoodsMsgActivity
 * intent. It then taps the footer's load-more three times: 24 goods arrive as 10, 10 and 4, and
 * the final empty page leaves 24 and sets the adapter's load state to 3. The static helpers are
 * package-private so other tests can reuse them.
 */
package com.cn.quadelia.view.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_ClassGoodsBean;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.testing.Robo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Category list from the menu: pages until an empty one, tap opens the goods. */
@RunWith(RobolectricTestRunner.class)
public class ClassGoodsActivityTest {

    @Before
    public void reset() {
        Robo.reset();
    }

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    static int size(ClassGoodsActivity activity) {
        // Reads the private beanList by reflection, so renaming that field breaks the test. It
        // counts loaded goods, not adapter items, which also include the header and the footer.
        List<Home_ClassGoodsBean.DataBean.ListBean> list = ReflectionHelpers.getField(activity, "beanList");
        return list.size();
    }

    /** Scrolls to the footer and taps "load more". */
    static void loadMore(RecyclerView list) throws Exception {
        // The footer is the adapter's last position; for example, 12 items put it at 11.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        // scrollToPosition only requests a layout, so this waits up to 5 s until a holder is bound
        // at that position before clicking into it.
        assertTrue(Robo.await(() -> list.findViewHolderForAdapterPosition(last) != null, 5_000));
        list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.linearLayout_recycle_foot_loadmore).performClick();
    }

    @Test
    public void pagesThroughTheHotListAndOpensAGoods() throws Exception {
        Intent intent = new Intent().putExtra(ClassGoodsActivity.INTENT_MSG_SEARCH_TYPE, "hot")
                .putExtra(ClassGoodsActivity.INTENT_MSG_SEARCH_TITLE, "热销榜").putExtra(ClassGoodsActivity.INTENT_MSG_SEARCH_IMAGE, "");
        // setup() drives the activity from create through resume, so its first page request starts
        // here.
        ClassGoodsActivity activity = Robolectric.buildActivity(ClassGoodsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_class_goods);
        assertTrue(Robo.await(() -> size(activity) == 10, 10_000));
        // header at 0: the best seller is the first goods row
        assertTrue(Robo.await(() -> list.findViewHolderForAdapterPosition(1) != null, 5_000));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.relativeLayout_item_search_goods).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsMsgActivity.class.getName(), goods.getComponent().getClassName());
        // The first goods row carries tao_id 620007, handed over as the serialized list bean.
        assertEquals("620007", ((Home_GoodsBean.DataBean.ListBean) goods.getSerializableExtra("intent_msg_bean")).getTao_id());

        // 24 goods: pages of 10, 10, 4, then an empty page keeps them and ends the list
        loadMore(list);
        assertTrue(Robo.await(() -> size(activity) == 20, 10_000));
        loadMore(list);
        assertTrue(Robo.await(() -> size(activity) == 24, 10_000));
        loadMore(list);
        // Load state 3 marks the end of the list; the next assert confirms that the empty page
        // kept all 24 goods.
        assertTrue(Robo.await(() -> ((com.cn.quadelia.view.adapter.ClassGoodsAdapter) list.getAdapter()).getLoadState() == 3, 10_000));
        assertEquals(24, size(activity));
    }
}
