/*
 * Binds the fifteen view fields of a goods-row ItemHolder to views found in its inflated row, and
 * later clears them. bind hands all the work to an InnerUnbinder whose constructor looks up each
 * field through the Finder, so every lookup happens at once when the holder is created. Each
 * lookup is required and cast to the field's declared type, so a missing id or a wrong view type
 * fails at bind time instead of on first use. unbind nulls every field and then the stored target,
 * so a second unbind throws.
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
 * Binder for LiveSelectGoodsAdapter.ItemHolder; the bounded type parameter also lets it bind
 * subclasses of that holder.
 */
public class LiveSelectGoodsAdapter$ItemHolder$$ViewBinder<T extends LiveSelectGoodsAdapter.ItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only object holding the target, so it is the only way to clear
    // these fields afterwards.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between binding and unbinding; being static, it keeps no reference to the
   * binder that created it.
   */
  protected static class InnerUnbinder<T extends LiveSelectGoodsAdapter.ItemHolder> implements Unbinder {
    protected T target;

    /**
     * source is the object the Finder searches, here the row view passed to ButterKnife.bind in
     * ItemHolder's constructor.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted description names the field so that a failed lookup reports which binding
      // broke.
      target.imageViewItemLiveSelectGoods = finder.findRequiredViewAsType(source, R.id.imageView_item_live_select_goods, "field 'imageViewItemLiveSelectGoods'", ImageView.class);
      target.textViewItemLiveSelectGoodsMenuState = finder.findRequiredViewAsType(source, R.id.textView_item_live_select_goods_menu_state, "field 'textViewItemLiveSelectGoodsMenuState'", TextView.class);
      target.textViewItemLiveSelectGoodsNumber = finder.findRequiredViewAsType(source, R.id.textView_item_live_select_goods_number, "field 'textViewItemLiveSelectGoodsNumber'", TextView.class);
      target.textViewItemLiveSelectGoodsExplain = finder.findRequiredViewAsType(source, R.id.textView_item_live_select_goods_explain, "field 'textViewItemLiveSelectGoodsExplain'", TextView.class);
      target.textViewItemLiveSelectGoodsNickname = finder.findRequiredViewAsType(source, R.id.textView_item_live_select_goods_nickname, "field 'textViewItemLiveSelectGoodsNickname'", TextView.class);
      target.textViewItemLiveSelectGoodsQuan = finder.findRequiredViewAsType(source, R.id.textView_item_live_select_goods_quan, "field 'textViewItemLiveSelectGoodsQuan'", TextView.class);
      target.linearLayoutItemLiveSelectGoodsQuan = finder.findRequiredViewAsType(source, R.id.linearLayout_item_live_select_goods_quan, "field 'linearLayoutItemLiveSelectGoodsQuan'", LinearLayout.class);
      target.textViewItemLiveSelectGoodsFanli = finder.findRequiredViewAsType(source, R.id.textView_item_live_select_goods_fanli, "field 'textViewItemLiveSelectGoodsFanli'", TextView.class);
      target.textViewItemLiveSelectGoodsPriceHint = finder.findRequiredViewAsType(source, R.id.textView_item_live_select_goods_price_hint, "field 'textViewItemLiveSelectGoodsPriceHint'", TextView.class);
      target.textViewItemLiveSelectGoodsPrice = finder.findRequiredViewAsType(source, R.id.textView_item_live_select_goods_price, "field 'textViewItemLiveSelectGoodsPrice'", TextView.class);
      target.textViewItemLiveSelectGoodsTianmaoPrice = finder.findRequiredViewAsType(source, R.id.textView_item_live_select_goods_tianmao_price, "field 'textViewItemLiveSelectGoodsTianmaoPrice'", TextView.class);
      target.textViewItemLiveSelectGoodsVolume = finder.findRequiredViewAsType(source, R.id.textView_item_live_select_goods_volume, "field 'textViewItemLiveSelectGoodsVolume'", TextView.class);
      target.imageViewItemLiveSelectGoodsShop = finder.findRequiredViewAsType(source, R.id.imageView_item_live_select_goods_shop, "field 'imageViewItemLiveSelectGoodsShop'", ImageView.class);
      target.textViewItemLiveSelectGoodsShopName = finder.findRequiredViewAsType(source, R.id.textView_item_live_select_goods_shop_name, "field 'textViewItemLiveSelectGoodsShopName'", TextView.class);
      target.relativeLayoutItemLiveSelectGoods = finder.findRequiredViewAsType(source, R.id.relativeLayout_item_live_select_goods, "field 'relativeLayoutItemLiveSelectGoods'", RelativeLayout.class);
    }

    /**
     * Nulling the fields releases the row's views from the holder; the holder object itself stays
     * usable.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran once, so a repeated call is refused instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageViewItemLiveSelectGoods = null;
      target.textViewItemLiveSelectGoodsMenuState = null;
      target.textViewItemLiveSelectGoodsNumber = null;
      target.textViewItemLiveSelectGoodsExplain = null;
      target.textViewItemLiveSelectGoodsNickname = null;
      target.textViewItemLiveSelectGoodsQuan = null;
      target.linearLayoutItemLiveSelectGoodsQuan = null;
      target.textViewItemLiveSelectGoodsFanli = null;
      target.textViewItemLiveSelectGoodsPriceHint = null;
      target.textViewItemLiveSelectGoodsPrice = null;
      target.textViewItemLiveSelectGoodsTianmaoPrice = null;
      target.textViewItemLiveSelectGoodsVolume = null;
      target.imageViewItemLiveSelectGoodsShop = null;
      target.textViewItemLiveSelectGoodsShopName = null;
      target.relativeLayoutItemLiveSelectGoods = null;

      // Clearing the target last marks this unbinder as spent for the check above.
      this.target = null;
    }
  }
}
