/*
 * Wires the five views of one fans-customer row into an ItemHolder, and later clears them. bind
 * hands the finder, target and source to InnerUnbinder, whose constructor looks up each view by
 * resource id and assigns it to the holder's matching field. unbind nulls those fields and its own
 * target, so bind must come first and unbind can run only once.
 */
package com.cn.quadelia.view.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class FansCustomerAdapter$ItemHolder$$ViewBinder<T extends FansCustomerAdapter.ItemHolder> implements ViewBinder<T>  {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FansCustomerAdapter.ItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType looks the id up under source and casts the view to the given class;
      // the quoted field name labels the error raised when the view is missing or of another type.
      target.imageViewItemFansCustomerHeadicon = finder.findRequiredViewAsType(source, R.id.imageView_item_fans_customer_headicon, "field 'imageViewItemFansCustomerHeadicon'", ImageView.class);
      target.textViewItemFansCustomerNickname = finder.findRequiredViewAsType(source, R.id.textView_item_fans_customer_nickname, "field 'textViewItemFansCustomerNickname'", TextView.class);
      target.textViewItemFansCustomerTime = finder.findRequiredViewAsType(source, R.id.textView_item_fans_customer_time, "field 'textViewItemFansCustomerTime'", TextView.class);
      target.textViewItemFansCustomerSource = finder.findRequiredViewAsType(source, R.id.textView_item_fans_customer_source, "field 'textViewItemFansCustomerSource'", TextView.class);
      target.relativeLayoutItemFansCustomer = finder.findRequiredViewAsType(source, R.id.relativeLayout_item_fans_customer, "field 'relativeLayoutItemFansCustomer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each unbinder is cleared exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageViewItemFansCustomerHeadicon = null;
      target.textViewItemFansCustomerNickname = null;
      target.textViewItemFansCustomerTime = null;
      target.textViewItemFansCustomerSource = null;
      target.relativeLayoutItemFansCustomer = null;

      // Dropping the target last is what lets the null check above catch a repeated call.
      this.target = null;
    }
  }
}
