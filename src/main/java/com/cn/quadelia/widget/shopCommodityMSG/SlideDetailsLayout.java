/*
 * Stacks two full-size pages on top of each other: the first child is the product page and the
 * second sits one height below it. The offset field moves both pages, and every change to it
 * requests a new layout. Touches are intercepted only when the visible page can scroll no further
 * in the drag direction. On release, or through smoothOpen and smoothClose, the pages animate to 0
 * or to minus the height. changeStatus updates the status and tells the listener.
 */
package com.cn.quadelia.widget.shopCommodityMSG;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * @Desc 商品详情滑动布局: 第一个子 view 为商品页, 第二个为详情页;
 * 商品页到底后上拉打开详情, 详情页到顶后下拉关闭
 */
public class SlideDetailsLayout extends ViewGroup {
    public enum Status {
        OPEN, CLOSE
    }

    private static final int DURATION = 300;
    /**
     * 拖动超过高度的该比例即切换
     */
    private static final float PERCENT = 0.2f;

    /**
     * Taken from the first two children in onFinishInflate, so the layout must be inflated from
     * XML with two children.
     */
    private View frontView, behindView;
    private Status status = Status.CLOSE;
    /**
     * 当前位移, CLOSE 为 0, OPEN 为 -高度
     */
    private float offset = 0;
    private float downX, downY;
    private int touchSlop;
    private OnSlideDetailsListener onSlideDetailsListener;
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        frontView = getChildAt(0);
        behindView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the full size it is offered and gives each child exactly that size.
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        int top = (int) offset;
        // With a height of 1000 and an offset of -400, the front page spans -400 to 600 and the
        // back page 600 to 1600.
        frontView.layout(0, top, r - l, top + height);
        behindView.layout(0, top + height, r - l, top + height * 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps an open layout showing the back page after a resize, because the open offset
        // depends on the height.
        if (status == Status.OPEN) offset = -h;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Ignores moves shorter than the touch slop and moves that are more horizontal
                // than vertical, so the children keep such gestures.
                if (Math.abs(dy) < touchSlop || Math.abs(dy) < Math.abs(ev.getX() - downX)) break;
                // 商品页不能再上滑时上拉, 详情页不能再下滑时下拉
                if (status == Status.CLOSE && dy < 0 && !frontView.canScrollVertically(1)) return true;
                // Takes over when the details page is open and already at its top, and the finger
                // moves down.
                if (status == Status.OPEN && dy > 0 && !behindView.canScrollVertically(-1)) return true;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int height = getHeight();
        // The offset the current status rests at; the drag is measured from there.
        float base = status == Status.OPEN ? -height : 0;
        float dy = ev.getY() - downY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamps the drag so it only moves toward the other status: up when closed, down
                // when open.
                if (status == Status.CLOSE) dy = Math.min(dy, 0);
                else dy = Math.max(dy, 0);
                setOffset(base + dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a height of 1000 the threshold is 200: dragging up 250 while closed opens
                // the details, while dragging up 150 springs back.
                if ((status == Status.CLOSE ? -dy : dy) > height * PERCENT) {
                    if (status == Status.CLOSE) smoothOpen(true);
                    else smoothClose(true);
                } else {
                    animateTo(base);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setOffset(float value) {
        offset = value;
        // Repositions the pages through onLayout, which reads offset.
        requestLayout();
    }

    private void animateTo(float target) {
        // Starts from the current offset, so an interrupted drag or animation continues from where
        // it stopped; it is kept in a field so changeStatus can cancel it.
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * 打开详情
     *
     * @param smooth 是否动画
     */
    public void smoothOpen(boolean smooth) {
        changeStatus(Status.OPEN, -getHeight(), smooth);
    }

    /**
     * 关闭详情
     *
     * @param smooth 是否动画
     */
    public void smoothClose(boolean smooth) {
        changeStatus(Status.CLOSE, 0, smooth);
    }

    private void changeStatus(Status newStatus, float target, boolean smooth) {
        // Stops a running animation so two animators do not fight over the offset.
        if (animator != null) animator.cancel();
        if (smooth) {
            animateTo(target);
        } else {
            setOffset(target);
        }
        // The status changes at once, before any animation ends, and the listener is called only
        // when the status actually changes.
        if (status != newStatus) {
            status = newStatus;
            if (onSlideDetailsListener != null) onSlideDetailsListener.onStatucChanged(status);
        }
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener onSlideDetailsListener) {
        this.onSlideDetailsListener = onSlideDetailsListener;
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }
}
