/*
 * Static helpers that keep no state: creating directories, checking whether a path exists,
 * deleting plain files, cropping an image to a centred 5:4 area and encoding a bitmap as JPEG
 * bytes.
 */
package com.cn.quadelia.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 文件与图片工具
 */
public class FileUtils {

    /**
     * 文件夹不存在时建立
     */
    public static void createDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 文件是否存在
     */
    public static boolean isFileExist(String filePath) {
        return new File(filePath).exists();
    }

    /**
     * 文件是否存在（完整路径）
     */
    public static boolean fileIsExists(String filePath) {
        return new File(filePath).exists();
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // A directory or a missing path returns false without any delete attempt.
        return file.isFile() && file.delete();
    }

    /**
     * 微信小程序分享图：从中间截取5:4的区域，画在白色背景上
     */
    public static Bitmap drawWXMiniBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect src;
        // Compares aspect ratios without dividing: width*4 > height*5 means wider than 5:4, so the
        // full height is kept and the sides are trimmed. Example: 1000x600 gives 4000 > 3000, w =
        // 750, and a crop from x 125 to 875.
        if (width * 4 > height * 5) {
            int w = height * 5 / 4;
            src = new Rect((width - w) / 2, 0, (width - w) / 2 + w, height);
        } else {
            // Taller than 5:4, or exactly 5:4, keeps the full width: 800x800 gives h = 640 and a
            // top offset of 80.
            int h = width * 4 / 5;
            src = new Rect(0, (height - h) / 2, width, (height - h) / 2 + h);
        }
        Bitmap result = Bitmap.createBitmap(src.width(), src.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The white fill shows wherever the source is transparent.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, src, new Rect(0, 0, src.width(), src.height()), null);
        return result;
    }

    /**
     * 图片转字节数组（JPEG）
     */
    public static byte[] bitmap2ByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }
}
