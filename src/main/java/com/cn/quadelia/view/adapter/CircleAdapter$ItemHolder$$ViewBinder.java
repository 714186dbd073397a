/*
 * Fills the view fields of CircleAdapter.ItemHolder from a layout and clears them again. bind
 * creates an InnerUnbinder, whose constructor looks up every view at once and stores each one on
 * the holder. The unbinder keeps the holder until unbind sets all of those fields back to null, so
 * unbind can succeed only once per bind.
 */
package com.cn.quadelia.view.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The type parameter lets the same binder serve ItemHolder or any subclass of it, because only the
 * fields declared on ItemHolder are touched.
 */
public class CircleAdapter$ItemHolder$$ViewBinder<T extends CircleAdapter.ItemHolder> implements ViewBinder<T> {
    /**
     * All lookup work happens in the InnerUnbinder constructor, so the returned Unbinder already
     * holds a fully populated target.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Simplest possible implementation of {@link Unbinder}.
     */
    protected static class InnerUnbinder<T extends CircleAdapter.ItemHolder> implements Unbinder {
        /**
         * Holds the bound holder until unbind runs; null afterwards marks the bindings as cleared.
         */
        protected T target;

        /**
         * Each findRequiredViewAsType call searches source for the id and casts the result to the
         * given class. It throws if the view is absent or of another type, and the quoted field
         * description is what that error message names. A layout missing any one of these ids
         * therefore fails the whole bind, not just one field.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.imageViewItemCircleHeadIcon = finder.findRequiredViewAsType(source, R.id.imageView_item_circle_head_icon, "field 'imageViewItemCircleHeadIcon'", ImageView.class);
            target.textViewItemCircleNickname = finder.findRequiredViewAsType(source, R.id.textView_item_circle_nickname, "field 'textViewItemCircleNickname'", TextView.class);
            target.textViewItemCircleTime = finder.findRequiredViewAsType(source, R.id.textView_item_circle_time, "field 'textViewItemCircleTime'", TextView.class);
            target.textViewItemCircleContent = finder.findRequiredViewAsType(source, R.id.textView_item_circle_content, "field 'textViewItemCircleContent'", TextView.class);
            // The media slot is a Tencent TXCloudVideoView rather than a plain Android view, so
            // the layout must declare that exact class under this id.
            target.videoViewItemCircleMedia = finder.findRequiredViewAsType(source, R.id.videoView_item_circle_media, "field 'videoViewItemCircleMedia'", TXCloudVideoView.class);
            target.imageViewItemCircleMediaLeft = finder.findRequiredViewAsType(source, R.id.imageView_item_circle_media_left, "field 'imageViewItemCircleMediaLeft'", ImageView.class);
            target.imageViewItemCircleMediaPlay = finder.findRequiredViewAsType(source, R.id.imageView_item_circle_media_play, "field 'imageViewItemCircleMediaPlay'", ImageView.class);
            target.imageViewItemCircleMediaPlaySmall = finder.findRequiredViewAsType(source, R.id.imageView_item_circle_media_play_small, "field 'imageViewItemCircleMediaPlaySmall'", ImageView.class);
            target.frameLayoutItemCircleMedia = finder.findRequiredViewAsType(source, R.id.frameLayout_item_circle_media, "field 'frameLayoutItemCircleMedia'", FrameLayout.class);
            target.imageViewItemCircleMediaRightTop = finder.findRequiredViewAsType(source, R.id.imageView_item_circle_media_right_top, "field 'imageViewItemCircleMediaRightTop'", ImageView.class);
            target.imageViewItemCircleMediaRightBottom = finder.findRequiredViewAsType(source, R.id.imageView_item_circle_media_right_bottom, "field 'imageViewItemCircleMediaRightBottom'", ImageView.class);
            target.imageViewItemCircleGoodsMsg = finder.findRequiredViewAsType(source, R.id.imageView_item_circle_goods_msg, "field 'imageViewItemCircleGoodsMsg'", ImageView.class);
            target.textViewItemCircleGoodsMsgTitle = finder.findRequiredViewAsType(source, R.id.textView_item_circle_goods_msg_title, "field 'textViewItemCircleGoodsMsgTitle'", TextView.class);
            target.imageViewGoodsMsgCoupon = finder.findRequiredViewAsType(source, R.id.imageView_goods_msg_coupon, "field 'imageViewGoodsMsgCoupon'", ImageView.class);
            target.textViewItemCircleGoodsMsgCouponPrice = finder.findRequiredViewAsType(source, R.id.textView_item_circle_goods_msg_coupon_price, "field 'textViewItemCircleGoodsMsgCouponPrice'", TextView.class);
            target.linearLayoutGoodsMsgCoupon = finder.findRequiredViewAsType(source, R.id.linearLayout_goods_msg_coupon, "field 'linearLayoutGoodsMsgCoupon'", LinearLayout.class);
            target.imageViewGoodsMsgCouponEnd = finder.findRequiredViewAsType(source, R.id.imageView_goods_msg_coupon_end, "field 'imageViewGoodsMsgCouponEnd'", ImageView.class);
            target.textViewItemCircleGoodsMsgPriceHint = finder.findRequiredViewAsType(source, R.id.textView_item_circle_goods_msg_price_hint, "field 'textViewItemCircleGoodsMsgPriceHint'", TextView.class);
            target.textViewItemCircleGoodsMsgPrice = finder.findRequiredViewAsType(source, R.id.textView_item_circle_goods_msg_price, "field 'textViewItemCircleGoodsMsgPrice'", TextView.class);
            target.textViewItemCircleGoodsMsgProfitHint = finder.findRequiredViewAsType(source, R.id.textView_item_circle_goods_msg_profit_hint, "field 'textViewItemCircleGoodsMsgProfitHint'", TextView.class);
            target.textViewItemCircleGoodsMsgProfit = finder.findRequiredViewAsType(source, R.id.textView_item_circle_goods_msg_profit, "field 'textViewItemCircleGoodsMsgProfit'", TextView.class);
            target.linearLayoutItemCircleShare = finder.findRequiredViewAsType(source, R.id.linearLayout_item_circle_share, "field 'linearLayoutItemCircleShare'", LinearLayout.class);
            target.relativeLayoutItemCircleGoodsMsg = finder.findRequiredViewAsType(source, R.id.relativeLayout_item_circle_goods_msg, "field 'relativeLayoutItemCircleGoodsMsg'", RelativeLayout.class);
            target.textViewItemCircleGoodsMsgShopNameHint = finder.findRequiredViewAsType(source, R.id.textView_item_circle_goods_msg_shop_name_hint, "field 'textViewItemCircleGoodsMsgShopNameHint'", TextView.class);
            target.textViewItemCircleGoodsMsgShopName = finder.findRequiredViewAsType(source, R.id.textView_item_circle_goods_msg_shop_name, "field 'textViewItemCircleGoodsMsgShopName'", TextView.class);
            target.textViewItemCircleGoodsMsgVolume = finder.findRequiredViewAsType(source, R.id.textView_item_circle_goods_msg_volume, "field 'textViewItemCircleGoodsMsgVolume'", TextView.class);
        }

        /**
         * Copies the field into a local first so the null check and all the clearing below work on
         * one reference.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind without a new bind lands here and throws, because the last step
            // below has nulled the field.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clears every field the constructor assigned, in the same order, so the holder stops
            // referencing the views. A field added to the constructor needs a matching line here.
            target.imageViewItemCircleHeadIcon = null;
            target.textViewItemCircleNickname = null;
            target.textViewItemCircleTime = null;
            target.textViewItemCircleContent = null;
            target.videoViewItemCircleMedia = null;
            target.imageViewItemCircleMediaLeft = null;
            target.imageViewItemCircleMediaPlay = null;
            target.imageViewItemCircleMediaPlaySmall = null;
            target.frameLayoutItemCircleMedia = null;
            target.imageViewItemCircleMediaRightTop = null;
            target.imageViewItemCircleMediaRightBottom = null;
            target.imageViewItemCircleGoodsMsg = null;
            target.textViewItemCircleGoodsMsgTitle = null;
            target.imageViewGoodsMsgCoupon = null;
            target.textViewItemCircleGoodsMsgCouponPrice = null;
            target.linearLayoutGoodsMsgCoupon = null;
            target.imageViewGoodsMsgCouponEnd = null;
            target.textViewItemCircleGoodsMsgPriceHint = null;
            target.textViewItemCircleGoodsMsgPrice = null;
            target.textViewItemCircleGoodsMsgProfitHint = null;
            target.textViewItemCircleGoodsMsgProfit = null;
            target.linearLayoutItemCircleShare = null;
            target.relativeLayoutItemCircleGoodsMsg = null;
            target.textViewItemCircleGoodsMsgShopNameHint = null;
            target.textViewItemCircleGoodsMsgShopName = null;
            target.textViewItemCircleGoodsMsgVolume = null;

            // Dropping the target is what makes the next unbind call fail the check above.
            this.target = null;
        }
    }
}
