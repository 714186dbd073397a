/*
 * Glide transformation that center-crops each image to the target size and then rounds its
 * corners. The radius is turned from dp to px once, at construction. equals, hashCode and the disk
 * cache key all include that pixel radius, so different radii are cached apart.
 */
package com.cn.quadelia.widget.glideTransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * @Desc Glide 圆角图片(居中裁剪后切圆角)
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.cn.quadelia.widget.glideTransform.GlideRoundTransform";
    private int radius;

    /**
     * @param dp 圆角半径 dp
     */
    public GlideRoundTransform(Context context, int dp) {
        // Pixels equal dp times density, truncated; for example, 4 dp at density 2.75 gives 11 px.
        this.radius = (int) (context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop runs first, so the corners are cut at the final visible edges rather than those
        // of the source.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, bitmap, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // ID and radius together, so a 10 px and a 12 px version keep separate disk entries.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
