/*
 * Glide transformation that center-crops each image and rounds only the corners turned on by
 * setNeedCorner. The source is drawn through a BitmapShader onto a pooled ARGB_8888 bitmap,
 * filling a rounded-rectangle path. getKey joins the radius and the four flags and feeds equals,
 * hashCode and the disk cache key, so each corner setup is cached on its own.
 */
package com.cn.quadelia.widget.glideTransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * @Desc Glide 圆角图片, 可指定哪几个角为圆角
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "com.cn.quadelia.widget.glideTransform.RoundedCornersTransform";
    private float radius;
    /**
     * All four corners are rounded until setNeedCorner says otherwise.
     */
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    /**
     * @param radius 圆角半径 px
     */
    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 是否为圆角: 左上, 右上, 左下, 右下
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // Call this before the transform is handed to Glide, because the flags are part of its key
        // and its hash.
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth(), height = source.getHeight();
        // Takes a bitmap from the pool rather than allocating one; ARGB_8888 with alpha lets the
        // cut-off corners stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP on both axes, since the path never reaches past the source bounds, which have the
        // same size.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A corner that is turned off gets radius 0 and stays square.
        float lt = leftTop ? radius : 0, rt = rightTop ? radius : 0;
        float lb = leftBottom ? radius : 0, rb = rightBottom ? radius : 0;
        Path path = new Path();
        // Radii run top-left, top-right, bottom-right, bottom-left as x,y pairs; with radius 12
        // and only the top corners on, the array is {12,12,12,12,0,0,0,0}.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    private String getKey() {
        // For example, radius 12 with the top corners on gives the ID followed by
        // "12.0truetruefalsefalse".
        return ID + radius + leftTop + rightTop + leftBottom + rightBottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).getKey().equals(getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getKey().getBytes(Charset.forName("UTF-8")));
    }
}
