/*
 * Tests binding a phone number and the check of the current number before a rebind. requestCode
 * taps the code button and reads the new code straight from the server that Robo.server returns.
 * bind then fills in the number and that code and confirms, and callers judge the result by
 * whether the screen finished. The rebind test goes from the status screen to the verify screen
 * and tries a wrong code before the right one.
 */
package com.cn.quadelia.view.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cn.quadelia.R;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.money.AccountSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.MallServer;

/** Bind a phone number, verify the current number before rebinding. */
@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {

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

    /** Taps the code button and returns the code the server then sent to the number. */
    static String requestCode(View button, String mobile) throws Exception {
        // The server keeps the last code sent to each number; the code read before the tap may be
        // null if none was sent yet.
        final MallServer server = Robo.server();
        final String before = server.smsCode(mobile);
        Robo.click(button);
        // a new code is a new String, even with the same digits
        assertTrue(Robo.await(() -> server.smsCode(mobile) != null && server.smsCode(mobile) != before, 10_000));
        return server.smsCode(mobile);
    }

    /** Runs the bind screen for a number; returns it once the server answered. */
    static BindMobileActivity bind(String mobile) throws Exception {
        final BindMobileActivity a = Robo.open(BindMobileActivity.class, null);
        ((EditText) a.findViewById(R.id.editText_bind_iphone_number)).setText(mobile);
        // The number must be typed before the tap, since the code is requested for the number in
        // the field.
        String code = requestCode(a.findViewById(R.id.textView_bind_iphone_code), mobile);
        ((EditText) a.findViewById(R.id.editText_bind_iphone_code)).setText(code);
        // Clears the "code sent" toast, so any toast seen afterwards comes from the confirm tap.
        ShadowToast.reset();
        a.findViewById(R.id.textView_bind_iphone_query).performClick();
        // Stops at success (the screen finishes) or at a failure toast. The result is ignored
        // because callers assert on isFinishing and on the toast.
        Robo.await(() -> a.isFinishing() || Robo.toast() != null && !Robo.toast().equals("验证码已发送"), 10_000);
        return a;
    }

    @Test
    public void bindsANewNumber() throws Exception {
        Robo.login("13800000003");
        try {
            assertTrue(bind("13900000003").isFinishing());
            assertTrue(CustomSP.getBoolean("user_phone_state"));
            assertEquals("13900000003", CustomSP.getString("user_phone_num"));
            // Checks the server as well as the local cache: syncData must report the new mobile.
            assertEquals("13900000003", AccountSteps.send("POST", "syncData").getAsJsonObject("data").get("mobile").getAsString());
        } finally {
            // Binds the account back to its own number, even after a failure, so the other tests
            // find it as before.
            assertTrue(bind("13800000003").isFinishing());
        }
    }

    @Test
    public void refusesANumberOfAnotherAccount() throws Exception {
        Robo.login("13800000003");
        BindMobileActivity a = bind("13800000002");
        // The screen stays open on a refusal, and the bound flag stays false.
        assertFalse(a.isFinishing());
        assertEquals("该手机号已被其他账号绑定", Robo.toast());
        assertFalse(CustomSP.getBoolean("user_phone_state"));
        // use up the code sent to account 2's number, which SMS login tests would otherwise read
        AccountSteps.send("POST", "v1/authLogin", "loginId", "13800000002", "password", Robo.server().smsCode("13800000002"));
    }

    @Test
    public void verifiesTheCurrentNumberBeforeRebinding() throws Exception {
        Robo.login("13800000003");
        // The status screen reads the bound state and number from CustomSP, so both are seeded
        // before it opens.
        CustomSP.putBoolean("user_phone_state", true);
        CustomSP.putString("user_phone_num", "13800000003");
        BindMobileStatusActivity status = Robo.open(BindMobileStatusActivity.class, null);
        // The middle four digits are masked: 13800000003 shows as 138****0003.
        assertEquals("138****0003", AccountSteps.text(status, R.id.textView_bind_mobile_status_phone));
        status.findViewById(R.id.textView_bind_mobile_status_change).performClick();
        Intent verify = shadowOf(status).getNextStartedActivity();

        final VerifyPhoneActivity a = Robo.open(VerifyPhoneActivity.class, verify);
        EditText number = a.findViewById(R.id.editText_bind_iphone_number);
        assertEquals("138****0003", number.getText().toString());
        assertFalse(number.isEnabled());
        String code = requestCode(a.findViewById(R.id.textView_bind_iphone_code), "13800000003");
        EditText field = a.findViewById(R.id.editText_bind_iphone_code);
        // Changes only the first digit to make a wrong code: "123456" becomes "223456", and a
        // leading 9 wraps to 0, so "987654" becomes "087654".
        field.setText(code.charAt(0) == '9' ? "0" + code.substring(1) : (char) (code.charAt(0) + 1) + code.substring(1));
        a.findViewById(R.id.textView_bind_iphone_query).performClick();
        // The error is read from AccountSteps.loader rather than from a toast.
        assertTrue(Robo.await(() -> "验证码错误".equals(AccountSteps.loader()), 10_000));
        Robo.runFrames(40);
        field.setText(code);
        a.findViewById(R.id.textView_bind_iphone_query).performClick();
        // The right code opens the bind screen for the new number; that start follows the server's
        // answer, so the test waits for it.
        assertTrue(Robo.await(() -> shadowOf(a).peekNextStartedActivity() != null, 10_000));
        assertEquals(BindMobileActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
