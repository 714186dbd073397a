/*
 * Sets up shared services once per process. onCreate stores the instance in a static field, resets
 * the logger to a single Android adapter, and gives Glide a fixed view tag id. It then opens the
 * greenDAO database and hands OkHttpUtils one OkHttp client. initClient builds that client. When
 * the quadelia.server property holds a parseable URL, it adds an interceptor that sends each
 * request to that server, and hostHeader keeps the original host in the Host header. The static
 * accessor and getDaoSession return null until onCreate has run.
 */
package com.cn.quadelia.application;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.request.target.ViewTarget;
import com.cn.quadelia.R;
import com.cn.quadelia.db.gen.DaoMaster;
import com.cn.quadelia.db.gen.DaoSession;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 应用入口：日志、数据库会话和网络客户端
 */
public class MyApplication extends Application {

    /**
     * Setting (system property) that sends every request to a server on this machine, e.g.
     * -Dquadelia.server=http://127.0.0.1:8080. Path, query and the original Host header are kept.
     */
    public static final String SERVER_SETTING = "quadelia.server";

    /**
     * Assigned in onCreate and read through getApplication, so code without a Context can reach
     * the instance.
     */
    private static MyApplication application;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Clearing first leaves exactly one Android adapter, so a log line is not printed once per
        // adapter.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        try {
            // Glide keeps its request under this id, so the app's own setTag calls on image views stay free.
            ViewTarget.setTagId(R.id.glide_custom_view_target_tag);
        } catch (IllegalArgumentException alreadySet) {
            // set once per process: Glide refuses a second call
        }
        // The database and session are opened on the calling thread during startup, before any
        // network client exists.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "quadelia.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        // System.getProperty returns null when the setting is absent, and initClient then adds no
        // interceptor.
        OkHttpUtils.initClient(initClient(System.getProperty(SERVER_SETTING)));
    }

    /**
     * Always sets a 10 s connect timeout and a 30 s read timeout. A null, empty or unparseable
     * server gives a plain client with no rewriting.
     */
    private static OkHttpClient initClient(final String server) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        if (server != null && !server.isEmpty() && HttpUrl.parse(server) != null) {
            final HttpUrl target = HttpUrl.parse(server);
            builder.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    // Requests already aimed at the target host and port pass through untouched,
                    // so the Host header is not replaced on them. The scheme is not compared.
                    if (url.host().equals(target.host()) && url.port() == target.port()) {
                        return chain.proceed(request);
                    }
                    return chain.proceed(request.newBuilder()
                            .url(url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build())
                            .header("Host", hostHeader(url))
                            .build());
                }
            });
        }
        return builder.build();
    }

    /**
     * Rebuilds the host as the request named it. IPv6 literals are bracketed and the port is added
     * only when it differs from the scheme's default. For example, https on 443 gives h, https on
     * 8443 gives h:8443, and host ::1 gives [::1].
     */
    private static String hostHeader(HttpUrl url) {
        String host = url.host().contains(":") ? "[" + url.host() + "]" : url.host();
        return url.port() != HttpUrl.defaultPort(url.scheme()) ? host + ":" + url.port() : host;
    }

    public static MyApplication getApplication() {
        return application;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
