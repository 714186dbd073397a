/*
 * Binds the payment-result activity's view fields and sends taps on two of those views to the
 * activity's onViewClicked. bind creates an InnerUnbinder, and its constructor does every lookup
 * against source and writes the results into the target. unbind later nulls the same fields and
 * detaches both click listeners. The two clickable views also get fields here, because unbind
 * still needs them after the target's fields are cleared. bind must come before unbind, and unbind
 * may run only once.
 */
package com.cn.quadelia.view.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class OrderPaymentStateActivity$$ViewBinder<T extends OrderPaymentStateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a fresh unbinder, so each bind pairs with exactly one unbind, and all
    // lookups finish before the caller gets control back.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OrderPaymentStateActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the look-order view so unbind can still remove its listener after the target field is
     * nulled; the field below does the same for the continue-shopping view.
     */
    private View view2131232069;

    private View view2131232067;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws if the layout lacks this id or the view is not a TextView,
      // and the quoted text goes into the message, so a layout mismatch fails at bind time instead
      // of as a later null pointer.
      target.textViewOrderPaymentStateHint = finder.findRequiredViewAsType(source, R.id.textView_order_payment_state_hint, "field 'textViewOrderPaymentStateHint'", TextView.class);
      view = finder.findRequiredView(source, R.id.textView_order_payment_state_look_order, "field 'textViewOrderPaymentStateLookOrder' and method 'onViewClicked'");
      target.textViewOrderPaymentStateLookOrder = (TextView) finder.castView(view, R.id.textView_order_payment_state_look_order, "field 'textViewOrderPaymentStateLookOrder'");
      view2131232069 = view;
      // The debouncing listener drops a tap that arrives right after another, so a double tap runs
      // onViewClicked once; both buttons share that handler, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.textView_order_payment_state_goon_shop, "field 'textViewOrderPaymentStateGoonShop' and method 'onViewClicked'");
      target.textViewOrderPaymentStateGoonShop = (TextView) finder.castView(view, R.id.textView_order_payment_state_goon_shop, "field 'textViewOrderPaymentStateGoonShop'");
      view2131232067 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imageViewOrderPaymentStateUserHeadicon = finder.findRequiredViewAsType(source, R.id.imageView_order_payment_state_user_headicon, "field 'imageViewOrderPaymentStateUserHeadicon'", ImageView.class);
      target.textViewOrderPaymentStateCommodityName = finder.findRequiredViewAsType(source, R.id.textView_order_payment_state_commodity_name, "field 'textViewOrderPaymentStateCommodityName'", TextView.class);
      target.textViewOrderPaymentStateAddressName = finder.findRequiredViewAsType(source, R.id.textView_order_payment_state_address_name, "field 'textViewOrderPaymentStateAddressName'", TextView.class);
      target.textViewOrderPaymentStatePaymentAddress = finder.findRequiredViewAsType(source, R.id.textView_order_payment_state_payment_address, "field 'textViewOrderPaymentStatePaymentAddress'", TextView.class);
      target.textViewOrderPaymentStatePaymentType = finder.findRequiredViewAsType(source, R.id.textView_order_payment_state_payment_type, "field 'textViewOrderPaymentStatePaymentType'", TextView.class);
      target.textViewOrderPaymentStatePaymentTime = finder.findRequiredViewAsType(source, R.id.textView_order_payment_state_payment_time, "field 'textViewOrderPaymentStatePaymentTime'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, which is how repeated unbinding is
      // caught.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.textViewOrderPaymentStateHint = null;
      target.textViewOrderPaymentStateLookOrder = null;
      target.textViewOrderPaymentStateGoonShop = null;
      target.imageViewOrderPaymentStateUserHeadicon = null;
      target.textViewOrderPaymentStateCommodityName = null;
      target.textViewOrderPaymentStateAddressName = null;
      target.textViewOrderPaymentStatePaymentAddress = null;
      target.textViewOrderPaymentStatePaymentType = null;
      target.textViewOrderPaymentStatePaymentTime = null;

      // Listeners are removed before the references are dropped, because the anonymous listeners
      // capture the target activity.
      view2131232069.setOnClickListener(null);
      view2131232069 = null;
      view2131232067.setOnClickListener(null);
      view2131232067 = null;

      this.target = null;
    }
  }
}
