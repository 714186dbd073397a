/*
 * Connects LiveProfitActivity's view fields and click handling to its inflated layout through
 * ButterKnife's ViewBinder contract. bind passes the work to InnerUnbinder, whose constructor
 * looks up each required view by id and assigns it to the matching field. It also attaches a
 * debounced click listener to the withdrawal text and the bill row, and both listeners forward to
 * onViewClicked. The returned Unbinder keeps those two clickable views so that unbind, called
 * once, can detach their listeners and null every field again.
 */
package com.cn.quadelia.view.live;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;

public class LiveProfitActivity$$ViewBinder<T extends com.cn.quadelia.view.live.LiveProfitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The caller keeps the returned Unbinder. All lookups run inside its constructor, so binding
    // fails at once if a required id is missing from the layout.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.cn.quadelia.view.live.LiveProfitActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the withdrawal view so unbind can remove its listener; the field below does the same
     * for the bill row.
     */
    private View view2131232009;

    private View view2131231523;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.textViewLiveProfitCumulativeIncome = finder.findRequiredViewAsType(source, R.id.textView_live_profit_cumulative_income, "field 'textViewLiveProfitCumulativeIncome'", TextView.class);
      target.TextViewLiveProfitBalance = finder.findRequiredViewAsType(source, R.id.TextView_live_profit_balance, "field 'TextViewLiveProfitBalance'", TextView.class);
      target.textViewLiveProfitAccountBalance = finder.findRequiredViewAsType(source, R.id.textView_live_profit_account_balance, "field 'textViewLiveProfitAccountBalance'", TextView.class);
      view = finder.findRequiredView(source, R.id.textView_live_profit_withdrawal, "field 'textViewLiveProfitWithdrawal' and method 'onViewClicked'");
      target.textViewLiveProfitWithdrawal = finder.castView(view, R.id.textView_live_profit_withdrawal, "field 'textViewLiveProfitWithdrawal'");
      view2131232009 = view;
      // The debouncing listener drops clicks repeated in quick succession, so a double tap does
      // not open the next screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.relativeLayout_live_profit_bill, "field 'relativeLayoutLiveProfitBill' and method 'onViewClicked'");
      target.relativeLayoutLiveProfitBill = finder.castView(view, R.id.relativeLayout_live_profit_bill, "field 'relativeLayoutLiveProfitBill'");
      view2131231523 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
      target.multiStateViewLiveProfit = finder.findRequiredViewAsType(source, R.id.multiStateView_live_profit, "field 'multiStateViewLiveProfit'", MultiStateView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.textViewLiveProfitCumulativeIncome = null;
      target.TextViewLiveProfitBalance = null;
      target.textViewLiveProfitAccountBalance = null;
      target.textViewLiveProfitWithdrawal = null;
      target.relativeLayoutLiveProfitBill = null;
      target.multiStateViewLiveProfit = null;

      // Removing the listeners drops the anonymous classes that still reference target, so the
      // activity's own views no longer keep it alive.
      view2131232009.setOnClickListener(null);
      view2131232009 = null;
      view2131231523.setOnClickListener(null);
      view2131231523 = null;

      this.target = null;
    }
  }
}
