/*
 * Binds the order-lookup activity's nineteen view fields and sends taps on its search and query
 * views to onViewClicked. bind returns an InnerUnbinder whose constructor does every lookup
 * against source and assigns each result to the target. unbind nulls the same nineteen fields and
 * detaches the two listeners. Nothing is looked up lazily, so a layout missing any one of these
 * ids fails the whole bind. bind must run before unbind, and unbind only once.
 */
package com.cn.quadelia.view.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class RetrieveOrderActivity$$ViewBinder<T extends RetrieveOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A fresh unbinder per call keeps each bind paired with its own unbind; the target is fully
    // populated before this returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RetrieveOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the search view so unbind can detach its listener after the target field is nulled;
     * the next field does the same for the query view.
     */
    private View view2131232141;

    private View view2131232140;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Throws, naming the quoted field in the message, if the id is missing or the view is not an
      // EditText.
      target.editTextRetrieveOrder = finder.findRequiredViewAsType(source, R.id.editText_retrieve_order, "field 'editTextRetrieveOrder'", EditText.class);
      // Clickable views use findRequiredView and then castView. The lookup message names both the
      // field and the method, because this one view serves both. castView then checks its type
      // separately.
      view = finder.findRequiredView(source, R.id.textView_retrieve_order_search, "field 'textViewRetrieveOrderSearch' and method 'onViewClicked'");
      target.textViewRetrieveOrderSearch = (TextView) finder.castView(view, R.id.textView_retrieve_order_search, "field 'textViewRetrieveOrderSearch'");
      view2131232141 = view;
      // The debouncing listener ignores a tap that follows another too closely, so rapid taps call
      // onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The init, null and content layouts and the display text views only get fields; they have
      // no listeners, so unbind only nulls them.
      target.linearLayoutRetrieveOrderInit = finder.findRequiredViewAsType(source, R.id.linearLayout_retrieve_order_init, "field 'linearLayoutRetrieveOrderInit'", LinearLayout.class);
      target.linearLayoutRetrieveOrderNull = finder.findRequiredViewAsType(source, R.id.linearLayout_retrieve_order_null, "field 'linearLayoutRetrieveOrderNull'", LinearLayout.class);
      target.textVieRetrieveOrderId = finder.findRequiredViewAsType(source, R.id.textVie_retrieve_order_id, "field 'textVieRetrieveOrderId'", TextView.class);
      target.textViewRetrieveOrderShopState = finder.findRequiredViewAsType(source, R.id.textView_retrieve_order_shop_state, "field 'textViewRetrieveOrderShopState'", TextView.class);
      target.imageViewRetrieveOrderCommodityMsg = finder.findRequiredViewAsType(source, R.id.imageView_retrieve_order_commodity_msg, "field 'imageViewRetrieveOrderCommodityMsg'", ImageView.class);
      target.textViewRetrieveOrderOrderType = finder.findRequiredViewAsType(source, R.id.textView_retrieve_order_order_type, "field 'textViewRetrieveOrderOrderType'", TextView.class);
      target.textViewRetrieveOrderCommodityMsgNickname = finder.findRequiredViewAsType(source, R.id.textView_retrieve_order_commodity_msg_nickname, "field 'textViewRetrieveOrderCommodityMsgNickname'", TextView.class);
      target.textViewRetrieveOrderCommodityMsgSource = finder.findRequiredViewAsType(source, R.id.textView_retrieve_order_commodity_msg_source, "field 'textViewRetrieveOrderCommodityMsgSource'", TextView.class);
      target.textViewRetrieveOrderShopNickname = finder.findRequiredViewAsType(source, R.id.textView_retrieve_order_shop_nickname, "field 'textViewRetrieveOrderShopNickname'", TextView.class);
      target.textViewRetrieveOrderCommodityMsgPriceHint = finder.findRequiredViewAsType(source, R.id.textView_retrieve_order_commodity_msg_price_hint, "field 'textViewRetrieveOrderCommodityMsgPriceHint'", TextView.class);
      target.textViewRetrieveOrderCommodityMsgPrice = finder.findRequiredViewAsType(source, R.id.textView_retrieve_order_commodity_msg_price, "field 'textViewRetrieveOrderCommodityMsgPrice'", TextView.class);
      target.textVieRetrieveOrderTime = finder.findRequiredViewAsType(source, R.id.textVie_retrieve_order_time, "field 'textVieRetrieveOrderTime'", TextView.class);
      target.textVieRetrieveOrderCommissionHintLeft = finder.findRequiredViewAsType(source, R.id.textVie_retrieve_order_commission_hint_left, "field 'textVieRetrieveOrderCommissionHintLeft'", TextView.class);
      target.textVieRetrieveOrderCommission = finder.findRequiredViewAsType(source, R.id.textVie_retrieve_order_commission, "field 'textVieRetrieveOrderCommission'", TextView.class);
      target.textVieRetrieveOrderCommissionHintRight = finder.findRequiredViewAsType(source, R.id.textVie_retrieve_order_commission_hint_right, "field 'textVieRetrieveOrderCommissionHintRight'", TextView.class);
      // Same pattern as the search view: one lookup serves both the query field and the click
      // method.
      view = finder.findRequiredView(source, R.id.textView_retrieve_order_query_retrieve, "field 'textViewRetrieveOrderQueryRetrieve' and method 'onViewClicked'");
      target.textViewRetrieveOrderQueryRetrieve = (TextView) finder.castView(view, R.id.textView_retrieve_order_query_retrieve, "field 'textViewRetrieveOrderQueryRetrieve'");
      view2131232140 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.linearLayoutRetrieveOrderContent = finder.findRequiredViewAsType(source, R.id.linearLayout_retrieve_order_content, "field 'linearLayoutRetrieveOrderContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // If target is already null, bindings were cleared by an earlier call, so a second unbind
      // throws instead of touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.editTextRetrieveOrder = null;
      target.textViewRetrieveOrderSearch = null;
      target.linearLayoutRetrieveOrderInit = null;
      target.linearLayoutRetrieveOrderNull = null;
      target.textVieRetrieveOrderId = null;
      target.textViewRetrieveOrderShopState = null;
      target.imageViewRetrieveOrderCommodityMsg = null;
      target.textViewRetrieveOrderOrderType = null;
      target.textViewRetrieveOrderCommodityMsgNickname = null;
      target.textViewRetrieveOrderCommodityMsgSource = null;
      target.textViewRetrieveOrderShopNickname = null;
      target.textViewRetrieveOrderCommodityMsgPriceHint = null;
      target.textViewRetrieveOrderCommodityMsgPrice = null;
      target.textVieRetrieveOrderTime = null;
      target.textVieRetrieveOrderCommissionHintLeft = null;
      target.textVieRetrieveOrderCommission = null;
      target.textVieRetrieveOrderCommissionHintRight = null;
      target.textViewRetrieveOrderQueryRetrieve = null;
      target.linearLayoutRetrieveOrderContent = null;

      // Listeners come off before the view references are dropped, because each anonymous listener
      // captures the target activity.
      view2131232141.setOnClickListener(null);
      view2131232141 = null;
      view2131232140.setOnClickListener(null);
      view2131232140 = null;

      // Clearing target last marks this unbinder as spent for the check above.
      this.target = null;
    }
  }
}
