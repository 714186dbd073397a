/*
 * Binds views from a GoodsMsgActivity layout into the activity's fields, sends taps on nineteen of
 * them to the activity's single onViewClicked method, and undoes all of this on request. bind
 * passes the work to InnerUnbinder, whose constructor finds each view by resource id through the
 * given Finder, writes it into the target's field and, for clickable views, keeps its own
 * reference so the listener can be removed later. The returned Unbinder holds the target until
 * unbind runs. unbind works only once, because a second call finds the target cleared and throws.
 * Lookups run in a fixed order and stop at the first view that is missing.
 */
package com.cn.quadelia.view.goods;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.CustomScrollView;
import com.cn.quadelia.widget.shopCommodityMSG.SlideDetailsLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Implements ButterKnife's ViewBinder contract for GoodsMsgActivity and its subclasses. Every
 * field written through T is one reached through GoodsMsgActivity, so the generic bound lets one
 * binder serve any such T.
 */
public class GoodsMsgActivity$$ViewBinder<T extends GoodsMsgActivity> implements ViewBinder<T> {
  /**
   * All binding happens eagerly in the InnerUnbinder constructor, so when this returns every field
   * is set and every listener attached. The caller must keep the returned Unbinder to reverse the
   * binding later, since nothing else holds it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the state needed to reverse the binding: the target and the nineteen clickable views.
   * Being static, it keeps no reference to the outer binder instance. Being protected, it can be
   * extended from the same package or a subclass.
   */
  protected static class InnerUnbinder<T extends GoodsMsgActivity> implements Unbinder {
    /**
     * Non-null from construction until the end of unbind. unbind treats null here as its "already
     * cleared" marker.
     */
    protected T target;

    /**
     * Clickable views are kept here, apart from the target's fields, because unbind nulls the
     * target's fields first and then still needs these references to detach their listeners.
     */
    private View textViewGoodsMsgPreviewHintView;

    private View linearLayoutGoodsMsgPreviewVideoView;

    private View imageViewGoodsMsgCommissionLijishengjiView;

    private View relativeLayoutGoodsMsgCouponView;

    private View textViewGoodsMsgCommissionRulesView;

    private View textViewGoodsMsgShopGoView;

    private View linearLayoutGoodsMsgHomeView;

    private View linearLayoutGoodsMsgListingPromotionView;

    private View relativeLayoutGoodsMsgShareMakeMoneyView;

    private View relativeLayoutGoodsMsgSaveMoneyYourselfView;

    private View imageViewGoodsMsgGotopView;

    private View imageViewGoodsMsgHeaderBackBgView;

    private View imageViewGoodsMsgHeaderBackView;

    private View textViewGoodsMsgCollectCouponsImmediatelyView;

    private View imageViewGoodsMsgMediaSmallPlayView;

    private View imageViewGoodsMsgMediaSuspendView;

    private View imageViewGoodsMsgMediaMuteView;

    private View imageViewGoodsMsgMediaCloseView;

    private View linearLayoutGoodsMsgPullUpView;

    /**
     * Each lookup throws if the id is not found in source, and the quoted description appears in
     * the error message. No lookup is guarded, so the first failure aborts construction. Fields
     * assigned before it stay assigned, their listeners stay attached, and no Unbinder is returned
     * to undo them.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // The listeners created below capture the final parameter target, not this field. Clearing
      // this field in unbind therefore does not stop them by itself; removing the listeners does.
      this.target = target;

      // Reused for each clickable view, because the raw View is needed three times: for the cast
      // into the target field, for attaching the listener, and for the reference kept for unbind.
      View view;
      // A non-clickable view needs only one call, which finds and type-checks it together. If the
      // layout puts a different class under this id, binding fails here rather than at the view's
      // first use.
      target.viewPagerGoodsMsgPreview = finder.findRequiredViewAsType(source, R.id.viewPager_goods_msg_preview, "field 'viewPagerGoodsMsgPreview'", ViewPager.class);
      // Clickable views take three steps: find the raw view, cast it into the target's field, then
      // store it and attach the listener. The description names both the field and the handler so
      // an error points to both.
      view = finder.findRequiredView(source, R.id.textView_goods_msg_preview_hint, "field 'textViewGoodsMsgPreviewHint' and method 'onViewClicked'");
      // castView infers the type to check from the field being assigned, so the class enforced is
      // whatever the activity declares for this field.
      target.textViewGoodsMsgPreviewHint = finder.castView(view, R.id.textView_goods_msg_preview_hint, "field 'textViewGoodsMsgPreviewHint'");
      // Without this reference unbind could not reach the view once the target's field is nulled,
      // and the listener would stay attached.
      textViewGoodsMsgPreviewHintView = view;
      // ButterKnife's debouncing listener ignores a click that arrives before the main thread
      // re-enables clicks after an earlier one. That flag is shared by every such listener, so a
      // fast second tap is dropped even when it lands on a different view here.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every clickable view calls this same handler and passes itself, so the handler has
          // only the passed view to tell them apart. Adding a clickable view means wiring it here
          // and also handling it in the activity.
          target.onViewClicked(p0);
        }
      });
      target.imageViewGoodsMsgPreviewVideo = finder.findRequiredViewAsType(source, R.id.imageView_goods_msg_preview_video, "field 'imageViewGoodsMsgPreviewVideo'", ImageView.class);
      target.textViewGoodsMsgPreviewVideo = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_preview_video, "field 'textViewGoodsMsgPreviewVideo'", TextView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_goods_msg_preview_video, "field 'linearLayoutGoodsMsgPreviewVideo' and method 'onViewClicked'");
      target.linearLayoutGoodsMsgPreviewVideo = finder.castView(view, R.id.linearLayout_goods_msg_preview_video, "field 'linearLayoutGoodsMsgPreviewVideo'");
      linearLayoutGoodsMsgPreviewVideoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewGoodsMsgPriceHint = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_price_hint, "field 'textViewGoodsMsgPriceHint'", TextView.class);
      target.textViewGoodsMsgPrice = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_price, "field 'textViewGoodsMsgPrice'", TextView.class);
      target.textViewGoodsMsgPriceInvalid = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_price_invalid, "field 'textViewGoodsMsgPriceInvalid'", TextView.class);
      target.textViewGoodsMsgPriceSoldNumber = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_price_sold_number, "field 'textViewGoodsMsgPriceSoldNumber'", TextView.class);
      target.textViewGoodsMsgTitle = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_title, "field 'textViewGoodsMsgTitle'", TextView.class);
      target.textViewGoodsMsgSource = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_source, "field 'textViewGoodsMsgSource'", TextView.class);
      target.textViewGoodsMsgCommissionHint = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_commission_hint, "field 'textViewGoodsMsgCommissionHint'", TextView.class);
      // Follows the same three-step clickable pattern. The id and field name are used as they
      // stand; the quoted string only feeds error messages and must be kept in step by hand if the
      // field is renamed.
      view = finder.findRequiredView(source, R.id.imageView_goods_msg_commission_lijishengji, "field 'imageViewGoodsMsgCommissionLijishengji' and method 'onViewClicked'");
      target.imageViewGoodsMsgCommissionLijishengji = finder.castView(view, R.id.imageView_goods_msg_commission_lijishengji, "field 'imageViewGoodsMsgCommissionLijishengji'");
      imageViewGoodsMsgCommissionLijishengjiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Text fields are checked against TextView.class. A view of another class under this id
      // fails at bind time instead of when text is first set.
      target.textViewGoodsMsgFullReductionHint = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_full_reduction_hint, "field 'textViewGoodsMsgFullReductionHint'", TextView.class);
      target.textViewGoodsMsgCouponMoney = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_coupon_money, "field 'textViewGoodsMsgCouponMoney'", TextView.class);
      target.textViewGoodsMsgCouponTime = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_coupon_time, "field 'textViewGoodsMsgCouponTime'", TextView.class);
      // This container is itself the clickable view, unlike the two text fields bound just above
      // it, which get no listener of their own.
      view = finder.findRequiredView(source, R.id.relativeLayout_goods_msg_coupon, "field 'relativeLayoutGoodsMsgCoupon' and method 'onViewClicked'");
      target.relativeLayoutGoodsMsgCoupon = finder.castView(view, R.id.relativeLayout_goods_msg_coupon, "field 'relativeLayoutGoodsMsgCoupon'");
      relativeLayoutGoodsMsgCouponView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.textView_goods_msg_commission_rules, "field 'textViewGoodsMsgCommissionRules' and method 'onViewClicked'");
      target.textViewGoodsMsgCommissionRules = finder.castView(view, R.id.textView_goods_msg_commission_rules, "field 'textViewGoodsMsgCommissionRules'");
      textViewGoodsMsgCommissionRulesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewGoodsMsgLocation = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_location, "field 'textViewGoodsMsgLocation'", TextView.class);
      target.imageViewGoodsMsgShopIcon = finder.findRequiredViewAsType(source, R.id.imageView_goods_msg_shop_icon, "field 'imageViewGoodsMsgShopIcon'", ImageView.class);
      target.textViewGoodsMsgShopNickname = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_shop_nickname, "field 'textViewGoodsMsgShopNickname'", TextView.class);
      target.textViewGoodsMsgShopSalesVolume = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_shop_sales_volume, "field 'textViewGoodsMsgShopSalesVolume'", TextView.class);
      view = finder.findRequiredView(source, R.id.textView_goods_msg_shop_go, "field 'textViewGoodsMsgShopGo' and method 'onViewClicked'");
      target.textViewGoodsMsgShopGo = finder.castView(view, R.id.textView_goods_msg_shop_go, "field 'textViewGoodsMsgShopGo'");
      textViewGoodsMsgShopGoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linearLayout_goods_msg_home, "field 'linearLayoutGoodsMsgHome' and method 'onViewClicked'");
      target.linearLayoutGoodsMsgHome = finder.castView(view, R.id.linearLayout_goods_msg_home, "field 'linearLayoutGoodsMsgHome'");
      linearLayoutGoodsMsgHomeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linearLayout_goods_msg_listing_promotion, "field 'linearLayoutGoodsMsgListingPromotion' and method 'onViewClicked'");
      target.linearLayoutGoodsMsgListingPromotion = finder.castView(view, R.id.linearLayout_goods_msg_listing_promotion, "field 'linearLayoutGoodsMsgListingPromotion'");
      linearLayoutGoodsMsgListingPromotionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The label and the layout that follows are separate fields, and only the layout gets a
      // listener. Code reacting to this tap should expect the layout, not the label, as the view
      // passed in.
      target.textViewGoodsMsgShareMakeMoney = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_share_make_money, "field 'textViewGoodsMsgShareMakeMoney'", TextView.class);
      view = finder.findRequiredView(source, R.id.relativeLayout_goods_msg_share_make_money, "field 'relativeLayoutGoodsMsgShareMakeMoney' and method 'onViewClicked'");
      target.relativeLayoutGoodsMsgShareMakeMoney = finder.castView(view, R.id.relativeLayout_goods_msg_share_make_money, "field 'relativeLayoutGoodsMsgShareMakeMoney'");
      relativeLayoutGoodsMsgShareMakeMoneyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewGoodsMsgSaveMoneyYourself = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_save_money_yourself, "field 'textViewGoodsMsgSaveMoneyYourself'", TextView.class);
      view = finder.findRequiredView(source, R.id.relativeLayout_goods_msg_save_money_yourself, "field 'relativeLayoutGoodsMsgSaveMoneyYourself' and method 'onViewClicked'");
      target.relativeLayoutGoodsMsgSaveMoneyYourself = finder.castView(view, R.id.relativeLayout_goods_msg_save_money_yourself, "field 'relativeLayoutGoodsMsgSaveMoneyYourself'");
      relativeLayoutGoodsMsgSaveMoneyYourselfView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Custom container classes are cast like any other view. If the layout declares a different
      // class for this id, binding stops here with an error naming the field.
      target.scrollViewGoodsMsg = finder.findRequiredViewAsType(source, R.id.scrollView_goods_msg, "field 'scrollViewGoodsMsg'", CustomScrollView.class);
      target.slideDetailsLayoutGoodsMsg = finder.findRequiredViewAsType(source, R.id.slideDetailsLayout_goods_msg, "field 'slideDetailsLayoutGoodsMsg'", SlideDetailsLayout.class);
      view = finder.findRequiredView(source, R.id.imageView_goods_msg_gotop, "field 'imageViewGoodsMsgGotop' and method 'onViewClicked'");
      target.imageViewGoodsMsgGotop = finder.castView(view, R.id.imageView_goods_msg_gotop, "field 'imageViewGoodsMsgGotop'");
      imageViewGoodsMsgGotopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.imageView_goods_msg_header_back_bg, "field 'imageViewGoodsMsgHeaderBackBg' and method 'onViewClicked'");
      target.imageViewGoodsMsgHeaderBackBg = finder.castView(view, R.id.imageView_goods_msg_header_back_bg, "field 'imageViewGoodsMsgHeaderBackBg'");
      imageViewGoodsMsgHeaderBackBgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.imageView_goods_msg_header_back, "field 'imageViewGoodsMsgHeaderBack' and method 'onViewClicked'");
      target.imageViewGoodsMsgHeaderBack = finder.castView(view, R.id.imageView_goods_msg_header_back, "field 'imageViewGoodsMsgHeaderBack'");
      imageViewGoodsMsgHeaderBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewGoodsMsgHeadTitle = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_head_title, "field 'textViewGoodsMsgHeadTitle'", TextView.class);
      // Bound without a type check because findRequiredView already returns View. Any view class
      // under this id is accepted, and the field must be declared as View or a supertype of it.
      target.viewGoodsMsgHead = finder.findRequiredView(source, R.id.view_goods_msg_head, "field 'viewGoodsMsgHead'");
      target.linearLayoutGoodsMsgHead = finder.findRequiredViewAsType(source, R.id.linearLayout_goods_msg_head, "field 'linearLayoutGoodsMsgHead'", LinearLayout.class);
      target.relativeLayoutGoodsMsgVpTop = finder.findRequiredViewAsType(source, R.id.relativeLayout_goods_msg_vp_top, "field 'relativeLayoutGoodsMsgVpTop'", RelativeLayout.class);
      target.llGoodsMsgBottom = finder.findRequiredViewAsType(source, R.id.ll_goods_msg_bottom, "field 'llGoodsMsgBottom'", LinearLayout.class);
      target.textViewGoodsMsgCommissionHignHint = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_commission_hign_hint, "field 'textViewGoodsMsgCommissionHignHint'", TextView.class);
      view = finder.findRequiredView(source, R.id.textView_goods_msg_collect_coupons_immediately, "field 'textViewGoodsMsgCollectCouponsImmediately' and method 'onViewClicked'");
      target.textViewGoodsMsgCollectCouponsImmediately = finder.castView(view, R.id.textView_goods_msg_collect_coupons_immediately, "field 'textViewGoodsMsgCollectCouponsImmediately'");
      textViewGoodsMsgCollectCouponsImmediatelyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewGoodsMsgCountDownHint = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_count_down_hint, "field 'textViewGoodsMsgCountDownHint'", TextView.class);
      target.linearLayoutGoodsMsgCountDownHint = finder.findRequiredViewAsType(source, R.id.linearLayout_goods_msg_count_down_hint, "field 'linearLayoutGoodsMsgCountDownHint'", LinearLayout.class);
      target.linearLayoutGoodsMsgPreview = finder.findRequiredViewAsType(source, R.id.linearLayout_goods_msg_preview, "field 'linearLayoutGoodsMsgPreview'", LinearLayout.class);
      // The video view is only bound here. Nothing in this binder starts, stops or releases
      // playback, so that lifecycle is the activity's job.
      target.videoViewGoodsMsgMedia = finder.findRequiredViewAsType(source, R.id.videoView_goods_msg_media, "field 'videoViewGoodsMsgMedia'", TXCloudVideoView.class);
      // The media icons from here on (small play, suspend, mute, close) are each clickable and all
      // report to the same handler. The handler can tell them apart only by the view it receives.
      view = finder.findRequiredView(source, R.id.imageView_goods_msg_media_small_play, "field 'imageViewGoodsMsgMediaSmallPlay' and method 'onViewClicked'");
      target.imageViewGoodsMsgMediaSmallPlay = finder.castView(view, R.id.imageView_goods_msg_media_small_play, "field 'imageViewGoodsMsgMediaSmallPlay'");
      imageViewGoodsMsgMediaSmallPlayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.imageView_goods_msg_media_suspend, "field 'imageViewGoodsMsgMediaSuspend' and method 'onViewClicked'");
      target.imageViewGoodsMsgMediaSuspend = finder.castView(view, R.id.imageView_goods_msg_media_suspend, "field 'imageViewGoodsMsgMediaSuspend'");
      imageViewGoodsMsgMediaSuspendView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewGoodsMsgMediaTimeStart = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_media_time_start, "field 'textViewGoodsMsgMediaTimeStart'", TextView.class);
      target.textViewGoodsMsgMediaTimeEnd = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_media_time_end, "field 'textViewGoodsMsgMediaTimeEnd'", TextView.class);
      view = finder.findRequiredView(source, R.id.imageView_goods_msg_media_mute, "field 'imageViewGoodsMsgMediaMute' and method 'onViewClicked'");
      target.imageViewGoodsMsgMediaMute = finder.castView(view, R.id.imageView_goods_msg_media_mute, "field 'imageViewGoodsMsgMediaMute'");
      imageViewGoodsMsgMediaMuteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.relativeLayoutGoodsMsgMedia = finder.findRequiredViewAsType(source, R.id.relativeLayout_goods_msg_media, "field 'relativeLayoutGoodsMsgMedia'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.imageView_goods_msg_media_close, "field 'imageViewGoodsMsgMediaClose' and method 'onViewClicked'");
      target.imageViewGoodsMsgMediaClose = finder.castView(view, R.id.imageView_goods_msg_media_close, "field 'imageViewGoodsMsgMediaClose'");
      imageViewGoodsMsgMediaCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.linearLayoutGoodsMsgFullReductionHint = finder.findRequiredViewAsType(source, R.id.linearLayout_goods_msg_full_reduction_hint, "field 'linearLayoutGoodsMsgFullReductionHint'", LinearLayout.class);
      target.linearLayoutGoodsMsgCommissionHint = finder.findRequiredViewAsType(source, R.id.linearLayout_goods_msg_commission_hint, "field 'linearLayoutGoodsMsgCommissionHint'", LinearLayout.class);
      target.linearLayoutGoodsMsgCommissionRules = finder.findRequiredViewAsType(source, R.id.linearLayout_goods_msg_commission_rules, "field 'linearLayoutGoodsMsgCommissionRules'", LinearLayout.class);
      // This is the last clickable view. After it, the constructor binds only plain fields.
      view = finder.findRequiredView(source, R.id.linearLayout_goods_msg_pull_up, "field 'linearLayoutGoodsMsgPullUp' and method 'onViewClicked'");
      target.linearLayoutGoodsMsgPullUp = finder.castView(view, R.id.linearLayout_goods_msg_pull_up, "field 'linearLayoutGoodsMsgPullUp'");
      linearLayoutGoodsMsgPullUpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // These remaining lookups can still throw after all nineteen listeners are attached. In that
      // case the listeners stay on their views, and no Unbinder exists to remove them.
      target.textViewGoodsMsgShareMakeMoneyHint = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_share_make_money_hint, "field 'textViewGoodsMsgShareMakeMoneyHint'", TextView.class);
      target.seekBarGoodsMsgMedia = finder.findRequiredViewAsType(source, R.id.seekBar_goods_msg_media, "field 'seekBarGoodsMsgMedia'", SeekBar.class);
      target.recyclerViewGoodsMsg = finder.findRequiredViewAsType(source, R.id.recyclerView_goods_msg, "field 'recyclerViewGoodsMsg'", RecyclerView.class);
      target.linearLayoutGoodsMsgLocation = finder.findRequiredViewAsType(source, R.id.linearLayout_goods_msg_location, "field 'linearLayoutGoodsMsgLocation'", LinearLayout.class);
      target.textViewGoodsMsgCommissionRulesHint = finder.findRequiredViewAsType(source, R.id.textView_goods_msg_commission_rules_hint, "field 'textViewGoodsMsgCommissionRulesHint'", TextView.class);
    }

    /**
     * Reverses the constructor in three phases: clear the target's fields, detach and drop the
     * stored clickable views, then clear the target reference itself.
     */
    @Override
    public void unbind() {
      // Read into a local so the null check and all the writes below use the same value, even
      // though the field is cleared at the end.
      T target = this.target;
      // A second call reaches this because the last step of the first call cleared the field.
      // Callers must call unbind at most once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling these drops the activity's references to the view hierarchy. Any activity code
      // that reads these fields after unbind gets null, so such code must not run after unbinding.
      target.viewPagerGoodsMsgPreview = null;
      target.textViewGoodsMsgPreviewHint = null;
      target.imageViewGoodsMsgPreviewVideo = null;
      target.textViewGoodsMsgPreviewVideo = null;
      target.linearLayoutGoodsMsgPreviewVideo = null;
      target.textViewGoodsMsgPriceHint = null;
      target.textViewGoodsMsgPrice = null;
      target.textViewGoodsMsgPriceInvalid = null;
      target.textViewGoodsMsgPriceSoldNumber = null;
      target.textViewGoodsMsgTitle = null;
      target.textViewGoodsMsgSource = null;
      target.textViewGoodsMsgCommissionHint = null;
      target.imageViewGoodsMsgCommissionLijishengji = null;
      target.textViewGoodsMsgFullReductionHint = null;
      target.textViewGoodsMsgCouponMoney = null;
      target.textViewGoodsMsgCouponTime = null;
      target.relativeLayoutGoodsMsgCoupon = null;
      target.textViewGoodsMsgCommissionRules = null;
      target.textViewGoodsMsgLocation = null;
      target.imageViewGoodsMsgShopIcon = null;
      target.textViewGoodsMsgShopNickname = null;
      target.textViewGoodsMsgShopSalesVolume = null;
      target.textViewGoodsMsgShopGo = null;
      target.linearLayoutGoodsMsgHome = null;
      target.linearLayoutGoodsMsgListingPromotion = null;
      target.textViewGoodsMsgShareMakeMoney = null;
      target.relativeLayoutGoodsMsgShareMakeMoney = null;
      target.textViewGoodsMsgSaveMoneyYourself = null;
      target.relativeLayoutGoodsMsgSaveMoneyYourself = null;
      target.scrollViewGoodsMsg = null;
      target.slideDetailsLayoutGoodsMsg = null;
      target.imageViewGoodsMsgGotop = null;
      target.imageViewGoodsMsgHeaderBackBg = null;
      target.imageViewGoodsMsgHeaderBack = null;
      target.textViewGoodsMsgHeadTitle = null;
      target.viewGoodsMsgHead = null;
      target.linearLayoutGoodsMsgHead = null;
      target.relativeLayoutGoodsMsgVpTop = null;
      target.llGoodsMsgBottom = null;
      target.textViewGoodsMsgCommissionHignHint = null;
      target.textViewGoodsMsgCollectCouponsImmediately = null;
      target.textViewGoodsMsgCountDownHint = null;
      target.linearLayoutGoodsMsgCountDownHint = null;
      target.linearLayoutGoodsMsgPreview = null;
      target.videoViewGoodsMsgMedia = null;
      target.imageViewGoodsMsgMediaSmallPlay = null;
      target.imageViewGoodsMsgMediaSuspend = null;
      target.textViewGoodsMsgMediaTimeStart = null;
      target.textViewGoodsMsgMediaTimeEnd = null;
      target.imageViewGoodsMsgMediaMute = null;
      target.relativeLayoutGoodsMsgMedia = null;
      target.imageViewGoodsMsgMediaClose = null;
      target.linearLayoutGoodsMsgFullReductionHint = null;
      target.linearLayoutGoodsMsgCommissionHint = null;
      target.linearLayoutGoodsMsgCommissionRules = null;
      target.linearLayoutGoodsMsgPullUp = null;
      target.textViewGoodsMsgShareMakeMoneyHint = null;
      target.seekBarGoodsMsgMedia = null;
      target.recyclerViewGoodsMsg = null;
      target.linearLayoutGoodsMsgLocation = null;
      target.textViewGoodsMsgCommissionRulesHint = null;

      // The activity fields are already null at this point, so each listener is removed through
      // the view kept by this unbinder. Removing it also releases the listener's captured
      // reference to the target.
      textViewGoodsMsgPreviewHintView.setOnClickListener(null);
      textViewGoodsMsgPreviewHintView = null;
      linearLayoutGoodsMsgPreviewVideoView.setOnClickListener(null);
      linearLayoutGoodsMsgPreviewVideoView = null;
      imageViewGoodsMsgCommissionLijishengjiView.setOnClickListener(null);
      imageViewGoodsMsgCommissionLijishengjiView = null;
      relativeLayoutGoodsMsgCouponView.setOnClickListener(null);
      relativeLayoutGoodsMsgCouponView = null;
      textViewGoodsMsgCommissionRulesView.setOnClickListener(null);
      textViewGoodsMsgCommissionRulesView = null;
      textViewGoodsMsgShopGoView.setOnClickListener(null);
      textViewGoodsMsgShopGoView = null;
      linearLayoutGoodsMsgHomeView.setOnClickListener(null);
      linearLayoutGoodsMsgHomeView = null;
      linearLayoutGoodsMsgListingPromotionView.setOnClickListener(null);
      linearLayoutGoodsMsgListingPromotionView = null;
      relativeLayoutGoodsMsgShareMakeMoneyView.setOnClickListener(null);
      relativeLayoutGoodsMsgShareMakeMoneyView = null;
      relativeLayoutGoodsMsgSaveMoneyYourselfView.setOnClickListener(null);
      relativeLayoutGoodsMsgSaveMoneyYourselfView = null;
      imageViewGoodsMsgGotopView.setOnClickListener(null);
      imageViewGoodsMsgGotopView = null;
      imageViewGoodsMsgHeaderBackBgView.setOnClickListener(null);
      imageViewGoodsMsgHeaderBackBgView = null;
      imageViewGoodsMsgHeaderBackView.setOnClickListener(null);
      imageViewGoodsMsgHeaderBackView = null;
      textViewGoodsMsgCollectCouponsImmediatelyView.setOnClickListener(null);
      textViewGoodsMsgCollectCouponsImmediatelyView = null;
      imageViewGoodsMsgMediaSmallPlayView.setOnClickListener(null);
      imageViewGoodsMsgMediaSmallPlayView = null;
      imageViewGoodsMsgMediaSuspendView.setOnClickListener(null);
      imageViewGoodsMsgMediaSuspendView = null;
      imageViewGoodsMsgMediaMuteView.setOnClickListener(null);
      imageViewGoodsMsgMediaMuteView = null;
      imageViewGoodsMsgMediaCloseView.setOnClickListener(null);
      imageViewGoodsMsgMediaCloseView = null;
      linearLayoutGoodsMsgPullUpView.setOnClickListener(null);
      linearLayoutGoodsMsgPullUpView = null;

      // Cleared last, so the check at the top of unbind rejects any later call and this unbinder
      // no longer keeps the activity reachable.
      this.target = null;
    }
  }
}
