/*
 * Connects the views of a LiveMsgActivity to its fields and later releases them. The bind method
 * creates an InnerUnbinder, and its constructor immediately looks up eleven views in the source by
 * resource id and assigns them to the target's package-visible fields. The same InnerUnbinder
 * later nulls those fields in unbind. Calls must go bind first, then at most one unbind.
 */
package com.cn.quadelia.view.live;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;

public class LiveMsgActivity$$ViewBinder<T extends LiveMsgActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen eagerly inside the constructor, so any lookup failure surfaces here
    // during bind rather than on first use of a field.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * The target reference doubles as the bound/cleared flag: it is non-null from construction until
   * unbind sets it to null.
   */
  protected static class InnerUnbinder<T extends LiveMsgActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup also states the requested class, so each field's declared type and
      // the view in the layout must match. The quoted field description identifies the failing
      // field in the error raised when a view is missing or of the wrong type.
      target.imageViewLiveMsgHeadIcon = finder.findRequiredViewAsType(source, R.id.imageView_live_msg_head_icon, "field 'imageViewLiveMsgHeadIcon'", ImageView.class);
      target.textViewLiveMsgNickname = finder.findRequiredViewAsType(source, R.id.textView_live_msg_nickname, "field 'textViewLiveMsgNickname'", TextView.class);
      target.textViewLiveMsgTitle = finder.findRequiredViewAsType(source, R.id.textView_live_msg_title, "field 'textViewLiveMsgTitle'", TextView.class);
      target.textViewLiveMsgTotalTime = finder.findRequiredViewAsType(source, R.id.textView_live_msg_total_time, "field 'textViewLiveMsgTotalTime'", TextView.class);
      target.textViewLiveMsgTimeSection = finder.findRequiredViewAsType(source, R.id.textView_live_msg_time_section, "field 'textViewLiveMsgTimeSection'", TextView.class);
      target.textViewLiveMsgTotalNumberViewers = finder.findRequiredViewAsType(source, R.id.textView_live_msg_total_number_viewers, "field 'textViewLiveMsgTotalNumberViewers'", TextView.class);
      target.textViewLiveMsgNewFans = finder.findRequiredViewAsType(source, R.id.textView_live_msg_new_fans, "field 'textViewLiveMsgNewFans'", TextView.class);
      target.textViewLiveMsgNewOrdersTotalNum = finder.findRequiredViewAsType(source, R.id.textView_live_msg_new_orders_total_num, "field 'textViewLiveMsgNewOrdersTotalNum'", TextView.class);
      target.textViewLiveMsgNewOrdersTotalPrice = finder.findRequiredViewAsType(source, R.id.textView_live_msg_new_orders_total_price, "field 'textViewLiveMsgNewOrdersTotalPrice'", TextView.class);
      target.textViewLiveMsgNewEstimatedCommission = finder.findRequiredViewAsType(source, R.id.textView_live_msg_new_estimated_commission, "field 'textViewLiveMsgNewEstimatedCommission'", TextView.class);
      target.multiStateViewLiveMsg = finder.findRequiredViewAsType(source, R.id.multiStateView_live_msg, "field 'multiStateViewLiveMsg'", MultiStateView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws instead of doing nothing, because the first call already nulled
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageViewLiveMsgHeadIcon = null;
      target.textViewLiveMsgNickname = null;
      target.textViewLiveMsgTitle = null;
      target.textViewLiveMsgTotalTime = null;
      target.textViewLiveMsgTimeSection = null;
      target.textViewLiveMsgTotalNumberViewers = null;
      target.textViewLiveMsgNewFans = null;
      target.textViewLiveMsgNewOrdersTotalNum = null;
      target.textViewLiveMsgNewOrdersTotalPrice = null;
      target.textViewLiveMsgNewEstimatedCommission = null;
      target.multiStateViewLiveMsg = null;

      // Clearing the reference releases the activity and makes any later unbind hit the check
      // above.
      this.target = null;
    }
  }
}
