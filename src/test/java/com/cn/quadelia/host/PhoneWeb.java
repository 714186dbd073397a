package com.cn.quadelia.host;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain stand-in for the phone's web engine: Robolectric's WebView loads nothing, so a page that the app loads is
 * requested from its server, as a browser would, and its HTTP status is printed. Nothing is rendered.
 */
@Implements(WebView.class)
public class PhoneWeb extends ShadowWebView {

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            System.out.println("[host] page " + url + ": HTTP " + connection.getResponseCode());
            connection.disconnect();
        } catch (IOException e) {
            System.out.println("[host] page " + url + ": can't be loaded here (" + e + ")");
        }
    }
}
