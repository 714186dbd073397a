/*
 * Tests the super maker screen: its task and menu rows post an Event_MainMenu on the EventBus, and
 * its open button shows a payment popup whose outcome depends on the account's balance. Catcher is
 * the subscriber that keeps the last event posted, and LiveSellingIntroTest reuses it. open()
 * signs in a viewer, starts the screen with type "1" and waits for the menu list to fill, so each
 * test starts with rows laid out.
 */
package com.cn.quadelia.view.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_MainMenu;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.RequestStateActivity;
import com.cn.quadelia.view.live.AnchorBroadcastTest;
import com.cn.quadelia.view.live.LiveRooms;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Super maker membership: its tasks and menus post their links, buying it by balance. */
@RunWith(RobolectricTestRunner.class)
public class SuperMakerTest {
    private final Catcher catcher = new Catcher();

    /** Stands in for MainActivity.onEventMainMenu: keeps the last menu event posted. */
    public static class Catcher {
        /**
         * Only the latest event is kept; a test that must tell a later post from an earlier one
         * sets it back to null first.
         */
        private Event_MainMenu menu;

        /**
         * With no thread mode given, EventBus delivers on the posting thread, so the field is
         * already set when performClick returns.
         */
        @Subscribe
        public void onEventMainMenu(Event_MainMenu event) {
            menu = event;
        }

        public Event_MainMenu menu() {
            return menu;
        }
    }

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @Before
    public void setUp() throws Exception {
        Robo.reset();
        EventBus.getDefault().register(catcher);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(catcher);
    }

    private static SuperMakerActivity open(String mobile) throws Exception {
        LiveRooms.viewer(mobile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuperMakerActivity.class).putExtra(SuperMakerActivity.INTENT_MSG_TYPE, "1");
        final SuperMakerActivity activity = Robolectric.buildActivity(SuperMakerActivity.class, intent).setup().get();
        final RecyclerView menus = activity.findViewById(R.id.recyclerView_super_maker_menu);
        // Rows appear only once the menu data has been bound, so tests wait for them before
        // clicking rows by index.
        assertTrue(Robo.await(() -> menus.getChildCount() > 0, 10_000));
        return activity;
    }

    @Test
    public void tasksAndMenusPostTheirLinksAndAPriceTheBalanceCannotCoverGoesToWeChat() throws Exception {
        SuperMakerActivity activity = open("13800000003");
        RecyclerView tasks = activity.findViewById(R.id.recyclerView_super_maker_task);
        assertEquals(View.VISIBLE, tasks.getVisibility());
        View task = tasks.getChildAt(0);
        // Progress reads as count/3, for example "0/3" or "2/3"; the regex accepts any number of
        // digits before the slash.
        assertTrue(((TextView) task.findViewById(R.id.textView_item_super_maker_task_progress)).getText().toString().matches("\\d+/3"));
        task.findViewById(R.id.relativeLayout_item_super_maker_task).performClick();
        assertEquals(1, catcher.menu().getType());
        assertEquals("poster", catcher.menu().getLink().getApply_name());

        // Cleared so that the next assertion proves the menu row posted its own event and is not
        // reading the task's.
        catcher.menu = null;
        RecyclerView menus = activity.findViewById(R.id.recyclerView_super_maker_menu);
        menus.getChildAt(2).findViewById(R.id.relativeLayout_item_super_maker_menu).performClick();
        assertEquals("openlive", catcher.menu().getLink().getApply_name());

        activity.findViewById(R.id.relativeLayout_super_maker_open).performClick();
        View pay = activity.popupWindow_payment.getContentView();
        final RecyclerView types = pay.findViewById(R.id.recycler_dialog_payment);
        assertTrue(Robo.await(() -> types.getChildCount() == 2, 5_000));
        RadioButton balance = types.getChildAt(0).findViewById(R.id.radioButton_item_payment_type);
        // For this account the balance row is disabled, and clicking its row must not check it.
        assertFalse(balance.isEnabled());
        types.getChildAt(0).findViewById(R.id.linearLayout_item_payment_type).performClick();
        assertFalse(balance.isChecked());
        pay.findViewById(R.id.textView_dialog_payment_query).performClick();
        // Paying the other way ends in a toast and starts no screen, as the next assertion checks.
        assertTrue(Robo.await(() -> "您未安装微信客户端".equals(Robo.toast()), 10_000));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void buyingByBalanceOpensTheMembership() throws Exception {
        final SuperMakerActivity activity = open("13800000002");
        activity.findViewById(R.id.relativeLayout_super_maker_open).performClick();
        assertTrue(activity.popupWindow_payment.isShowing());
        activity.popupWindow_payment.getContentView().findViewById(R.id.textView_dialog_payment_query).performClick();
        // Success finishes the screen and starts the result screen with the success texts as
        // extras.
        assertTrue(Robo.await(activity::isFinishing, 10_000));
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(RequestStateActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("支付成功", done.getStringExtra("intent_msg_content"));
        assertEquals("会员已开通", done.getStringExtra("intent_msg_left"));
        LiveRooms.viewer("13800000002");
        assertTrue(CustomSP.getBoolean("user_payment_state"));
    }
}
