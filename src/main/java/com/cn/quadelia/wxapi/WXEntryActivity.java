/*
 * Receives WeChat SDK callbacks for login. The SDK's handleIntent passes each incoming intent to
 * onReq or onResp, and the screen closes itself if the intent is not one of its own. A successful
 * authorization response writes the code and a true flag into CustomSP for the login screen. Every
 * other outcome just finishes.
 */
package com.cn.quadelia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.LoginActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调：授权登录的code存入SP，由LoginActivity读取
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with the app id kept in LoginActivity.
        api = WXAPIFactory.createWXAPI(this, LoginActivity.WX_APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent when the activity is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        //授权登录成功
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The code is only stored here; exchanging it is left to whatever reads CustomSP.
            CustomSP.putString(CustomConstant.APP_WECHAT_LOGIN_CODE, ((SendAuth.Resp) baseResp).code);
            CustomSP.putBoolean(CustomConstant.APP_WECHAT_LOGIN_BOOL, true);
        }
        // Finishes in every case, so the screen never stays visible.
        finish();
    }
}
