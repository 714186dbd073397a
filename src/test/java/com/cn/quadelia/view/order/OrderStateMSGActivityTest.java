/*
 * Tests the order detail screen: each test places an order through Orders, opens
 * OrderStateMSGActivity and waits for the head title to show the expected status. A waiting order
 * is shown, copied, called about and cancelled. A waiting order also opens checkout with its
 * number. A shipped order opens tracking and is confirmed as received. After each action the test
 * checks the server's status code, the count kept in CustomSP and the events posted to the order
 * list. detail() fetches the order through the model to get expected values, and ok() answers the
 * screen's confirmation popup.
 */
package com.cn.quadelia.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_OrderSelect;
import com.cn.quadelia.bean.Event_RefreshOrderNum;
import com.cn.quadelia.bean.Home_OrderarticleBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** View one order, and cancel, pay or confirm it from there. */
@RunWith(RobolectricTestRunner.class)
public class OrderStateMSGActivityTest {

    @Before
    public void reset() {
        Robo.reset();
    }
    /**
     * Captured when the test instance is created; it is restored after each test together with
     * Robo.close().
     */
    private final TimeZone zone = TimeZone.getDefault();

    @BeforeClass
    public static void server() {
        Orders.server();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
        Robo.close();
    }

    /**
     * Reads the order through the same model call the screen uses.
     */
    private static Home_OrderarticleBean.DataBean detail(String num) throws Exception {
        return ((Home_OrderarticleBean) Orders.call(l -> Orders.model().getOrderArticle(num, l))).getData();
    }

    private static OrderStateMSGActivity open(String num, String title) throws Exception {
        OrderStateMSGActivity a = Robolectric.buildActivity(OrderStateMSGActivity.class,
                new Intent().putExtra("intent_msg_order_num", num)).setup().get();
        // The head title is set only once the order has loaded, so it tells the test the screen is
        // ready.
        assertTrue(Robo.await(() -> title.equals(text(a, R.id.textView_order_state_head_title)), 10_000));
        return a;
    }

    private static String text(OrderStateMSGActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int shown(OrderStateMSGActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** Answers the screen's hint popup with OK. */
    private static void ok(OrderStateMSGActivity a) {
        // Fails when the action opened no confirmation, instead of clicking a hidden button.
        assertTrue(a.popupWindow_hint.isShowing());
        a.textViewDialogHintOk.performClick();
    }

    @Test
    public void showsAWaitingOrderOnA24HourClockAndCancelsIt() throws Exception {
        Robo.login("13800000001");
        Orders.addAddress();
        // The order placed with "2" is left unpaid, so its title is "待付款".
        String num = Orders.order("2");
        String made = Orders.afternoon(detail(num).getCreate_time());

        OrderStateMSGActivity a = open(num, "待付款");
        assertEquals(made, text(a, R.id.textView_order_state_msg_place_order_time));
        assertEquals(num, text(a, R.id.textView_order_state_msg_order_number));
        assertEquals("浙江 杭州市 西湖区 文三路1号", text(a, R.id.textView_order_state_msg_address_detail));
        // An unpaid order shows the cancel and pay bar and hides the receipt bar.
        assertEquals(View.VISIBLE, shown(a, R.id.linearLayout_order_state_type_1));
        assertEquals(View.GONE, shown(a, R.id.linearLayout_order_state_type_3));
        // The payment countdown starts with "剩余00小时", that is with less than an hour left.
        assertTrue(Robo.await(() -> text(a, R.id.textView_order_state_msg_top_wait_pay_time).startsWith("剩余00小时"), 10_000));

        Robo.click(a.findViewById(R.id.textView_order_state_msg_order_number_copy));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(num, cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The phone row asks first; after OK it opens the dialler with the service number.
        Robo.click(a.findViewById(R.id.linearLayout_order_state_msg_iphone));
        ok(a);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // Seeded at 3 so the decrease made by the cancel shows as 2.
        CustomSP.putInt("wait_pay", 3);
        // Created before the cancel so it records the events the cancel posts.
        Orders.Events events = new Orders.Events();
        Robo.click(a.findViewById(R.id.textView_order_state_type_1_cancel_order));
        ok(a);
        // the server's answer, then the order as it is now: cancelled, without the pay bar
        assertTrue(Robo.await(() -> "已失效".equals(text(a, R.id.textView_order_state_head_title)), 10_000));
        assertEquals("订单已取消", Robo.toast());
        assertEquals("订单已取消，欢迎再次购买！", text(a, R.id.textView_order_state_msg_top_other));
        assertEquals(View.GONE, shown(a, R.id.linearLayout_order_state_type_1));
        // The server marks a cancelled order with status 7.
        assertEquals(7, Orders.status(num));
        // the order list follows: one order less to pay, and its 已失效 tab
        assertEquals(2, CustomSP.getInt("wait_pay"));
        Event_RefreshOrderNum count = events.last(Event_RefreshOrderNum.class);
        // Order type "0" carries the new count of orders waiting payment.
        assertEquals("0", count.getOrderType());
        assertEquals(2, count.getTotal_num());
        assertEquals("invalid_order", events.last(Event_OrderSelect.class).getOrderType());
    }

    @Test
    public void goPayOpensCheckoutWithTheWaitingOrder() throws Exception {
        Robo.login("13800000001");
        Orders.addAddress();
        String num = Orders.order("2");
        OrderStateMSGActivity a = open(num, "待付款");
        // The screen starts checkout asynchronously, so the test polls for the started activity.
        Robo.click(a.findViewById(R.id.textView_order_state_type_1_go_payment));
        assertTrue(Robo.await(() -> shadowOf(a).peekNextStartedActivity() != null, 10_000));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(num, pay.getStringExtra("intent_msg_payment_order_num"));
        // The boolean extra is true when checkout is opened for an existing order.
        assertTrue(pay.getBooleanExtra("intent_msg_payment_order_type", false));

        // checkout shows the order's goods and address
        PaymentActivity p = Robo.open(PaymentActivity.class, pay);
        // One frame lets checkout fill in the order it was given.
        Robo.runFrames(1);
        assertEquals(detail(num).getTitle(), ((TextView) p.findViewById(R.id.textView_payment_commodity_name)).getText().toString());
        // The receiver's name and mobile are joined through the app's format string.
        assertEquals(String.format(p.getString(R.string.string_app_address_name_mobile), "测试收货人", "13900000000"),
                ((TextView) p.findViewById(R.id.textView_payment_show_address_userinfo)).getText().toString());
        assertTrue(Robo.seen(p.findViewById(R.id.textView_payment_show_address_userinfo)));
    }

    @Test
    public void showsAShippedOrderAndConfirmsReceipt() throws Exception {
        Robo.login("13800000001");
        Orders.addAddress();
        String num = Orders.order("1");
        // Waits until the server has shipped the order; the shipping time and waybill exist only
        // from then.
        Orders.awaitShipped(num);
        String shipped = Orders.afternoon(detail(num).getMall_logistics().getLogistics_time());

        OrderStateMSGActivity a = open(num, "待收货");
        assertEquals(shipped, text(a, R.id.textView_order_state_msg_deliver_goods_time));
        // The payment type shows as balance for the order placed with "1".
        assertEquals("余额", text(a, R.id.textView_order_state_msg_payment_type));
        assertEquals(detail(num).getMall_logistics().getLogistics_num(), text(a, R.id.textView_order_state_msg_waybill));
        assertEquals(View.VISIBLE, shown(a, R.id.linearLayout_order_state_msg_waybill));
        assertEquals(View.VISIBLE, shown(a, R.id.linearLayout_order_state_type_3));
        Robo.click(a.findViewById(R.id.textView_order_state_type_3_look_logistics));
        Intent track = shadowOf(a).getNextStartedActivity();
        assertEquals(ExpressLogisticsActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(num, track.getStringExtra("intent_msg_order_num"));

        // Seeded at 2 so the confirmation shows as a decrease to 1.
        CustomSP.putInt("wait_receive", 2);
        Orders.Events events = new Orders.Events();
        Robo.click(a.findViewById(R.id.textView_order_state_type_2_confirm_receipt));
        ok(a);
        assertTrue(Robo.await(() -> "待评价".equals(text(a, R.id.textView_order_state_head_title)), 10_000));
        assertEquals("确认收货成功", Robo.toast());
        // The server moves a received order to status 4, and the title becomes "待评价".
        assertEquals(4, Orders.status(num));
        assertEquals(1, CustomSP.getInt("wait_receive"));
        Event_RefreshOrderNum count = events.last(Event_RefreshOrderNum.class);
        // Order type "3" carries the new count of orders waiting receipt.
        assertEquals("3", count.getOrderType());
        assertEquals(1, count.getTotal_num());
        assertEquals("wait_evaluate", events.last(Event_OrderSelect.class).getOrderType());

        // the bars follow the status: another status hides the receipt bar again
        a.getOrderTitle(0);
        assertEquals(View.GONE, shown(a, R.id.linearLayout_order_state_type_3));
        assertEquals(View.VISIBLE, shown(a, R.id.linearLayout_order_state_type_1));
        assertEquals(View.GONE, shown(a, R.id.linearLayout_order_state_msg_waybill));
    }
}
