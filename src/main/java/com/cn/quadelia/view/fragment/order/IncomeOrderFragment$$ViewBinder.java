/*
 * Binds three views of an IncomeOrderFragment by id, from the source given to bind: its recycler
 * list, multi-state view and pull-down refresh layout. The InnerUnbinder constructor fills the
 * fields in that order as soon as bind runs. unbind nulls them and then drops the target, so
 * calling unbind twice throws IllegalStateException. IncomeOrderFragment calls ButterKnife.bind in
 * lazyLoad, before initView uses these fields.
 */
package com.cn.quadelia.view.fragment.order;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

public class IncomeOrderFragment$$ViewBinder<T extends IncomeOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends IncomeOrderFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.recyclerViewFragmentIncomeOrder = finder.findRequiredViewAsType(source, R.id.recyclerView_fragment_income_order, "field 'recyclerViewFragmentIncomeOrder'", RecyclerView.class);
      target.multiStateViewFragmentIncomeOrder = finder.findRequiredViewAsType(source, R.id.multiStateView_fragment_income_order, "field 'multiStateViewFragmentIncomeOrder'", MultiStateView.class);
      target.pullDownRefreshFragmentIncomeOrder = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_fragment_income_order, "field 'pullDownRefreshFragmentIncomeOrder'", PullDownRefreshFrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerViewFragmentIncomeOrder = null;
      target.multiStateViewFragmentIncomeOrder = null;
      target.pullDownRefreshFragmentIncomeOrder = null;

      // Dropping the target last makes this unbinder single-use, and the null check at the start
      // of unbind relies on it.
      this.target = null;
    }
  }
}
