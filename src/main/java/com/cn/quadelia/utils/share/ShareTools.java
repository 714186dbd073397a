/*
 * Downloads images over the network into a fixed directory and turns them into gallery entries or
 * decoded Bitmaps. saveImageToBitmap reuses a file already saved under the same name. Only when
 * that file is missing does it download through saveImageToSdCard, which runs a synchronous OkHttp
 * request and so must run off the main thread.
 */
package com.cn.quadelia.utils.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomLog;
import com.cn.quadelia.utils.FileUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Response;

/**
 * 分享用图片的下载和保存（阻塞，在子线程调用）
 */
public class ShareTools {

    /**
     * 下载图片保存到CustomConstant.APP_CAMERA_APK_PATH/fileName
     */
    public static File saveImageToSdCard(Context context, String fileName, String url) throws IOException {
        FileUtils.createDir(CustomConstant.APP_CAMERA_APK_PATH);
        File file = new File(CustomConstant.APP_CAMERA_APK_PATH, fileName);
        // execute() blocks the calling thread until the response arrives.
        Response response = OkHttpUtils.get().url(url).build().execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("download failed, code " + response.code() + ": " + url);
            }
            // The whole body is read into memory before the file is opened, so a failed read
            // leaves no file behind.
            byte[] data = response.body().bytes();
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } finally {
            // Closing in finally releases the connection even when the status check throws.
            response.close();
        }
        return file;
    }

    /**
     * 把图片文件插入系统相册
     */
    public static void saveImageToGallery(Context context, File file) {
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            CustomLog.e("保存相册失败", String.valueOf(e.getMessage()));
        }
    }

    /**
     * 图片先缓存到本地（已存在则直接用），再读成Bitmap；失败返回null
     */
    public static Bitmap saveImageToBitmap(Context context, String fileName, String url) {
        try {
            File file = new File(CustomConstant.APP_CAMERA_APK_PATH, fileName);
            // The cache key is only the file name: a different url with a name already on disk
            // returns the stored image.
            if (!file.exists()) {
                file = saveImageToSdCard(context, fileName, url);
            }
            // decodeFile gives null for a file it cannot decode, and that null passes straight to
            // the caller.
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        } catch (Exception e) {
            CustomLog.e("下载图片失败", String.valueOf(e.getMessage()));
            return null;
        }
    }
}
