/*
 * Binds the sixteen view fields of BillMSGActivity from a view source and can clear them again.
 * bind creates an InnerUnbinder. Its constructor looks up each view by id through the Finder,
 * casts it to the field's type and assigns it to the target. The returned Unbinder's unbind sets
 * every one of those fields to null and drops the target, so unbind works only once.
 */
package com.cn.quadelia.view.bill;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;

/**
 * The type parameter lets the binder also serve subclasses of BillMSGActivity, whose inherited
 * fields it fills the same way.
 */
public class BillMSGActivity$$ViewBinder<T extends BillMSGActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run right away in the constructor, so a missing view makes this call fail rather
    // than some later access.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target from bind until unbind; a null target means the bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends BillMSGActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: ButterKnife throws when the id is absent from source or the view
      // is not of the given class, and the quoted field name is used in that error message. The
      // lines don't depend on each other, so their order doesn't matter.
      target.textViewBillMsgMoney = finder.findRequiredViewAsType(source, R.id.textView_bill_msg_money, "field 'textViewBillMsgMoney'", TextView.class);
      target.textViewBillMsgClass = finder.findRequiredViewAsType(source, R.id.textView_bill_msg_class, "field 'textViewBillMsgClass'", TextView.class);
      target.textViewBillMsgType = finder.findRequiredViewAsType(source, R.id.textView_bill_msg_type, "field 'textViewBillMsgType'", TextView.class);
      target.textViewBillMsgTime = finder.findRequiredViewAsType(source, R.id.textView_bill_msg_time, "field 'textViewBillMsgTime'", TextView.class);
      target.textViewBillMsgNumber = finder.findRequiredViewAsType(source, R.id.textView_bill_msg_number, "field 'textViewBillMsgNumber'", TextView.class);
      target.textViewBillMsgSurplus = finder.findRequiredViewAsType(source, R.id.textView_bill_msg_surplus, "field 'textViewBillMsgSurplus'", TextView.class);
      target.multiStateViewBillMsg = finder.findRequiredViewAsType(source, R.id.multiStateView_bill_msg, "field 'multiStateViewBillMsg'", MultiStateView.class);
      target.textViewBillMsgBankTime = finder.findRequiredViewAsType(source, R.id.textView_bill_msg_bank_time, "field 'textViewBillMsgBankTime'", TextView.class);
      target.textViewBillMsgPutforwardmonwy = finder.findRequiredViewAsType(source, R.id.textView_bill_msg_putforwardmonwy, "field 'textViewBillMsgPutforwardmonwy'", TextView.class);
      target.textViewBillMsgServicecharge = finder.findRequiredViewAsType(source, R.id.textView_bill_msg_servicecharge, "field 'textViewBillMsgServicecharge'", TextView.class);
      target.textViewBillMsgBank = finder.findRequiredViewAsType(source, R.id.textView_bill_msg_bank, "field 'textViewBillMsgBank'", TextView.class);
      target.linearLayoutBillMsgPutforward = finder.findRequiredViewAsType(source, R.id.linearLayout_bill_msg_putforward, "field 'linearLayoutBillMsgPutforward'", LinearLayout.class);
      target.linearLayoutBillMsgDetailed = finder.findRequiredViewAsType(source, R.id.linearLayout_bill_msg_detailed, "field 'linearLayoutBillMsgDetailed'", LinearLayout.class);
      target.textViewBillMsgRemark = finder.findRequiredViewAsType(source, R.id.textView_bill_msg_remark, "field 'textViewBillMsgRemark'", TextView.class);
      target.imageViewBillMsgCashStateNull = finder.findRequiredViewAsType(source, R.id.imageView_bill_msg_cash_state_null, "field 'imageViewBillMsgCashStateNull'", ImageView.class);
      target.imageViewBillMsgCashStateSel = finder.findRequiredViewAsType(source, R.id.imageView_bill_msg_cash_state_sel, "field 'imageViewBillMsgCashStateSel'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The second unbind finds target null and throws here instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field leaves the activity holding no views after unbind.
      target.textViewBillMsgMoney = null;
      target.textViewBillMsgClass = null;
      target.textViewBillMsgType = null;
      target.textViewBillMsgTime = null;
      target.textViewBillMsgNumber = null;
      target.textViewBillMsgSurplus = null;
      target.multiStateViewBillMsg = null;
      target.textViewBillMsgBankTime = null;
      target.textViewBillMsgPutforwardmonwy = null;
      target.textViewBillMsgServicecharge = null;
      target.textViewBillMsgBank = null;
      target.linearLayoutBillMsgPutforward = null;
      target.linearLayoutBillMsgDetailed = null;
      target.textViewBillMsgRemark = null;
      target.imageViewBillMsgCashStateNull = null;
      target.imageViewBillMsgCashStateSel = null;

      // Clearing the reference arms the guard above and stops this unbinder from keeping the
      // activity reachable.
      this.target = null;
    }
  }
}
