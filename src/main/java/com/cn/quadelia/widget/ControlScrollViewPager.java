/*
 * ViewPager that ignores all touch input, so pages change only when code calls setCurrentItem.
 */
package com.cn.quadelia.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @Desc 禁止手势滑动的 ViewPager, 只能通过 setCurrentItem 切换
 */
public class ControlScrollViewPager extends ViewPager {

    public ControlScrollViewPager(Context context) {
        super(context);
    }

    public ControlScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves touches to the children, and returning false in onTouchEvent
        // means the pager never consumes a swipe itself.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
