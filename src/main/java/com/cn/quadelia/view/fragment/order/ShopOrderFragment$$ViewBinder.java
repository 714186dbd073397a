/*
 * Binds the three views of the shop-order layout into a ShopOrderFragment's fields and clears them
 * again. bind returns an InnerUnbinder that looks each view up by id in the source, where every
 * view must exist and have the given type, and keeps the target until unbind nulls those fields.
 */
package com.cn.quadelia.view.fragment.order;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

public class ShopOrderFragment$$ViewBinder<T extends ShopOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopOrderFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails at bind time if the id is absent or the view has another type, so the
      // fragment never holds a missing view here.
      target.recyclerViewShopOrder = finder.findRequiredViewAsType(source, R.id.recyclerView_shop_order, "field 'recyclerViewShopOrder'", RecyclerView.class);
      target.multiStateViewShopOrder = finder.findRequiredViewAsType(source, R.id.multiStateView_shop_order, "field 'multiStateViewShopOrder'", MultiStateView.class);
      target.pullDownRefreshShopOrder = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_shop_order, "field 'pullDownRefreshShopOrder'", PullDownRefreshFrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws because the first one has already dropped the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerViewShopOrder = null;
      target.multiStateViewShopOrder = null;
      target.pullDownRefreshShopOrder = null;

      // Dropping the target marks this unbinder as used, which is what the null check above
      // detects.
      this.target = null;
    }
  }
}
