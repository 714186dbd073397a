/*
 * Loads an authorization page from the intent url, exposes this activity to the page's JavaScript
 * under the name "android", and closes itself with the result once the page calls oauthState. As
 * in the other web page, initBase stores the intent before initView loads it.
 */
package com.cn.quadelia.view.goods;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cn.quadelia.R;
import com.cn.quadelia.view.common.BaseActivity;

/**
 * 淘宝授权网页，授权页通过 js（window.android.oauthState(boolean)）回传结果，
 * 以 RESULT_OK 和 intent_msg_oauthState 返回
 */
public class TaoBaoWebViewActivity extends BaseActivity {

    public static final String INTENT_MSG_URL = "intent_msg_url";
    /**
     * Key of the boolean extra in the result intent.
     */
    public static final String INTENT_MSG_OAUTHSTATE = "intent_msg_oauthState";

    WebView webViewGoodsWeb;

    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_web_view);
        webViewGoodsWeb = (WebView) findViewById(R.id.webView_web_view);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(getResources().getString(R.string.string_app_tb));
        intent = getIntent();
    }

    @Override
    protected void initView() {
        webViewGoodsWeb.getSettings().setJavaScriptEnabled(true);
        webViewGoodsWeb.getSettings().setDomStorageEnabled(true);
        webViewGoodsWeb.setWebViewClient(new WebViewClient());
        // Page scripts can call only the methods marked @JavascriptInterface on this object.
        webViewGoodsWeb.addJavascriptInterface(this, "android");
        webViewGoodsWeb.loadUrl(intent.getStringExtra(INTENT_MSG_URL));
    }

    /**
     * 授权结果（js 调用）
     */
    @JavascriptInterface
    public void oauthState(boolean state) {
        // RESULT_OK is returned for both true and false; the caller tells them apart by reading
        // the boolean extra.
        setResult(RESULT_OK, new Intent().putExtra(INTENT_MSG_OAUTHSTATE, state));
        finish();
    }
}
