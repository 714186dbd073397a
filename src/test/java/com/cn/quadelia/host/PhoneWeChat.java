package com.cn.quadelia.host;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.ILog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plain stand-in for the phone's WeChat app (another app, and a sign-in and payment service that can't be had here): a
 * shadow of the SDK's WXAPIFactory that hands out this IWXAPI, for an installed WeChat whose user agrees to each
 * request. (A shadow of the SDK's implementation class can't load: Robolectric's rewrite of its constructor fails the
 * verifier, as SendAuth.Req's does when the whole package is instrumented; only WXAPIFactory is.) sendReq starts the
 * app's .wxapi entry activity with an intent of its own, and handleIntent hands that activity the response: a sign-in
 * gets ERR_OK with the request's state and a code that names the phone's WeChat user (-Dapp.wechat.user, default
 * phone_user; the stand-in server takes the code as the WeChat identity), a payment gets ERR_USER_CANCEL (it is never
 * paid, so the order stays unpaid) and a share gets ERR_OK.
 */
@Implements(WXAPIFactory.class)
public class PhoneWeChat implements IWXAPI {
    private static final String USER_SETTING = "app.wechat.user";
    private static final String COMMAND = "phone_wechat_command";
    private static final String STATE = "phone_wechat_state";

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature, int launchMode) {
        return new PhoneWeChat();
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean registerApp(String appId, long flags) {
        return true;
    }

    @Override
    public void unregisterApp() {
    }

    @Override
    public int getWXAppSupportAPI() {
        return 0;
    }

    @Override
    public boolean openWXApp() {
        return true;
    }

    @Override
    public boolean sendResp(BaseResp resp) {
        return true;
    }

    @Override
    public void detach() {
    }

    @Override
    public void setLogImpl(ILog log) {
    }

    @Override
    public boolean sendReq(BaseReq req) {
        Context app = RuntimeEnvironment.getApplication();
        String entry = req instanceof PayReq ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
        Intent intent = new Intent().setClassName(app, app.getPackageName() + entry)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(COMMAND, req.getType());
        if (req instanceof SendAuth.Req) {
            intent.putExtra(STATE, ((SendAuth.Req) req).state);
        }
        app.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        BaseResp resp;
        switch (intent.getIntExtra(COMMAND, ConstantsAPI.COMMAND_UNKNOWN)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.state = intent.getStringExtra(STATE);
                auth.code = System.getProperty(USER_SETTING, "phone_user");
                resp = auth;
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                resp = new PayResp();
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                resp = new SendMessageToWX.Resp();
                break;
            default:
                return false;
        }
        handler.onResp(resp);
        return true;
    }
}
