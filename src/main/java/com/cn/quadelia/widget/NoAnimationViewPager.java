/*
 * A ViewPager that jumps straight to the requested page without a scrolling transition, because
 * both setCurrentItem overloads forward to the superclass with smooth scrolling turned off.
 */
package com.cn.quadelia.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * @Desc 切换页面无动画的 ViewPager
 */
public class NoAnimationViewPager extends ViewPager {

    public NoAnimationViewPager(Context context) {
        super(context);
    }

    public NoAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The smoothScroll argument is ignored, so a caller asking for a smooth scroll still gets
        // an instant jump.
        super.setCurrentItem(item, false);
    }
}
