/*
 * Connects an ExpressLogisticsActivity to its inflated layout. bind hands the finder, target and
 * source to InnerUnbinder. Its constructor looks up each required view by resource id, stores it
 * in the matching package-visible field of the activity, and gives the two copy views debounced
 * click listeners that forward to the activity's onViewClicked. The returned Unbinder reverses
 * this: it nulls every bound field and detaches both listeners, and it may be called only once.
 */
package com.cn.quadelia.view.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;

/**
 * The layout is wired while the unbinder is being built, so bind must run after the activity's
 * content view is set, or the required-view lookups throw.
 */
public class ExpressLogisticsActivity$$ViewBinder<T extends ExpressLogisticsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the two clickable views so that unbind can undo exactly the wiring done
   * in the constructor; a null target means the bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends ExpressLogisticsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the logistics-number copy view.
     */
    private View copyClickView;

    /**
     * Kept only so unbind can remove the click listener from the order-number copy view.
     */
    private View orderNumberCopyClickView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequiredViewAsType call throws, naming the quoted field, when the id is missing
      // from the layout or the view is not of the given class, so a layout change fails here
      // instead of leaving a null field.
      target.imageViewExpressLogisticsCommodity = finder.findRequiredViewAsType(source, R.id.imageView_express_logistics_commodity, "field 'imageViewExpressLogisticsCommodity'", ImageView.class);
      target.textViewExpressLogisticsOrderCommodityNumber = finder.findRequiredViewAsType(source, R.id.textView_express_logistics_order_commodity_number, "field 'textViewExpressLogisticsOrderCommodityNumber'", TextView.class);
      target.textViewExpressLogisticsCompanyName = finder.findRequiredViewAsType(source, R.id.textView_express_logistics_company_name, "field 'textViewExpressLogisticsCompanyName'", TextView.class);
      target.textViewExpressLogisticsLogisticsNumber = finder.findRequiredViewAsType(source, R.id.textView_express_logistics_logistics_number, "field 'textViewExpressLogisticsLogisticsNumber'", TextView.class);
      // The copy view is fetched untyped first because the same view serves both the field and the
      // click listener; castView then narrows it to TextView for the field.
      View view = finder.findRequiredView(source, R.id.textView_express_logistics_copy, "field 'textViewExpressLogisticsCopy' and method 'onViewClicked'");
      target.textViewExpressLogisticsCopy = finder.castView(view, R.id.textView_express_logistics_copy, "field 'textViewExpressLogisticsCopy'");
      copyClickView = view;
      // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
      // onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewExpressLogisticsMobileHint = finder.findRequiredViewAsType(source, R.id.textView_express_logistics_mobile_hint, "field 'textViewExpressLogisticsMobileHint'", TextView.class);
      target.textViewExpressLogisticsMobile = finder.findRequiredViewAsType(source, R.id.textView_express_logistics_mobile, "field 'textViewExpressLogisticsMobile'", TextView.class);
      target.linearLayoutExpressLogistics = finder.findRequiredViewAsType(source, R.id.linearLayout_express_logistics, "field 'linearLayoutExpressLogistics'", LinearLayout.class);
      target.textViewExpressLogisticsOrderNumber = finder.findRequiredViewAsType(source, R.id.textView_express_logistics_order_number, "field 'textViewExpressLogisticsOrderNumber'", TextView.class);
      target.textViewExpressLogisticsOrderTime = finder.findRequiredViewAsType(source, R.id.textView_express_logistics_order_time, "field 'textViewExpressLogisticsOrderTime'", TextView.class);
      target.linearLayoutExpressLogisticsOrder = finder.findRequiredViewAsType(source, R.id.linearLayout_express_logistics_order, "field 'linearLayoutExpressLogisticsOrder'", LinearLayout.class);
      target.recyclerViewExpressLogistics = finder.findRequiredViewAsType(source, R.id.recyclerView_express_logistics, "field 'recyclerViewExpressLogistics'", RecyclerView.class);
      target.multiStateViewFansExpressLogistics = finder.findRequiredViewAsType(source, R.id.multiStateView_fans_express_logistics, "field 'multiStateViewFansExpressLogistics'", MultiStateView.class);
      // Reuses the local view variable for the second copy view; both listeners call the same
      // onViewClicked, which tells the views apart by id.
      view = finder.findRequiredView(source, R.id.textView_express_logistics_order_number_copy, "field 'textViewExpressLogisticsOrderNumberCopy' and method 'onViewClicked'");
      target.textViewExpressLogisticsOrderNumberCopy = finder.castView(view, R.id.textView_express_logistics_order_number_copy, "field 'textViewExpressLogisticsOrderNumberCopy'");
      orderNumberCopyClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // A second unbind call throws instead of touching an activity whose views were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageViewExpressLogisticsCommodity = null;
      target.textViewExpressLogisticsOrderCommodityNumber = null;
      target.textViewExpressLogisticsCompanyName = null;
      target.textViewExpressLogisticsLogisticsNumber = null;
      target.textViewExpressLogisticsCopy = null;
      target.textViewExpressLogisticsMobileHint = null;
      target.textViewExpressLogisticsMobile = null;
      target.linearLayoutExpressLogistics = null;
      target.textViewExpressLogisticsOrderNumber = null;
      target.textViewExpressLogisticsOrderTime = null;
      target.linearLayoutExpressLogisticsOrder = null;
      target.recyclerViewExpressLogistics = null;
      target.multiStateViewFansExpressLogistics = null;
      target.textViewExpressLogisticsOrderNumberCopy = null;

      // Listeners are detached before the references are dropped, so the views no longer hold
      // anonymous classes that point at the target.
      copyClickView.setOnClickListener(null);
      copyClickView = null;
      orderNumberCopyClickView.setOnClickListener(null);
      orderNumberCopyClickView = null;

      // Clearing target last makes the guard at the top of unbind trip on any later call.
      this.target = null;
    }
  }
}
