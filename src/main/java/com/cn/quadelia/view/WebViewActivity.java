/*
 * Shows a web page in an in-app WebView. The header title and the address to load come from the
 * intent extras named by the two constants. JavaScript and DOM storage are turned on. Back walks
 * the page history before it closes the screen, and the WebView is destroyed along with the
 * activity.
 */
package com.cn.quadelia.view;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cn.quadelia.R;
import com.cn.quadelia.view.common.BaseActivity;

/**
 * 网页界面
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Intent extra keys that callers use to pass the header title and the address to load.
     */
    public static final String WEBVIEW_TITLE = "webview_title";
    public static final String WEBVIEW_URL = "webview_url";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_web_view);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
    }

    @Override
    protected void initView() {
        setHeaderTitle(getIntent().getStringExtra(WEBVIEW_TITLE));
        webView = (WebView) findViewById(R.id.webView_web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        //页面内跳转仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(WEBVIEW_URL));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's own history first, and the activity closes only when no
        // earlier page is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so that the WebView is released while the activity
        // still exists.
        webView.destroy();
        super.onDestroy();
    }
}
