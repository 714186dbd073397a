/*
 * Connects each ExpressLogisticsAdapter ItemHolder to the six views of its row layout through
 * ButterKnife's ViewBinder contract. The InnerUnbinder constructor looks up the views by id and
 * writes them into the holder. unbind clears the same fields and its own target reference, and it
 * throws if called a second time.
 */
package com.cn.quadelia.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class ExpressLogisticsAdapter$ItemHolder$$ViewBinder<T extends ExpressLogisticsAdapter.ItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the holder so unbind can reach it; null afterwards marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends ExpressLogisticsAdapter.ItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The three divider and progress fields are plain View, so findRequiredView is used with no
      // class check; the other three go through findRequiredViewAsType.
      target.viewItemExpressLogisticsDividerTop = finder.findRequiredView(source, R.id.view_item_express_logistics_divider_top, "field 'viewItemExpressLogisticsDividerTop'");
      target.viewItemExpressLogisticsDividerBottom = finder.findRequiredView(source, R.id.view_item_express_logistics_divider_bottom, "field 'viewItemExpressLogisticsDividerBottom'");
      target.viewItemExpressLogisticsProgress = finder.findRequiredView(source, R.id.view_item_express_logistics_progress, "field 'viewItemExpressLogisticsProgress'");
      target.imageViewItemExpressLogisticsProgress = finder.findRequiredViewAsType(source, R.id.imageView_item_express_logistics_progress, "field 'imageViewItemExpressLogisticsProgress'", ImageView.class);
      target.textViewItemExpressLogisticsContent = finder.findRequiredViewAsType(source, R.id.textView_item_express_logistics_content, "field 'textViewItemExpressLogisticsContent'", TextView.class);
      target.textViewItemExpressLogisticsTime = finder.findRequiredViewAsType(source, R.id.textView_item_express_logistics_time, "field 'textViewItemExpressLogisticsTime'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against unbinding twice, since the reference is set to null at the end of the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.viewItemExpressLogisticsDividerTop = null;
      target.viewItemExpressLogisticsDividerBottom = null;
      target.viewItemExpressLogisticsProgress = null;
      target.imageViewItemExpressLogisticsProgress = null;
      target.textViewItemExpressLogisticsContent = null;
      target.textViewItemExpressLogisticsTime = null;

      this.target = null;
    }
  }
}
