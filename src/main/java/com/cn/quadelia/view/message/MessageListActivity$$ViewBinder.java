/*
 * Binds three views of the message list screen into fields of a MessageListActivity and clears
 * them again. bind returns an InnerUnbinder whose constructor finds each view by resource id in
 * the source and casts it to the field's type, so the fields are ready as soon as bind returns.
 * unbind nulls the same fields and then drops its own target reference.
 */
package com.cn.quadelia.view.message;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

public class MessageListActivity$$ViewBinder<T extends com.cn.quadelia.view.message.MessageListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.cn.quadelia.view.message.MessageListActivity> implements Unbinder {
        protected T target;

        /**
         * Each lookup is a required one, so a layout without one of these ids fails here rather
         * than leaving a null field for the activity.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.recyclerViewMessageList = finder.findRequiredViewAsType(source, R.id.recyclerView_message_list, "field 'recyclerViewMessageList'", RecyclerView.class);
            target.pullDownRefreshMessageList = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_message_list, "field 'pullDownRefreshMessageList'", PullDownRefreshFrameLayout.class);
            target.multiStateViewMessageList = finder.findRequiredViewAsType(source, R.id.multiStateView_message_list, "field 'multiStateViewMessageList'", MultiStateView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is cleared at the end of unbind, so a second call reaches this throw
            // instead of nulling fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.recyclerViewMessageList = null;
            target.pullDownRefreshMessageList = null;
            target.multiStateViewMessageList = null;

            this.target = null;
        }
    }
}
