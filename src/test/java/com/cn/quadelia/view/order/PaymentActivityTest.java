/*
 * Tests the checkout screen, which is built with a settlement from Orders.settle under the
 * "intent_msg_payment_bean" extra. It covers three cases: a balance payment to an address picked
 * on the address screen, a WeChat payment that leaves the order unpaid, and the quantity bounds
 * together with the refusal to pay without an address. Each test signs in a numbered account and
 * adds an address before it opens the screen. It then checks the screen, the started intents, the
 * CustomSP values and the server's own answers through Orders.
 */
package com.cn.quadelia.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_FragmentSelect;
import com.cn.quadelia.bean.Event_RefreshOrderNum;
import com.cn.quadelia.bean.Home_CallbackBean;
import com.cn.quadelia.bean.Home_OrderBean;
import com.cn.quadelia.bean.Home_SettlementBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.address.AddressDataActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Buy a self-support product on the checkout screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Before
    public void reset() {
        Robo.reset();
    }

    /**
     * Runs once, before any test of the class, so the one-second ship delay is set before
     * Robo.server starts the server.
     */
    @BeforeClass
    public static void server() {
        Orders.server();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and the
     * settlement's address and price are on screen as soon as this returns.
     */
    private static ActivityController<PaymentActivity> checkout(Home_SettlementBean.DataBean s) {
        return Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("intent_msg_payment_bean", s)).setup();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns "" rather than null for an empty answer, so that assertNotEquals(before, made) still
     * works when the list had no orders before the test.
     */
    private static String newestWaitPay() throws Exception {
        Home_OrderBean b = (Home_OrderBean) Orders.call(l -> Orders.model().getOrder("0", "1", l));
        return b.getData().getList().isEmpty() ? "" : b.getData().getList().get(0).getOrder_num();
    }

    @Test
    public void paysByBalanceToTheAddressPickedOnTheAddressScreen() throws Exception {
        Robo.login("13800000002");
        Orders.addAddress();
        Home_SettlementBean.DataBean s = Orders.settle();
        // nanoTime % 100000 keeps a five-digit suffix, for example 987654321 gives "收货人54321".
        // This lets the picked row be told apart from addresses that earlier runs left on the same
        // account.
        String name = "收货人" + System.nanoTime() % 100000;
        // The new address is added after the default one, so checkout still opens on the default,
        // and the test later picks the last row expecting it to be this address.
        Orders.call(l -> Orders.model().getAddAddress(name, "13911112222", "33,3301,330106", "浙江,杭州市,西湖区", "文一路2号", "0", l));
        // Seeds the count that the payment raises. A successful balance payment must then report 5
        // for order type "2" (4 + 1), as asserted at the end.
        CustomSP.putInt("wait_delivery", 4);
        PaymentActivity a = checkout(s).get();

        // the default address is on screen, and tapping it opens the address screen
        Robo.runFrames(1);
        assertTrue(Robo.seen(a.findViewById(R.id.relativeLayout_payment_show_address)));
        Robo.click(a.findViewById(R.id.relativeLayout_payment_show_address));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(AddressDataActivity.class.getName(), pick.getComponent().getClassName());
        AddressDataActivity list = Robolectric.buildActivity(AddressDataActivity.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView_address_data);
        // Waits for more than one row, meaning both the default address and the one just added
        // have loaded from the server.
        assertTrue(Robo.await(() -> rows.getAdapter().getItemCount() > 1, 10_000));
        int last = rows.getAdapter().getItemCount() - 1;
        // The last row is only bound after scrolling and a few frames of layout; without them
        // findViewHolderForAdapterPosition returns null.
        rows.scrollToPosition(last);
        Robo.runFrames(3);
        View row = rows.findViewHolderForAdapterPosition(last).itemView;
        row.findViewById(R.id.linearLayout_item_address_data).performClick();
        assertTrue(list.isFinishing());
        // Hands the address screen's result back to checkout as if the system delivered it, using
        // the same request intent, so checkout shows the picked address.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals(String.format(a.getString(R.string.string_app_address_name_mobile), name, "13911112222"),
                text(a, R.id.textView_payment_show_address_userinfo));

        Robo.runFrames(1);
        assertTrue(Robo.seen(a.findViewById(R.id.textView_payment_show_address_userinfo)));
        Robo.click(a.findViewById(R.id.linearLayout_payment_immediate_payment));
        // The confirm popup is open and preselects balance ("1") because this account has a
        // balance to pay from.
        assertTrue(a.popupWindow_payment.isShowing());
        assertEquals("1", a.paymentTypeAdapter.getPaymentType());
        // Registered before the confirm tap so that the order-count event sent by the payment is
        // recorded.
        Orders.Events events = new Orders.Events();
        a.textViewDialogPaymentQuery.performClick();
        // Checkout finishes only after the server answers the payment, so the test waits up to 10
        // seconds for it.
        assertTrue(Robo.await(a::isFinishing, 10_000));

        Intent done = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPaymentStateActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getBooleanExtra("intent_msg_jump_order_type", false));
        Home_CallbackBean.DataBean paid = (Home_CallbackBean.DataBean) done.getSerializableExtra("intent_msg_main_orderpaymentstate");
        assertEquals(name, paid.getGoods().getRealname());
        assertEquals(1, paid.getGoods().getPay_type());
        // Expected balance = balance before − price. For example, 100.00 − 58.00 leaves 42.00,
        // which must match both the cached "user_balance" and a fresh settlement; the 0.001 delta
        // absorbs double rounding.
        double left = CustomRegex.getMoney(s.getBalance()) - CustomRegex.getMoney(s.getGoods().getMarket_price());
        assertEquals(left, CustomRegex.getMoney(CustomSP.getString("user_balance")), 0.001);
        assertEquals(left, CustomRegex.getMoney(Orders.settle().getBalance()), 0.001);
        // last() also unregisters the recorder, so no event from later tests reaches it.
        Event_RefreshOrderNum count = events.last(Event_RefreshOrderNum.class);
        assertEquals("2", count.getOrderType());
        assertEquals(5, count.getTotal_num());
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaidAndGoesToTheWaitPayList() throws Exception {
        // This account has no balance, which makes WeChat the preselected payment type.
        Robo.login("13800000003");
        Orders.addAddress();
        // Snapshot of the newest unpaid order, taken before checkout, to prove afterwards that the
        // payment created a new one.
        String before = newestWaitPay();
        // Seeded unpaid count. The "0" order-count events must add up to 2, one more than this
        // seed.
        CustomSP.putInt("wait_pay", 1);
        ActivityController<PaymentActivity> c = checkout(Orders.settle());
        PaymentActivity a = c.get();
        Robo.click(a.findViewById(R.id.linearLayout_payment_immediate_payment));
        // no balance: WeChat is the default
        assertEquals("2", a.paymentTypeAdapter.getPaymentType());
        Orders.Events events = new Orders.Events();
        a.textViewDialogPaymentQuery.performClick();
        // The WeChat client is not installed under Robolectric, so the app shows this toast. The
        // order has been created on the server by then, which the next lines check.
        assertTrue(Robo.await(() -> "您未安装微信客户端".equals(Robo.toast()), 10_000));
        String made = newestWaitPay();
        assertNotEquals(before, made);
        // Status 0 is the unpaid state that a WeChat order keeps, as noted on Orders.order.
        assertEquals(0, Orders.status(made));

        // Pausing and resuming stands for coming back from the WeChat attempt. On resume the
        // screen finishes and opens the order list on its "wait_pay" tab.
        c.pause().resume();
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wait_pay", next.getStringExtra("intent_msg_order_type"));
        assertEquals(2, events.got.stream().filter(e -> e instanceof Event_RefreshOrderNum
                && ((Event_RefreshOrderNum) e).getOrderType().equals("0")).mapToInt(e -> ((Event_RefreshOrderNum) e).getTotal_num()).sum());
        assertEquals(3, events.last(Event_FragmentSelect.class).getFragmentIndex());
    }

    @Test
    public void payNeedsAnAddressAndTheQuantityStaysWithin1To99() throws Exception {
        Robo.login("13800000002");
        Orders.addAddress();
        Home_SettlementBean.DataBean s = Orders.settle();
        PaymentActivity a = checkout(s).get();
        // The price as a number, so the total can be checked against doubleTo00 of price ×
        // quantity.
        double price = CustomRegex.getMoney(s.getGoods().getMarket_price());
        View minus = a.findViewById(R.id.imageView_payment_commodity_number_subtract);
        View plus = a.findViewById(R.id.imageView_payment_commodity_number_add);
        // At quantity 1 the minus button has no effect, so the count stays "1".
        minus.performClick();
        assertEquals("1", text(a, R.id.textView_payment_commodity_number));
        plus.performClick();
        assertEquals("2", text(a, R.id.textView_payment_commodity_number));
        // For example, a price of 58.00 gives a total of "116.00" at quantity 2.
        assertEquals(CustomRegex.doubleTo00(price * 2) + "", text(a, R.id.textView_payment_total_price));
        // 100 more taps would reach 102, so the count stopping at "99" shows the upper bound.
        for (int i = 0; i < 100; i++) plus.performClick();
        assertEquals("99", text(a, R.id.textView_payment_commodity_number));

        // the address screen came back without an address: paying is refused
        Robo.click(a.findViewById(R.id.relativeLayout_payment_show_address));
        Intent pick = shadowOf(a).getNextStartedActivity();
        // This result extra makes checkout swap the address block for the add-address block, which
        // the next assertions see.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("intent_msg_payment_address_null", false));
        Robo.runFrames(1);
        assertTrue(Robo.seen(a.findViewById(R.id.linearLayout_payment_add_address)));
        assertFalse(Robo.seen(a.findViewById(R.id.relativeLayout_payment_show_address)));
        Robo.click(a.findViewById(R.id.linearLayout_payment_immediate_payment));
        assertEquals("请设置收货地址", Robo.toast());
        // The refusal happens before the payment popup opens, so no order can be placed.
        assertFalse(a.popupWindow_payment.isShowing());
    }
}
