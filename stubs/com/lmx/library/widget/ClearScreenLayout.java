// Stand-in for the clear-screen widget library (com.lmx.library.widget.ClearScreenLayout), written from the app's calls.
package com.lmx.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 清屏布局：按设定方向横向滑动时，addClearViews加入的控件滑出屏幕；反方向滑动时滑回
 */
public class ClearScreenLayout extends FrameLayout {

    public enum SlideDirection {
        LEFT, RIGHT
    }

    public interface OnSlideClearListener {
        void onCleared();

        void onRestored();
    }

    private final List<View> clearViews = new ArrayList<>();
    private final int touchSlop;
    private SlideDirection slideDirection = SlideDirection.RIGHT;
    private OnSlideClearListener listener;
    private boolean cleared;
    private float downX;
    private float downY;

    public ClearScreenLayout(Context context) {
        this(context, null);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addClearViews(View... views) {
        clearViews.addAll(Arrays.asList(views));
    }

    public void removeAllClearViews() {
        clearViews.clear();
    }

    public void setSlideDirection(SlideDirection slideDirection) {
        this.slideDirection = slideDirection;
    }

    public void setOnSlideListener(OnSlideClearListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // 横向滑动才拦截，点击仍交给子控件
                return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop) {
                    boolean toward = slideDirection == SlideDirection.RIGHT ? dx > 0 : dx < 0;
                    if (toward && !cleared) {
                        slide(true);
                    } else if (!toward && cleared) {
                        slide(false);
                    }
                }
                return true;
        }
        return true;
    }

    private void slide(boolean clear) {
        cleared = clear;
        float target = clear ? (slideDirection == SlideDirection.RIGHT ? getWidth() : -getWidth()) : 0;
        for (View view : clearViews) {
            view.animate().translationX(target).setDuration(300).start();
        }
        if (listener != null) {
            if (clear) {
                listener.onCleared();
            } else {
                listener.onRestored();
            }
        }
    }
}
