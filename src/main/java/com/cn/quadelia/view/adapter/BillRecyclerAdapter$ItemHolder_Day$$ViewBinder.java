/*
 * Fills the view fields of a day-row holder and later clears them. bind creates an InnerUnbinder,
 * whose constructor looks up each of seven view ids in the given source through the Finder,
 * requiring the view to exist and have the stated type, and stores it in the matching field of the
 * target. The unbinder keeps the target so that unbind can null those same fields; unbind may run
 * only once per binding.
 */
package com.cn.quadelia.view.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class BillRecyclerAdapter$ItemHolder_Day$$ViewBinder<T extends BillRecyclerAdapter.ItemHolder_Day> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned unbinder is the only handle that can later clear the fields set here.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends BillRecyclerAdapter.ItemHolder_Day> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {

            this.target = target;

            // Each lookup fails if the id is absent from source or the view is of another class;
            // the quoted text names the field in that failure message.
            target.relativeLayoutItemMyBillDay = finder.findRequiredViewAsType(source, R.id.relativeLayout_item_my_bill_day, "field 'relativeLayoutItemMyBillDay'", RelativeLayout.class);
            target.imageViewItemMyBill2 = finder.findRequiredViewAsType(source, R.id.imageView_item_my_bill_2, "field 'imageViewItemMyBill2'", ImageView.class);
            target.textViewItemMyBill2Name = finder.findRequiredViewAsType(source, R.id.textView_item_my_bill_2_name, "field 'textViewItemMyBill2Name'", TextView.class);
            target.textViewItemMyBill2Type = finder.findRequiredViewAsType(source, R.id.textView_item_my_bill_2_type, "field 'textViewItemMyBill2Type'", TextView.class);
            target.textViewItemMyBill2Time = finder.findRequiredViewAsType(source, R.id.textView_item_my_bill_2_time, "field 'textViewItemMyBill2Time'", TextView.class);
            target.textViewItemMyBill2Money = finder.findRequiredViewAsType(source, R.id.textView_item_my_bill_2_money, "field 'textViewItemMyBill2Money'", TextView.class);
            target.textViewItemMyBill2State = finder.findRequiredViewAsType(source, R.id.textViewitem_my_bill_2_state, "field 'textViewItemMyBill2State'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, so each binding is cleared at
            // most once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.relativeLayoutItemMyBillDay = null;
            target.imageViewItemMyBill2 = null;
            target.textViewItemMyBill2Name = null;
            target.textViewItemMyBill2Type = null;
            target.textViewItemMyBill2Time = null;
            target.textViewItemMyBill2Money = null;
            target.textViewItemMyBill2State = null;

            // Dropping the reference marks this binding as cleared and lets the holder be
            // released.
            this.target = null;
        }
    }
}
