/*
 * Covers the invite code screen, InviteCodeActivity, which a new WeChat user reaches after logging
 * in. It is opened with the intent that LoginActivity started, taken either from
 * LoginActivityTest.returnFromWeChat or from a full WeChat round trip under the PhoneWeChat
 * shadow. Typing or scanning a code looks up the inviter, and registering completes only when that
 * lookup succeeded. A successful registration then lets the same WeChat user log in directly.
 */
package com.cn.quadelia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.host.PhoneWeChat;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.wxapi.WXEntryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Register with an inviter's code, from a new WeChat user's login. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeActivityTest {

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    /**
     * Each test passes its own WeChat code, so each arrives as a separate new user; the screen is
     * built from the intent LoginActivity started, extras included.
     */
    private static InviteCodeActivity screenFor(String weChatCode) throws Exception {
        Intent next = shadowOf(LoginActivityTest.returnFromWeChat(weChatCode)).getNextStartedActivity();
        return Robolectric.buildActivity(InviteCodeActivity.class, next).setup().get();
    }

    /** 微信登录 on the phone with WeChat (the host's stand-in): its answer comes through WXEntryActivity, then the screen resumes. */
    private static LoginActivity weChatLogin() throws Exception {
        // The login screen is paused before the WeChat intent is read and resumed only after
        // WXEntryActivity has handled it, the way the phone switches to WeChat and back. Login
        // then finishes on resume.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        Robo.click(login.get().findViewById(R.id.textView_login_wechat));
        login.pause();
        Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, wx).setup().get().isFinishing());
        login.resume();
        assertTrue(Robo.await(login.get()::isFinishing, 10_000));
        return login.get();
    }

    @Test
    @Config(shadows = PhoneWeChat.class)
    public void registersUnderTheInviterAndTheWeChatLogsInFromThenOn() throws Exception {
        Intent next = shadowOf(weChatLogin()).getNextStartedActivity();
        // Built from the intent the WeChat login started, so the screen holds the new user's data
        // from the server.
        final InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class, next).setup().get();
        ((EditText) invite.findViewById(R.id.editText_invite_code_number)).setText("QD00000000003");
        final TextView name = invite.findViewById(R.id.textView_invite_code_username);
        // Setting the text alone starts the lookup; the inviter's name shows once the server
        // answers.
        assertTrue(Robo.await(() -> "示例粉丝".equals(name.getText().toString()), 10_000));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.relativeLayout_invite_code_userinfo).getVisibility());

        // Registering finishes the screen, stores login state, token, nickname and invitation
        // code, and starts the main screen.
        invite.findViewById(R.id.textView_invite_code_query).performClick();
        assertTrue(Robo.await(invite::isFinishing, 10_000));
        assertTrue(CustomSP.getBoolean("user_login_state"));
        assertFalse(CustomSP.getString("user_token").isEmpty());
        assertEquals("微信用户user", CustomSP.getString("user_nick_name"));
        String number = CustomSP.getString("user_invitation_code");
        assertEquals(MainActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());

        // clearDate wipes what the registration stored, so the second WeChat login starts logged
        // out. That user is now known, so the login goes straight to the main screen with the same
        // invitation code.
        CustomSP.clearDate();
        LoginActivity again = weChatLogin();
        assertTrue(Robo.await(() -> CustomSP.getBoolean("user_login_state"), 10_000));
        assertEquals(number, CustomSP.getString("user_invitation_code"));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownCodeIsSaidAndLeavesRegisteringShut() throws Exception {
        // An unknown code is reported by toast, and the inviter panel stays hidden.
        final InviteCodeActivity invite = screenFor("t3unknown");
        ((EditText) invite.findViewById(R.id.editText_invite_code_number)).setText("QD99999999999");
        assertTrue(Robo.await(() -> "邀请码不存在".equals(Robo.toast()), 10_000));
        assertEquals(View.GONE, invite.findViewById(R.id.relativeLayout_invite_code_userinfo).getVisibility());
        invite.findViewById(R.id.textView_invite_code_query).performClick();
        // Twenty frames give any reaction to the tap time to show; none does, so registering stays
        // shut.
        Robo.runFrames(20);
        assertFalse(invite.isFinishing());
        assertFalse(CustomSP.getBoolean("user_login_state"));
        assertNull(shadowOf(invite).getNextStartedActivity());
    }

    @Test
    public void scannedCodeFillsTheFieldAndLooksUpTheInviter() throws Exception {
        // This class has no @Before, so this test calls Robo.reset itself before any click.
        Robo.reset();
        // The camera and storage permissions are granted up front, so tapping the QR icon starts
        // the scanner for a result directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final InviteCodeActivity invite = screenFor("t3scan");
        invite.findViewById(R.id.imageView_invite_code_qrcode).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(invite).getNextStartedActivityForResult();
        assertEquals(ScanQRcodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The extra names the screen that asked for the scan.
        assertEquals("InviteCodeActivity", scan.intent.getStringExtra("intent_msg_jump_type"));
        // The scan result has spaces around the code, and the field receives it trimmed.
        shadowOf(invite).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("intent_msg_code", " QD00000000002 "));
        assertEquals("QD00000000002", ((EditText) invite.findViewById(R.id.editText_invite_code_number)).getText().toString());
        final TextView name = invite.findViewById(R.id.textView_invite_code_username);
        assertTrue(Robo.await(() -> "示例会员".equals(name.getText().toString()), 10_000));

        // the user shortens the code: the looked-up inviter no longer stands and registering is shut
        ((EditText) invite.findViewById(R.id.editText_invite_code_number)).setText("QD0000000000");
        assertEquals(View.GONE, invite.findViewById(R.id.relativeLayout_invite_code_userinfo).getVisibility());
        invite.findViewById(R.id.textView_invite_code_query).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Robo.runFrames(20);
        assertFalse(invite.isFinishing());
        assertFalse(CustomSP.getBoolean("user_login_state"));
    }
}
