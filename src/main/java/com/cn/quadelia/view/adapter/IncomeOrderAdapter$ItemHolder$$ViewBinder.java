/*
 * Binds the row views of an income-order list item to the fields of an
 * `IncomeOrderAdapter.ItemHolder`, in the form ButterKnife uses. `ButterKnife.bind` reaches
 * `bind`, which creates an `InnerUnbinder`; its constructor looks up each view by resource id in
 * `source` and stores it in the holder. The returned `Unbinder` keeps the holder until `unbind`
 * nulls every bound field, and a second `unbind` call throws.
 */
package com.cn.quadelia.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

/**
 * The type parameter lets one binder serve `ItemHolder` or any subclass of it, since only the
 * fields declared on `ItemHolder` are touched.
 */
public class IncomeOrderAdapter$ItemHolder$$ViewBinder<T extends IncomeOrderAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * All lookups happen inside the `InnerUnbinder` constructor, so the holder is fully bound by the
   * time this returns.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound holder so that `unbind` can later clear the same fields it filled.
   */
  protected static class InnerUnbinder<T extends IncomeOrderAdapter.ItemHolder> implements Unbinder {
    /**
     * Set in the constructor and reset to null by `unbind`; a null value is how a repeated
     * `unbind` is detected.
     */
    protected T target;

    /**
     * Each required lookup passes a description naming the target field, which the finder uses in
     * its error if the id is missing from `source` or the view has the wrong type.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.textViewItemCashbackOrderFragmentCommodityMsgOldPrice = finder.findRequiredViewAsType(source, R.id.textView_item_cashback_order_fragment_commodity_msg_old_price, "field 'textViewItemCashbackOrderFragmentCommodityMsgOldPrice'", TextView.class);
      target.textVieItemCashbackOrderFragmentTime = finder.findRequiredViewAsType(source, R.id.textVie_item_cashback_order_fragment_time, "field 'textVieItemCashbackOrderFragmentTime'", TextView.class);
      target.textVieItemCashbackOrderFragmentId = finder.findRequiredViewAsType(source, R.id.textVie_item_cashback_order_fragment_id, "field 'textVieItemCashbackOrderFragmentId'", TextView.class);
      target.textViewItemCashbackOrderFragmentShopState = finder.findRequiredViewAsType(source, R.id.textView_item_cashback_order_fragment_shop_state, "field 'textViewItemCashbackOrderFragmentShopState'", TextView.class);
      target.imageViewItemCashbackOrderFragmentCommodityMsg = finder.findRequiredViewAsType(source, R.id.imageView_item_cashback_order_fragment_commodity_msg, "field 'imageViewItemCashbackOrderFragmentCommodityMsg'", ImageView.class);
      target.textViewItemCashbackOrderFragmentCommodityMsgNickname = finder.findRequiredViewAsType(source, R.id.textView_item_cashback_order_fragment_commodity_msg_nickname, "field 'textViewItemCashbackOrderFragmentCommodityMsgNickname'", TextView.class);
      target.textViewItemCashbackOrderFragmentCommodityMsgSource = finder.findRequiredViewAsType(source, R.id.textView_item_cashback_order_fragment_commodity_msg_source, "field 'textViewItemCashbackOrderFragmentCommodityMsgSource'", TextView.class);
      target.textViewItemCashbackOrderFragmentShopNickname = finder.findRequiredViewAsType(source, R.id.textView_item_cashback_order_fragment_shop_nickname, "field 'textViewItemCashbackOrderFragmentShopNickname'", TextView.class);
      target.textViewItemCashbackOrderFragmentCommodityMsgPriceHint = finder.findRequiredViewAsType(source, R.id.textView_item_cashback_order_fragment_commodity_msg_price_hint, "field 'textViewItemCashbackOrderFragmentCommodityMsgPriceHint'", TextView.class);
      target.textViewItemCashbackOrderFragmentCommodityMsgPrice = finder.findRequiredViewAsType(source, R.id.textView_item_cashback_order_fragment_commodity_msg_price, "field 'textViewItemCashbackOrderFragmentCommodityMsgPrice'", TextView.class);
      target.textVieItemCashbackOrderFragmentCommissionHintLeft = finder.findRequiredViewAsType(source, R.id.textVie_item_cashback_order_fragment_commission_hint_left, "field 'textVieItemCashbackOrderFragmentCommissionHintLeft'", TextView.class);
      target.textVieItemCashbackOrderFragmentCommission = finder.findRequiredViewAsType(source, R.id.textVie_item_cashback_order_fragment_commission, "field 'textVieItemCashbackOrderFragmentCommission'", TextView.class);
      target.textVieItemCashbackOrderFragmentCommissionHintRight = finder.findRequiredViewAsType(source, R.id.textVie_item_cashback_order_fragment_commission_hint_right, "field 'textVieItemCashbackOrderFragmentCommissionHintRight'", TextView.class);
      target.linearLayoutItemCashbackOrderFragment = finder.findRequiredViewAsType(source, R.id.linearLayout_item_cashback_order_fragment, "field 'linearLayoutItemCashbackOrderFragment'", LinearLayout.class);
      target.textVieItemCashbackOrderFragmentOrderType = finder.findRequiredViewAsType(source, R.id.textView_item_cashback_order_fragment_order_type, "field 'textVieItemCashbackOrderFragmentOrderType'", TextView.class);
      // This is the one lookup without a type check, because the holder field is a plain `View`
      // rather than a `TextView`.
      target.textVieItemCashbackOrderFragmentCommissionHintLine = finder.findRequiredView(source, R.id.view_item_cashback_order_fragment_commission_hint_line, "field 'textVieItemCashbackOrderFragmentCommissionHintLine'");
      target.relativeLayoutItemCashbackOrderFragmentCommission = finder.findRequiredViewAsType(source, R.id.relativeLayout_item_cashback_order_fragment_commission, "field 'relativeLayoutItemCashbackOrderFragmentCommission'", RelativeLayout.class);
    }

    /**
     * Clears every field the constructor set, in the same set of names, so the holder no longer
     * refers to the row's views.
     */
    @Override public void unbind() {
      T target = this.target;
      // Guards against calling `unbind` twice: after the first call `this.target` is null, so the
      // second call fails here instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.textViewItemCashbackOrderFragmentCommodityMsgOldPrice = null;
      target.textVieItemCashbackOrderFragmentTime = null;
      target.textVieItemCashbackOrderFragmentId = null;
      target.textViewItemCashbackOrderFragmentShopState = null;
      target.imageViewItemCashbackOrderFragmentCommodityMsg = null;
      target.textViewItemCashbackOrderFragmentCommodityMsgNickname = null;
      target.textViewItemCashbackOrderFragmentCommodityMsgSource = null;
      target.textViewItemCashbackOrderFragmentShopNickname = null;
      target.textViewItemCashbackOrderFragmentCommodityMsgPriceHint = null;
      target.textViewItemCashbackOrderFragmentCommodityMsgPrice = null;
      target.textVieItemCashbackOrderFragmentCommissionHintLeft = null;
      target.textVieItemCashbackOrderFragmentCommission = null;
      target.textVieItemCashbackOrderFragmentCommissionHintRight = null;
      target.linearLayoutItemCashbackOrderFragment = null;
      target.textVieItemCashbackOrderFragmentOrderType = null;
      target.textVieItemCashbackOrderFragmentCommissionHintLine = null;
      target.relativeLayoutItemCashbackOrderFragmentCommission = null;

      // Dropped last, after the holder's fields are cleared, so that a later call hits the guard
      // above.
      this.target = null;
    }
  }
}
