/*
 * Divides pixels by the screen density; for example, 90 px at density 3.0 gives 30 dp.
 */
package com.cn.quadelia.utils;

import android.content.Context;

/**
 * 尺寸转换
 */
public class DensityUtil {

    /**
     * px 转 dp
     */
    public static float px2dp(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().density;
    }
}
