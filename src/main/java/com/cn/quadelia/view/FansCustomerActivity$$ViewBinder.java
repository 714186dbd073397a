/*
 * Connects FansCustomerActivity's view fields to the views in its layout, and sends clicks on the
 * screen text and on the search-clear icon to the activity's onViewClicked. bind returns an
 * InnerUnbinder, and its constructor does every lookup. unbind clears the fields and detaches both
 * listeners. unbind may be called only once, because a second call throws.
 */
package com.cn.quadelia.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;

public class FansCustomerActivity$$ViewBinder<T extends FansCustomerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and its own references to the two clickable views, so unbind can still remove
   * their listeners after it has nulled the target's fields.
   */
  protected static class InnerUnbinder<T extends FansCustomerActivity> implements Unbinder {
    protected T target;

    private View textViewFansCustomerScreenView;

    private View imageViewFansCustomerSearchClearView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      // findRequiredViewAsType fails with the quoted field name in its message when the id is
      // missing from the layout or has another view type, so a layout mismatch shows up at bind
      // time instead of as a null later.
      target.editTextFansCustomer = finder.findRequiredViewAsType(source, R.id.editText_fans_customer, "field 'editTextFansCustomer'", EditText.class);
      target.textViewFansCustomerType = finder.findRequiredViewAsType(source, R.id.textView_fans_customer_type, "field 'textViewFansCustomerType'", TextView.class);
      View view;
      // Each clickable view is looked up once and then cast, so the same View both fills the field
      // and receives the listener; the description names both uses for the error message.
      view = finder.findRequiredView(source, R.id.textView_fans_customer_screen, "field 'textViewFansCustomerScreen' and method 'onViewClicked'");
      target.textViewFansCustomerScreen = (TextView) finder.castView(view, R.id.textView_fans_customer_screen, "field 'textViewFansCustomerScreen'");
      textViewFansCustomerScreenView = view;
      // The debounced listener forwards the click to onViewClicked, which dispatches on the
      // clicked view's id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.recyclerViewFansCustomer = finder.findRequiredViewAsType(source, R.id.recyclerView_fans_customer, "field 'recyclerViewFansCustomer'", RecyclerView.class);
      target.multiStateViewFansCustomer = finder.findRequiredViewAsType(source, R.id.multiStateView_fans_customer, "field 'multiStateViewFansCustomer'", MultiStateView.class);
      view = finder.findRequiredView(source, R.id.imageView_fans_customer_search_clear, "field 'imageViewFansCustomerSearchClear' and method 'onViewClicked'");
      target.imageViewFansCustomerSearchClear = (ImageView) finder.castView(view, R.id.imageView_fans_customer_search_clear, "field 'imageViewFansCustomerSearchClear'");
      imageViewFansCustomerSearchClearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.linearLayoutFansCustomerScreen = finder.findRequiredViewAsType(source, R.id.linearLayout_fans_customer_screen, "field 'linearLayoutFansCustomerScreen'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // target serves as the bound flag: it is null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.editTextFansCustomer = null;
      target.textViewFansCustomerType = null;
      target.textViewFansCustomerScreen = null;
      target.recyclerViewFansCustomer = null;
      target.multiStateViewFansCustomer = null;
      target.imageViewFansCustomerSearchClear = null;
      target.linearLayoutFansCustomerScreen = null;

      // Listener removal goes through the private copies, because the target's fields were cleared
      // just above.
      textViewFansCustomerScreenView.setOnClickListener(null);
      textViewFansCustomerScreenView = null;
      imageViewFansCustomerSearchClearView.setOnClickListener(null);
      imageViewFansCustomerSearchClearView = null;

      this.target = null;
    }
  }
}
