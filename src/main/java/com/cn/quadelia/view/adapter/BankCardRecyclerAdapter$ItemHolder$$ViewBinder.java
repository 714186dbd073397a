/*
 * Finds the six views of one bank card row in a source view and stores them in the holder's
 * fields, then nulls them on unbind. bind hands the work to an InnerUnbinder whose constructor
 * does the lookups and which keeps the target. As a result, unbind can clear the same six fields,
 * and it refuses to run twice.
 */
package com.cn.quadelia.view.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class BankCardRecyclerAdapter$ItemHolder$$ViewBinder<T extends BankCardRecyclerAdapter.ItemHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder is the only way to clear these fields later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends BankCardRecyclerAdapter.ItemHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each view must be present under its id and match the given class; the quoted field
            // name is used in the error when it is not.
            target.relativeLayoutItemBankCard = finder.findRequiredViewAsType(source, R.id.relativeLayout_item_bank_card, "field 'relativeLayoutItemBankCard'", RelativeLayout.class);
            target.imageViewItemBankCard = finder.findRequiredViewAsType(source, R.id.imageView_item_bank_card, "field 'imageViewItemBankCard'", ImageView.class);
            target.imageViewItemBankCardBg = finder.findRequiredViewAsType(source, R.id.imageView_item_bank_card_bg, "field 'imageViewItemBankCardBg'", ImageView.class);
            target.textViewItemBankCardName = finder.findRequiredViewAsType(source, R.id.textView_item_bank_card_name, "field 'textViewItemBankCardName'", TextView.class);
            target.textViewItemBankCardType = finder.findRequiredViewAsType(source, R.id.textView_item_bank_card_type, "field 'textViewItemBankCardType'", TextView.class);
            target.textViewItemBankCardNum = finder.findRequiredViewAsType(source, R.id.textView_item_bank_card_num, "field 'textViewItemBankCardNum'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call fails here, because the first one left target null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.relativeLayoutItemBankCard = null;
            target.imageViewItemBankCard = null;
            target.imageViewItemBankCardBg = null;
            target.textViewItemBankCardName = null;
            target.textViewItemBankCardType = null;
            target.textViewItemBankCardNum = null;

            // Clearing the reference frees the holder and arms the check above for any repeat
            // call.
            this.target = null;
        }
    }
}
