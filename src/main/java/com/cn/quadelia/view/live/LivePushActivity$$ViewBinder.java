/*
 * Wires the views of a LivePushActivity to its fields and its click handler, and later undoes that
 * wiring. bind passes the finder, target and source to a new InnerUnbinder. Its constructor looks
 * up each required view by id, casts it and stores it in the matching target field. For six of the
 * views it also attaches a debouncing click listener that forwards to target.OnParentClick. The
 * unbinder keeps the target and those six views so unbind can null every target field, detach each
 * listener and drop its own references. unbind may run only once: a second call finds the target
 * already null and throws.
 */
package com.cn.quadelia.view.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.StrokeTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * T may be LivePushActivity or any subclass, because the binder only writes fields and calls
 * OnParentClick, which the subclass inherits.
 */
public class LivePushActivity$$ViewBinder<T extends LivePushActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle that can clear these bindings, so the caller must
    // keep it and call unbind once, when the views are no longer in use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LivePushActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared as the last step of unbind; a null value here marks the
     * bindings as already released.
     */
    protected T target;

    /**
     * Keeps the relativeLayout_live_push_use_msg view that received a click listener, so unbind
     * can detach it even after the target's field has been nulled.
     */
    private View view2131231531;

    /**
     * Keeps the imageView_live_push_close view, for the same listener cleanup in unbind.
     */
    private View view2131231033;

    /**
     * Keeps the textView_live_push_start view, for the same listener cleanup in unbind.
     */
    private View view2131232041;

    /**
     * Keeps the textView_live_push_back_home view, for the same listener cleanup in unbind.
     */
    private View view2131232023;

    /**
     * Keeps the imageView_live_push_finish view, for the same listener cleanup in unbind.
     */
    private View view2131231034;

    /**
     * Keeps the linearLayout_live_push_position_null view, for the same listener cleanup in
     * unbind.
     */
    private View view2131231249;

    /**
     * Every lookup goes through a findRequired method, so a layout that lacks one of these ids, or
     * holds a view of a different type, fails the whole bind instead of leaving a field null. The
     * quoted description names the field in that failure message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clickable view: it holds the untyped View between the lookup, the cast
      // into the target field, the copy into a listener field and the attachment of the listener.
      View view;
      // The target fields are assigned directly, so the activity must not make them private.
      // findRequiredViewAsType does the lookup and the cast in one call.
      target.videoViewLivePush = finder.findRequiredViewAsType(source, R.id.videoView_live_push, "field 'videoViewLivePush'", TXCloudVideoView.class);
      target.imageViewLivePushUseMsgHeadIcon = finder.findRequiredViewAsType(source, R.id.imageView_live_push_use_msg_head_icon, "field 'imageViewLivePushUseMsgHeadIcon'", ImageView.class);
      target.textViewLivePushUseMsgNickname = finder.findRequiredViewAsType(source, R.id.textView_live_push_use_msg_nickname, "field 'textViewLivePushUseMsgNickname'", TextView.class);
      target.textViewLivePushUseMsgRemarks = finder.findRequiredViewAsType(source, R.id.textView_live_push_use_msg_remarks, "field 'textViewLivePushUseMsgRemarks'", TextView.class);
      // Clickable views take two steps, an untyped lookup and then a cast, so that the same View
      // object can go into the target field and into the unbinder's own field.
      view = finder.findRequiredView(source, R.id.relativeLayout_live_push_use_msg, "field 'relativeLayoutLivePushUseMsg' and method 'OnParentClick'");
      target.relativeLayoutLivePushUseMsg = finder.castView(view, R.id.relativeLayout_live_push_use_msg, "field 'relativeLayoutLivePushUseMsg'");
      // Keeping a second reference here lets unbind still reach the view after it has nulled the
      // target's field.
      view2131231531 = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
      // OnParentClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The anonymous listener captures target, and all six listeners call the same
          // OnParentClick, which tells them apart by view id. Any clickable view added here also
          // needs a case there.
          target.OnParentClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.imageView_live_push_close, "field 'imageViewLivePushClose' and method 'OnParentClick'");
      target.imageViewLivePushClose = finder.castView(view, R.id.imageView_live_push_close, "field 'imageViewLivePushClose'");
      view2131231033 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnParentClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.textView_live_push_start, "field 'textViewLivePushStart' and method 'OnParentClick'");
      target.textViewLivePushStart = finder.castView(view, R.id.textView_live_push_start, "field 'textViewLivePushStart'");
      view2131232041 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnParentClick(p0);
        }
      });
      // Plain field bindings such as this one get no listener, so they have no matching view field
      // in the unbinder.
      target.linearLayoutLivePushLensRotation = finder.findRequiredViewAsType(source, R.id.linearLayout_live_push_lens_rotation, "field 'linearLayoutLivePushLensRotation'", LinearLayout.class);
      target.textViewLivePushCountDown = finder.findRequiredViewAsType(source, R.id.textView_live_push_count_down, "field 'textViewLivePushCountDown'", TextView.class);
      target.relativeLayoutLivePushPrepare = finder.findRequiredViewAsType(source, R.id.relativeLayout_live_push_prepare, "field 'relativeLayoutLivePushPrepare'", RelativeLayout.class);
      target.textViewLivePushFinishAllTime = finder.findRequiredViewAsType(source, R.id.textView_live_push_finish_all_time, "field 'textViewLivePushFinishAllTime'", TextView.class);
      target.textViewLivePushFinishSaleNumberViewers = finder.findRequiredViewAsType(source, R.id.textView_live_push_finish_sale_number_viewers, "field 'textViewLivePushFinishSaleNumberViewers'", TextView.class);
      target.imageViewLivePushFinishHeadIcon = finder.findRequiredViewAsType(source, R.id.imageView_live_push_finish_head_icon, "field 'imageViewLivePushFinishHeadIcon'", ImageView.class);
      target.textViewLivePushFinishTitle = finder.findRequiredViewAsType(source, R.id.textView_live_push_finish_title, "field 'textViewLivePushFinishTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.textView_live_push_back_home, "field 'textViewLivePushBackHome' and method 'OnParentClick'");
      target.textViewLivePushBackHome = finder.castView(view, R.id.textView_live_push_back_home, "field 'textViewLivePushBackHome'");
      view2131232023 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnParentClick(p0);
        }
      });
      target.textViewLivePushStartHint = finder.findRequiredViewAsType(source, R.id.textView_live_push_start_hint, "field 'textViewLivePushStartHint'", TextView.class);
      target.textViewLivePushFinishOrderMoney = finder.findRequiredViewAsType(source, R.id.textView_live_push_finish_order_money, "field 'textViewLivePushFinishOrderMoney'", TextView.class);
      target.textViewLivePushFinishEstimatedCommission = finder.findRequiredViewAsType(source, R.id.textView_live_push_finish_estimated_commission, "field 'textViewLivePushFinishEstimatedCommission'", TextView.class);
      target.relativeLayoutLivePushFinish = finder.findRequiredViewAsType(source, R.id.relativeLayout_live_push_finish, "field 'relativeLayoutLivePushFinish'", RelativeLayout.class);
      target.linearLayoutLivePushToggleMirror = finder.findRequiredViewAsType(source, R.id.linearLayout_live_push_toggle_mirror, "field 'linearLayoutLivePushToggleMirror'", LinearLayout.class);
      target.linearLayoutLivePushBeautyFilter = finder.findRequiredViewAsType(source, R.id.linearLayout_live_push_beauty_filter, "field 'linearLayoutLivePushBeautyFilter'", LinearLayout.class);
      target.linearLayoutLivePushFlashLamp = finder.findRequiredViewAsType(source, R.id.linearLayout_live_push_flash_lamp, "field 'linearLayoutLivePushFlashLamp'", LinearLayout.class);
      target.imageViewLivePushSaleGoods = finder.findRequiredViewAsType(source, R.id.imageView_live_push_sale_goods, "field 'imageViewLivePushSaleGoods'", ImageView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_live_push_position_null, "field 'linearLayoutLivePushPositionNull' and method 'OnParentClick'");
      target.linearLayoutLivePushPositionNull = finder.castView(view, R.id.linearLayout_live_push_position_null, "field 'linearLayoutLivePushPositionNull'");
      view2131231249 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnParentClick(p0);
        }
      });
      target.textViewLivePushLocation = finder.findRequiredViewAsType(source, R.id.textView_live_push_location, "field 'textViewLivePushLocation'", TextView.class);
      target.linearLayoutLivePushPositionSel = finder.findRequiredViewAsType(source, R.id.linearLayout_live_push_position_sel, "field 'linearLayoutLivePushPositionSel'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.imageView_live_push_finish, "field 'imageViewLivePushFinish' and method 'OnParentClick'");
      target.imageViewLivePushFinish = finder.castView(view, R.id.imageView_live_push_finish, "field 'imageViewLivePushFinish'");
      view2131231034 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnParentClick(p0);
        }
      });
      target.imageViewLivePushShare = finder.findRequiredViewAsType(source, R.id.imageView_live_push_share, "field 'imageViewLivePushShare'", ImageView.class);
      // The cast is checked against StrokeTextView, so the layout must declare this id as a
      // StrokeTextView or a subclass of it.
      target.textViewLivePushOrderMsgNumber = finder.findRequiredViewAsType(source, R.id.textView_live_push_order_msg_number, "field 'textViewLivePushOrderMsgNumber'", StrokeTextView.class);
      target.textViewLivePushOrderMsgTotalMoney = finder.findRequiredViewAsType(source, R.id.textView_live_push_order_msg_total_money, "field 'textViewLivePushOrderMsgTotalMoney'", StrokeTextView.class);
      target.linearLayoutLivePushOrderMsg = finder.findRequiredViewAsType(source, R.id.linearLayout_live_push_order_msg, "field 'linearLayoutLivePushOrderMsg'", LinearLayout.class);
      target.textViewLivePushSaleGoodsNum = finder.findRequiredViewAsType(source, R.id.textView_live_push_sale_goods_num, "field 'textViewLivePushSaleGoodsNum'", TextView.class);
      target.textViewLivePushOrderMsgNumberNull = finder.findRequiredViewAsType(source, R.id.textView_live_push_order_msg_number_null, "field 'textViewLivePushOrderMsgNumberNull'", TextView.class);
      target.textViewLivePushOrderMsgTotalMoneyNull = finder.findRequiredViewAsType(source, R.id.textView_live_push_order_msg_total_money_null, "field 'textViewLivePushOrderMsgTotalMoneyNull'", TextView.class);
      target.listViewLivePushImMsg = finder.findRequiredViewAsType(source, R.id.listView_live_push_im_msg, "field 'listViewLivePushImMsg'", ListView.class);
      target.linearLayoutLivePushBottomMenu = finder.findRequiredViewAsType(source, R.id.linearLayout_live_push_bottom_menu, "field 'linearLayoutLivePushBottomMenu'", LinearLayout.class);
      target.textViewLivePushImMsgUserInNickname = finder.findRequiredViewAsType(source, R.id.textView_live_push_im_msg_user_in_nickname, "field 'textViewLivePushImMsgUserInNickname'", TextView.class);
      target.linearLayoutLivePushImMsg = finder.findRequiredViewAsType(source, R.id.linearLayout_live_push_im_msg, "field 'linearLayoutLivePushImMsg'", LinearLayout.class);
      target.linearLayoutLivePushImNickname = finder.findRequiredViewAsType(source, R.id.linearLayout_live_push_im_nickname, "field 'linearLayoutLivePushImNickname'", LinearLayout.class);
      target.textViewLivePushToggleMirror = finder.findRequiredViewAsType(source, R.id.textView_live_push_toggle_mirror, "field 'textViewLivePushToggleMirror'", TextView.class);
      target.imageViewLivePushFinishBg = finder.findRequiredViewAsType(source, R.id.imageView_live_push_finish_bg, "field 'imageViewLivePushFinishBg'", ImageView.class);
      target.imageViewLivePushToggleMirror = finder.findRequiredViewAsType(source, R.id.imageView_live_push_toggle_mirror, "field 'imageViewLivePushToggleMirror'", ImageView.class);
      target.imageViewLivePushFlashLamp = finder.findRequiredViewAsType(source, R.id.imageView_live_push_flash_lamp, "field 'imageViewLivePushFlashLamp'", ImageView.class);
      target.textViewLivePushFlashLamp = finder.findRequiredViewAsType(source, R.id.textView_live_push_flash_lamp, "field 'textViewLivePushFlashLamp'", TextView.class);
      target.textViewLivePushOrderMsgNumberHint = finder.findRequiredViewAsType(source, R.id.textView_live_push_order_msg_number_hint, "field 'textViewLivePushOrderMsgNumberHint'", StrokeTextView.class);
      target.textViewLivePushOrderMsgTotalMoneyHint = finder.findRequiredViewAsType(source, R.id.textView_live_push_order_msg_total_money_hint, "field 'textViewLivePushOrderMsgTotalMoneyHint'", StrokeTextView.class);
      target.textViewLivePushLensRotation = finder.findRequiredViewAsType(source, R.id.textView_live_push_lens_rotation, "field 'textViewLivePushLensRotation'", TextView.class);
    }

    @Override
    public void unbind() {
      // Copied into a local so the null check and the field writes below all use the same
      // reference.
      T target = this.target;
      // A repeat unbind throws here rather than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field releases the views from the activity. Any activity code that reads
      // these fields after unbind gets null.
      target.videoViewLivePush = null;
      target.imageViewLivePushUseMsgHeadIcon = null;
      target.textViewLivePushUseMsgNickname = null;
      target.textViewLivePushUseMsgRemarks = null;
      target.relativeLayoutLivePushUseMsg = null;
      target.imageViewLivePushClose = null;
      target.textViewLivePushStart = null;
      target.linearLayoutLivePushLensRotation = null;
      target.textViewLivePushCountDown = null;
      target.relativeLayoutLivePushPrepare = null;
      target.textViewLivePushFinishAllTime = null;
      target.textViewLivePushFinishSaleNumberViewers = null;
      target.imageViewLivePushFinishHeadIcon = null;
      target.textViewLivePushFinishTitle = null;
      target.textViewLivePushBackHome = null;
      target.textViewLivePushStartHint = null;
      target.textViewLivePushFinishOrderMoney = null;
      target.textViewLivePushFinishEstimatedCommission = null;
      target.relativeLayoutLivePushFinish = null;
      target.linearLayoutLivePushToggleMirror = null;
      target.linearLayoutLivePushBeautyFilter = null;
      target.linearLayoutLivePushFlashLamp = null;
      target.imageViewLivePushSaleGoods = null;
      target.linearLayoutLivePushPositionNull = null;
      target.textViewLivePushLocation = null;
      target.linearLayoutLivePushPositionSel = null;
      target.imageViewLivePushFinish = null;
      target.imageViewLivePushShare = null;
      target.textViewLivePushOrderMsgNumber = null;
      target.textViewLivePushOrderMsgTotalMoney = null;
      target.linearLayoutLivePushOrderMsg = null;
      target.textViewLivePushSaleGoodsNum = null;
      target.textViewLivePushOrderMsgNumberNull = null;
      target.textViewLivePushOrderMsgTotalMoneyNull = null;
      target.listViewLivePushImMsg = null;
      target.linearLayoutLivePushBottomMenu = null;
      target.textViewLivePushImMsgUserInNickname = null;
      target.linearLayoutLivePushImMsg = null;
      target.linearLayoutLivePushImNickname = null;
      target.textViewLivePushToggleMirror = null;
      target.imageViewLivePushFinishBg = null;
      target.imageViewLivePushToggleMirror = null;
      target.imageViewLivePushFlashLamp = null;
      target.textViewLivePushFlashLamp = null;
      target.textViewLivePushOrderMsgNumberHint = null;
      target.textViewLivePushOrderMsgTotalMoneyHint = null;
      target.textViewLivePushLensRotation = null;

      // Each listener is removed before its reference is dropped, because the anonymous listeners
      // hold the target. Detaching them breaks the link from the view back to the activity.
      view2131231531.setOnClickListener(null);
      view2131231531 = null;
      view2131231033.setOnClickListener(null);
      view2131231033 = null;
      view2131232041.setOnClickListener(null);
      view2131232041 = null;
      view2131232023.setOnClickListener(null);
      view2131232023 = null;
      view2131231249.setOnClickListener(null);
      view2131231249 = null;
      view2131231034.setOnClickListener(null);
      view2131231034 = null;

      // Clearing target last is what makes the guard above fire on a second call.
      this.target = null;
    }
  }
}
