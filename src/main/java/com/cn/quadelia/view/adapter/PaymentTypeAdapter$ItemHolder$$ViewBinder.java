/*
 * Connects a payment type list row's views to the fields of its PaymentTypeAdapter.ItemHolder
 * through ButterKnife, and later releases them. bind creates an InnerUnbinder, whose constructor
 * looks up each view in source and stores it on the holder. Calling unbind on that unbinder nulls
 * those same fields and drops the holder.
 */
package com.cn.quadelia.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class PaymentTypeAdapter$ItemHolder$$ViewBinder<T extends PaymentTypeAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * All lookups run inside the InnerUnbinder constructor, so the fields are filled before bind
   * returns.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PaymentTypeAdapter.ItemHolder> implements Unbinder {
    /**
     * Non-null while bound; set to null by unbind, which then marks the bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails if the id is missing or the view has another type; the quoted
      // text names the field for that error.
      target.radioButtonItemPaymentType = finder.findRequiredViewAsType(source, R.id.radioButton_item_payment_type, "field 'radioButtonItemPaymentType'", RadioButton.class);
      target.imageViewItemPaymentType = finder.findRequiredViewAsType(source, R.id.imageView_item_payment_type, "field 'imageViewItemPaymentType'", ImageView.class);
      target.textViewItemPaymentType = finder.findRequiredViewAsType(source, R.id.textView_item_payment_type, "field 'textViewItemPaymentType'", TextView.class);
      target.textViewItemPaymentTypeHint = finder.findRequiredViewAsType(source, R.id.textView_item_payment_type_hint, "field 'textViewItemPaymentTypeHint'", TextView.class);
      // Looked up without a type, so this field takes any View.
      target.viewItemPaymentType = finder.findRequiredView(source, R.id.view_item_payment_type, "field 'viewItemPaymentType'");
      target.linearLayoutItemPaymentType = finder.findRequiredViewAsType(source, R.id.linearLayout_item_payment_type, "field 'linearLayoutItemPaymentType'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call reaches this check and throws, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.radioButtonItemPaymentType = null;
      target.imageViewItemPaymentType = null;
      target.textViewItemPaymentType = null;
      target.textViewItemPaymentTypeHint = null;
      target.viewItemPaymentType = null;
      target.linearLayoutItemPaymentType = null;

      this.target = null;
    }
  }
}
