/*
 * Drives MainActivity under Robolectric against the test server that Robo.server() sets up once
 * per class, with Robo.reset() before each test and Robo.close() after it. Each test opens the
 * screen through start(), then acts by clicking views, posting EventBus events, or seeding the
 * clipboard and CustomSP flags. It checks the outcome through the next intent the shadow recorded,
 * the latest toast, or whether a popup is showing. next() takes recorded intents off the shadow
 * one at a time, so the assertions after each action see only the screens that action started.
 */
package com.cn.quadelia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_FragmentSelect;
import com.cn.quadelia.bean.Event_MainMenu;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.goods.GoodsMsgActivity;
import com.cn.quadelia.view.goods.SearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen: tabs, live menu, back to exit, clipboard password, the Event_MainMenu router. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void reset() {
        Robo.reset();
    }
    /**
     * Set only by start(), so every helper that touches it needs start() to have run in the same
     * test.
     */
    private MainActivity activity;

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @After
    public void close() {
        Robo.close();
    }

    private void start() {
        activity = Robo.open(MainActivity.class, null);
    }

    private Intent next() {
        // Robolectric's getNextStartedActivity removes the intent it returns, so repeated calls
        // walk through the started screens in order and give null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String nextClass() {
        Intent intent = next();
        // Null-safe so that a test can assert that an action started no screen at all.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        Robo.runFrames(1);
    }

    /**
     * Builds the event the menu router listens for; tests use type 1 for in-app routes keyed by
     * the link's apply_name, and type 2 for a web page whose URL rides in apply_name and whose
     * title is the name.
     */
    private static Event_MainMenu menu(int type, String name, String applyName, String linkType) {
        Event_MainMenu menu = new Event_MainMenu();
        menu.setType(type);
        menu.setName(name);
        Event_MainMenu.LinkBean link = new Event_MainMenu.LinkBean();
        link.setApply_name(applyName);
        link.setType(linkType);
        menu.setLink(link);
        return menu;
    }

    @Test
    public void bottomTabsAndFragmentSelectSwitchPages() {
        start();
        ViewPager pager = activity.findViewById(R.id.viewPager_main);
        // Tab bottom_N maps to page N-1, and the order starts at tab 2 so that every click moves
        // off the current page: i=0 expects page 1, i=1 page 2, i=2 page 3, and i=3 (bottom_1)
        // wraps to 0 through (i+1)%4.
        int[] tabs = {R.id.linearLayout_main_bottom_2, R.id.linearLayout_main_bottom_3, R.id.linearLayout_main_bottom_4, R.id.linearLayout_main_bottom_1};
        for (int i = 0; i < tabs.length; i++) {
            click(tabs[i]);
            assertEquals((i + 1) % 4, pager.getCurrentItem());
            assertEquals((i + 1) % 4, activity.getPage_index());
        }
        // A posted Event_FragmentSelect switches the pager and page index the same way a tab click
        // does.
        EventBus.getDefault().post(new Event_FragmentSelect(3));
        assertEquals(3, pager.getCurrentItem());
        EventBus.getDefault().post(new Event_FragmentSelect(2));
        assertEquals(2, activity.getPage_index());
    }

    @Test
    public void liveMenuNeedsLoginThenOpensByPaymentState() {
        start();
        // Logged out, the live button opens LoginActivity rather than a live screen.
        click(R.id.linearLayout_main_bottom_menu_live_now);
        assertEquals(LoginActivity.class.getName(), nextClass());
        Robo.login("13800000002");
        // The stored payment flag picks the live screen: false opens LiveIntroduceActivity, true
        // opens LivePreparedActivity.
        CustomSP.putBoolean("user_payment_state", false);
        click(R.id.linearLayout_main_bottom_menu_live_now);
        assertEquals(com.cn.quadelia.view.live.LiveIntroduceActivity.class.getName(), nextClass());
        CustomSP.putBoolean("user_payment_state", true);
        click(R.id.linearLayout_main_bottom_menu_live_now);
        assertEquals(com.cn.quadelia.view.live.LivePreparedActivity.class.getName(), nextClass());
        click(R.id.linearLayout_main_bottom_menu_live_release);
        // The release button starts nothing and only shows a toast.
        assertNull(next());
        assertEquals("暂未开放", Robo.toast());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        start();
        // The same ACTION_DOWN event is reused for all three presses.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only warns with a toast and does not finish.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(activity.getString(R.string.string_onkeydown_back), Robo.toast());
        Thread.sleep(2100); // the app reads the wall clock
        // More than 2 s after the previous press, this press counts as a first press again, so the
        // screen stays open; the third press comes at once, inside the window, and finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    private static void clip(String text) {
        // Writes the app-wide clipboard that the activity reads when it opens.
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("", text));
    }

    @Test
    public void clipboardPasswordShowsGoodsAndReceiveOpensShare() throws Exception {
        // Login and clipboard are set before start() because the clipboard is checked as the
        // screen opens.
        Robo.login("13800000002");
        clip("复制 ￥Qd6A1bC2d￥ 打开");
        start();
        // The popup only shows after the server answers for the password, hence a wait of up to 10
        // s.
        assertTrue(Robo.await(() -> activity.popupWindow_taokouling.isShowing(), 10_000));
        View pop = activity.popupWindow_taokouling.getContentView();
        assertEquals("碎花雪纺连衣裙夏季新款", ((TextView) pop.findViewById(R.id.textView_dialog_taokouling_commodity_nickname)).getText().toString());
        assertEquals("69.00", ((TextView) pop.findViewById(R.id.textView_dialog_taokouling_commodity_price)).getText().toString());
        // The receive button opens the goods screen for the parsed item.
        pop.findViewById(R.id.linearLayout_dialog_taokouling_commodity_receive).performClick();
        Intent intent = next();
        assertEquals(GoodsMsgActivity.class.getName(), intent.getComponent().getClassName());
        // Both the share flag and the type flag are sent as true.
        assertTrue(intent.getBooleanExtra("intent_msg_share", false));
        assertTrue(intent.getBooleanExtra("intent_msg_type", false));
        Home_GoodsBean.DataBean.ListBean bean = (Home_GoodsBean.DataBean.ListBean) intent.getSerializableExtra("intent_msg_bean");
        assertEquals("600001", bean.getTao_id());
        // The shown purchase count is the volume with its suffix appended.
        assertEquals("5321人已购", bean.getVolume() + bean.getVolume_suffix());
        // Tapping receive also closes the password popup.
        assertFalse(activity.popupWindow_taokouling.isShowing());
    }

    @Test
    public void unknownClipboardTextOffersSearch() throws Exception {
        clip("蓝色 雨伞");
        start();
        assertTrue(Robo.await(() -> activity.popupWindow_shearplate.isShowing(), 10_000));
        assertFalse(activity.popupWindow_taokouling.isShowing());
        View pop = activity.popupWindow_shearplate.getContentView();
        // The space in the clipboard text is dropped: "蓝色 雨伞" is shown as "蓝色雨伞" and passed on the
        // same way as the search keyword.
        assertEquals("蓝色雨伞", ((TextView) pop.findViewById(R.id.textView_dialog_shearplate_content)).getText().toString());
        pop.findViewById(R.id.textView_dialog_shearplate_search).performClick();
        Intent intent = next();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("intent_msg_search_now", false));
        assertEquals("蓝色雨伞", intent.getStringExtra("intent_msg_search_keyword"));
    }

    /** Text that is no password gets the search popup a second after the reply; a screen closed by then shows none. */
    @Test
    public void clipboardTextShowsNoPopupOnceTheScreenClosed() throws Exception {
        start();
        // errorCheck is called directly with the text, standing in for the presenter's
        // failed-parse reply, and the screen is finished straight after.
        activity.errorCheck("蓝色雨伞"); // as the presenter answers a failed parse
        activity.finish();
        // Waiting 2 s is longer than the one-second delay, so a false here means the popup never
        // appeared.
        assertFalse(Robo.await(() -> activity.popupWindow_shearplate.isShowing(), 2_000));
    }

    @Test
    public void menuRouterOpensEachScreen() throws Exception {
        start();
        // Logged out: "wechat" asks for login once and opens nothing else.
        EventBus.getDefault().post(menu(1, "添加微信", "wechat", null));
        // Logged out, "wechat" starts LoginActivity once; the null that follows shows nothing else
        // was started.
        assertEquals(LoginActivity.class.getName(), nextClass());
        assertNull(next());

        Robo.login("13800000001");
        // Package prefix for the expected activity class names in the table below.
        String p = "com.cn.quadelia.view.";
        // Each row holds apply_name, link type and the expected activity; a null activity means
        // the route must start no screen.
        String[][] routes = {
                {"realname", null, p + "set.RealNameAuthenticationActivity"},
                {"setting", null, p + "set.SetActivity"},
                {"openlive", null, p + "live.LivePreparedActivity"},
                {"live", null, p + "live.LiveManageActivity"},
                {"store", null, p + "maker.ShopOpenActivity"},
                {"mall", null, p + "maker.ShopJumpWXActivity"},
                {"address", null, p + "address.AddressDataActivity"},
                {"team", null, p + "FansCustomerActivity"},
                {"wechat", null, null},
                {"bank", null, p + "money.BankCardActivity"},
                {"class", "pdd", p + "goods.PinDuoDuoGoodsActivity"},
                {"class", "cheap", p + "goods.ClassGoodsActivity"},
                {"buyvip", "1", p + "maker.SuperMakerActivity"},
                {"invite", null, null},
                {"poster", null, p + "set.InvitationPosterActivity"},
                {"video", null, p + "live.LiveShortVideoActivity"},
        };
        for (String[] route : routes) {
            EventBus.getDefault().post(menu(1, "菜单", route[0], route[1]));
            // The failure message names the row, for example "class/pdd"; since next() consumes
            // the intent, each row sees only the screen its own event started.
            assertEquals(route[0] + "/" + route[1], route[2], nextClass());
        }
        EventBus.getDefault().post(menu(1, "9块9包邮", "class", "cheap"));
        // For the "class" route, the link type is forwarded as intent_msg_type.
        assertEquals("cheap", next().getStringExtra("intent_msg_type"));

        // Type 2 opens WebViewActivity with apply_name as the URL and the menu name as the title.
        EventBus.getDefault().post(menu(2, "活动", "https://h5.example/act", null));
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/act", web.getStringExtra("webview_url"));
        assertEquals("活动", web.getStringExtra("webview_title"));

        // Shop needing real-name: the auth popup instead of the screen.
        CustomSP.putBoolean("app_open_shop_real_name", true);
        // With real-name required for shops and the user not verified, "store" shows the auth
        // popup instead of ShopOpenActivity.
        CustomSP.putBoolean("user_realname_state", false);
        EventBus.getDefault().post(menu(1, "我要开店", "store", null));
        assertNull(next());
        assertTrue(activity.popupWindow_authentication.isShowing());

        // Service: confirm popup, then dial the stored number.
        CustomSP.putString("app_official_service_number", "4001234567");
        EventBus.getDefault().post(menu(1, "客服", "kefu", null));
        assertTrue(activity.popupWindow_query.isShowing());
        // Nothing is dialled until the confirm popup's OK is tapped.
        activity.popupWindow_query.getContentView().findViewById(R.id.textView_dialog_query_ok).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the stored number filled in, so the test places
        // no call.
        assertEquals("tel:4001234567", dial.getDataString());

        // Product: fetched from the server, then its detail screen.
        Event_MainMenu product = menu(1, "夏日上新", "product", null);
        // A product route needs the link's tao_id and user_type for the server lookup.
        product.getLink().setTao_id("600002");
        product.getLink().setUser_type("0");
        EventBus.getDefault().post(product);
        // A one-slot array lets the lambda keep the intent it consumed, because next() removes it
        // and a second call would return null.
        final Intent[] goods = new Intent[1];
        assertTrue(Robo.await(() -> (goods[0] = next()) != null, 10_000));
        assertEquals(GoodsMsgActivity.class.getName(), goods[0].getComponent().getClassName());
        assertEquals("600002", ((Home_GoodsBean.DataBean.ListBean) goods[0].getSerializableExtra("intent_msg_bean")).getTao_id());
    }
}
