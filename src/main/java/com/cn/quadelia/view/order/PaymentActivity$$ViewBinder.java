/*
 * Connects PaymentActivity's view fields to the views of its layout and sends four clickable areas
 * to its onViewClicked handler. bind creates an InnerUnbinder, whose constructor looks up each
 * required view by id through the Finder and stores it on the target. For the four click areas it
 * also keeps the view in a private field and attaches a debouncing click listener. unbind then
 * nulls every target field, detaches those four listeners and drops the target, so it must follow
 * a completed bind and can succeed only once.
 */
package com.cn.quadelia.view.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

/**
 * Typed to PaymentActivity or a subclass, so the inner binder can assign the activity's
 * package-visible view fields directly; those fields must therefore stay non-private.
 */
public class PaymentActivity$$ViewBinder<T extends com.cn.quadelia.view.order.PaymentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a fresh unbinder for this target, and views are resolved from source by
    // whatever Finder is passed in.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.cn.quadelia.view.order.PaymentActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null here is how unbind detects a
     * second call.
     */
    protected T target;

    /**
     * The four view fields keep the clickable views so unbind can still remove their listeners
     * after the target's own fields have been nulled.
     */
    private View view2131231280;

    private View view2131231542;

    private View view2131231281;

    private View view2131231282;

    /**
     * Each description string names the field, and the method where one is wired, for the Finder's
     * error message if the view is missing from the layout.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.relativeLayoutPaymentAddressHint = finder.findRequiredViewAsType(source, R.id.relativeLayout_payment_address_hint, "field 'relativeLayoutPaymentAddressHint'", RelativeLayout.class);
      // Click targets are fetched as plain views first, so the same view can be cast into the
      // target field and also kept here for unbinding.
      view = finder.findRequiredView(source, R.id.linearLayout_payment_add_address, "field 'linearLayoutPaymentAddAddress' and method 'onViewClicked'");
      target.linearLayoutPaymentAddAddress = (LinearLayout) finder.castView(view, R.id.linearLayout_payment_add_address, "field 'linearLayoutPaymentAddAddress'");
      view2131231280 = view;
      // DebouncingOnClickListener suppresses repeated clicks in quick succession, and all four
      // listeners call the same onViewClicked, which chooses its action from the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewPaymentShowAddressUserinfo = finder.findRequiredViewAsType(source, R.id.textView_payment_show_address_userinfo, "field 'textViewPaymentShowAddressUserinfo'", TextView.class);
      target.textViewPaymentShowAddressDetail = finder.findRequiredViewAsType(source, R.id.textView_payment_show_address_detail, "field 'textViewPaymentShowAddressDetail'", TextView.class);
      view = finder.findRequiredView(source, R.id.relativeLayout_payment_show_address, "field 'relativeLayoutPaymentShowAddress' and method 'onViewClicked'");
      target.relativeLayoutPaymentShowAddress = (RelativeLayout) finder.castView(view, R.id.relativeLayout_payment_show_address, "field 'relativeLayoutPaymentShowAddress'");
      view2131231542 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imageViewPaymentShopCover = finder.findRequiredViewAsType(source, R.id.imageView_payment_shop_cover, "field 'imageViewPaymentShopCover'", ImageView.class);
      target.textViewPaymentShopName = finder.findRequiredViewAsType(source, R.id.textView_payment_shop_name, "field 'textViewPaymentShopName'", TextView.class);
      target.imageViewPaymentCommodityCover = finder.findRequiredViewAsType(source, R.id.imageView_payment_commodity_cover, "field 'imageViewPaymentCommodityCover'", ImageView.class);
      target.textViewPaymentCommodityName = finder.findRequiredViewAsType(source, R.id.textView_payment_commodity_name, "field 'textViewPaymentCommodityName'", TextView.class);
      target.textViewPaymentCommodityColorSize = finder.findRequiredViewAsType(source, R.id.textView_payment_commodity_color_size, "field 'textViewPaymentCommodityColorSize'", TextView.class);
      target.textViewPaymentCommodityNumber = finder.findRequiredViewAsType(source, R.id.textView_payment_commodity_number, "field 'textViewPaymentCommodityNumber'", TextView.class);
      target.textViewPaymentCommodityPrice = finder.findRequiredViewAsType(source, R.id.textView_payment_commodity_price, "field 'textViewPaymentCommodityPrice'", TextView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_payment_commodity, "field 'linearLayoutPaymentCommodity' and method 'onViewClicked'");
      target.linearLayoutPaymentCommodity = (LinearLayout) finder.castView(view, R.id.linearLayout_payment_commodity, "field 'linearLayoutPaymentCommodity'");
      view2131231281 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewPaymentFreight = finder.findRequiredViewAsType(source, R.id.textView_payment_freight, "field 'textViewPaymentFreight'", TextView.class);
      target.relativeLayoutPaymentFreight = finder.findRequiredViewAsType(source, R.id.relativeLayout_payment_freight, "field 'relativeLayoutPaymentFreight'", RelativeLayout.class);
      target.textViewPaymentTotalPrice = finder.findRequiredViewAsType(source, R.id.textView_payment_total_price, "field 'textViewPaymentTotalPrice'", TextView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_payment_immediate_payment, "field 'linearLayoutPaymentImmediatePayment' and method 'onViewClicked'");
      target.linearLayoutPaymentImmediatePayment = (LinearLayout) finder.castView(view, R.id.linearLayout_payment_immediate_payment, "field 'linearLayoutPaymentImmediatePayment'");
      view2131231282 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.relativeLayoutPaymentBottom = finder.findRequiredViewAsType(source, R.id.relativeLayout_payment_bottom, "field 'relativeLayoutPaymentBottom'", RelativeLayout.class);
      // The quantity buttons are bound as plain fields without listeners here;
      // PaymentActivity.initView attaches the activity itself as their OnClickListener.
      target.imageViewPaymentCommodityNumberSubtract = finder.findRequiredViewAsType(source, R.id.imageView_payment_commodity_number_subtract, "field 'imageViewPaymentCommodityNumberSubtract'", ImageView.class);
      target.imageViewPaymentCommodityNumberAdd = finder.findRequiredViewAsType(source, R.id.imageView_payment_commodity_number_add, "field 'imageViewPaymentCommodityNumberAdd'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, because the first one sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After these assignments the activity holds no view references, so any later access to
      // these fields throws NullPointerException.
      target.relativeLayoutPaymentAddressHint = null;
      target.linearLayoutPaymentAddAddress = null;
      target.textViewPaymentShowAddressUserinfo = null;
      target.textViewPaymentShowAddressDetail = null;
      target.relativeLayoutPaymentShowAddress = null;
      target.imageViewPaymentShopCover = null;
      target.textViewPaymentShopName = null;
      target.imageViewPaymentCommodityCover = null;
      target.textViewPaymentCommodityName = null;
      target.textViewPaymentCommodityColorSize = null;
      target.textViewPaymentCommodityNumber = null;
      target.textViewPaymentCommodityPrice = null;
      target.linearLayoutPaymentCommodity = null;
      target.textViewPaymentFreight = null;
      target.relativeLayoutPaymentFreight = null;
      target.textViewPaymentTotalPrice = null;
      target.linearLayoutPaymentImmediatePayment = null;
      target.relativeLayoutPaymentBottom = null;
      target.imageViewPaymentCommodityNumberSubtract = null;
      target.imageViewPaymentCommodityNumberAdd = null;

      // Listeners are removed before the view references are dropped, because each anonymous
      // listener captures the target and would otherwise keep the activity reachable from the
      // view.
      view2131231280.setOnClickListener(null);
      view2131231280 = null;
      view2131231542.setOnClickListener(null);
      view2131231542 = null;
      view2131231281.setOnClickListener(null);
      view2131231281 = null;
      view2131231282.setOnClickListener(null);
      view2131231282 = null;

      // Cleared last so the null check at the top rejects any later call.
      this.target = null;
    }
  }
}
