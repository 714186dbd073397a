/*
 * Fills the five view fields of a HomeOtherFragment from a layout and clears them again. bind
 * creates an InnerUnbinder, whose constructor looks up each view by id in source through finder;
 * each view must exist and have the stated type. The fragment keeps the returned Unbinder and
 * calls unbind to set the fields back to null.
 */
package com.cn.quadelia.view.fragment.home;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

public class HomeOtherFragment$$ViewBinder<T extends HomeOtherFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target from binding until unbind, so the fields can be cleared later.
   */
  protected static class InnerUnbinder<T extends HomeOtherFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is used only to describe a missing or mistyped view in the failure
      // message.
      target.recyclerViewHomeFragmentOther = finder.findRequiredViewAsType(source, R.id.recyclerView_home_fragment_other, "field 'recyclerViewHomeFragmentOther'", RecyclerView.class);
      target.tablayoutItemHomeFragmentOther = finder.findRequiredViewAsType(source, R.id.tablayout_item_home_fragment_other, "field 'tablayoutItemHomeFragmentOther'", TabLayout.class);
      target.linearLayoutHomeFragmentOther = finder.findRequiredViewAsType(source, R.id.linearLayout_home_fragment_other, "field 'linearLayoutHomeFragmentOther'", LinearLayout.class);
      target.pullDownRefreshHomeFragmentOther = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_home_fragment_other, "field 'pullDownRefreshHomeFragmentOther'", PullDownRefreshFrameLayout.class);
      target.multiStateViewHomeFragmentOther = finder.findRequiredViewAsType(source, R.id.multiStateView_home_fragment_other, "field 'multiStateViewHomeFragmentOther'", MultiStateView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind sets target to null at its end, so a second call fails here instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerViewHomeFragmentOther = null;
      target.tablayoutItemHomeFragmentOther = null;
      target.linearLayoutHomeFragmentOther = null;
      target.pullDownRefreshHomeFragmentOther = null;
      target.multiStateViewHomeFragmentOther = null;

      this.target = null;
    }
  }
}
