/*
 * Records the scroll direction in onScrolled and checks for load-more only when scrolling goes
 * idle. As a result, onLoadMore fires once per upward scroll that ends near the bottom, not on
 * every scrolled pixel.
 */
package com.cn.quadelia.utils.recycler_listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 上拉加载更多：向上滑动停下时，最后可见条目距末尾不足index条就调用onLoadMore()
 * （需要LinearLayoutManager或GridLayoutManager）
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /** 距末尾多少条时加载，默认1（最后一条可见） */
    private int index = 1;
    /** 是否在向上滑动 */
    private boolean isSlidingUpward = false;

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastItemPosition = manager.findLastVisibleItemPosition();
            int itemCount = manager.getItemCount();
            // With index 1 and 20 items, a last visible position of 19 triggers; with index 3,
            // position 17 is enough. If the last motion was downward, nothing triggers.
            if (isSlidingUpward && lastItemPosition >= itemCount - index) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy > 0 means the content moved toward later items; the last onScrolled before idle
        // decides the direction.
        isSlidingUpward = dy > 0;
    }

    /**
     * 加载更多
     */
    public abstract void onLoadMore();
}
