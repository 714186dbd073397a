/*
 * Tests the home tab fragment inside a MainActivity built with a Robolectric ActivityController.
 * The controller is kept in a field, so a test can pause, stop, restart or resume it, and close()
 * can tear it down. start() must run before click and nextClass, which use the activity and
 * HomeFragment it stores. The tests cover the index and category replies filling the header, tabs
 * and saved search settings; shortcuts that ask for login and then camera permission; the Taobao
 * bar moving from login to authorize to sync on return; and the upgrade popup, offered only when
 * the system property quadelia.server.upgrade is set, through download to install. The static find
 * helper is shared with other test classes.
 */
package com.cn.quadelia.view.fragment.main;

import android.support.v4.content.FileProvider;
import org.robolectric.util.ReflectionHelpers;
import java.util.Map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_AppIndexBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.http.CustomHTTP;
import com.cn.quadelia.http.MyCallback;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.permission.PermissionUtil;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.MainActivity;
import com.cn.quadelia.view.MainActivityTest;
import com.cn.quadelia.view.ScanQRcodeActivity;
import com.cn.quadelia.view.goods.SearchActivity;
import com.cn.quadelia.view.message.MessageActivity;
import com.cn.quadelia.view.set.UserQrcodeActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.HashMap;


/** The home tab: index, category tabs, recommended feed, Taobao bar, header shortcuts, upgrade. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Null until start() runs, so close() tears down only an activity that a test built.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HomeFragment home;

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @After
    public void close() {
        // Drives the activity through pause, stop and destroy in lifecycle order.
        if (controller != null) controller.pause().stop().destroy();
        // The property is JVM-wide, so it is cleared after every test to keep the upgrade setting
        // out of later tests.
        System.clearProperty("quadelia.server.upgrade");
    }

    /** The first fragment of a class with a view, searched through all child fragment managers. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Depth-first over added fragments: a match is returned before its child fragments are
        // searched, and null means no match in the whole tree.
        for (Fragment f : fm.getFragments()) {
            // Skipping fragments without a view lets callers use getView() on the result without a
            // null check.
            if (!f.isAdded() || f.getView() == null) continue;
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    private void start() {
        // setup() runs create, start, postCreate, resume and visible, so the fragment's view tree
        // exists when find runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        home = find(activity.getSupportFragmentManager(), HomeFragment.class);
    }

    private String nextClass() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives the component's class name, the action for an implicit intent such as the
        // permission request, or null when nothing was started.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    private void click(int id) {
        home.getView().findViewById(id).performClick();
        // One frame lets work posted by the click run before the caller checks.
        Robo.runFrames(1);
    }

    @Test
    public void indexAndCategoriesFillHeaderTabsAndSearch() throws Exception {
        Robo.login("13800000002");
        start();
        TabLayout tabs = home.getView().findViewById(R.id.tabLayout_home_fragment_classify);
        TextView search = home.getView().findViewById(R.id.textView_home_fragment_header_search);
        // Both the tab count and the default search word must be set before the test goes on.
        assertTrue(Robo.await(() -> tabs.getTabCount() == 7 && "连衣裙".equals(search.getText().toString()), 10_000));
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("女装", tabs.getTabAt(1).getText());
        assertEquals("家居", tabs.getTabAt(6).getText());
        // The category grid holds 7 entries, the same count as the tabs.
        assertEquals(7, ((GridView) home.getView().findViewById(R.id.gridView_home_fragment_commodity_type)).getAdapter().getCount());
        assertEquals("搜索商品标题或粘贴宝贝标题", CustomSP.getString("app_search_hint"));
        assertEquals("连衣裙", CustomSP.getString("app_search_default"));
        // Without the server's upgrade setting no upgrade is offered.
        assertFalse(CustomSP.getBoolean("app_update_msg_state"));
        // The popup may never have been created, so a null popup counts as not showing.
        assertTrue(popup() == null || !popup().isShowing());

        click(R.id.linearLayout_home_fragment_header_search);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("连衣裙", intent.getStringExtra("intent_msg_search_keyword"));
        assertEquals("搜索商品标题或粘贴宝贝标题", intent.getStringExtra("intent_msg_search_hint"));
        // A missing extra would return the default -1, so 0 shows the extra was set.
        assertEquals(0, intent.getIntExtra("intent_msg_search_select", -1));
    }

    @Test
    public void headerShortcutsNeedLoginAndCamera() throws Exception {
        start();
        int[] shortcuts = {R.id.linearLayout_home_fragment_header_sweep_code, R.id.linearLayout_home_fragment_header_qrcode,
                R.id.linearLayout_home_fragment_header_message};
        // While logged out, each shortcut starts LoginActivity.
        for (int id : shortcuts) {
            click(id);
            assertEquals(LoginActivity.class.getName(), nextClass());
        }
        Robo.login("13800000002");
        click(R.id.linearLayout_home_fragment_header_sweep_code);
        // Logged in but without camera permission, the scan shortcut starts the permission
        // request, an intent with an action and no component.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextClass());
        assertEquals(android.Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(PermissionUtil.Preset.PERMISSION_CAMERA);
        // After the grant, the same click starts the scanner instead of asking again.
        click(R.id.linearLayout_home_fragment_header_sweep_code);
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanQRcodeActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("MainActivity", scan.getStringExtra("intent_msg_jump_type"));
        click(R.id.linearLayout_home_fragment_header_qrcode);
        assertEquals(UserQrcodeActivity.class.getName(), nextClass());
        click(R.id.linearLayout_home_fragment_header_message);
        assertEquals(MessageActivity.class.getName(), nextClass());
    }

    @Test
    public void taobaoBarLogsInThenAuthorizesThenSyncsOnReturn() throws Exception {
        start();
        TextView now = home.getView().findViewById(R.id.textView_home_fragment_login_empower_now);
        assertEquals("立即登录", now.getText().toString());
        click(R.id.linearLayout_home_fragment_login_empower_now);
        assertEquals(LoginActivity.class.getName(), nextClass());

        Robo.login("13800000001");
        // Clearing both flags makes the bar offer authorization and lets the later sync be seen
        // setting user_payment_state back to true.
        CustomSP.putBoolean("user_taobao_state", false);
        CustomSP.putBoolean("user_payment_state", false);
        // Pause then resume makes the fragment read the login state again and relabel the bar.
        controller.pause().resume();
        assertEquals("立即授权", now.getText().toString());
        click(R.id.linearLayout_home_fragment_login_empower_now);
        // The Baichuan stand-in can't open Taobao and reports its failure.
        assertTrue(Robo.await(() -> "淘宝服务不可用，无法打开页面".equals(Robo.toast()), 10_000));
        // The flag records that Taobao was tried; the next return to the screen syncs and clears
        // it.
        assertTrue(home.boolRefreshTaoBao);
        // Back on the main screen the account is synced again (account 1 is a paying member).
        controller.pause().stop().restart().resume();
        assertTrue(Robo.await(() -> CustomSP.getBoolean("user_payment_state") && !home.boolRefreshTaoBao, 10_000));
        assertEquals("13800000001", CustomSP.getString("user_phone_num"));
        assertEquals(View.VISIBLE, home.relativeLayoutHomeFragmentLoginEmpower.getVisibility());
    }

    @Test
    public void upgradeIsOfferedToAnOlderVersionOnly() throws Exception {
        Robo.login("13800000002");
        // The property is set before start(), so the first index request already sees it.
        System.setProperty("quadelia.server.upgrade", "true");
        start();
        // The app sends client_version 1.1.2, older than the server's latest.
        assertTrue(Robo.await(() -> popup() != null && popup().isShowing(), 10_000));
        assertTrue(CustomSP.getBoolean("app_update_msg_state"));
        assertEquals("1.2.0", CustomSP.getString("app_update_msg_version"));
        assertEquals("·直播间新增商品橱窗\n·订单物流展示更清晰\n·修复已知问题，提升稳定性",
                ((TextView) popup().getContentView().findViewById(R.id.textView_dialog_upgrade_content)).getText().toString());
        popup().dismiss();

        // The same version as the latest gets no upgrade.
        HashMap<String, String> param = new HashMap<>();
        // The request sends the saved latest version, 1.2.0, as the client's own version.
        param.put("client_version", CustomSP.getString("app_update_msg_version"));
        final String[] index = new String[1];
        // Calls the index endpoint directly. The callback stores either the body or "error
        // <code>", so the wait ends on failure as well.
        CustomHTTP.getMSG(activity, "https://api.mall-service.example/", "v1/appIndex", param, new MyCallback() {
            @Override
            public void onError(int what, String error) {
                index[0] = "error " + what;
            }

            @Override
            public void onResponse(String response) {
                index[0] = response;
            }
        });
        assertTrue(Robo.await(() -> index[0] != null, 10_000));
        // Clears the tips flag so getAppIndex decides afresh, as it would at the next launch.
        CustomSP.putBoolean("app_renew_apk_tips_bool", false); // as at the next launch
        // Passing the reply to getAppIndex by hand runs the launch handling again, now with no
        // newer version.
        home.getAppIndex(new Gson().fromJson(index[0], Home_AppIndexBean.class));
        assertFalse(CustomSP.getBoolean("app_update_msg_state"));
        assertFalse(popup().isShowing());
    }

    @Test
    public void upgradeDownloadsThenInstalls() throws Exception {
        Robo.login("13800000002");
        System.setProperty("quadelia.server.upgrade", "true");
        start();
        assertTrue(Robo.await(() -> popup() != null && popup().isShowing(), 10_000));
        // The app keeps its download folder in a static constant, made under the storage of the first test that
        // loaded it (Robolectric gives each test its own): point this test's storage there, as one device has one.
        ShadowEnvironment.setExternalStorageDirectory(new File(CustomConstant.APP_RENEW_APK_PATH).getParentFile().getParentFile().toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        popup().getContentView().findViewById(R.id.textView_dialog_upgrade_ok).performClick();
        final Intent[] install = new Intent[1];
        // The install intent starts only after the download ends, so it is polled; by then the
        // progress bar reads 100.
        assertTrue(Robo.await(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null, 10_000));
        assertEquals(100, ((ProgressBar) popup().getContentView().findViewById(R.id.progressBar_dialog_download)).getProgress());
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.cn.quadelia.fileprovider", install[0].getData().getAuthority());
        // Cancel in the download popup leaves the app.
        View download = popup().getContentView();
        download.findViewById(R.id.textView_dialog_download_canel).performClick();
        // isFinishing shows that cancel asked the activity to finish.
        assertTrue(activity.isFinishing());
    }

    /** The popup shown last. */
    private static PopupWindow popup() {
        // The application shadow's most recent popup, or null when none has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
