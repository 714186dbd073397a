/*
 * Thin static wrappers around system services for the clipboard, the soft keyboard and installed
 * packages. Each method fetches its service from the given context on every call and keeps no
 * state.
 */
package com.cn.quadelia.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cn.quadelia.application.MyApplication;

/**
 * 剪切板、软键盘、已安装应用
 */
public class SystemUtils {

    /**
     * 复制文本到剪切板
     */
    public static void copyClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("", text));
    }

    /**
     * 清空剪切板（放入空文本）
     */
    public static void clearClipboard() {
        // Uses the application context, so it works without an Activity; the clipboard is replaced
        // by an empty text clip rather than removed.
        copyClipboard(MyApplication.getApplication().getContext(), "");
    }

    /**
     * 弹出软键盘
     */
    public static void showKeyboard(Context context, EditText editText) {
        // Focus comes first, because showSoftInput acts on the view that will receive the typed
        // input.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was shown explicitly or implicitly.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 手机是否安装了某个应用
     *
     * @param packageName 包名，如com.tencent.mm
     */
    public static boolean appIsInstalled(Context context, String packageName) {
        try {
            // Presence is tested by lookup: getPackageInfo throws NameNotFoundException for a
            // package that is not installed, and that case becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
