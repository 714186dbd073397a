/*
 * Wires each ButterKnife-annotated field of LiveShortVideoAdapter.ItemHolder to its view in an
 * inflated item layout, and later clears those fields. bind hands the finder, holder and source to
 * InnerUnbinder, whose constructor looks up twenty-two views by resource id and assigns them to
 * the holder. unbind then sets the same fields to null and forgets the holder. Calls must go bind
 * first and then unbind at most once, because a second unbind throws.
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
import com.cn.quadelia.widget.StrokeTextView;
import com.cn.quadelia.widget.like.CustomHeartLayout;

/**
 * T is bounded by ItemHolder, so this binder also serves holder subclasses, but it fills only the
 * fields ItemHolder declares.
 */
public class LiveShortVideoAdapter$ItemHolder$$ViewBinder<T extends LiveShortVideoAdapter.ItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup happens in the unbinder's constructor, so when bind returns, each field is
    // already set or an exception has already been thrown.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps a reference to the one holder whose fields it filled; a non-null target means the
   * bindings are still live.
   */
  protected static class InnerUnbinder<T extends LiveShortVideoAdapter.ItemHolder> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // target is stored before the lookups, but if a lookup throws part-way, the fields assigned
      // before it stay set and no unbinder is returned to clear them.
      this.target = target;

      // findRequiredViewAsType searches source for the id and casts the view to the given class.
      // ButterKnife throws if the id is absent or the view has another type, and the quoted text
      // names the field in that error. Ids, field names and classes here must match ItemHolder's
      // @BindView declarations.
      target.imageViewItemLiveShortVideoMedia = finder.findRequiredViewAsType(source, R.id.imageView_item_live_short_video_media, "field 'imageViewItemLiveShortVideoMedia'", ImageView.class);
      target.imageViewItemLiveShortVideoPlayState = finder.findRequiredViewAsType(source, R.id.imageView_item_live_short_video_play_state, "field 'imageViewItemLiveShortVideoPlayState'", ImageView.class);
      target.imageViewItemLiveShortVideoGoods = finder.findRequiredViewAsType(source, R.id.imageView_item_live_short_video_goods, "field 'imageViewItemLiveShortVideoGoods'", ImageView.class);
      // StrokeTextView is requested for the go-buy, share and support labels, because the adapter
      // calls border setters on exactly these three.
      target.textViewItemLiveShortVideoGoBuy = finder.findRequiredViewAsType(source, R.id.textView_item_live_short_video_go_buy, "field 'textViewItemLiveShortVideoGoBuy'", StrokeTextView.class);
      target.linearLayoutItemLiveShortVideoGoods = finder.findRequiredViewAsType(source, R.id.linearLayout_item_live_short_video_goods, "field 'linearLayoutItemLiveShortVideoGoods'", LinearLayout.class);
      target.textViewItemLiveShortVideoUpgrade = finder.findRequiredViewAsType(source, R.id.textView_item_live_short_video_upgrade, "field 'textViewItemLiveShortVideoUpgrade'", TextView.class);
      target.linearLayoutItemLiveShortVideoUpgrade = finder.findRequiredViewAsType(source, R.id.linearLayout_item_live_short_video_upgrade, "field 'linearLayoutItemLiveShortVideoUpgrade'", LinearLayout.class);
      target.textViewItemLiveShortVideoSuperMaker = finder.findRequiredViewAsType(source, R.id.textView_item_live_short_video_super_maker, "field 'textViewItemLiveShortVideoSuperMaker'", TextView.class);
      target.textViewItemLiveShortVideoShare = finder.findRequiredViewAsType(source, R.id.textView_item_live_short_video_share, "field 'textViewItemLiveShortVideoShare'", StrokeTextView.class);
      target.linearLayoutItemLiveShortVideoShare = finder.findRequiredViewAsType(source, R.id.linearLayout_item_live_short_video_share, "field 'linearLayoutItemLiveShortVideoShare'", LinearLayout.class);
      target.textViewItemLiveShortVideoSupport = finder.findRequiredViewAsType(source, R.id.textView_item_live_short_video_support, "field 'textViewItemLiveShortVideoSupport'", StrokeTextView.class);
      target.linearLayoutItemLiveShortVideoSupport = finder.findRequiredViewAsType(source, R.id.linearLayout_item_live_short_video_support, "field 'linearLayoutItemLiveShortVideoSupport'", LinearLayout.class);
      target.llItemLiveShortVideoMenu = finder.findRequiredViewAsType(source, R.id.ll_item_live_short_video_menu, "field 'llItemLiveShortVideoMenu'", LinearLayout.class);
      // Typed as CustomHeartLayout because the adapter calls addFavor on it when support is
      // tapped.
      target.heartLayoutItemLiveShortVideo = finder.findRequiredViewAsType(source, R.id.heartLayout_item_live_short_video, "field 'heartLayoutItemLiveShortVideo'", CustomHeartLayout.class);
      target.textViewItemLiveShortVideoGoodTitle = finder.findRequiredViewAsType(source, R.id.textView_item_live_short_video_good_title, "field 'textViewItemLiveShortVideoGoodTitle'", TextView.class);
      target.imageViewItemLiveShortVideoGoodType = finder.findRequiredViewAsType(source, R.id.imageView_item_live_short_video_good_type, "field 'imageViewItemLiveShortVideoGoodType'", ImageView.class);
      target.textViewItemLiveShortVideoQuanMoney = finder.findRequiredViewAsType(source, R.id.textView_item_live_short_video_quan_money, "field 'textViewItemLiveShortVideoQuanMoney'", TextView.class);
      target.textViewItemLiveShortVideoPrice = finder.findRequiredViewAsType(source, R.id.textView_item_live_short_video_price, "field 'textViewItemLiveShortVideoPrice'", TextView.class);
      target.textViewItemLiveShortVideoGoodsVolume = finder.findRequiredViewAsType(source, R.id.textView_item_live_short_video_goods_volume, "field 'textViewItemLiveShortVideoGoodsVolume'", TextView.class);
      target.textViewItemLiveShortVideoGoodsIntroduce = finder.findRequiredViewAsType(source, R.id.textView_item_live_short_video_goods_introduce, "field 'textViewItemLiveShortVideoGoodsIntroduce'", TextView.class);
      target.linearLayoutItemLiveShortVideoGoodsMsg = finder.findRequiredViewAsType(source, R.id.linearLayout_item_live_short_video_goods_msg, "field 'linearLayoutItemLiveShortVideoGoodsMsg'", LinearLayout.class);
      target.relativeLayoutItemLiveShortVideoMedia = finder.findRequiredViewAsType(source, R.id.relativeLayout_item_live_short_video_media, "field 'relativeLayoutItemLiveShortVideoMedia'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and fails here instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field drops the holder's references to the views. The order does not matter,
      // but this list must cover every field assigned in the constructor, or that view stays
      // referenced.
      target.imageViewItemLiveShortVideoMedia = null;
      target.imageViewItemLiveShortVideoPlayState = null;
      target.imageViewItemLiveShortVideoGoods = null;
      target.textViewItemLiveShortVideoGoBuy = null;
      target.linearLayoutItemLiveShortVideoGoods = null;
      target.textViewItemLiveShortVideoUpgrade = null;
      target.linearLayoutItemLiveShortVideoUpgrade = null;
      target.textViewItemLiveShortVideoSuperMaker = null;
      target.textViewItemLiveShortVideoShare = null;
      target.linearLayoutItemLiveShortVideoShare = null;
      target.textViewItemLiveShortVideoSupport = null;
      target.linearLayoutItemLiveShortVideoSupport = null;
      target.llItemLiveShortVideoMenu = null;
      target.heartLayoutItemLiveShortVideo = null;
      target.textViewItemLiveShortVideoGoodTitle = null;
      target.imageViewItemLiveShortVideoGoodType = null;
      target.textViewItemLiveShortVideoQuanMoney = null;
      target.textViewItemLiveShortVideoPrice = null;
      target.textViewItemLiveShortVideoGoodsVolume = null;
      target.textViewItemLiveShortVideoGoodsIntroduce = null;
      target.linearLayoutItemLiveShortVideoGoodsMsg = null;
      target.relativeLayoutItemLiveShortVideoMedia = null;

      // Cleared last, after the fields, which marks this unbinder as spent.
      this.target = null;
    }
  }
}
