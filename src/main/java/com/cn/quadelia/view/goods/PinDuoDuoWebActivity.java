/*
 * Opens the url passed in the intent in a WebView, with JavaScript and DOM storage on, under a
 * titled header with a back button. initBase saves the intent and initView then loads from it.
 */
package com.cn.quadelia.view.goods;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cn.quadelia.R;
import com.cn.quadelia.view.common.BaseActivity;

/**
 * 拼多多商品网页（领券、购买）
 */
public class PinDuoDuoWebActivity extends BaseActivity {

    /**
     * Key for the url extra that callers put into the starting intent.
     */
    public static final String INTENT_MSG_URL = "intent_msg_url";

    WebView webViewGoodsWeb;

    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_web_view);
        webViewGoodsWeb = (WebView) findViewById(R.id.webView_web_view);
        // initBase must run first because it stores the intent that initView reads.
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(getResources().getString(R.string.string_app_pdd));
        intent = getIntent();
    }

    @Override
    protected void initView() {
        webViewGoodsWeb.getSettings().setJavaScriptEnabled(true);
        webViewGoodsWeb.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to a browser.
        webViewGoodsWeb.setWebViewClient(new WebViewClient());
        webViewGoodsWeb.loadUrl(intent.getStringExtra(INTENT_MSG_URL));
    }
}
