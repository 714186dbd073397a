/*
 * Simulates the WeChat half of logging in. weChatAuthorises hands a code to
 * WXEntryActivity.onResp, and returnFromWeChat opens LoginActivity, which trades that code at
 * v1/login and finishes. InviteCodeActivityTest reuses both helpers. The tests check that a new
 * user is sent on with the server's reply, and that without WeChat the phone login passes its
 * caller's result back.
 */
package com.cn.quadelia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Log in with WeChat: the SDK's answer, the callback's code, new users on to the invite code screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    /** ButterKnife's click gate is static: a click left closed by an earlier test would swallow this test's. */
    @Before
    public void openClickGate() {
        Robo.reset();
    }

    /** What WXEntryActivity does when WeChat hands back an authorisation code. */
    static void weChatAuthorises(String code) {
        // Only create is run, and onResp is called directly with a successful SendAuth response,
        // so the WeChat SDK is not involved.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    /** The screen as it comes back from WeChat: onResume trades the stored code at v1/login. */
    static LoginActivity returnFromWeChat(String code) throws Exception {
        // The code is stored by WXEntryActivity, and LoginActivity picks it up when it opens;
        // afterwards APP_WECHAT_LOGIN_BOOL reads false, so the stored code counts as used.
        weChatAuthorises(code);
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(Robo.await(login::isFinishing, 10_000));
        assertFalse(CustomSP.getBoolean(CustomConstant.APP_WECHAT_LOGIN_BOOL));
        return login;
    }

    @Test
    public void newWeChatUserGoesOnToTheInviteCodeScreenWithTheServersData() throws Exception {
        LoginActivity login = returnFromWeChat("t3login");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(InviteCodeActivity.class.getName(), next.getComponent().getClassName());
        // intent_msg_bean carries the server's whole v1/login reply as a JSON string, code and
        // data together; the openid is the one the server gave for this WeChat code.
        JsonObject bean = new JsonParser().parse(next.getStringExtra("intent_msg_bean")).getAsJsonObject();
        assertEquals(402, bean.get("code").getAsInt());
        assertEquals("wx_t3login", bean.getAsJsonObject("data").get("openid").getAsString());
        // Being sent to the invite screen does not log the user in.
        assertFalse(CustomSP.getBoolean("user_login_state"));
    }

    @Test
    public void weChatMissingIsSaidAndPhoneLoginPassesTheCallersResultBack() throws Exception {
        // intent_msg_class_name set to true marks a caller that wants a result; the test checks
        // below that it is passed on to the phone login.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("intent_msg_class_name", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        // This test uses no PhoneWeChat shadow, so WeChat counts as not installed: a toast appears
        // and the screen stays open.
        login.findViewById(R.id.textView_login_wechat).performClick();
        assertEquals("您未安装微信客户端", Robo.toast());
        assertFalse(login.isFinishing());

        // One frame is let through before the next tap, so the click gate closed by the first tap
        // can open again.
        Robo.runFrames(1);
        login.findViewById(R.id.textView_login_iphone).performClick();
        ShadowActivity shadow = shadowOf(login);
        ShadowActivity.IntentForResult phone = shadow.getNextStartedActivityForResult();
        assertEquals(LoginIphoneActivity.class.getName(), phone.intent.getComponent().getClassName());
        assertTrue(phone.intent.getBooleanExtra("intent_msg_class_name", false));
        // An OK result from the phone login finishes this screen with RESULT_OK, which goes back
        // to the caller.
        shadow.receiveResult(phone.intent, Activity.RESULT_OK, new Intent());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }
}
