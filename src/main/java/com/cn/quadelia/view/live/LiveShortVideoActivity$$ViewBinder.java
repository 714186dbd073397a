/*
 * Copies four views from the activity's layout into its package-visible fields, and clears them
 * again on unbind. The view ids are resolved against the source passed to bind.
 */
package com.cn.quadelia.view.live;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

public class LiveShortVideoActivity$$ViewBinder<T extends LiveShortVideoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The lookups happen in the unbinder's constructor, so the target's fields are already
        // filled when bind returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends LiveShortVideoActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType throws if the id is missing or the view has another type. The
            // quoted field name is used only in that failure message.
            target.linearLayoutLiveShortVideoHead = finder.findRequiredViewAsType(source, R.id.linearLayout_live_short_video_head, "field 'linearLayoutLiveShortVideoHead'", LinearLayout.class);
            target.recyclerViewLiveShortVideoList = finder.findRequiredViewAsType(source, R.id.recyclerView_live_short_video_list, "field 'recyclerViewLiveShortVideoList'", RecyclerView.class);
            target.pullDownRefreshLiveShortVideoList = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_live_short_video_list, "field 'pullDownRefreshLiveShortVideoList'", PullDownRefreshFrameLayout.class);
            target.multiStateViewLiveShortVideoList = finder.findRequiredViewAsType(source, R.id.multiStateView_live_short_video_list, "field 'multiStateViewLiveShortVideoList'", MultiStateView.class);
        }

        @Override
        public void unbind() {
            // Unbind works only once. It nulls the four fields and its own target, so a second
            // call finds target null and throws.
            if (this.target != null) {
                this.target.linearLayoutLiveShortVideoHead = null;
                this.target.recyclerViewLiveShortVideoList = null;
                this.target.pullDownRefreshLiveShortVideoList = null;
                this.target.multiStateViewLiveShortVideoList = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
