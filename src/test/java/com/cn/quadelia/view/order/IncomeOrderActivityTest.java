/*
 * Tests the commission-order list: one user places an order, then the test logs in as the user
 * whose fan placed it and opens IncomeOrderActivity. firstRow() waits until the first tab's newest
 * row shows that order. The test then checks the row, the hint row that opens a web page, and the
 * group drop-down, which changes the group id and the header and reloads the first tab.
 */
package com.cn.quadelia.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.view.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The commission orders of my fans. */
@RunWith(RobolectricTestRunner.class)
public class IncomeOrderActivityTest {

    @Before
    public void reset() {
        Robo.reset();
    }

    @BeforeClass
    public static void server() {
        Orders.server();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The newest row of the first tab, once it shows the order. */
    private static View firstRow(IncomeOrderActivity a, String num) throws Exception {
        // The first fragment is the first tab, which the helper treats as the tab with all orders.
        Fragment all = a.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = all.getView().findViewById(R.id.recyclerView_fragment_income_order);
        // Polls for up to 10 s until the list has more than one item, row 0 is bound and it shows
        // this order number.
        assertTrue(Robo.await(() -> list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(0) != null
                && text(list.findViewHolderForAdapterPosition(0).itemView, R.id.textVie_item_cashback_order_fragment_id).equals("订单号:" + num), 10_000));
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void listsTheCommissionOfAFansOrderByGroup() throws Exception {
        // The order is placed as this user, the fan; the list is then read as 13800000001.
        Robo.login("13800000002");
        Orders.addAddress();
        String num = Orders.order("1");
        // The goods title from settlement is expected at the end of the row's goods text.
        String title = Orders.settle().getGoods().getTitle();
        Robo.login("13800000001");

        IncomeOrderActivity a = Robolectric.buildActivity(IncomeOrderActivity.class).setup().get();
        View row = firstRow(a, num);
        // the header shows 所有订单 until the group list arrives with its first name
        assertTrue(Robo.await(() -> text(a.getWindow().getDecorView(), R.id.textView_cashback_order_header_title).equals("全部订单"), 10_000));
        assertEquals("已付款", text(row, R.id.textView_item_cashback_order_fragment_order_type));
        // The row names the fan whose order it is.
        assertEquals("粉丝示例会员的订单", text(row, R.id.textView_item_cashback_order_fragment_shop_state));
        assertTrue(text(row, R.id.textView_item_cashback_order_fragment_commodity_msg_nickname).endsWith(title));
        // The commission block is shown on the fan's order row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.relativeLayout_item_cashback_order_fragment_commission).getVisibility());

        // the server's hint row opens its page
        assertEquals("订单收益说明", text(a.getWindow().getDecorView(), R.id.textView_cashback_order_hint));
        // The hint row opens WebViewActivity; only the end of the URL is checked.
        a.findViewById(R.id.relativeLayout_cashback_order_hint).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webview_url").endsWith("page/profit"));

        // pick the self-support group from the drop-down: the header follows and the first tab reloads
        Robo.click(a.findViewById(R.id.linearLayout_cashback_order_header_bg));
        RecyclerView groups = a.findViewById(R.id.gridView_cashback_order_type);
        Robo.runFrames(5);
        // Position 1 is the self-support group, which has group id "3".
        groups.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("3", a.getGroupId());
        assertEquals("自营订单", text(a.getWindow().getDecorView(), R.id.textView_cashback_order_header_title));
        // After the reload, the same order is again the newest row of the first tab.
        firstRow(a, num);
    }
}
