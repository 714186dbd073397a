/*
 * RecyclerView with nested scrolling turned off in both constructors, so an enclosing scroll
 * container takes over scrolling and flinging.
 */
package com.cn.quadelia.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * @Desc 嵌套在滑动布局中的 RecyclerView, 关闭嵌套滑动, 由外层布局滑动
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
