/*
 * Fills three package-visible view fields of a LiveHallItemFragment from its layout, and nulls
 * them again on unbind. bind hands the work to InnerUnbinder. Its constructor does the lookups and
 * keeps the target, so unbind can later clear exactly the same three fields.
 */
package com.cn.quadelia.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

public class LiveHallItemFragment$$ViewBinder<T extends LiveHallItemFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends LiveHallItemFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Required lookups: if the id is missing, the lookup fails right here, and the quoted
            // field description names the culprit in the error message.
            target.recyclerViewFragmentLiveHallItem = finder.findRequiredViewAsType(source, R.id.recyclerView_fragment_live_hall_item, "field 'recyclerViewFragmentLiveHallItem'", RecyclerView.class);
            target.pullDownRefreshFragmentLiveHallItem = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_fragment_live_hall_item, "field 'pullDownRefreshFragmentLiveHallItem'", PullDownRefreshFrameLayout.class);
            target.multiStateViewFragmentLiveHallItem = finder.findRequiredViewAsType(source, R.id.multiStateView_fragment_live_hall_item, "field 'multiStateViewFragmentLiveHallItem'", MultiStateView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call reaches this line with target already null, so calling unbind
            // twice is an error rather than a silent no-op.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.recyclerViewFragmentLiveHallItem = null;
            target.pullDownRefreshFragmentLiveHallItem = null;
            target.multiStateViewFragmentLiveHallItem = null;

            // Dropping the target reference is what arms the guard above against a repeated
            // unbind.
            this.target = null;
        }
    }
}
