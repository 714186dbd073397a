/*
 * Binds five views of a CircleFragment's inflated layout into the fragment's package-visible
 * fields and later clears them. bind() only creates an InnerUnbinder, whose constructor does every
 * lookup through the Finder. unbind() nulls the same five fields and drops its own target
 * reference.
 */
package com.cn.quadelia.view.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

public class CircleFragment$$ViewBinder<T extends CircleFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CircleFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // These are required lookups, so a layout without one of these ids makes the Finder
            // throw while binding. Renaming an id in the layout means changing the matching line
            // here.
            target.recyclerViewFragemntCircle = finder.findRequiredViewAsType(source, R.id.recyclerView_fragemnt_circle, "field 'recyclerViewFragemntCircle'", RecyclerView.class);
            target.pullDownRefreshFragemntCircle = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_fragemnt_circle, "field 'pullDownRefreshFragemntCircle'", PullDownRefreshFrameLayout.class);
            target.multiStateViewFragemntCircle = finder.findRequiredViewAsType(source, R.id.multiStateView_fragemnt_circle, "field 'multiStateViewFragemntCircle'", MultiStateView.class);
            target.textViewCommonHeaderTitle = finder.findRequiredViewAsType(source, R.id.textView_common_header_title, "field 'textViewCommonHeaderTitle'", TextView.class);
            target.viewFragemntCircleStatusBar = finder.findRequiredView(source, R.id.view_fragemnt_circle_statusBar, "field 'viewFragemntCircleStatusBar'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Because the first unbind() sets target to null, a second call fails here instead of
            // writing into a fragment that was already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.recyclerViewFragemntCircle = null;
            target.pullDownRefreshFragemntCircle = null;
            target.multiStateViewFragemntCircle = null;
            target.textViewCommonHeaderTitle = null;
            target.viewFragemntCircleStatusBar = null;
            this.target = null;
        }
    }
}
