/*
 * Tests the payment result screen: paid() places a new order and fetches its payment result from
 * the server, and open() passes that result to OrderPaymentStateActivity with a flag saying
 * whether the screen was reached from payment. The first test checks the fields shown and the
 * "look at order" button, which opens the list of orders waiting for delivery and posts a
 * tab-select event. The second rewrites pay_type in a JSON copy of the result to check each
 * payment label, the back key when not coming from payment, and the "continue shopping" button.
 */
package com.cn.quadelia.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_FragmentSelect;
import com.cn.quadelia.bean.Home_CallbackBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.view.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The payment result screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderPaymentStateActivityTest {

    @Before
    public void reset() {
        Robo.reset();
    }

    @BeforeClass
    public static void server() {
        Orders.server();
    }

    /** The server's result for a new balance-paid order. */
    private static Home_CallbackBean.DataBean paid() throws Exception {
        Robo.login("13800000001");
        Orders.addAddress();
        String num = Orders.order("1");
        return ((Home_CallbackBean) Orders.call(l -> Orders.model().getCallback(num, l))).getData();
    }

    /**
     * fromPayment goes in the jump-type extra and the result object in the order extra.
     */
    private static OrderPaymentStateActivity open(Home_CallbackBean.DataBean d, boolean fromPayment) {
        return Robolectric.buildActivity(OrderPaymentStateActivity.class, new Intent()
                .putExtra("intent_msg_jump_order_type", fromPayment).putExtra("intent_msg_main_orderpaymentstate", d)).setup().get();
    }

    private static String text(OrderPaymentStateActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheResultThenTheOrdersWaitingDelivery() throws Exception {
        Home_CallbackBean.DataBean d = paid();
        OrderPaymentStateActivity a = open(d, true);
        assertEquals(d.getMessage(), text(a, R.id.textView_order_payment_state_hint));
        assertEquals(Orders.settle().getGoods().getTitle(), text(a, R.id.textView_order_payment_state_commodity_name));
        assertEquals("测试收货人", text(a, R.id.textView_order_payment_state_address_name));
        assertEquals("浙江 杭州市 西湖区 文三路1号", text(a, R.id.textView_order_payment_state_payment_address));
        // The order placed by paid() has pay_type 1, shown as balance payment.
        assertEquals("余额支付", text(a, R.id.textView_order_payment_state_payment_type));

        // Created before the click so it records the events the click posts.
        Orders.Events events = new Orders.Events();
        Robo.click(a.findViewById(R.id.textView_order_payment_state_look_order));
        // The button finishes this screen as it opens the order list.
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wait_delivery", next.getStringExtra("intent_msg_order_type"));
        // The order list is also told, by an event, to select tab 3.
        assertEquals(3, events.last(Event_FragmentSelect.class).getFragmentIndex());
    }

    @Test
    public void namesEachPayTypeAndLeavesPlainlyWhenNotFromPayment() throws Exception {
        Gson gson = new Gson();
        // The bean goes through a JSON tree so pay_type can be changed without setters; fromJson
        // then builds a new bean for each case.
        JsonObject json = gson.toJsonTree(paid()).getAsJsonObject();
        // Indexed by pay_type: 1 is balance, 2 and 3 are both WeChat and 4 is Alipay; index 0 is
        // never read.
        String[] labels = {"", "余额支付", "微信支付", "微信支付", "支付宝支付"};
        for (int type = 2; type <= 4; type++) {
            json.getAsJsonObject("goods").addProperty("pay_type", type);
            OrderPaymentStateActivity a = open(gson.fromJson(json, Home_CallbackBean.DataBean.class), false);
            assertEquals(labels[type], text(a, R.id.textView_order_payment_state_payment_type));
            // Only on the last pass, with Alipay: not coming from payment, the back key finishes
            // the screen and starts no other.
            if (type == 4) {
                a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                assertTrue(a.isFinishing());
                assertNull(shadowOf(a).getNextStartedActivity());
            }
        }
        // json still holds pay_type 4 from the last pass.
        OrderPaymentStateActivity a = open(gson.fromJson(json, Home_CallbackBean.DataBean.class), false);
        Robo.click(a.findViewById(R.id.textView_order_payment_state_goon_shop));
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home screen is started with FLAG_ACTIVITY_CLEAR_TOP; the mask checks that bit alone,
        // whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
