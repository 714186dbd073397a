/*
 * Finds the seven views of one address row in a source view through a Finder, writes them into the
 * row holder's fields, and clears them again on unbind. bind does no lookups itself: it creates an
 * InnerUnbinder, whose constructor performs every lookup and keeps the target. That unbinder is
 * the only handle for clearing the fields later, and calling unbind a second time throws.
 */
package com.cn.quadelia.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class AddressDataAdapter$ItemHolder$$ViewBinder<T extends AddressDataAdapter.ItemHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AddressDataAdapter.ItemHolder> implements Unbinder {
        /**
         * Set to null by unbind, and that null is what marks the bindings as cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup requires the id to exist in source with the given view type; the quoted
            // string names the field in the error raised when that requirement fails.
            target.textViewItemAddressDataNameIphone = finder.findRequiredViewAsType(source, R.id.textView_item_address_data_name_iphone, "field 'textViewItemAddressDataNameIphone'", TextView.class);
            target.textViewItemAddressDataDetails = finder.findRequiredViewAsType(source, R.id.textView_item_address_data_details, "field 'textViewItemAddressDataDetails'", TextView.class);
            target.imageViewItemAddressDataSetDefault = finder.findRequiredViewAsType(source, R.id.imageView_item_address_data_set_default, "field 'imageViewItemAddressDataSetDefault'", ImageView.class);
            target.linearLayoutItemAddressDataSetDefault = finder.findRequiredViewAsType(source, R.id.linearLayout_item_address_data_set_default, "field 'linearLayoutItemAddressDataSetDefault'", LinearLayout.class);
            target.linearLayoutItemAddressDataSetUpdate = finder.findRequiredViewAsType(source, R.id.linearLayout_item_address_data_set_update, "field 'linearLayoutItemAddressDataSetUpdate'", LinearLayout.class);
            target.linearLayoutItemAddressDataSetDelete = finder.findRequiredViewAsType(source, R.id.linearLayout_item_address_data_set_delete, "field 'linearLayoutItemAddressDataSetDelete'", LinearLayout.class);
            target.linearLayoutItemAddressData = finder.findRequiredViewAsType(source, R.id.linearLayout_item_address_data, "field 'linearLayoutItemAddressData'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind, which would otherwise silently null fields that are
            // already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.textViewItemAddressDataNameIphone = null;
            target.textViewItemAddressDataDetails = null;
            target.imageViewItemAddressDataSetDefault = null;
            target.linearLayoutItemAddressDataSetDefault = null;
            target.linearLayoutItemAddressDataSetUpdate = null;
            target.linearLayoutItemAddressDataSetDelete = null;
            target.linearLayoutItemAddressData = null;

            // Dropping the reference lets the holder be released and makes any later unbind hit
            // the check above.
            this.target = null;
        }
    }
}
