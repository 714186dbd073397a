/*
 * Binds LiveManageActivity's list, add button, pull-to-refresh frame and multi-state view, and
 * routes debounced clicks on the add button to onViewClicked, passing the clicked view. bind
 * builds an InnerUnbinder whose constructor performs every required lookup. Its unbind nulls the
 * same four fields, detaches the click listener and clears the target, so calling unbind twice
 * throws IllegalStateException.
 */
package com.cn.quadelia.view.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

public class LiveManageActivity$$ViewBinder<T extends com.cn.quadelia.view.live.LiveManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.cn.quadelia.view.live.LiveManageActivity> implements Unbinder {
    /**
     * Kept so unbind can remove the click listener even after target.linearLayoutLiveManageAdd is
     * nulled.
     */
    private View linearLayoutLiveManageAddView;

    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.recyclerViewLiveManage = finder.findRequiredViewAsType(source, R.id.recyclerView_live_manage, "field 'recyclerViewLiveManage'", RecyclerView.class);
      View view = finder.findRequiredView(source, R.id.linearLayout_live_manage_add, "field 'linearLayoutLiveManageAdd' and method 'onViewClicked'");
      target.linearLayoutLiveManageAdd = finder.castView(view, R.id.linearLayout_live_manage_add, "field 'linearLayoutLiveManageAdd'");
      linearLayoutLiveManageAddView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passing the view lets onViewClicked switch on its id.
          target.onViewClicked(p0);
        }
      });
      target.pullDownRefreshLiveManage = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_live_manage, "field 'pullDownRefreshLiveManage'", PullDownRefreshFrameLayout.class);
      target.multiStateViewLiveManage = finder.findRequiredViewAsType(source, R.id.multiStateView_live_manage, "field 'multiStateViewLiveManage'", MultiStateView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target shows these bindings were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerViewLiveManage = null;
      target.linearLayoutLiveManageAdd = null;
      target.pullDownRefreshLiveManage = null;
      target.multiStateViewLiveManage = null;

      // Detaching the listener frees the activity reference captured by the anonymous listener.
      linearLayoutLiveManageAddView.setOnClickListener(null);
      linearLayoutLiveManageAddView = null;

      this.target = null;
    }
  }
}
