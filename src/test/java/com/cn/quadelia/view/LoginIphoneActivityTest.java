package com.cn.quadelia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in by phone and SMS code against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginIphoneActivityTest {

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

    @Test
    public void logsInWithTheCodeTheServerSent() throws Exception {
        final LoginIphoneActivity activity = login("13800000002", false);
        assertTrue(Robo.await(() -> CustomSP.getBoolean("user_login_state") && activity.isFinishing(), 10_000));
        assertFalse(CustomSP.getString("user_token").isEmpty());
        assertEquals("13800000002", CustomSP.getString("user_phone_num"));
    }

    /** Sends a code to the phone, types it (or, if wrong, another), taps log in. */
    private static LoginIphoneActivity login(String mobile, boolean wrong) throws Exception {
        final LoginIphoneActivity activity = Robo.open(LoginIphoneActivity.class, null);
        ((EditText) activity.findViewById(R.id.editText_login_iphone_number)).setText(mobile);
        activity.findViewById(R.id.textView_login_iphone_code).performClick();
        assertTrue(Robo.await(() -> Robo.server().smsCode(mobile) != null, 10_000));
        String sent = Robo.server().smsCode(mobile);
        ((EditText) activity.findViewById(R.id.editText_login_iphone_code)).setText(!wrong ? sent : sent.equals("0000") ? "1111" : "0000");
        Robo.runFrames(5);
        activity.findViewById(R.id.textView_login_iphone_query).performClick();
        return activity;
    }

    @Test
    public void phoneWithoutAccountGetsTheWeChatHintAndAWrongCodeTheServersMessage() throws Exception {
        final LoginIphoneActivity unknown = login("13900000009", false);
        // the login's loading popup shows first: wait for the hint's own popup
        assertTrue(Robo.await(() -> popup() != null && popup().isShowing()
                && popup().getContentView().findViewById(R.id.textView_dialog_new_hint_content) != null, 10_000));
        TextView hint = popup().getContentView()
                .findViewById(R.id.textView_dialog_new_hint_content);
        assertTrue(hint.getText().toString().startsWith("您的手机号未注册"));
        assertFalse(CustomSP.getBoolean("user_login_state"));
        assertFalse(unknown.isFinishing());

        final LoginIphoneActivity wrong = login("13800000003", true);
        assertTrue(Robo.await(() -> "验证码错误".equals(Robo.toast()), 10_000));
        assertFalse(CustomSP.getBoolean("user_login_state"));
        assertFalse(wrong.isFinishing());

        // the code cleared, log in is shut again: tapping it sends nothing (no loading popup)
        assertFalse(popup().isShowing());
        ((EditText) wrong.findViewById(R.id.editText_login_iphone_code)).setText("");
        wrong.findViewById(R.id.textView_login_iphone_query).performClick();
        assertFalse(popup().isShowing());
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

}
