/*
 * Looks up the four child views of a user-order row by resource id and stores them in the holder's
 * fields, then clears those fields again on unbind. bind hands off to InnerUnbinder, whose
 * constructor does the lookups and keeps the target so unbind can null the same fields.
 */
package com.cn.quadelia.view.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class UserOrderAdapter$ItemHolder$$ViewBinder<T extends UserOrderAdapter.ItemHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends UserOrderAdapter.ItemHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The quoted string names the field in the error Butter Knife raises when the view is
            // missing or not of the given class.
            target.imageViewItemUserOrder = finder.findRequiredViewAsType(source, R.id.imageView_item_user_order, "field 'imageViewItemUserOrder'", ImageView.class);
            target.textViewItemUserOrder = finder.findRequiredViewAsType(source, R.id.textView_item_user_order, "field 'textViewItemUserOrder'", TextView.class);
            target.textViewItemUserOrderNum = finder.findRequiredViewAsType(source, R.id.textView_item_user_order_num, "field 'textViewItemUserOrderNum'", TextView.class);
            target.relativeLayoutItemUserOrder = finder.findRequiredViewAsType(source, R.id.relativeLayout_item_user_order, "field 'relativeLayoutItemUserOrder'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
            // A second unbind finds target already null and throws, so each binding can be cleared
            // only once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.imageViewItemUserOrder = null;
            target.textViewItemUserOrder = null;
            target.textViewItemUserOrderNum = null;
            target.relativeLayoutItemUserOrder = null;

            // Dropping the reference lets the holder be collected and marks this binding as
            // cleared.
            target = null;
        }
    }
}
