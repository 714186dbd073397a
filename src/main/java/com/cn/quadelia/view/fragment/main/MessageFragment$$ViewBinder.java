/*
 * Binds three views of a MessageFragment by id, from the source that bind receives, into its
 * package-visible fields: the recycler list, the pull-down refresh layout and the multi-state
 * view. bind returns an InnerUnbinder whose constructor does every lookup at once. unbind later
 * nulls the same three fields and then its own target, so a second unbind throws
 * IllegalStateException.
 */
package com.cn.quadelia.view.fragment.main;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MessageFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is the description findRequiredViewAsType uses when it reports a
      // missing or wrong-typed view.
      target.recyclerViewMessage = finder.findRequiredViewAsType(source, R.id.recyclerView_message, "field 'recyclerViewMessage'", RecyclerView.class);
      target.pullDownRefreshMessage = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_message, "field 'pullDownRefreshMessage'", PullDownRefreshFrameLayout.class);
      target.multiStateViewMessage = finder.findRequiredViewAsType(source, R.id.multiStateView_message, "field 'multiStateViewMessage'", MultiStateView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerViewMessage = null;
      target.pullDownRefreshMessage = null;
      target.multiStateViewMessage = null;

      this.target = null;
    }
  }
}
