/*
 * Binds three views from the fragment's layout into its fields and later clears them. bind hands
 * the work to an InnerUnbinder: its constructor looks up each view by id and assigns it, and its
 * unbind sets the same fields back to null so the fragment keeps no views after its view is gone.
 */
package com.cn.quadelia.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

public class PinDuoDuoFragment$$ViewBinder<T extends PinDuoDuoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.cn.quadelia.view.fragment.PinDuoDuoFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws an exception naming the field if the id is missing or the view has
      // another type, so the layout must contain all three ids.
      target.recyclerViewFragmentPinDuoDuo = finder.findRequiredViewAsType(source, R.id.recyclerView_fragment_pin_duo_duo, "field 'recyclerViewFragmentPinDuoDuo'", RecyclerView.class);
      target.pullDownRefreshFragmentPinDuoDuo = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_fragment_pin_duo_duo, "field 'pullDownRefreshFragmentPinDuoDuo'", PullDownRefreshFrameLayout.class);
      target.multiStateViewFragmentPinDuoDuo = finder.findRequiredViewAsType(source, R.id.multiStateView_fragment_pin_duo_duo, "field 'multiStateViewFragmentPinDuoDuo'", MultiStateView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerViewFragmentPinDuoDuo = null;
      target.pullDownRefreshFragmentPinDuoDuo = null;
      target.multiStateViewFragmentPinDuoDuo = null;

      this.target = null;
    }
  }
}
