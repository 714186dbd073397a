/*
 * Vertical LinearLayoutManager that snaps to one whole item at a time through an attached
 * PagerSnapHelper and reports page events. Each layout pass that leaves children fires
 * onInitComplete. A child leaving the window fires onPageRelease with the last scroll direction,
 * and reaching the idle state fires onPageSelected for the snapped item. scrollVerticallyBy writes
 * mDrift and the detach listener reads it.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖向整页滑动：每次停在一页，回调布局完成、页离开屏幕、页选中
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private PagerSnapHelper pagerSnapHelper;
    private OnViewPagerListener mOnViewPagerListener;
    private int mDrift;//最近一次滑动的位移，大于等于0为向下一页

    public ViewPagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
        pagerSnapHelper = new PagerSnapHelper();
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper and the detach listener are hooked up only once the RecyclerView is in a
        // window. The listener is removed again on detach.
        pagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(childAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childAttachStateChangeListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Runs after every layout pass that has children, not only the first, so this callback can
        // fire more than once.
        if (mOnViewPagerListener != null && getChildCount() > 0) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A positive dy moves toward later items, so a detach after a dy of 0 or more is reported
        // as going to the next page.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // 停止滑动时吸附到的那一页即为选中页
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View snapView = pagerSnapHelper.findSnapView(this);
            if (mOnViewPagerListener != null && snapView != null) {
                int position = getPosition(snapView);
                // Example: with 10 items, settling on position 9 reports isBottom as true.
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    private RecyclerView.OnChildAttachStateChangeListener childAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (mOnViewPagerListener != null) {
                // The released position is read from the view as it leaves. isNext comes from the
                // most recent scroll step.
                mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
            }
        }
    };

    public interface OnViewPagerListener {
        /*初始化完成*/
        void onInitComplete();

        /*释放的监听*/
        void onPageRelease(boolean isNext, int position);

        /*选中的监听以及判断是否滑动到底部*/
        void onPageSelected(int position, boolean isBottom);
    }
}
