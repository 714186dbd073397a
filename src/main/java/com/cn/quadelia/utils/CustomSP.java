/*
 * Wraps one private SharedPreferences file, named by SP_NAME, as static typed getters and setters.
 * Each call opens the file again through the application context, so callers never hold a
 * SharedPreferences reference. Writes use apply(): the next get sees the new value at once, while
 * the disk write finishes in the background. Missing keys read back as "", false or 0.
 */
package com.cn.quadelia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cn.quadelia.application.MyApplication;

/**
 * 本地存储（SharedPreferences）
 */
public class CustomSP {
    private static final String SP_NAME = "quadelia_sp";

    private static SharedPreferences getSP() {
        return MyApplication.getApplication().getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getSP().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        getSP().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        getSP().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        getSP().edit().putLong(key, value).apply();
    }

    /**
     * 未保存时返回""，不返回null（值会直接放进请求头）
     */
    public static String getString(String key) {
        return getSP().getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return getSP().getBoolean(key, false);
    }

    public static int getInt(String key) {
        return getSP().getInt(key, 0);
    }

    /**
     * 清除全部数据（退出登录）
     */
    public static void clearDate() {
        // Removes every key in this file, not only login data, and is applied asynchronously like
        // the put methods.
        getSP().edit().clear().apply();
    }
}
