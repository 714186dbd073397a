/*
 * Looks up the three views of ClassGoodsActivity by resource id when bind is called and writes
 * them into the activity's package-visible fields, then clears those fields in unbind. The
 * returned InnerUnbinder holds the activity, so unbind works only once: the first call nulls the
 * fields and the reference, and any later call throws.
 */
package com.cn.quadelia.view.goods;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class ClassGoodsActivity$$ViewBinder<T extends ClassGoodsActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ClassGoodsActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: findRequiredViewAsType throws if the id is absent from source or
     * the view is not of the named class, and the quoted field name appears in the message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.recyclerViewClassGoods = finder.findRequiredViewAsType(source, R.id.recyclerView_class_goods, "field 'recyclerViewClassGoods'", RecyclerView.class);
      target.pullDownRefreshClassGoods = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_class_goods, "field 'pullDownRefreshClassGoods'", PullDownRefreshFrameLayout.class);
      target.multiStateViewClassGoods = finder.findRequiredViewAsType(source, R.id.multiStateView_class_goods, "field 'multiStateViewClassGoods'", MultiStateView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerViewClassGoods = null;
      target.pullDownRefreshClassGoods = null;
      target.multiStateViewClassGoods = null;

      this.target = null;
    }
  }
}
