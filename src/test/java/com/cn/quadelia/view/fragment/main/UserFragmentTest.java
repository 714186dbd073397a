/*
 * Robolectric tests of UserFragment inside MainActivity. Each test sets login state through Robo
 * or CustomSP, opens MainActivity, finds the UserFragment among its attached fragments, and waits
 * for the order-group and tool lists to fill. A tap is checked by reading the next activity the
 * main screen started, reduced to its class name and order-type extra. One test expires the token
 * and posts Event_RefreshUser to reach the logged-out header. Another feeds getMytool a hand-built
 * response to cover five order statuses. The last opens logged out and checks the header and a
 * stored device flag.
 */
package com.cn.quadelia.view.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_RefreshUser;
import com.cn.quadelia.bean.Home_MytoolBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.FansCustomerActivity;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.MainActivity;
import com.cn.quadelia.view.order.ShopOrderActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** User centre: profile and balance, order groups, tools, and the logged-out header after a 403. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    /** ButterKnife's click gate is static: a click left closed by an earlier test would swallow this test's. */
    @Before
    public void openClickGate() {
        Robo.reset();
    }

    @After
    public void close() {
        Robo.close();
    }

    /**
     * Scans the fragments the support manager holds and returns the first one of the requested
     * type. It fails the test with an AssertionError instead of returning null. It is
     * package-private and static so other tests in this package can use it.
     */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not in MainActivity");
    }

    /**
     * Pops the next started intent and returns null if none was started. Otherwise it returns
     * "class extra", where an absent extra prints as "null", as for FansCustomerActivity and
     * LoginActivity below.
     */
    private static String opened(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName() + " " + next.getStringExtra("intent_msg_order_type");
    }

    @Test
    public void showsTheAccountOrdersAndToolsAndLogsOutOnA403() throws Exception {
        Robo.login("13800000003");
        final MainActivity main = Robo.open(MainActivity.class, null);
        final UserFragment user = fragment(main, UserFragment.class);
        final View root = user.getView();
        final TextView balance = root.findViewById(R.id.textView_userinfo_balance);
        final RecyclerView orders = root.findViewById(R.id.recyclerView_user_fragment_order);
        final RecyclerView tools = root.findViewById(R.id.recyclerView_user_fragment_mytool);
        // The five groups and seven tools are counted as child views, so both lists must be laid
        // out, not just filled. A zero balance shows as "0.00".
        assertTrue(Robo.await(() -> "0.00".equals(balance.getText().toString()) && orders.getChildCount() == 5
                && tools.getChildCount() == 7, 10_000));
        assertEquals(View.GONE, root.findViewById(R.id.textView_userinfo_login).getVisibility());
        assertEquals("我的订单", ((TextView) root.findViewById(R.id.textView_userinfo_order_all)).getText().toString());
        assertEquals("待付款", ((TextView) orders.getChildAt(0).findViewById(R.id.textView_item_user_order)).getText().toString());

        // The first group, 待付款, must open ShopOrderActivity with order type wait_pay.
        orders.getChildAt(0).findViewById(R.id.relativeLayout_item_user_order).performClick();
        assertEquals(ShopOrderActivity.class.getName() + " wait_pay", opened(main));
        // "我的团队" posts its menu item; the main screen opens the team.
        tools.getChildAt(2).findViewById(R.id.relativeLayout_item_super_maker_menu).performClick();
        assertEquals(FansCustomerActivity.class.getName() + " null", opened(main));

        // A session the server no longer knows: the next user request answers 403 and the page logs out.
        CustomSP.putString("user_token", "expired");
        EventBus.getDefault().post(new Event_RefreshUser());
        assertTrue(Robo.await(() -> root.findViewById(R.id.textView_userinfo_login).getVisibility() == View.VISIBLE, 10_000));
        assertFalse(CustomSP.getBoolean("user_login_state"));
        assertEquals("", CustomSP.getString("user_token"));
        assertEquals(View.GONE, balance.getVisibility());
        root.findViewById(R.id.textView_userinfo_login).performClick();
        assertEquals(LoginActivity.class.getName() + " null", opened(main));
    }

    @Test
    public void eachOrderGroupOpensItsOwnTab() throws Exception {
        Robo.login("13800000003");
        final MainActivity main = Robo.open(MainActivity.class, null);
        final UserFragment user = fragment(main, UserFragment.class);
        final RecyclerView orders = user.getView().findViewById(R.id.recyclerView_user_fragment_order);
        // The five server groups must be shown before they are replaced, or the server's answer
        // could overwrite the hand-built one.
        assertTrue(Robo.await(() -> orders.getChildCount() == 5, 10_000));
        // The stand-in has no group-buy orders; a server that has them sends group status 1 too.
        user.getMytool(new Gson().fromJson("{code:200,data:{tool_list:{data_list:[]},order_list:{title:'我的订单',data_list:["
                + "{status:0,apply_name:'待付款'},{status:1,apply_name:'待成团'},{status:2,apply_name:'待发货'},"
                + "{status:3,apply_name:'待收货'},{status:7,apply_name:'已失效'}]}}}", Home_MytoolBean.class));
        // Expected types by position: status 0 gives wait_pay, 1 wait_support, 2 wait_delivery, 3
        // wait_receive and 7 invalid_order.
        String[] types = {"wait_pay", "wait_support", "wait_delivery", "wait_receive", "invalid_order"};
        // Three frames let the replaced list rebind before the loop taps children 0 to 4.
        Robo.runFrames(3);
        for (int i = 0; i < types.length; i++) {
            orders.getChildAt(i).findViewById(R.id.relativeLayout_item_user_order).performClick();
            assertEquals(ShopOrderActivity.class.getName() + " " + types[i], opened(main));
        }
    }

    @Test
    public void loggedOutItShowsToolsAndOrderGroupsAndKeepsTheDevicesSettings() throws Exception {
        // Set before the screen opens so the test can check that the logged-out start leaves this
        // device flag true.
        CustomSP.putBoolean("app_startup_times", true);
        final MainActivity main = Robo.open(MainActivity.class, null);
        final View root = fragment(main, UserFragment.class).getView();
        final RecyclerView orders = root.findViewById(R.id.recyclerView_user_fragment_order);
        final RecyclerView tools = root.findViewById(R.id.recyclerView_user_fragment_mytool);
        assertTrue(Robo.await(() -> orders.getChildCount() == 5 && tools.getChildCount() == 7, 10_000));
        // Ten more frames after the lists fill let any delayed logged-out handling run before the
        // header and the flag are checked.
        Robo.runFrames(10);
        assertEquals(View.VISIBLE, root.findViewById(R.id.textView_userinfo_login).getVisibility());
        assertTrue(CustomSP.getBoolean("app_startup_times"));
    }
}
