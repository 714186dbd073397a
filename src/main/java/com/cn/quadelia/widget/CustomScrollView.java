/*
 * ScrollView that forwards each scroll position change to an optional Callbacks listener after the
 * normal ScrollView handling.
 */
package com.cn.quadelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * @Desc 可监听滑动的 ScrollView
 */
public class CustomScrollView extends ScrollView {
    private Callbacks callbacks;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scrolling works the same with no listener set. The callback receives the new and old
        // offsets in pixels.
        if (callbacks != null) callbacks.onScrollChanged(l, t, oldl, oldt);
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface Callbacks {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }
}
