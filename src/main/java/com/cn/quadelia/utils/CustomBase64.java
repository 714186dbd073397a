/*
 * Turns a bitmap into a single-line Base64 string of its PNG encoding. The quality value 100 has
 * no effect for PNG, which is lossless.
 */
package com.cn.quadelia.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Base64编码
 */
public class CustomBase64 {

    /**
     * 图片转Base64（PNG，不含"data:image/png;base64,"前缀，不换行）
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
