/*
 * Walks the circle feed inside a full MainActivity. It finds CircleFragment through
 * UserFragmentTest.fragment, waits for the first page, and checks the first post's nickname and
 * its content against the goods title. It then taps the post's picture, goods card and share
 * button, reading the started screen after each tap. No login is made here, so share opens
 * LoginActivity. Paging taps the footer's load-more view until the count stays at 24 goods and the
 * end view shows.
 */
package com.cn.quadelia.view.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.MainActivity;
import com.cn.quadelia.view.PreviewImageActivity;
import com.cn.quadelia.view.goods.GoodsMsgActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Daily-hot circle feed: first page, its pictures, the goods card, share needs login, paging to the end. */
@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTest {

    @Before
    public void reset() {
        Robo.reset();
    }

    @After
    public void close() {
        Robo.close();
    }

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    /** The view of an adapter position, scrolled into place. */
    private static View at(RecyclerView list, int position) {
        // Scrolling and then running three frames lets the layout manager attach the row;
        // findViewByPosition returns null for a row that is not laid out.
        list.scrollToPosition(position);
        Robo.runFrames(3);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void feedOpensGoodsAsksLoginToShareAndPagesToTheEnd() throws Exception {
        final MainActivity main = Robo.open(MainActivity.class, null);
        final RecyclerView list = UserFragmentTest.fragment(main, CircleFragment.class).getView()
                .findViewById(R.id.recyclerView_fragemnt_circle);
        // 11 items are the first 10 posts plus the footer row. A laid-out child is also required
        // before the first post is read.
        assertTrue(Robo.await(() -> list.getAdapter().getItemCount() == 11 && list.getChildCount() > 0, 10_000));
        View first = list.getChildAt(0);
        assertEquals("每日爆款", ((TextView) first.findViewById(R.id.textView_item_circle_nickname)).getText().toString());
        String title = ((TextView) first.findViewById(R.id.textView_item_circle_goods_msg_title)).getText().toString();
        // The content is the goods title, a newline, then the price prefix "券后价￥".
        assertTrue(((TextView) first.findViewById(R.id.textView_item_circle_content)).getText().toString().startsWith(title + "\n券后价￥"));

        // a post without a video shows its pictures, and a tap opens the preview
        View picture = first.findViewById(R.id.imageView_item_circle_media_right_top);
        // isShown is true only when the picture and all of its ancestors are visible.
        assertTrue(picture.isShown());
        picture.performClick();
        assertEquals(PreviewImageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        first.findViewById(R.id.relativeLayout_item_circle_goods_msg).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsMsgActivity.class.getName(), goods.getComponent().getClassName());
        // The goods screen receives a bean whose title equals the post's goods title.
        assertEquals(title, ((Home_GoodsBean.DataBean.ListBean) goods.getSerializableExtra("intent_msg_bean")).getTao_title());

        first.findViewById(R.id.linearLayout_item_circle_share).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // 24 goods: pages of 10, 10 and 4, then an empty page ends the list.
        for (final int size : new int[]{20, 24, 24}) {
            at(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.linearLayout_recycle_foot_loadmore).performClick();
            assertTrue(Robo.await(() -> list.getAdapter().getItemCount() == size + 1, 10_000));
        }
        // Position 24 follows the 24 goods, so it is the footer, whose end view turns visible once
        // no more pages come.
        assertTrue(Robo.await(() -> at(list, 24).findViewById(R.id.linearLayout_item_main_fragment_End).getVisibility() == View.VISIBLE, 10_000));
    }
}
