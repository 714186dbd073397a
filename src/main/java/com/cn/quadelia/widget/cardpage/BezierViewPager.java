/*
 * Acts as a plain ViewPager: both constructors only pass their arguments on and add no behavior.
 */
package com.cn.quadelia.widget.cardpage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * @Desc 首页菜单 ViewPager
 */
public class BezierViewPager extends ViewPager {

    public BezierViewPager(Context context) {
        super(context);
    }

    public BezierViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
