/*
 * Binds the address-entry screen's views into the activity's fields and connects its two clickable
 * views to the activity's onViewClicked. It also clears those bindings when asked. bind hands the
 * work to InnerUnbinder, whose constructor looks up seven views by id in source. Every lookup is
 * required, so one missing id makes the whole bind fail. The unbinder keeps its own references to
 * the two clickable views, so unbind can still detach their listeners after the activity's fields
 * are nulled.
 */
package com.cn.quadelia.view.address;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.SwitchButton;

public class AddressAddActivity$$ViewBinder<T extends AddressAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the binding for one target. target also serves as the bound flag: null means unbind has
   * already run.
   */
  protected static class InnerUnbinder<T extends AddressAddActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the activity's field so that unbind can still reach this view and remove its
     * click listener.
     */
    private View relativeLayoutAddressAddLocationView;

    private View textViewAddressAddSaveView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.editTextAddressAddName = finder.findRequiredViewAsType(source, R.id.editText_address_add_name, "field 'editTextAddressAddName'", EditText.class);
      target.editTextAddressAddMobile = finder.findRequiredViewAsType(source, R.id.editText_address_add_mobile, "field 'editTextAddressAddMobile'", EditText.class);
      target.textViewAddressAddLocation = finder.findRequiredViewAsType(source, R.id.textView_address_add_location, "field 'textViewAddressAddLocation'", TextView.class);
      // The view is first looked up without a type because it both fills a field and receives a
      // listener; castView then gives it the field's type.
      view = finder.findRequiredView(source, R.id.relativeLayout_address_add_location, "field 'relativeLayoutAddressAddLocation' and method 'onViewClicked'");
      target.relativeLayoutAddressAddLocation = finder.castView(view, R.id.relativeLayout_address_add_location, "field 'relativeLayoutAddressAddLocation'");
      relativeLayoutAddressAddLocationView = view;
      // Both clickable views call the same target method, which branches on the clicked view's id.
      // DebouncingOnClickListener drops clicks that arrive in quick succession.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.editTextAddressAddLocation = finder.findRequiredViewAsType(source, R.id.editText_address_add_location, "field 'editTextAddressAddLocation'", EditText.class);
      target.switchButtonAddressAddDefault = finder.findRequiredViewAsType(source, R.id.switchButton_address_add_default, "field 'switchButtonAddressAddDefault'", SwitchButton.class);
      view = finder.findRequiredView(source, R.id.textView_address_add_save, "field 'textViewAddressAddSave' and method 'onViewClicked'");
      target.textViewAddressAddSave = finder.castView(view, R.id.textView_address_add_save, "field 'textViewAddressAddSave'");
      textViewAddressAddSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.editTextAddressAddName = null;
      target.editTextAddressAddMobile = null;
      target.textViewAddressAddLocation = null;
      target.relativeLayoutAddressAddLocation = null;
      target.editTextAddressAddLocation = null;
      target.switchButtonAddressAddDefault = null;
      target.textViewAddressAddSave = null;

      // Listeners are removed through the retained views, because the activity's own fields were
      // already nulled above.
      relativeLayoutAddressAddLocationView.setOnClickListener(null);
      relativeLayoutAddressAddLocationView = null;

      textViewAddressAddSaveView.setOnClickListener(null);
      textViewAddressAddSaveView = null;

      this.target = null;
    }
  }
}
