/*
 * Binds five views of the bank card screen into fields of a BankCardActivity and routes clicks on
 * the add text view to its onViewClicked. The constructor keeps that one view in its own field
 * because unbind has to remove its click listener after the activity's fields are nulled. The
 * listener is a DebouncingOnClickListener, which drops rapid repeat clicks before they reach the
 * activity.
 */
package com.cn.quadelia.view.money;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

public class BankCardActivity$$ViewBinder<T extends com.cn.quadelia.view.money.BankCardActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.cn.quadelia.view.money.BankCardActivity> implements Unbinder {
        protected T target;

        /**
         * Held only so unbind can detach the click listener; the activity's field for the same
         * view is nulled first.
         */
        private View textViewBankCardAddNullView;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // One lookup serves both the field and the click binding, so the description names
            // both in case the view is missing.
            view = finder.findRequiredView(source, R.id.textView_bank_card_add_null, "field 'textViewBankCardAddNull' and method 'onViewClicked'");
            // castView checks the found view against TextView and reports the field name if the
            // types do not match.
            target.textViewBankCardAddNull = (TextView) finder.castView(view, R.id.textView_bank_card_add_null, "field 'textViewBankCardAddNull'");
            textViewBankCardAddNullView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The clicked view is passed on, and onViewClicked switches on its id.
                    target.onViewClicked(p0);
                }
            });
            target.linearLayoutBankCardNull = finder.findRequiredViewAsType(source, R.id.linearLayout_bank_card_null, "field 'linearLayoutBankCardNull'", LinearLayout.class);
            target.recyclerViewBankCard = finder.findRequiredViewAsType(source, R.id.recyclerView_bank_card, "field 'recyclerViewBankCard'", RecyclerView.class);
            target.multiStateViewBankcard = finder.findRequiredViewAsType(source, R.id.multiStateView_bankcard, "field 'multiStateViewBankcard'", MultiStateView.class);
            target.pullDownRefreshBankCard = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_bank_card, "field 'pullDownRefreshBankCard'", PullDownRefreshFrameLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is nulled at the end of unbind, so a second call reaches this throw.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.textViewBankCardAddNull = null;
            target.linearLayoutBankCardNull = null;
            target.recyclerViewBankCard = null;
            target.multiStateViewBankcard = null;
            target.pullDownRefreshBankCard = null;

            // Removing the listener stops later clicks from reaching an activity whose bindings
            // are gone.
            textViewBankCardAddNullView.setOnClickListener(null);
            textViewBankCardAddNullView = null;

            this.target = null;
        }
    }
}
