/*
 * Pull-to-refresh layout on top of PtrFrameLayout that builds its header in code at construction.
 * The header is both shown and registered as a UI handler, so it receives the pull and refresh
 * callbacks.
 */
package com.cn.quadelia.widget.pullDownRefresh;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新布局, 头部为 PullDownRefreshHeader
 */
public class PullDownRefreshFrameLayout extends PtrFrameLayout {
    private PullDownRefreshHeader pullDownRefreshHeader;

    public PullDownRefreshFrameLayout(Context context) {
        super(context);
        initView();
    }

    public PullDownRefreshFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        pullDownRefreshHeader = new PullDownRefreshHeader(getContext());
        setHeaderView(pullDownRefreshHeader);
        // Without this registration the header would be shown but would not react to the pull
        // state.
        addPtrUIHandler(pullDownRefreshHeader);
    }

    /**
     * 关闭刷新(切回主线程)
     */
    public void getCloseRefresh(Activity activity) {
        // Posts refreshComplete to the activity's UI thread, so this may be called from any
        // thread, for example from a network callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshComplete();
            }
        });
    }
}
