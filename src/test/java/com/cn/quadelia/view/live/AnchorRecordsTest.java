/*
 * Checks the anchor's record screens under Robolectric: the live management list, the stats screen
 * of one live and the live income screen. Robo.server runs once for the class, and before each
 * test Robo.reset runs and then account 13800000001 signs in. Each test builds an activity and
 * waits up to ten seconds for its loaded views. It then checks the text shown and the intents that
 * clicks start, read through the started and shows helpers.
 */
package com.cn.quadelia.view.live;

import static com.cn.quadelia.view.live.AnchorBroadcastTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.view.bill.BillListActivity;
import com.cn.quadelia.view.money.BalanceActivity;
import com.cn.quadelia.widget.MultiStateView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The anchor's past lives, the stats of one and the live income. */
@RunWith(RobolectricTestRunner.class)
public class AnchorRecordsTest {

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @Before
    public void login() throws Exception {
        Robo.reset();
        Robo.login("13800000001");
    }

    /**
     * Pops the next activity started from from, asserts its class and returns its
     * intent_msg_live_id extra, which is null when the intent has none; if nothing was started,
     * the intent is null and the test fails on getComponent.
     */
    private static String started(Class<?> expected, android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("intent_msg_live_id");
    }

    /** Whether the multi-state view shows its state view of this text (error, empty...). */
    static boolean shows(ViewGroup state, String text) {
        // Only the first child text view with matching text decides the answer, through its
        // visibility; false means there is no such child or it is hidden.
        for (int i = 0; i < state.getChildCount(); i++) {
            View child = state.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(text)) return child.getVisibility() == View.VISIBLE;
        }
        return false;
    }

    @Test
    public void manageListsMyPastLivesAndOpensTheirStatsOrShowsNone() throws Exception {
        // After the broadcast helper runs with the textView_dialog_query_canel id, the anchor's
        // list must reach exactly two laid-out rows, and the first must be titled # 夜市好物.
        AnchorBroadcastTest.broadcast(R.id.textView_dialog_query_canel);
        LiveManageActivity manage = Robolectric.buildActivity(LiveManageActivity.class).setup().get();
        final RecyclerView list = manage.findViewById(R.id.recyclerView_live_manage);
        assertTrue(Robo.await(() -> list.getChildCount() == 2, 10_000));
        assertEquals("# 夜市好物", ((TextView) list.getChildAt(0).findViewById(R.id.textView_item_live_manage_title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.relativeLayout_item_live_manage).performClick();
        // The first row opens LiveMsgActivity for live id 1; the header button and the add button
        // then open the income and preparing screens, whose live ids are not checked.
        assertEquals("1", started(LiveMsgActivity.class, manage));
        manage.findViewById(R.id.imageView_common_header_right).performClick();
        started(LiveProfitActivity.class, manage);
        manage.findViewById(R.id.linearLayout_live_manage_add).performClick();
        started(LivePreparedActivity.class, manage);

        // Under account 13800000003, a fresh list screen must fall back to its empty state, 暂无数据.
        LiveRooms.viewer("13800000003");
        LiveManageActivity none = Robolectric.buildActivity(LiveManageActivity.class).setup().get();
        final MultiStateView state = none.findViewById(R.id.multiStateView_live_manage);
        assertTrue(Robo.await(() -> shows(state, "暂无数据"), 10_000));
    }

    @Test
    public void statsShowTheLiveWithItsRealTimesAndAnUnknownLiveShowsTheError() throws Exception {
        String today = new SimpleDateFormat("MM-dd").format(new Date());
        AnchorBroadcastTest.broadcast(R.id.textView_dialog_query_ok);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMsgActivity.class).putExtra("intent_msg_live_id", "1");
        final LiveMsgActivity stats = Robolectric.buildActivity(LiveMsgActivity.class, intent).setup().get();
        assertTrue(Robo.await(() -> text(stats, R.id.textView_live_msg_title).equals("直播标题：# 夜市好物"), 10_000));
        assertEquals("0", text(stats, R.id.textView_live_msg_total_number_viewers));
        assertEquals("0.00", text(stats, R.id.textView_live_msg_new_orders_total_price));
        String section = text(stats, R.id.textView_live_msg_time_section);
        String now = new SimpleDateFormat("MM-dd").format(new Date());
        // The date is taken both before the load and after it, so a section beginning with either
        // one passes even when midnight falls during the wait.
        assertTrue(section, section.startsWith(today) || section.startsWith(now));

        // The same intent is reused with id 999999, which must bring the screen to its error
        // state, 加载失败，点击重试.
        intent.putExtra("intent_msg_live_id", "999999");
        final LiveMsgActivity unknown = Robolectric.buildActivity(LiveMsgActivity.class, intent).setup().get();
        final MultiStateView state = unknown.findViewById(R.id.multiStateView_live_msg);
        assertTrue(Robo.await(() -> shows(state, "加载失败，点击重试"), 10_000));
    }

    @Test
    public void incomeShowsTheBalanceAndOpensTheLiveBillsAndWithdrawal() throws Exception {
        final LiveProfitActivity profit = Robolectric.buildActivity(LiveProfitActivity.class).setup().get();
        // Both amounts must read ￥, digits, a dot and exactly two decimals, for example ￥12.50;
        // only the first is awaited, and the second is read once the first matches.
        assertTrue(Robo.await(() -> text(profit, R.id.textView_live_profit_account_balance).matches("￥\\d+\\.\\d\\d"), 10_000));
        assertTrue(text(profit, R.id.textView_live_profit_cumulative_income).matches("￥\\d+\\.\\d\\d"));
        profit.findViewById(R.id.relativeLayout_live_profit_bill).performClick();
        // This intent is read by hand rather than through started, because its checks are on the
        // bill extras: title 直播收益, id 3 and group 1.
        Intent bills = shadowOf(profit).getNextStartedActivity();
        assertEquals(BillListActivity.class.getName(), bills.getComponent().getClassName());
        assertEquals("直播收益", bills.getStringExtra("intent_bill_title"));
        assertEquals("3", bills.getStringExtra("intent_bill_id"));
        assertEquals("1", bills.getStringExtra("intent_bill_group"));
        Robo.runFrames(1);
        profit.findViewById(R.id.textView_live_profit_withdrawal).performClick();
        started(BalanceActivity.class, profit);
    }
}
