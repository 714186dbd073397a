/*
 * Binds the bill list activity's view fields to views found by resource id in a source, and clears
 * them again. bind returns an unbinder that does all the lookups in its constructor. Every lookup
 * is required, so a view that is missing or of another type makes binding fail at once. unbind
 * nulls each field it set and then its own target reference, so a second unbind call throws.
 */
package com.cn.quadelia.view.bill;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

public class BillListActivity$$ViewBinder<T extends BillListActivity> implements ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder,source);
    }

    protected static class InnerUnbinder<T extends BillListActivity> implements Unbinder {
        protected T target;
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The quoted field description is what the finder puts in its error if this id is
            // absent or the view has another type.
            target.recyclerViewMyBillList = finder.findRequiredViewAsType(source, R.id.recyclerView_bill_list, "field 'recyclerViewMyBillList'", RecyclerView.class);
            target.multiStateViewMyBill = finder.findRequiredViewAsType(source, R.id.multiStateView_bill_list, "field 'multiStateViewMyBill'", MultiStateView.class);
            target.pullDownRefreshMyBill = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_bill_list, "field 'pullDownRefreshMyBill'", PullDownRefreshFrameLayout.class);

            target.textViewItemMyBill1Month = finder.findRequiredViewAsType(source,R.id.textView_item_my_bill_1_month,"field 'textViewItemMyBill1Month'", TextView.class);
            target.textViewItemMyBill1Out = finder.findRequiredViewAsType(source,R.id.textView_item_my_bill_1_out,"field 'textViewItemMyBill1Out'", TextView.class);
            target.textViewItemMyBill1Add = finder.findRequiredViewAsType(source,R.id.textView_item_my_bill_1_add,"field 'textViewItemMyBill1Add'", TextView.class);
            target.relativeLayoutItemMyBill1Month = finder.findRequiredViewAsType(source,R.id.relativeLayout_item_my_bill_1_month,"field 'relativeLayoutItemMyBill1Month'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeated unbind fails loudly instead of
            // passing unnoticed.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.recyclerViewMyBillList = null;
            target.multiStateViewMyBill = null;
            target.pullDownRefreshMyBill = null;

            target.textViewItemMyBill1Month = null;
            target.textViewItemMyBill1Out = null;
            target.textViewItemMyBill1Add = null;
            target.relativeLayoutItemMyBill1Month = null;

            // Dropping the reference releases the activity and arms the check above for any later
            // call.
            this.target = null;
        }
    }


}
