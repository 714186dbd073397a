/*
 * Tests the logistics screen for one order: each test places an order through Orders on a shared
 * test server, opens ExpressLogisticsActivity with the order number and waits for the goods count
 * to load. A shipped order shows the carrier panel and its tracking steps, and its copy buttons
 * put the waybill number and the order number on the clipboard. An unshipped order shows the order
 * panel with two rows in the step list. Expected values come from the same model calls the screen
 * uses.
 */
package com.cn.quadelia.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Userinfo_LogisticsQueryBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.view.live.LiveRooms;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** Track the logistics of an order. */
@RunWith(RobolectricTestRunner.class)
public class ExpressLogisticsActivityTest {

    @Before
    public void reset() {
        Robo.reset();
    }
    private final TimeZone zone = TimeZone.getDefault();

    @BeforeClass
    public static void server() {
        Orders.server();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * The logistics number is passed empty, so the screen has only the order number to load its
     * data with.
     */
    private static ExpressLogisticsActivity open(String orderNum) throws Exception {
        ExpressLogisticsActivity a = Robolectric.buildActivity(ExpressLogisticsActivity.class, new Intent()
                .putExtra("intent_msg_order_num", orderNum).putExtra("intent_msg_logistics_num", "")).setup().get();
        TextView count = a.findViewById(R.id.textView_express_logistics_order_commodity_number);
        // "共1件商品" appears only after the order data has loaded; each order placed here has one
        // item.
        assertTrue(Robo.await(() -> count.getText().toString().equals("共1件商品"), 10_000));
        return a;
    }

    private static String text(ExpressLogisticsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tracksAShippedOrderOnA24HourClock() throws Exception {
        Robo.login("13800000001");
        Orders.addAddress();
        String num = Orders.order("1");
        // Waits until the server has shipped the order, since the carrier panel needs logistics
        // data.
        Orders.awaitShipped(num);
        // Fetches the logistics record through the model so the asserts compare against the
        // server's own values.
        Userinfo_LogisticsQueryBean.DataBean d =
                ((Userinfo_LogisticsQueryBean) Orders.call(l -> Orders.model().getLogisticsQuery(num, l))).getData();
        // Orders.afternoon gives the expected display text of the pay time; the test name says it
        // is on a 24-hour clock.
        String payTime = Orders.afternoon(d.getPay_time());

        ExpressLogisticsActivity a = open(num);
        // A shipped order shows the carrier panel and hides the order panel.
        assertEquals(View.VISIBLE, a.findViewById(R.id.linearLayout_express_logistics).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.linearLayout_express_logistics_order).getVisibility());
        assertEquals("物流状态：", text(a, R.id.textView_express_logistics_mobile_hint));
        assertEquals(payTime, text(a, R.id.textView_express_logistics_order_time));
        assertEquals("顺丰速运", text(a, R.id.textView_express_logistics_company_name));
        assertEquals("运输中", text(a, R.id.textView_express_logistics_mobile));
        // The order number is cut to its first 16 characters plus "..."; substring(0, 16) needs a
        // number at least 16 characters long.
        assertEquals(num.substring(0, 16) + "...", text(a, R.id.textView_express_logistics_order_number));
        RecyclerView steps = a.findViewById(R.id.recyclerView_express_logistics);
        assertEquals(2, steps.getAdapter().getItemCount());
        String stepTime = ((TextView) LiveRooms.row(steps, 0).findViewById(R.id.textView_item_express_logistics_time)).getText().toString();
        // Step times show as yyyy-MM-dd HH:mm:ss; the message names the actual text when the match
        // fails.
        assertTrue(stepTime, stepTime.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        Robo.click(a.findViewById(R.id.textView_express_logistics_copy));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first copy button copies the waybill number from the logistics record.
        assertEquals(d.getLogistics_num(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        Robo.click(a.findViewById(R.id.textView_express_logistics_order_number_copy));
        // The second copies the full order number, not the shortened one shown.
        assertEquals(num, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anUnshippedOrderShowsTheOrderPanelAndTwoPlaceholderSteps() throws Exception {
        Robo.login("13800000001");
        Orders.addAddress();
        // The order placed with "2" is not shipped, so the screen shows its order status instead
        // of a carrier.
        ExpressLogisticsActivity a = open(Orders.order("2"));
        assertEquals(View.GONE, a.findViewById(R.id.linearLayout_express_logistics).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.linearLayout_express_logistics_order).getVisibility());
        assertEquals("订单状态：", text(a, R.id.textView_express_logistics_mobile_hint));
        assertEquals("待发货", text(a, R.id.textView_express_logistics_mobile));
        RecyclerView list = a.findViewById(R.id.recyclerView_express_logistics);
        // With no tracking data the list still holds two placeholder rows.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
