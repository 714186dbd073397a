/*
 * ImageView subclass with no added behaviour: both constructors only pass through to ImageView.
 */
package com.cn.quadelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * @Desc 自定义 ImageView (广告图)
 */
public class CustomImageView extends ImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
