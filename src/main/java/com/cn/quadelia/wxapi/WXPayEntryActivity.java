/*
 * Receives the WeChat payment callback. The SDK dispatches the intent to onResp, which stores
 * whether the payment succeeded as a flag in CustomSP. Requests and intents the SDK does not
 * handle simply finish the screen.
 */
package com.cn.quadelia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomSP;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调：支付结果存入SP，由发起支付的页面onResume读取
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with a null app id, unlike the login entry.
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            //0 成功  -1 错误  -2 用户取消
            CustomSP.putBoolean(CustomConstant.APP_WECHAT_PAYMENT_BOOL, baseResp.errCode == BaseResp.ErrCode.ERR_OK);
        }
        // Other response types leave the flag untouched, and the screen closes either way.
        finish();
    }
}
