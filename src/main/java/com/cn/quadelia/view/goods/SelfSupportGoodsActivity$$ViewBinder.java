/*
 * Looks up each view the goods activity needs by resource id, stores it in the activity's
 * package-visible field, and attaches click listeners to the nine views that route to the
 * activity's onViewClicked. bind creates an InnerUnbinder, and its constructor does every lookup
 * at once. The returned Unbinder holds the target and the clickable views until unbind runs.
 * unbind clears the 32 target fields, detaches the nine listeners and drops the target. It may run
 * only once, and after it every field the activity reads through this binding is null.
 */
package com.cn.quadelia.view.goods;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
import com.cn.quadelia.widget.shopCommodityMSG.SlideDetailsLayout;

/**
 * Binder for SelfSupportGoodsActivity and its subclasses. The bound type parameter lets the
 * listeners call onViewClicked and assign the target's fields without casts at the call site.
 */
public class SelfSupportGoodsActivity$$ViewBinder<T extends com.cn.quadelia.view.goods.SelfSupportGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All the work happens in the InnerUnbinder constructor, so when bind returns every required
    // view has been found and every click listener is attached. The activity reaches this through
    // ButterKnife.bind right after setContentView, when the inflated views exist.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds what is needed to undo one binding: the target, plus a private reference to each view
   * that received a click listener.
   */
  protected static class InnerUnbinder<T extends com.cn.quadelia.view.goods.SelfSupportGoodsActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    protected T target;

    /**
     * The nine View fields starting here keep the clickable views apart from the target's fields.
     * unbind nulls the target's fields first and still needs these views afterwards to remove
     * their listeners.
     */
    private View relativeLayoutCommodityMsgSpecificationView;

    private View linearLayoutSelfSupportGoodsMsgPullUpView;

    private View imageViewSelfSupportGoodsMsgGotopView;

    private View imageViewSelfSupportGoodsMsgHeaderBackBgView;

    private View imageViewSelfSupportGoodsMsgHeaderBackView;

    private View linearLayoutSelfSupportGoodsMsgHomeView;

    private View linearLayoutSelfSupportGoodsMsgListingPromotionView;

    private View relativeLayoutSelfSupportGoodsMsgShareMakeMoneyView;

    private View relativeLayoutSelfSupportGoodsMsgSaveMoneyYourselfView;

    /**
     * Each findRequiredView variant from ButterKnife throws with the quoted description when the
     * id is absent from the source. The typed variants also throw when the view has another class.
     * So a layout change that removes or retypes one of these views fails at binding time in
     * onCreate rather than later, at first use.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Views that are only fields are fetched and cast in one call and stored straight into the
      // activity, with no listener and no copy kept here.
      target.viewPagerSelfSupportGoodsMsgPreview = finder.findRequiredViewAsType(source, R.id.viewPager_self_support_goods_msg_preview, "field 'viewPagerSelfSupportGoodsMsgPreview'", ViewPager.class);
      target.textViewSelfSupportGoodsMsgPreviewHint = finder.findRequiredViewAsType(source, R.id.textView_self_support_goods_msg_preview_hint, "field 'textViewSelfSupportGoodsMsgPreviewHint'", TextView.class);
      target.relativeLayoutSelfSupportGoodsMsgVpTop = finder.findRequiredViewAsType(source, R.id.relativeLayout_self_support_goods_msg_vp_top, "field 'relativeLayoutSelfSupportGoodsMsgVpTop'", RelativeLayout.class);
      target.textViewSelfSupportGoodsMsgPriceHint = finder.findRequiredViewAsType(source, R.id.textView_self_support_goods_msg_price_hint, "field 'textViewSelfSupportGoodsMsgPriceHint'", TextView.class);
      target.textViewSelfSupportGoodsMsgPrice = finder.findRequiredViewAsType(source, R.id.textView_self_support_goods_msg_price, "field 'textViewSelfSupportGoodsMsgPrice'", TextView.class);
      target.textViewSelfSupportGoodsMsgPriceInvalid = finder.findRequiredViewAsType(source, R.id.textView_self_support_goods_msg_price_invalid, "field 'textViewSelfSupportGoodsMsgPriceInvalid'", TextView.class);
      target.textViewSelfSupportGoodsMsgPriceSoldNumber = finder.findRequiredViewAsType(source, R.id.textView_self_support_goods_msg_price_sold_number, "field 'textViewSelfSupportGoodsMsgPriceSoldNumber'", TextView.class);
      target.textViewSelfSupportGoodsMsgTitle = finder.findRequiredViewAsType(source, R.id.textView_self_support_goods_msg_title, "field 'textViewSelfSupportGoodsMsgTitle'", TextView.class);
      target.textViewSelfSupportGoodsMsgSource = finder.findRequiredViewAsType(source, R.id.textView_self_support_goods_msg_source, "field 'textViewSelfSupportGoodsMsgSource'", TextView.class);
      target.textViewCommodityMsgSpecification = finder.findRequiredViewAsType(source, R.id.textView_commodity_msg_specification, "field 'textViewCommodityMsgSpecification'", TextView.class);
      // A view that is both a field and a click target is found once as a plain View, then cast
      // for the field, kept for unbind and given a listener. The description names both the field
      // and onViewClicked, so a failure shows which uses needed the view.
      View view = finder.findRequiredView(source, R.id.relativeLayout_commodity_msg_specification, "field 'relativeLayoutCommodityMsgSpecification' and method 'onViewClicked'");
      target.relativeLayoutCommodityMsgSpecification = finder.castView(view, R.id.relativeLayout_commodity_msg_specification, "field 'relativeLayoutCommodityMsgSpecification'");
      relativeLayoutCommodityMsgSpecificationView = view;
      // ButterKnife's DebouncingOnClickListener ignores a further click on any debounced view that
      // arrives before its posted re-enable runs, so a fast double tap yields one onViewClicked
      // call. Each of the nine listeners forwards the clicked view, and the activity switches on
      // its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imageViewSelfSupportGoodsMsgShopIcon = finder.findRequiredViewAsType(source, R.id.imageView_self_support_goods_msg_shop_icon, "field 'imageViewSelfSupportGoodsMsgShopIcon'", ImageView.class);
      target.textViewSelfSupportGoodsMsgShopNickname = finder.findRequiredViewAsType(source, R.id.textView_self_support_goods_msg_shop_nickname, "field 'textViewSelfSupportGoodsMsgShopNickname'", TextView.class);
      target.textViewSelfSupportGoodsMsgShopSalesVolume = finder.findRequiredViewAsType(source, R.id.textView_self_support_goods_msg_shop_sales_volume, "field 'textViewSelfSupportGoodsMsgShopSalesVolume'", TextView.class);
      target.textViewSelfSupportGoodsMsgShopGo = finder.findRequiredViewAsType(source, R.id.textView_self_support_goods_msg_shop_go, "field 'textViewSelfSupportGoodsMsgShopGo'", TextView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_self_support_goods_msg_pull_up, "field 'linearLayoutSelfSupportGoodsMsgPullUp' and method 'onViewClicked'");
      target.linearLayoutSelfSupportGoodsMsgPullUp = finder.castView(view, R.id.linearLayout_self_support_goods_msg_pull_up, "field 'linearLayoutSelfSupportGoodsMsgPullUp'");
      linearLayoutSelfSupportGoodsMsgPullUpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The layout view must be the app's CustomScrollView, because the activity registers scroll
      // callbacks on it; a view of another class makes this typed lookup throw.
      target.scrollViewSelfSupportGoodsMsg = finder.findRequiredViewAsType(source, R.id.scrollView_self_support_goods_msg, "field 'scrollViewSelfSupportGoodsMsg'", CustomScrollView.class);
      target.recyclerViewSelfSupportGoodsMsg = finder.findRequiredViewAsType(source, R.id.recyclerView_self_support_goods_msg, "field 'recyclerViewSelfSupportGoodsMsg'", RecyclerView.class);
      // Likewise typed as SlideDetailsLayout, because the activity registers its slide-status
      // listener and calls smoothOpen and smoothClose on it.
      target.slideDetailsLayoutSelfSupportGoodsMsg = finder.findRequiredViewAsType(source, R.id.slideDetailsLayout_self_support_goods_msg, "field 'slideDetailsLayoutSelfSupportGoodsMsg'", SlideDetailsLayout.class);
      view = finder.findRequiredView(source, R.id.imageView_self_support_goods_msg_gotop, "field 'imageViewSelfSupportGoodsMsgGotop' and method 'onViewClicked'");
      target.imageViewSelfSupportGoodsMsgGotop = finder.castView(view, R.id.imageView_self_support_goods_msg_gotop, "field 'imageViewSelfSupportGoodsMsgGotop'");
      imageViewSelfSupportGoodsMsgGotopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.imageView_self_support_goods_msg_header_back_bg, "field 'imageViewSelfSupportGoodsMsgHeaderBackBg' and method 'onViewClicked'");
      target.imageViewSelfSupportGoodsMsgHeaderBackBg = finder.castView(view, R.id.imageView_self_support_goods_msg_header_back_bg, "field 'imageViewSelfSupportGoodsMsgHeaderBackBg'");
      imageViewSelfSupportGoodsMsgHeaderBackBgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.imageView_self_support_goods_msg_header_back, "field 'imageViewSelfSupportGoodsMsgHeaderBack' and method 'onViewClicked'");
      target.imageViewSelfSupportGoodsMsgHeaderBack = finder.castView(view, R.id.imageView_self_support_goods_msg_header_back, "field 'imageViewSelfSupportGoodsMsgHeaderBack'");
      imageViewSelfSupportGoodsMsgHeaderBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewSelfSupportGoodsMsgHeadTitle = finder.findRequiredViewAsType(source, R.id.textView_self_support_goods_msg_head_title, "field 'textViewSelfSupportGoodsMsgHeadTitle'", TextView.class);
      // The activity declares this field as a plain View, so no cast or type check is applied.
      target.viewSelfSupportGoodsMsgHead = finder.findRequiredView(source, R.id.view_self_support_goods_msg_head, "field 'viewSelfSupportGoodsMsgHead'");
      target.linearLayoutSelfSupportGoodsMsgHead = finder.findRequiredViewAsType(source, R.id.linearLayout_self_support_goods_msg_head, "field 'linearLayoutSelfSupportGoodsMsgHead'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.linearLayout_self_support_goods_msg_home, "field 'linearLayoutSelfSupportGoodsMsgHome' and method 'onViewClicked'");
      target.linearLayoutSelfSupportGoodsMsgHome = finder.castView(view, R.id.linearLayout_self_support_goods_msg_home, "field 'linearLayoutSelfSupportGoodsMsgHome'");
      linearLayoutSelfSupportGoodsMsgHomeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linearLayout_self_support_goods_msg_listing_promotion, "field 'linearLayoutSelfSupportGoodsMsgListingPromotion' and method 'onViewClicked'");
      target.linearLayoutSelfSupportGoodsMsgListingPromotion = finder.castView(view, R.id.linearLayout_self_support_goods_msg_listing_promotion, "field 'linearLayoutSelfSupportGoodsMsgListingPromotion'");
      linearLayoutSelfSupportGoodsMsgListingPromotionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewSelfSupportGoodsMsgShareMakeMoneyHint = finder.findRequiredViewAsType(source, R.id.textView_self_support_goods_msg_share_make_money_hint, "field 'textViewSelfSupportGoodsMsgShareMakeMoneyHint'", TextView.class);
      target.textViewSelfSupportGoodsMsgShareMakeMoney = finder.findRequiredViewAsType(source, R.id.textView_self_support_goods_msg_share_make_money, "field 'textViewSelfSupportGoodsMsgShareMakeMoney'", TextView.class);
      view = finder.findRequiredView(source, R.id.relativeLayout_self_support_goods_msg_share_make_money, "field 'relativeLayoutSelfSupportGoodsMsgShareMakeMoney' and method 'onViewClicked'");
      target.relativeLayoutSelfSupportGoodsMsgShareMakeMoney = finder.castView(view, R.id.relativeLayout_self_support_goods_msg_share_make_money, "field 'relativeLayoutSelfSupportGoodsMsgShareMakeMoney'");
      relativeLayoutSelfSupportGoodsMsgShareMakeMoneyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.relativeLayout_self_support_goods_msg_save_money_yourself, "field 'relativeLayoutSelfSupportGoodsMsgSaveMoneyYourself' and method 'onViewClicked'");
      target.relativeLayoutSelfSupportGoodsMsgSaveMoneyYourself = finder.castView(view, R.id.relativeLayout_self_support_goods_msg_save_money_yourself, "field 'relativeLayoutSelfSupportGoodsMsgSaveMoneyYourself'");
      relativeLayoutSelfSupportGoodsMsgSaveMoneyYourselfView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The last lookup. The bottom bar is bound as a field only and gets no listener, so no View
      // copy is kept for unbind.
      target.llSelfSupportGoodsMsgBottom = finder.findRequiredViewAsType(source, R.id.ll_self_support_goods_msg_bottom, "field 'llSelfSupportGoodsMsgBottom'", LinearLayout.class);
    }

    /**
     * Works in three stages: null the 32 target fields, detach and forget the nine listeners, then
     * drop the target. Any later read of these fields by the activity yields null.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.viewPagerSelfSupportGoodsMsgPreview = null;
      target.textViewSelfSupportGoodsMsgPreviewHint = null;
      target.relativeLayoutSelfSupportGoodsMsgVpTop = null;
      target.textViewSelfSupportGoodsMsgPriceHint = null;
      target.textViewSelfSupportGoodsMsgPrice = null;
      target.textViewSelfSupportGoodsMsgPriceInvalid = null;
      target.textViewSelfSupportGoodsMsgPriceSoldNumber = null;
      target.textViewSelfSupportGoodsMsgTitle = null;
      target.textViewSelfSupportGoodsMsgSource = null;
      target.textViewCommodityMsgSpecification = null;
      target.relativeLayoutCommodityMsgSpecification = null;
      target.imageViewSelfSupportGoodsMsgShopIcon = null;
      target.textViewSelfSupportGoodsMsgShopNickname = null;
      target.textViewSelfSupportGoodsMsgShopSalesVolume = null;
      target.textViewSelfSupportGoodsMsgShopGo = null;
      target.linearLayoutSelfSupportGoodsMsgPullUp = null;
      target.scrollViewSelfSupportGoodsMsg = null;
      target.recyclerViewSelfSupportGoodsMsg = null;
      target.slideDetailsLayoutSelfSupportGoodsMsg = null;
      target.imageViewSelfSupportGoodsMsgGotop = null;
      target.imageViewSelfSupportGoodsMsgHeaderBackBg = null;
      target.imageViewSelfSupportGoodsMsgHeaderBack = null;
      target.textViewSelfSupportGoodsMsgHeadTitle = null;
      target.viewSelfSupportGoodsMsgHead = null;
      target.linearLayoutSelfSupportGoodsMsgHead = null;
      target.linearLayoutSelfSupportGoodsMsgHome = null;
      target.linearLayoutSelfSupportGoodsMsgListingPromotion = null;
      target.textViewSelfSupportGoodsMsgShareMakeMoneyHint = null;
      target.textViewSelfSupportGoodsMsgShareMakeMoney = null;
      target.relativeLayoutSelfSupportGoodsMsgShareMakeMoney = null;
      target.relativeLayoutSelfSupportGoodsMsgSaveMoneyYourself = null;
      target.llSelfSupportGoodsMsgBottom = null;

      // Passing null removes the debouncing listener, which reaches the target through its doClick
      // body. Without this, each clickable view would keep a path to the activity.
      relativeLayoutCommodityMsgSpecificationView.setOnClickListener(null);
      relativeLayoutCommodityMsgSpecificationView = null;
      linearLayoutSelfSupportGoodsMsgPullUpView.setOnClickListener(null);
      linearLayoutSelfSupportGoodsMsgPullUpView = null;
      imageViewSelfSupportGoodsMsgGotopView.setOnClickListener(null);
      imageViewSelfSupportGoodsMsgGotopView = null;
      imageViewSelfSupportGoodsMsgHeaderBackBgView.setOnClickListener(null);
      imageViewSelfSupportGoodsMsgHeaderBackBgView = null;
      imageViewSelfSupportGoodsMsgHeaderBackView.setOnClickListener(null);
      imageViewSelfSupportGoodsMsgHeaderBackView = null;
      linearLayoutSelfSupportGoodsMsgHomeView.setOnClickListener(null);
      linearLayoutSelfSupportGoodsMsgHomeView = null;
      linearLayoutSelfSupportGoodsMsgListingPromotionView.setOnClickListener(null);
      linearLayoutSelfSupportGoodsMsgListingPromotionView = null;
      relativeLayoutSelfSupportGoodsMsgShareMakeMoneyView.setOnClickListener(null);
      relativeLayoutSelfSupportGoodsMsgShareMakeMoneyView = null;
      relativeLayoutSelfSupportGoodsMsgSaveMoneyYourselfView.setOnClickListener(null);
      relativeLayoutSelfSupportGoodsMsgSaveMoneyYourselfView = null;

      // Clearing the target last makes any further unbind call reach the exception above.
      this.target = null;
    }
  }
}
