/*
 * Robolectric tests of SetActivity against the test server, with Robo.reset() before and
 * Robo.close() after each test. They cover logging out: the confirmation popup, the cleared store,
 * the login and main screens started, and the token refused by the server afterwards. They also
 * cover the cache size label and clearing it through a popup, and the rows that open other
 * screens. Clicks on popup buttons go through tap(), which sleeps past the buttons' one-second
 * guard.
 */
package com.cn.quadelia.view.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cn.quadelia.R;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.MainActivity;
import com.cn.quadelia.view.money.AccountSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Settings: cache size and clearing, log out, the rows' screens. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @Before
    public void reset() {
        Robo.reset();
    }

    @After
    public void close() {
        Robo.close();
    }

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    /** SetActivity's popup buttons drop taps less than a second (wall clock) after the last one. */
    static void tap(View v) throws InterruptedException {
        // 1,050 ms is 50 ms past the one-second guard, so the click is accepted however recently
        // the previous one happened.
        Thread.sleep(1050);
        v.performClick();
    }

    @Test
    public void logsOutAndClearsTheStore() throws Exception {
        Robo.login("13800000001");
        // The token is kept before logout so it can be put back later and sent to the server.
        String token = CustomSP.getString("user_token");
        CustomSP.putString("user_nick_name", "示例团长");
        final SetActivity a = Robo.open(SetActivity.class, null);
        // The nickname was stored before the screen opened, so this shows the user info row reads
        // the store on opening.
        assertEquals("示例团长", AccountSteps.text(a, R.id.textinput_set_userinfo_nickname));
        Robo.click(a.findViewById(R.id.textView_set_logout));
        // The logout row only opens a confirmation popup; nothing is cleared until OK is tapped.
        assertEquals("确定退出登录吗？", a.textViewDialogQueryContent.getText().toString());
        tap(a.textViewDialogQueryOk);
        // Waits up to 10,000 ms for the screen to finish after OK; the store is checked only after
        // that.
        assertTrue(Robo.await(a::isFinishing, 10_000));
        assertFalse(CustomSP.getBoolean("user_login_state"));
        assertEquals("", CustomSP.getString("user_token"));
        ShadowActivity shadow = shadowOf(a);
        // the latest first: the login screen on top of the main screen
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        Intent main = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen must be started with FLAG_ACTIVITY_CLEAR_TOP, which is tested by masking
        // that bit out of the intent's flags.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // the server dropped the token
        CustomSP.putString("user_token", token);
        // With the old token back in the store, the finance request gets code 403. So logging out
        // also ended the token on the server, not only in the store.
        assertEquals(403, AccountSteps.send("GET", "v1/finance").get("code").getAsInt());
    }

    @Test
    public void showsAndClearsTheCache() throws Exception {
        // A 300 × 1024 = 307,200-byte file under the cache's glide folder makes the size label
        // non-zero.
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "glide/blob.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        SetActivity a = Robo.open(SetActivity.class, null);
        // Both "0M" and "0K" are ruled out, because the label's unit for this size is not fixed by
        // the test.
        assertNotEquals("0M", AccountSteps.text(a, R.id.textView_set_clear_cache_size));
        assertNotEquals("0K", AccountSteps.text(a, R.id.textView_set_clear_cache_size));
        tap(a.findViewById(R.id.imageView_set_clear_cache));
        assertTrue(a.popupWindow_hint.isShowing());
        // the popup asks before anything is cleared
        assertEquals("确定清除缓存吗？", a.textViewDialogHintContent.getText().toString());
        assertTrue(cached.exists());
        // Right after OK, with no wait, the label reads "0M" and the file is gone, so clearing and
        // relabelling happen within the click.
        tap(a.textViewDialogHintOk);
        assertEquals("0M", AccountSteps.text(a, R.id.textView_set_clear_cache_size));
        assertFalse(cached.exists());
        // Once the cache is cleared, the icon loses its click listener, so the popup cannot be
        // opened again.
        assertFalse(a.findViewById(R.id.imageView_set_clear_cache).hasOnClickListeners());
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        // Stored before the screen opens so the binding section is visible.
        CustomSP.putBoolean("user_phone_state", false);
        SetActivity a = Robo.open(SetActivity.class, null);
        ShadowActivity shadow = shadowOf(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.relativeLayout_set_binding).getVisibility());
        // The rows and screens arrays run in parallel: row i must start screens[i]. For example,
        // row 0, the bind-phone text, starts BindMobileActivity.
        int[] rows = {R.id.textView_set_binding_iphone, R.id.relativeLayout_set_certification, R.id.relativeLayout_set_about_us,
                R.id.relativeLayout_set_userinfo};
        Class<?>[] screens = {BindMobileActivity.class, RealNameAuthenticationActivity.class, AboutUsActivity.class, UserMsgActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Robo.runFrames(1);
            Robo.click(a.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        // The phone state changes after the screen opened, so the bind-phone row's target is taken
        // from the store at click time; true sends it to BindMobileStatusActivity.
        CustomSP.putBoolean("user_phone_state", true);
        Robo.runFrames(1);
        Robo.click(a.findViewById(R.id.relativeLayout_set_bind_phone));
        assertEquals(BindMobileStatusActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
