/*
 * Extends the load-more listener: on every scroll stop, after the parent's load-more check, the
 * subclass also receives the first visible position. The layout manager must be a
 * LinearLayoutManager or a subclass, or the cast throws.
 */
package com.cn.quadelia.utils.recycler_listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 上拉加载更多，并在滑动停下时通知第一个可见条目（列表内自动播放用）
 */
public abstract class EndlessRecyclerOnScrollAndDisplayListener extends EndlessRecyclerOnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            onDisplayItem(manager.findFirstVisibleItemPosition());
        }
    }

    /**
     * 滑动停下时第一个可见条目的位置（没有时为-1）
     */
    public abstract void onDisplayItem(int firstItemPosition);
}
