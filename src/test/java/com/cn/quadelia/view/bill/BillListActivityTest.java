/*
 * Tests the monthly bill list and the single-bill screen against the shared server, using one
 * balance withdrawal of 10 as the data that every test reads. withdraw10() signs in account
 * 13800000001, posts the withdrawal and returns the first month group of the bill list; newest()
 * takes that group's first bill, and dayRow() finds the n-th day row on screen. Values that vary,
 * such as the order number and the monthly totals, are read from that server JSON rather than
 * fixed in the test.
 */
package com.cn.quadelia.view.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cn.quadelia.R;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.view.money.AccountSteps;
import com.cn.quadelia.widget.MultiStateView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

/** Bills by month, one bill (withdrawal and plain bill detail). */
@RunWith(RobolectricTestRunner.class)
public class BillListActivityTest {

    @Before
    public void reset() {
        Robo.reset();
    }

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    /** A withdrawal of 10 to WeChat, as the withdrawal screen sends it; returns this month's bills. */
    static JsonObject withdraw10() throws Exception {
        Robo.login("13800000001");
        AccountSteps.send("POST", "v1/cashForward", "cash_type", "2", "cash_money", "10", "cash_id", "1");
        // Takes the first month group of page 1, which the list shows as 本月 in the first test.
        return AccountSteps.send("GET", "v1/bill", "now_page", "1", "bill_type_group", "0", "bill_type_ids", "0")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonObject("month_money_bill");
    }

    static JsonObject newest(JsonObject month) {
        // The group's first bill is taken as the withdrawal just posted.
        return month.getAsJsonArray("money_bill").get(0).getAsJsonObject();
    }

    static View dayRow(Activity a, int index) {
        RecyclerView list = a.findViewById(R.id.recyclerView_bill_list);
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows without the day layout, such as month headers, are skipped; n++ == index
            // compares before incrementing, so index 0 returns the first day row.
            if (row.findViewById(R.id.relativeLayout_item_my_bill_day) != null && n++ == index) return row;
        }
        return null;
    }

    @Test
    public void listsBillsByMonthAndOpensAWithdrawal() throws Exception {
        JsonObject month = withdraw10(), bill = newest(month);
        final BillListActivity a = Robolectric.buildActivity(BillListActivity.class).setup().get();
        assertTrue(Robo.await(() -> dayRow(a, 0) != null, 10_000));
        assertEquals("我的账单", AccountSteps.text(a, R.id.textView_common_header_title));
        assertEquals("本月", AccountSteps.text(a, R.id.textView_item_my_bill_1_month));
        // the month's totals, each under its own label
        assertEquals(new HashSet<>(Arrays.asList("收入￥" + month.get("enter_money_total").getAsString(), "支出￥" + month.get("out_money_total").getAsString())),
                new HashSet<>(Arrays.asList(AccountSteps.text(a, R.id.textView_item_my_bill_1_add), AccountSteps.text(a, R.id.textView_item_my_bill_1_out))));
        View row = dayRow(a, 0);
        assertEquals("余额提现", AccountSteps.text(row, R.id.textView_item_my_bill_2_name));
        // The amount is shown with a minus sign and two decimals: a withdrawal of 10 becomes
        // -10.00.
        assertEquals("-10.00", AccountSteps.text(row, R.id.textView_item_my_bill_2_money));
        assertEquals("类型：余额提现", AccountSteps.text(row, R.id.textView_item_my_bill_2_type));
        assertEquals("处理中", AccountSteps.text(row, R.id.textViewitem_my_bill_2_state));

        row.findViewById(R.id.relativeLayout_item_my_bill_day).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        // From the list, the bill opens by its order_num with the type flag true, which gives the
        // withdrawal layout checked below.
        assertEquals(bill.get("order_num").getAsString(), open.getStringExtra(BillMSGActivity.MSG_INTENT_ID));
        assertTrue(open.getBooleanExtra(BillMSGActivity.MSG_INTENT_TYPE, false));
        final BillMSGActivity one = Robolectric.buildActivity(BillMSGActivity.class, open).setup().get();
        // The detail loads from the server, so the test waits for its state text first.
        assertTrue(Robo.await(() -> "处理中".equals(AccountSteps.text(one, R.id.textView_bill_msg_bank_time)), 10_000));
        assertEquals("￥10.00", AccountSteps.text(one, R.id.textView_bill_msg_putforwardmonwy));
        assertEquals("￥0.00", AccountSteps.text(one, R.id.textView_bill_msg_servicecharge));
        assertEquals("微信零钱", AccountSteps.text(one, R.id.textView_bill_msg_bank));
        // A withdrawal still being processed shows the empty state image and hides the selected
        // one.
        assertEquals(View.VISIBLE, one.findViewById(R.id.imageView_bill_msg_cash_state_null).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.imageView_bill_msg_cash_state_sel).getVisibility());
    }

    @Test
    public void showsABillById() throws Exception {
        JsonObject bill = newest(withdraw10());
        // Opened by bill id with no type flag, the screen shows the plain bill detail instead of
        // the withdrawal one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillMSGActivity.class)
                .putExtra(BillMSGActivity.MSG_INTENT_ID, bill.get("id").getAsString());
        final BillMSGActivity one = Robolectric.buildActivity(BillMSGActivity.class, intent).setup().get();
        assertTrue(Robo.await(() -> "-10.00".equals(AccountSteps.text(one, R.id.textView_bill_msg_money)), 10_000));
        assertEquals(View.VISIBLE, one.findViewById(R.id.linearLayout_bill_msg_detailed).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.linearLayout_bill_msg_putforward).getVisibility());
        assertEquals("余额提现", AccountSteps.text(one, R.id.textView_bill_msg_class));
        assertEquals(bill.get("order_num").getAsString(), AccountSteps.text(one, R.id.textView_bill_msg_number));
        assertEquals("余额", AccountSteps.text(one, R.id.textView_bill_msg_surplus));
        assertEquals("处理中", AccountSteps.text(one, R.id.textView_bill_msg_remark));
        // The time is shown as yyyy-MM-dd HH:mm:ss.
        assertTrue(AccountSteps.text(one, R.id.textView_bill_msg_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    /** The screen's filters reach the server: an income-only list holds no withdrawal; none at all shows empty. */
    @Test
    public void filtersByGroupAndType() throws Exception {
        withdraw10();
        // The title extra is shown in the header, and the id and group are sent to the server as
        // the filter.
        Intent income = new Intent(RuntimeEnvironment.getApplication(), BillListActivity.class)
                .putExtra(BillListActivity.INTENT_BILL_ID, "4").putExtra(BillListActivity.INTENT_BILL_GROUP, "1")
                .putExtra(BillListActivity.INTENT_BILL_TITLE, "累计收益");
        final BillListActivity a = Robolectric.buildActivity(BillListActivity.class, income).setup().get();
        // The list reaching the empty state shows the income filter excluded the withdrawal.
        assertTrue(Robo.await(() -> AccountSteps.state(a, R.id.multiStateView_bill_list) == MultiStateView.VIEW_STATE_EMPTY, 10_000));
        assertEquals("累计收益", AccountSteps.text(a, R.id.textView_common_header_title));

        // A copy of the income intent with only the group changed to 3 lists the withdrawal as a
        // day row.
        Intent cash = new Intent(income).putExtra(BillListActivity.INTENT_BILL_GROUP, "3");
        final BillListActivity b = Robolectric.buildActivity(BillListActivity.class, cash).setup().get();
        assertTrue(Robo.await(() -> dayRow(b, 0) != null, 10_000));
    }
}
