/*
 * Tests the shop order list, which opens on the tab named by the "intent_msg_order_type" extra and
 * holds one ShopOrderFragment page per order status. Each test makes its orders first through
 * Orders, then opens the list and reaches a page by the status string in its arguments. Rows are
 * read through the RecyclerView, or through the fragment's orderBeanList field when only data is
 * needed. After a cancel or a receipt, the test checks the server status, the CustomSP count that
 * was seeded before opening, and that the list moved to the tab listing the order.
 */
package com.cn.quadelia.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_WaitPayRefresh;
import com.cn.quadelia.bean.Home_OrderBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.fragment.order.ShopOrderFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** My shop orders by status, and paying, cancelling and receiving them from the list. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderActivityTest {

    @Before
    public void reset() {
        Robo.reset();
    }

    /**
     * Orders.server sets the one-second ship delay, which confirmsReceiptOfAShippedOrder waits on.
     */
    @BeforeClass
    public static void server() {
        Orders.server();
    }

    private static ShopOrderActivity open(String orderType) {
        return Robolectric.buildActivity(ShopOrderActivity.class,
                new Intent().putExtra("intent_msg_order_type", orderType)).setup().get();
    }

    private static int tab(ShopOrderActivity a) {
        return ((ViewPager) a.findViewById(R.id.viewPager_shop_order)).getCurrentItem();
    }

    /**
     * Pages are found by their ShopOrderFragment.INTENT_MSG_TYPE argument, not by position. A page
     * the pager has not created yet is missing from the fragment manager and fails here.
     */
    private static ShopOrderFragment page(ShopOrderActivity a, String status) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopOrderFragment && status.equals(f.getArguments().getString(ShopOrderFragment.INTENT_MSG_TYPE))) return (ShopOrderFragment) f;
        }
        throw new AssertionError("no page " + status);
    }

    /** The newest order's row (the list comes newest first), once loaded. */
    private static View firstRow(ShopOrderFragment f) throws Exception {
        RecyclerView list = f.getView().findViewById(R.id.recyclerView_shop_order);
        // The adapter holds a load-more footer after the orders, at position 10 for a full page,
        // so more than one item means at least one order has loaded. Row 0 must also be bound
        // before its view can be read.
        assertTrue(Robo.await(() -> list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(0) != null, 10_000));
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The order number of a page's first row, or null while the page lists nothing. */
    private static String firstOrder(ShopOrderFragment f) {
        // Reads the fragment's private list through reflection, so the check works on loaded data
        // even before any row view is bound.
        List<Home_OrderBean.DataBean.ListBean> list = ReflectionHelpers.getField(f, "orderBeanList");
        return list.isEmpty() ? null : list.get(0).getOrder_num();
    }

    /** The order numbers a page lists. */
    private static List<String> orders(ShopOrderFragment f) {
        List<String> out = new ArrayList<>();
        for (Home_OrderBean.DataBean.ListBean b : ReflectionHelpers.<List<Home_OrderBean.DataBean.ListBean>>getField(f, "orderBeanList")) {
            out.add(b.getOrder_num());
        }
        return out;
    }

    /** The tab switched to after a cancel or a receipt loads again: the order is its first row, on screen. */
    private static void listsFirst(ShopOrderFragment f, String num) throws Exception {
        // Waits for the reload to put the order first, then runs two frames so that the row is
        // laid out before its visibility is checked.
        assertTrue(Robo.await(() -> num.equals(firstOrder(f)), 10_000));
        View row = firstRow(f);
        Robo.runFrames(2);
        assertTrue(Robo.seen(row));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTheTabOfTheIntentAndListsThatStatus() throws Exception {
        Robo.login("13800000001");
        Orders.addAddress();
        Orders.order("2");
        // Without the extra, the list falls back to the first tab; "wait_pay" opens tab 1.
        assertEquals(0, tab(open(null)));
        ShopOrderActivity a = open("wait_pay");
        assertEquals(1, tab(a));
        View row = firstRow(page(a, "0"));
        assertEquals(Orders.settle().getGoods().getTitle(), text(row, R.id.textView_item_fans_order_commodity_msg_name));
        // The order is one candy box at 58.00, so the paid amount is 58.00 with free shipping.
        assertEquals("实付：￥58.00(免运费)", text(row, R.id.textView_item_fans_order_total_price));
        // An unpaid row shows the pay and cancel bar and hides the receipt bar.
        assertEquals(View.VISIBLE, row.findViewById(R.id.linearLayout_item_fans_order_type_0).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.linearLayout_item_fans_order_type_3).getVisibility());
    }

    @Test
    public void paysAWaitingOrderByBalance() throws Exception {
        Robo.login("13800000001");
        Orders.addAddress();
        String num = Orders.order("2");
        ShopOrderActivity a = open("wait_pay");
        firstRow(page(a, "0")).findViewById(R.id.textView_item_fans_order_type_0_go_payment).performClick();
        // The payment screen is started only after a server answer, so the test waits for the
        // start instead of reading it at once.
        assertTrue(Robo.await(() -> shadowOf(a).peekNextStartedActivity() != null, 10_000));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(num, pay.getStringExtra("intent_msg_payment_order_num"));
        assertTrue(pay.getBooleanExtra("intent_msg_payment_order_type", false));

        // Uses the same intent, so checkout gets the order number and the flag that marks it as
        // paying an existing order. This account has a balance, so "1" is preselected.
        PaymentActivity p = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        Robo.click(p.findViewById(R.id.linearLayout_payment_immediate_payment));
        assertEquals("1", p.paymentTypeAdapter.getPaymentType());
        p.textViewDialogPaymentQuery.performClick();
        assertTrue(Robo.await(p::isFinishing, 10_000));
        assertEquals(OrderPaymentStateActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        // At least 2 rather than exactly 2, because the server ships a paid order after one second
        // and may already report 3.
        assertTrue(Orders.status(num) >= 2);
    }

    @Test
    public void cancelsAWaitingOrder() throws Exception {
        Robo.login("13800000001");
        Orders.addAddress();
        String num = Orders.order("2");
        // Seeded unpaid count: a cancel must lower it to 2.
        CustomSP.putInt("wait_pay", 3);
        ShopOrderActivity a = open("wait_pay");
        ShopOrderFragment f = page(a, "0");
        firstRow(f).findViewById(R.id.textView_item_fans_order_type_0_cancel_order).performClick();
        assertTrue(f.popupWindow_query.isShowing());
        // Confirming in the query popup sends the cancel; the toast appears once the server has
        // answered.
        f.textViewDialogQueryOk.performClick();
        assertTrue(Robo.await(() -> "订单已取消".equals(Robo.toast()), 10_000));
        assertEquals(2, CustomSP.getInt("wait_pay"));
        assertEquals(8, tab(a));
        // The server now holds the order as cancelled (7), and the list has moved to the tab whose
        // page lists status "7".
        assertEquals(7, Orders.status(num));
        listsFirst(page(a, "7"), num);
    }

    @Test
    public void confirmsReceiptOfAShippedOrder() throws Exception {
        Robo.login("13800000001");
        Orders.addAddress();
        String num = Orders.order("1");
        // Paid by balance, the order reaches status 3 about one second later. Only then does its
        // row offer the receipt button.
        Orders.awaitShipped(num);
        // Seeded count of orders to receive: a receipt must lower it to 1.
        CustomSP.putInt("wait_receive", 2);
        ShopOrderActivity a = open("wait_receive");
        assertEquals(4, tab(a));
        ShopOrderFragment f = page(a, "3");
        View row = firstRow(f);
        assertEquals(View.VISIBLE, row.findViewById(R.id.linearLayout_item_fans_order_type_3).getVisibility());
        row.findViewById(R.id.textView_item_fans_order_type_3_confirm_receipt).performClick();
        assertTrue(f.popupWindow_hint.isShowing());
        f.textViewDialogHintOk.performClick();
        assertTrue(Robo.await(() -> "确认收货成功".equals(Robo.toast()), 10_000));
        assertEquals(1, CustomSP.getInt("wait_receive"));
        assertEquals(5, tab(a));
        assertEquals(4, Orders.status(num));
        // 待评价 was made beside 待收货 when the list opened, before the receipt
        listsFirst(page(a, "4"), num);
    }

    @Test
    public void anExpiredSignInClosesTheListForTheLoginScreen() throws Exception {
        // A token the server does not accept, with the signed-in flag set so the list still tries
        // to load.
        CustomSP.putString("user_token", "expired");
        CustomSP.putBoolean("user_login_state", true);
        ShopOrderActivity a = open("wait_pay");
        // The load is rejected, so the list closes itself and starts the login screen.
        assertTrue(Robo.await(a::isFinishing, 10_000));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWaitPayRefreshAfterPageTwoListsPageOneAgain() throws Exception {
        Robo.login("13800000001");
        Orders.addAddress();
        List<String> made = new ArrayList<>();
        try {
            // 11 unpaid orders more: 待付款 has a second page
            for (int i = 0; i < 11; i++) made.add(Orders.order("12", "2"));
            // Eleven new unpaid orders fill page 1 with 10 rows, so the footer sits at position 10
            // and a tap on it loads page 2.
            ShopOrderFragment f = page(open("wait_pay"), "0");
            firstRow(f);
            RecyclerView list = f.getView().findViewById(R.id.recyclerView_shop_order);
            list.scrollToPosition(10);
            assertTrue(Robo.await(() -> list.findViewHolderForAdapterPosition(10) != null, 5_000));
            list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.linearLayout_recycle_foot_loadmore).performClick();
            // More than 10 means page 2 has been appended to page 1.
            assertTrue(Robo.await(() -> orders(f).size() > 10, 10_000));
            // a WeChat payment of a waiting order asks the list to refresh: page 1 again, each order once
            EventBus.getDefault().post(new Event_WaitPayRefresh());
            // The return value is ignored; if the wait times out, the next assertion still fails
            // and shows the actual size.
            Robo.await(() -> orders(f).size() == 10, 10_000);
            assertEquals(10, orders(f).size());
            // The HashSet has the same size as the list only if no order appears twice after the
            // refresh.
            assertEquals(10, new HashSet<>(orders(f)).size());
            // made.get(10) is the last of the eleven orders made. The list is newest first, so it
            // must head page 1.
            assertEquals(made.get(10), orders(f).get(0));
        } finally {
            // Cancels every order made here, even when an assertion failed, so they do not fill
            // the unpaid lists of later tests.
            for (String num : made) Orders.call(l -> Orders.model().getInvalidOrder(num, l));
        }
    }
}
