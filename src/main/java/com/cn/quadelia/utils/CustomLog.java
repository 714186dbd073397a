/*
 * Passes debug, error and warning messages with their tag straight to android.util.Log, with no
 * filtering or formatting.
 */
package com.cn.quadelia.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class CustomLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
