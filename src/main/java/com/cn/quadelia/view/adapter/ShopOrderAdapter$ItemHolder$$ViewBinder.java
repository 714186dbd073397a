/*
 * Connects an order-row holder's twenty view fields to views looked up by resource id, and later
 * clears them. bind hands the target and source to an InnerUnbinder, whose constructor performs
 * every lookup in one pass, so the fields are filled by the time bind returns. unbind sets the
 * same twenty fields back to null and drops the unbinder's reference to the holder. Each bind
 * allows exactly one unbind, because a second call finds no target and throws.
 */
package com.cn.quadelia.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

/**
 * Bound to ShopOrderAdapter.ItemHolder and its subtypes, and placed in the same package, so it can
 * write the holder's package-private view fields directly.
 */
public class ShopOrderAdapter$ItemHolder$$ViewBinder<T extends ShopOrderAdapter.ItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the InnerUnbinder constructor, so the returned object both
    // completes the binding and is the only handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the holder only until unbind; its target field also serves as the still-bound flag that
   * unbind checks.
   */
  protected static class InnerUnbinder<T extends ShopOrderAdapter.ItemHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup asks the Finder for a required view of the expected widget class in the given
     * source. The quoted "field '...'" text names the field in the error raised when that view is
     * missing or has another class, and the first such failure stops the constructor with the
     * later fields left unset.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Shop header: logo image, nickname, header row and status text.
      target.imageViewItemFansOrderShopHeadicon = finder.findRequiredViewAsType(source, R.id.imageView_item_fans_order_shop_headicon, "field 'imageViewItemFansOrderShopHeadicon'", ImageView.class);
      target.textViewItemFansOrderShopNickname = finder.findRequiredViewAsType(source, R.id.textView_item_fans_order_shop_nickname, "field 'textViewItemFansOrderShopNickname'", TextView.class);
      target.linearLayoutItemFansOrderShop = finder.findRequiredViewAsType(source, R.id.linearLayout_item_fans_order_shop, "field 'linearLayoutItemFansOrderShop'", LinearLayout.class);
      target.textViewItemFansOrderShopState = finder.findRequiredViewAsType(source, R.id.textView_item_fans_order_shop_state, "field 'textViewItemFansOrderShopState'", TextView.class);
      // Product block: picture, name, spec text, unit price and the two layouts that hold them.
      target.imageViewItemFansOrderCommodityMsg = finder.findRequiredViewAsType(source, R.id.imageView_item_fans_order_commodity_msg, "field 'imageViewItemFansOrderCommodityMsg'", ImageView.class);
      target.textViewItemFansOrderCommodityMsgName = finder.findRequiredViewAsType(source, R.id.textView_item_fans_order_commodity_msg_name, "field 'textViewItemFansOrderCommodityMsgName'", TextView.class);
      target.textViewItemFansOrderCommodityMsgClassify = finder.findRequiredViewAsType(source, R.id.textView_item_fans_order_commodity_msg_classify, "field 'textViewItemFansOrderCommodityMsgClassify'", TextView.class);
      target.textViewItemFansOrderCommodityMsgPrice = finder.findRequiredViewAsType(source, R.id.textView_item_fans_order_commodity_msg_price, "field 'textViewItemFansOrderCommodityMsgPrice'", TextView.class);
      target.linearLayoutItemFansOrderCommodityMsg = finder.findRequiredViewAsType(source, R.id.linearLayout_item_fans_order_commodity_msg, "field 'linearLayoutItemFansOrderCommodityMsg'", LinearLayout.class);
      target.linearLayoutItemFansOrderCommodity = finder.findRequiredViewAsType(source, R.id.linearLayout_item_fans_order_commodity, "field 'linearLayoutItemFansOrderCommodity'", LinearLayout.class);
      // Total price, followed by the action bars for order statuses 0, 2 and 3 and their buttons;
      // the adapter shows at most one of these bars per row.
      target.textViewItemFansOrderTotalPrice = finder.findRequiredViewAsType(source, R.id.textView_item_fans_order_total_price, "field 'textViewItemFansOrderTotalPrice'", TextView.class);
      target.textViewItemFansOrderType0CancelOrder = finder.findRequiredViewAsType(source, R.id.textView_item_fans_order_type_0_cancel_order, "field 'textViewItemFansOrderType0CancelOrder'", TextView.class);
      target.textViewItemFansOrderType0GoPayment = finder.findRequiredViewAsType(source, R.id.textView_item_fans_order_type_0_go_payment, "field 'textViewItemFansOrderType0GoPayment'", TextView.class);
      target.linearLayoutItemFansOrderType0 = finder.findRequiredViewAsType(source, R.id.linearLayout_item_fans_order_type_0, "field 'linearLayoutItemFansOrderType0'", LinearLayout.class);
      target.textViewItemFansOrderType2Logistics = finder.findRequiredViewAsType(source, R.id.textView_item_fans_order_type_2_logistics, "field 'textViewItemFansOrderType2Logistics'", TextView.class);
      target.linearLayoutItemFansOrderType2 = finder.findRequiredViewAsType(source, R.id.linearLayout_item_fans_order_type_2, "field 'linearLayoutItemFansOrderType2'", LinearLayout.class);
      target.textViewItemFansOrderType3Logistics = finder.findRequiredViewAsType(source, R.id.textView_item_fans_order_type_3_logistics, "field 'textViewItemFansOrderType3Logistics'", TextView.class);
      target.textViewItemFansOrderType3ConfirmReceipt = finder.findRequiredViewAsType(source, R.id.textView_item_fans_order_type_3_confirm_receipt, "field 'textViewItemFansOrderType3ConfirmReceipt'", TextView.class);
      target.linearLayoutItemFansOrderType3 = finder.findRequiredViewAsType(source, R.id.linearLayout_item_fans_order_type_3, "field 'linearLayoutItemFansOrderType3'", LinearLayout.class);
      // Outer row layout, which receives the whole-row click.
      target.linearLayoutItemFansOrder = finder.findRequiredViewAsType(source, R.id.linearLayout_item_fans_order, "field 'linearLayoutItemFansOrder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeat unbind finds target already null and throws IllegalStateException, so each bind
      // pairs with exactly one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every view field leaves the holder with no references to its views; any code that
      // reads these fields afterwards gets null.
      target.imageViewItemFansOrderShopHeadicon = null;
      target.textViewItemFansOrderShopNickname = null;
      target.linearLayoutItemFansOrderShop = null;
      target.textViewItemFansOrderShopState = null;
      target.imageViewItemFansOrderCommodityMsg = null;
      target.textViewItemFansOrderCommodityMsgName = null;
      target.textViewItemFansOrderCommodityMsgClassify = null;
      target.textViewItemFansOrderCommodityMsgPrice = null;
      target.linearLayoutItemFansOrderCommodityMsg = null;
      target.linearLayoutItemFansOrderCommodity = null;
      target.textViewItemFansOrderTotalPrice = null;
      target.textViewItemFansOrderType0CancelOrder = null;
      target.textViewItemFansOrderType0GoPayment = null;
      target.linearLayoutItemFansOrderType0 = null;
      target.textViewItemFansOrderType2Logistics = null;
      target.linearLayoutItemFansOrderType2 = null;
      target.textViewItemFansOrderType3Logistics = null;
      target.textViewItemFansOrderType3ConfirmReceipt = null;
      target.linearLayoutItemFansOrderType3 = null;
      target.linearLayoutItemFansOrder = null;

      // Cleared last, after the fields, so this unbinder stops referencing the holder and a repeat
      // call hits the check above.
      this.target = null;
    }
  }
}
