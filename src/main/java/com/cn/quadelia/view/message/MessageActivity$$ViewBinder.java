/*
 * Binds MessageActivity's list, pull-to-refresh frame and MultiStateView fields to their layout
 * ids through ButterKnife's ViewBinder contract. The InnerUnbinder constructor performs each
 * required, typed lookup, and unbind nulls the three fields so the activity no longer holds its
 * views. No click listeners are attached in this binder.
 */
package com.cn.quadelia.view.message;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

public class MessageActivity$$ViewBinder<T extends com.cn.quadelia.view.message.MessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.cn.quadelia.view.message.MessageActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails immediately if its id is missing from the layout or the view is not of
      // the requested class.
      target.recyclerViewMessage = finder.findRequiredViewAsType(source, R.id.recyclerView_message, "field 'recyclerViewMessage'", RecyclerView.class);
      target.pullDownRefreshMessage = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_message, "field 'pullDownRefreshMessage'", PullDownRefreshFrameLayout.class);
      target.multiStateViewMessage = finder.findRequiredViewAsType(source, R.id.multiStateView_message, "field 'multiStateViewMessage'", MultiStateView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing target marks the unbinder as used, so a repeated unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerViewMessage = null;
      target.pullDownRefreshMessage = null;
      target.multiStateViewMessage = null;

      this.target = null;
    }
  }
}
