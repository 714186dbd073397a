/*
 * Binds the order detail screen's layout to its activity. The constructor finds each view the
 * activity uses by resource id in the given source, casts it to the field's declared type and
 * stores it on the target. Fourteen of those views also get a debounced click listener that passes
 * the tapped view to the target's onViewClicked. Those fourteen views are also kept in this
 * class's own fields, because unbind has to reach them again to detach the listeners after the
 * target's fields are cleared. Binding happens once, in the constructor; unbind reverses it, and a
 * second unbind throws.
 */
package com.cn.quadelia.view.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.CustomScrollView;
import com.cn.quadelia.widget.MultiStateView;

/**
 * Generic over the activity type, so a subclass of OrderStateMSGActivity binds through the same
 * code; bind only creates the unbinder, whose constructor does all the work.
 */
public class OrderStateMSGActivity$$ViewBinder<T extends OrderStateMSGActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The returned Unbinder holds everything needed to clear these bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views between binding and unbinding; being static, it keeps
   * no reference to the outer binder.
   */
  protected static class InnerUnbinder<T extends OrderStateMSGActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null value marks the bindings as
     * already cleared.
     */
    protected T target;

    /**
     * This field and the thirteen below it keep each clickable view so unbind can remove its
     * listener; by then the target's own field for the view has already been nulled, so it cannot
     * be used for that.
     */
    private View relativeLayoutOrderStateMsgExpressView;

    private View imageViewOrderStateMsgShopCoverView;

    private View textViewOrderStateMsgShopNameView;

    private View linearLayoutOrderStateMsgCommodityView;

    private View linearLayoutOrderStateMsgIphoneView;

    private View textViewOrderStateMsgOrderNumberCopyView;

    private View imageViewOrderStateHeadBackView;

    private View textViewOrderStateType1CancelOrderView;

    private View textViewOrderStateType1GoPaymentView;

    private View textViewOrderStateType2LookLogisticsView;

    private View textViewOrderStateType3ExpandTimeView;

    private View textViewOrderStateType3LookLogisticsView;

    private View textViewOrderStateType2ConfirmReceiptView;

    private View imageViewOrderStateHeadBackBlackView;

    /**
     * Every lookup uses findRequiredView or findRequiredViewAsType, which throw with the quoted
     * description in the message when the id is missing from the source. A layout change that
     * drops one of these ids therefore fails the whole binding instead of leaving a null field.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // Stored before any lookup; unbind uses it both as the object to clear and as the
      // already-unbound flag.
      this.target = target;

      // Reused for every view that needs both a field and a listener: the raw view is found once,
      // cast for the field, saved for unbind and then given its listener.
      View view;
      // Views without a listener need only one typed lookup; the activity only sets text, images
      // or visibility on them.
      target.textViewOrderStateMsgTopWaitPayTime = finder.findRequiredViewAsType(source, R.id.textView_order_state_msg_top_wait_pay_time, "field 'textViewOrderStateMsgTopWaitPayTime'", TextView.class);
      target.linearLayoutOrderStateMsgTopWaitPay = finder.findRequiredViewAsType(source, R.id.linearLayout_order_state_msg_top_wait_pay, "field 'linearLayoutOrderStateMsgTopWaitPay'", LinearLayout.class);
      target.linearLayoutOrderStateMsgTopComplete = finder.findRequiredViewAsType(source, R.id.linearLayout_order_state_msg_top_complete, "field 'linearLayoutOrderStateMsgTopComplete'", LinearLayout.class);
      target.linearLayoutOrderStateMsgTopOther = finder.findRequiredViewAsType(source, R.id.linearLayout_order_state_msg_top_other, "field 'linearLayoutOrderStateMsgTopOther'", LinearLayout.class);
      target.textViewOrderStateMsgTopOther = finder.findRequiredViewAsType(source, R.id.textView_order_state_msg_top_other, "field 'textViewOrderStateMsgTopOther'", TextView.class);
      target.textViewOrderStateMsgExpressProgress = finder.findRequiredViewAsType(source, R.id.textView_order_state_msg_express_progress, "field 'textViewOrderStateMsgExpressProgress'", TextView.class);
      target.textViewOrderStateMsgExpressTime = finder.findRequiredViewAsType(source, R.id.textView_order_state_msg_express_time, "field 'textViewOrderStateMsgExpressTime'", TextView.class);
      // The description names both the field and onViewClicked, so a failure message points at
      // both uses of this id.
      view = finder.findRequiredView(source, R.id.relativeLayout_order_state_msg_express, "field 'relativeLayoutOrderStateMsgExpress' and method 'onViewClicked'");
      // castView checks the found view against the field's type; the id and the text are only used
      // to describe a failed cast.
      target.relativeLayoutOrderStateMsgExpress = (RelativeLayout) finder.castView(view, R.id.relativeLayout_order_state_msg_express, "field 'relativeLayoutOrderStateMsgExpress'");
      relativeLayoutOrderStateMsgExpressView = view;
      // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its posted
      // re-enable runs on the main thread, so a quick double tap, for example on the payment
      // button, sends one request and not two.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener here calls the same onViewClicked, which tells the views apart by id;
          // for the express row it opens the logistics screen for the current order.
          target.onViewClicked(p0);
        }
      });
      // The address lines are only filled when the loaded order carries logistics data.
      target.textViewOrderStateMsgAddressUserinfo = finder.findRequiredViewAsType(source, R.id.textView_order_state_msg_address_userinfo, "field 'textViewOrderStateMsgAddressUserinfo'", TextView.class);
      target.textViewOrderStateMsgAddressDetail = finder.findRequiredViewAsType(source, R.id.textView_order_state_msg_address_detail, "field 'textViewOrderStateMsgAddressDetail'", TextView.class);
      // The shop cover and the shop name share one branch of onViewClicked, and that branch
      // returns early when the order has no shop data.
      view = finder.findRequiredView(source, R.id.imageView_order_state_msg_shop_cover, "field 'imageViewOrderStateMsgShopCover' and method 'onViewClicked'");
      target.imageViewOrderStateMsgShopCover = (ImageView) finder.castView(view, R.id.imageView_order_state_msg_shop_cover, "field 'imageViewOrderStateMsgShopCover'");
      imageViewOrderStateMsgShopCoverView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Same listener pattern as the shop cover, and the id reaches the same switch case.
      view = finder.findRequiredView(source, R.id.textView_order_state_msg_shop_name, "field 'textViewOrderStateMsgShopName' and method 'onViewClicked'");
      target.textViewOrderStateMsgShopName = (TextView) finder.castView(view, R.id.textView_order_state_msg_shop_name, "field 'textViewOrderStateMsgShopName'");
      textViewOrderStateMsgShopNameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Glide fills this image in getOrderArticle; binding only supplies the target ImageView.
      target.imageViewOrderStateMsgCommodityCover = finder.findRequiredViewAsType(source, R.id.imageView_order_state_msg_commodity_cover, "field 'imageViewOrderStateMsgCommodityCover'", ImageView.class);
      target.textViewOrderStateMsgCommodityName = finder.findRequiredViewAsType(source, R.id.textView_order_state_msg_commodity_name, "field 'textViewOrderStateMsgCommodityName'", TextView.class);
      target.textViewOrderStateMsgCommodityColorSize = finder.findRequiredViewAsType(source, R.id.textView_order_state_msg_commodity_color_size, "field 'textViewOrderStateMsgCommodityColorSize'", TextView.class);
      target.textViewOrderStateMsgCommodityPrice = finder.findRequiredViewAsType(source, R.id.textView_order_state_msg_commodity_price, "field 'textViewOrderStateMsgCommodityPrice'", TextView.class);
      target.textViewOrderStateMsgCommodityOldPrice = finder.findRequiredViewAsType(source, R.id.textView_order_state_msg_commodity_old_price, "field 'textViewOrderStateMsgCommodityOldPrice'", TextView.class);
      target.linearLayoutOrderStateMsgCommodityPrice = finder.findRequiredViewAsType(source, R.id.linearLayout_order_state_msg_commodity_price, "field 'linearLayoutOrderStateMsgCommodityPrice'", LinearLayout.class);
      // The listener passes the view itself, so the switch in onViewClicked must use this same
      // R.id constant to match it.
      view = finder.findRequiredView(source, R.id.linearLayout_order_state_msg_commodity, "field 'linearLayoutOrderStateMsgCommodity' and method 'onViewClicked'");
      target.linearLayoutOrderStateMsgCommodity = (LinearLayout) finder.castView(view, R.id.linearLayout_order_state_msg_commodity, "field 'linearLayoutOrderStateMsgCommodity'");
      linearLayoutOrderStateMsgCommodityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewOrderStateMsgTotalPrice = finder.findRequiredViewAsType(source, R.id.textView_order_state_msg_total_price, "field 'textViewOrderStateMsgTotalPrice'", TextView.class);
      target.textViewOrderStateMsgTotalFreight = finder.findRequiredViewAsType(source, R.id.textView_order_state_msg_total_freight, "field 'textViewOrderStateMsgTotalFreight'", TextView.class);
      // A tap on the phone row sets popHint_type to 1 and opens the hint popup; the dialer opens
      // only after the popup's OK button.
      view = finder.findRequiredView(source, R.id.linearLayout_order_state_msg_iphone, "field 'linearLayoutOrderStateMsgIphone' and method 'onViewClicked'");
      target.linearLayoutOrderStateMsgIphone = (LinearLayout) finder.castView(view, R.id.linearLayout_order_state_msg_iphone, "field 'linearLayoutOrderStateMsgIphone'");
      linearLayoutOrderStateMsgIphoneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewOrderStateMsgOrderNumber = finder.findRequiredViewAsType(source, R.id.textView_order_state_msg_order_number, "field 'textViewOrderStateMsgOrderNumber'", TextView.class);
      // The copy button puts the loaded order number on the clipboard; before the first load
      // finishes, the activity has no order data and the tap does nothing.
      view = finder.findRequiredView(source, R.id.textView_order_state_msg_order_number_copy, "field 'textViewOrderStateMsgOrderNumberCopy' and method 'onViewClicked'");
      target.textViewOrderStateMsgOrderNumberCopy = (TextView) finder.castView(view, R.id.textView_order_state_msg_order_number_copy, "field 'textViewOrderStateMsgOrderNumberCopy'");
      textViewOrderStateMsgOrderNumberCopyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewOrderStateMsgPaymentType = finder.findRequiredViewAsType(source, R.id.textView_order_state_msg_payment_type, "field 'textViewOrderStateMsgPaymentType'", TextView.class);
      target.linearLayoutOrderStateMsgPaymentType = finder.findRequiredViewAsType(source, R.id.linearLayout_order_state_msg_payment_type, "field 'linearLayoutOrderStateMsgPaymentType'", LinearLayout.class);
      target.textViewOrderStateMsgPlaceOrderTime = finder.findRequiredViewAsType(source, R.id.textView_order_state_msg_place_order_time, "field 'textViewOrderStateMsgPlaceOrderTime'", TextView.class);
      target.textViewOrderStateMsgDeliverGoodsTime = finder.findRequiredViewAsType(source, R.id.textView_order_state_msg_deliver_goods_time, "field 'textViewOrderStateMsgDeliverGoodsTime'", TextView.class);
      target.linearLayoutOrderStateMsgDeliverGoodsTime = finder.findRequiredViewAsType(source, R.id.linearLayout_order_state_msg_deliver_goods_time, "field 'linearLayoutOrderStateMsgDeliverGoodsTime'", LinearLayout.class);
      target.textViewOrderStateMsgWaybill = finder.findRequiredViewAsType(source, R.id.textView_order_state_msg_waybill, "field 'textViewOrderStateMsgWaybill'", TextView.class);
      target.linearLayoutOrderStateMsgWaybill = finder.findRequiredViewAsType(source, R.id.linearLayout_order_state_msg_waybill, "field 'linearLayoutOrderStateMsgWaybill'", LinearLayout.class);
      target.textViewOrderStateHeadTitle = finder.findRequiredViewAsType(source, R.id.textView_order_state_head_title, "field 'textViewOrderStateHeadTitle'", TextView.class);
      // Two back buttons are bound: this light one and the dark one further down. The scroll
      // callback shows the dark one once the header is opaque, and both of them finish the
      // activity.
      view = finder.findRequiredView(source, R.id.imageView_order_state_head_back, "field 'imageViewOrderStateHeadBack' and method 'onViewClicked'");
      target.imageViewOrderStateHeadBack = (ImageView) finder.castView(view, R.id.imageView_order_state_head_back, "field 'imageViewOrderStateHeadBack'");
      imageViewOrderStateHeadBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Cancel asks for confirmation first: onViewClicked sets popHint_type to 2, and only the
      // popup's OK button sends the cancel request.
      view = finder.findRequiredView(source, R.id.textView_order_state_type_1_cancel_order, "field 'textViewOrderStateType1CancelOrder' and method 'onViewClicked'");
      target.textViewOrderStateType1CancelOrder = (TextView) finder.castView(view, R.id.textView_order_state_type_1_cancel_order, "field 'textViewOrderStateType1CancelOrder'");
      textViewOrderStateType1CancelOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Go payment asks the presenter for payment data; the reply arrives in getWaitPay, which
      // opens the payment screen.
      view = finder.findRequiredView(source, R.id.textView_order_state_type_1_go_payment, "field 'textViewOrderStateType1GoPayment' and method 'onViewClicked'");
      target.textViewOrderStateType1GoPayment = (TextView) finder.castView(view, R.id.textView_order_state_type_1_go_payment, "field 'textViewOrderStateType1GoPayment'");
      textViewOrderStateType1GoPaymentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Holds the status 0 (待付款) buttons; getOrderTitle hides it for every other status.
      target.linearLayoutOrderStateType1 = finder.findRequiredViewAsType(source, R.id.linearLayout_order_state_type_1, "field 'linearLayoutOrderStateType1'", LinearLayout.class);
      // The look-logistics button in the status 2 row opens the same logistics screen as the
      // express row and the status 3 button.
      view = finder.findRequiredView(source, R.id.textView_order_state_type_2_look_logistics, "field 'textViewOrderStateType2LookLogistics' and method 'onViewClicked'");
      target.textViewOrderStateType2LookLogistics = (TextView) finder.castView(view, R.id.textView_order_state_type_2_look_logistics, "field 'textViewOrderStateType2LookLogistics'");
      textViewOrderStateType2LookLogisticsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewOrderStateType2ReminderShipment = finder.findRequiredViewAsType(source, R.id.textView_order_state_type_2_reminder_shipment, "field 'textViewOrderStateType2ReminderShipment'", TextView.class);
      target.linearLayoutOrderStateType2 = finder.findRequiredViewAsType(source, R.id.linearLayout_order_state_type_2, "field 'linearLayoutOrderStateType2'", LinearLayout.class);
      // The expand-time button sets popHint_type to 3 before the popup is shown.
      view = finder.findRequiredView(source, R.id.textView_order_state_type_3_expand_time, "field 'textViewOrderStateType3ExpandTime' and method 'onViewClicked'");
      target.textViewOrderStateType3ExpandTime = (TextView) finder.castView(view, R.id.textView_order_state_type_3_expand_time, "field 'textViewOrderStateType3ExpandTime'");
      textViewOrderStateType3ExpandTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Shares its onViewClicked case with the status 2 look-logistics button.
      view = finder.findRequiredView(source, R.id.textView_order_state_type_3_look_logistics, "field 'textViewOrderStateType3LookLogistics' and method 'onViewClicked'");
      target.textViewOrderStateType3LookLogistics = (TextView) finder.castView(view, R.id.textView_order_state_type_3_look_logistics, "field 'textViewOrderStateType3LookLogistics'");
      textViewOrderStateType3LookLogisticsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The confirm-receipt button sets popHint_type to 4; after OK, the presenter's reply arrives
      // in getConfirmReceipt, which reloads the order.
      view = finder.findRequiredView(source, R.id.textView_order_state_type_2_confirm_receipt, "field 'textViewOrderStateType2ConfirmReceipt' and method 'onViewClicked'");
      target.textViewOrderStateType2ConfirmReceipt = (TextView) finder.castView(view, R.id.textView_order_state_type_2_confirm_receipt, "field 'textViewOrderStateType2ConfirmReceipt'");
      textViewOrderStateType2ConfirmReceiptView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.linearLayoutOrderStateType3 = finder.findRequiredViewAsType(source, R.id.linearLayout_order_state_type_3, "field 'linearLayoutOrderStateType3'", LinearLayout.class);
      // Shows the status 3 countdown that the timer in getOrderArticle writes.
      target.textVieOrderStateMsgTopCompleteTime = finder.findRequiredViewAsType(source, R.id.textVie_order_state_msg_top_complete_time, "field 'textVieOrderStateMsgTopCompleteTime'", TextView.class);
      // Switches between the loading, content and error views; getOrderArticle sets content and
      // showError sets error.
      target.multiStateViewOrderState = finder.findRequiredViewAsType(source, R.id.multiStateView_order_state, "field 'multiStateViewOrderState'", MultiStateView.class);
      // The dark back button stays hidden until the scroll passes half the content height.
      view = finder.findRequiredView(source, R.id.imageView_order_state_head_back_black, "field 'imageViewOrderStateHeadBackBlack' and method 'onViewClicked'");
      target.imageViewOrderStateHeadBackBlack = (ImageView) finder.castView(view, R.id.imageView_order_state_head_back_black, "field 'imageViewOrderStateHeadBackBlack'");
      imageViewOrderStateHeadBackBlackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Dark copy of the title; getOrderTitle writes the same text to both titles, so either one
      // can be the one shown.
      target.textViewOrderStateHeadTitleBlack = finder.findRequiredViewAsType(source, R.id.textView_order_state_head_title_black, "field 'textViewOrderStateHeadTitleBlack'", TextView.class);
      // The scroll callback switches this header's background alpha between 0 and 255.
      target.relativeLayoutOrderStateHead = finder.findRequiredViewAsType(source, R.id.relativeLayout_order_state_head, "field 'relativeLayoutOrderStateHead'", RelativeLayout.class);
      // Reports scroll offsets through the callback that initView installs.
      target.scrollViewOrderStateMsg = finder.findRequiredViewAsType(source, R.id.scrollView_order_state_msg, "field 'scrollViewOrderStateMsg'", CustomScrollView.class);
      target.linearLayoutOrderStateMsg = finder.findRequiredViewAsType(source, R.id.linearLayout_order_state_msg, "field 'linearLayoutOrderStateMsg'", LinearLayout.class);
    }

    /**
     * Undoes the constructor: it clears every field set on the target, detaches and drops each
     * stored listener view, then drops the target.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds the target already null and throws rather than touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this the activity must not use these fields; any handler that runs later would hit
      // null.
      target.textViewOrderStateMsgTopWaitPayTime = null;
      target.linearLayoutOrderStateMsgTopWaitPay = null;
      target.linearLayoutOrderStateMsgTopComplete = null;
      target.linearLayoutOrderStateMsgTopOther = null;
      target.textViewOrderStateMsgTopOther = null;
      target.textViewOrderStateMsgExpressProgress = null;
      target.textViewOrderStateMsgExpressTime = null;
      target.relativeLayoutOrderStateMsgExpress = null;
      target.textViewOrderStateMsgAddressUserinfo = null;
      target.textViewOrderStateMsgAddressDetail = null;
      target.imageViewOrderStateMsgShopCover = null;
      target.textViewOrderStateMsgShopName = null;
      target.imageViewOrderStateMsgCommodityCover = null;
      target.textViewOrderStateMsgCommodityName = null;
      target.textViewOrderStateMsgCommodityColorSize = null;
      target.textViewOrderStateMsgCommodityPrice = null;
      target.textViewOrderStateMsgCommodityOldPrice = null;
      target.linearLayoutOrderStateMsgCommodityPrice = null;
      target.linearLayoutOrderStateMsgCommodity = null;
      target.textViewOrderStateMsgTotalPrice = null;
      target.textViewOrderStateMsgTotalFreight = null;
      target.linearLayoutOrderStateMsgIphone = null;
      target.textViewOrderStateMsgOrderNumber = null;
      target.textViewOrderStateMsgOrderNumberCopy = null;
      target.textViewOrderStateMsgPaymentType = null;
      target.linearLayoutOrderStateMsgPaymentType = null;
      target.textViewOrderStateMsgPlaceOrderTime = null;
      target.textViewOrderStateMsgDeliverGoodsTime = null;
      target.linearLayoutOrderStateMsgDeliverGoodsTime = null;
      target.textViewOrderStateMsgWaybill = null;
      target.linearLayoutOrderStateMsgWaybill = null;
      target.textViewOrderStateHeadTitle = null;
      target.imageViewOrderStateHeadBack = null;
      target.textViewOrderStateType1CancelOrder = null;
      target.textViewOrderStateType1GoPayment = null;
      target.linearLayoutOrderStateType1 = null;
      target.textViewOrderStateType2LookLogistics = null;
      target.textViewOrderStateType2ReminderShipment = null;
      target.linearLayoutOrderStateType2 = null;
      target.textViewOrderStateType3ExpandTime = null;
      target.textViewOrderStateType3LookLogistics = null;
      target.textViewOrderStateType2ConfirmReceipt = null;
      target.linearLayoutOrderStateType3 = null;
      target.textVieOrderStateMsgTopCompleteTime = null;
      target.multiStateViewOrderState = null;
      target.imageViewOrderStateHeadBackBlack = null;
      target.textViewOrderStateHeadTitleBlack = null;
      target.relativeLayoutOrderStateHead = null;
      target.scrollViewOrderStateMsg = null;
      target.linearLayoutOrderStateMsg = null;

      // Removing the listeners breaks the link from each view back to the target, which the
      // anonymous listeners hold.
      relativeLayoutOrderStateMsgExpressView.setOnClickListener(null);
      relativeLayoutOrderStateMsgExpressView = null;
      imageViewOrderStateMsgShopCoverView.setOnClickListener(null);
      imageViewOrderStateMsgShopCoverView = null;
      textViewOrderStateMsgShopNameView.setOnClickListener(null);
      textViewOrderStateMsgShopNameView = null;
      linearLayoutOrderStateMsgCommodityView.setOnClickListener(null);
      linearLayoutOrderStateMsgCommodityView = null;
      linearLayoutOrderStateMsgIphoneView.setOnClickListener(null);
      linearLayoutOrderStateMsgIphoneView = null;
      textViewOrderStateMsgOrderNumberCopyView.setOnClickListener(null);
      textViewOrderStateMsgOrderNumberCopyView = null;
      imageViewOrderStateHeadBackView.setOnClickListener(null);
      imageViewOrderStateHeadBackView = null;
      textViewOrderStateType1CancelOrderView.setOnClickListener(null);
      textViewOrderStateType1CancelOrderView = null;
      textViewOrderStateType1GoPaymentView.setOnClickListener(null);
      textViewOrderStateType1GoPaymentView = null;
      textViewOrderStateType2LookLogisticsView.setOnClickListener(null);
      textViewOrderStateType2LookLogisticsView = null;
      textViewOrderStateType3ExpandTimeView.setOnClickListener(null);
      textViewOrderStateType3ExpandTimeView = null;
      textViewOrderStateType3LookLogisticsView.setOnClickListener(null);
      textViewOrderStateType3LookLogisticsView = null;
      textViewOrderStateType2ConfirmReceiptView.setOnClickListener(null);
      textViewOrderStateType2ConfirmReceiptView = null;
      imageViewOrderStateHeadBackBlackView.setOnClickListener(null);
      imageViewOrderStateHeadBackBlackView = null;

      // Cleared last, so it also serves as the flag checked at the top of this method.
      this.target = null;
    }
  }
}
