/*
 * Static helpers that style an activity's status bar. On API 21 and above they clear the
 * translucent flag and let the window draw the bar's background itself. Below that they can only
 * set the translucent status flag.
 */
package com.cn.quadelia.widget.eyes;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * @Desc 状态栏颜色与沉浸式
 */
public class Eyes {

    /**
     * @param statusColor 状态栏颜色值
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        // On API 21 and above the bar takes the given color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        } else {
            // Below API 21 statusColor is ignored; the bar only becomes translucent.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * @param hideStatusBarBackground true 状态栏透明, 内容延伸到状态栏下
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The bar is made transparent only when asked; otherwise it keeps its current color.
            if (hideStatusBarBackground) window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            // ORs into the existing flags so others stay set; LAYOUT_FULLSCREEN with LAYOUT_STABLE
            // lets content lay out under the status bar.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
