/*
 * Connects each ItemHolder of ClassGoodsAdapter to the views of its row layout through
 * ButterKnife's ViewBinder contract. bind creates an InnerUnbinder, whose constructor looks up
 * twelve views by resource id in the given source and assigns them to the holder's fields. unbind
 * later sets those same fields to null and drops the holder reference. The binding must exist
 * before the holder's fields are read, and unbind may be called only once.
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

public class ClassGoodsAdapter$ItemHolder$$ViewBinder<T extends ClassGoodsAdapter.ItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned object does the lookups in its constructor and is also the handle the caller
    // keeps to undo them later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound holder only so unbind can reach it; a null target marks the bindings as
   * already cleared.
   */
  protected static class InnerUnbinder<T extends ClassGoodsAdapter.ItemHolder> implements Unbinder {
    protected T target;

    /**
     * Assigns every field of the holder in one pass, so a holder is either fully bound or the
     * constructor has thrown partway.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequiredViewAsType call throws instead of assigning null when the id is absent
      // from the source or the view is not of the given class; the quoted field name is the text
      // used in that failure message.
      target.imageViewItemSearchGoods = finder.findRequiredViewAsType(source, R.id.imageView_item_search_goods, "field 'imageViewItemSearchGoods'", ImageView.class);
      target.textViewItemSearchGoodsNickname = finder.findRequiredViewAsType(source, R.id.textView_item_search_goods_nickname, "field 'textViewItemSearchGoodsNickname'", TextView.class);
      target.textViewItemSearchGoodsQuan = finder.findRequiredViewAsType(source, R.id.textView_item_search_goods_quan, "field 'textViewItemSearchGoodsQuan'", TextView.class);
      target.linearLayoutItemSearchGoodsQuan = finder.findRequiredViewAsType(source, R.id.linearLayout_item_search_goods_quan, "field 'linearLayoutItemSearchGoodsQuan'", LinearLayout.class);
      target.textViewItemSearchGoodsFanli = finder.findRequiredViewAsType(source, R.id.textView_item_search_goods_fanli, "field 'textViewItemSearchGoodsFanli'", TextView.class);
      target.textViewItemSearchGoodsPriceHint = finder.findRequiredViewAsType(source, R.id.textView_item_search_goods_price_hint, "field 'textViewItemSearchGoodsPriceHint'", TextView.class);
      target.textViewItemSearchGoodsPrice = finder.findRequiredViewAsType(source, R.id.textView_item_search_goods_price, "field 'textViewItemSearchGoodsPrice'", TextView.class);
      target.textViewItemSearchGoodsTianmaoPrice = finder.findRequiredViewAsType(source, R.id.textView_item_search_goods_tianmao_price, "field 'textViewItemSearchGoodsTianmaoPrice'", TextView.class);
      target.imageViewItemSearchGoodsShop = finder.findRequiredViewAsType(source, R.id.imageView_item_search_goods_shop, "field 'imageViewItemSearchGoodsShop'", ImageView.class);
      target.textViewItemSearchGoodsShopName = finder.findRequiredViewAsType(source, R.id.textView_item_search_goods_shop_name, "field 'textViewItemSearchGoodsShopName'", TextView.class);
      target.textViewItemSearchGoodsSalesVolume = finder.findRequiredViewAsType(source, R.id.textView_item_search_goods_sales_volume, "field 'textViewItemSearchGoodsSalesVolume'", TextView.class);
      target.relativeLayoutItemSearchGoods = finder.findRequiredViewAsType(source, R.id.relativeLayout_item_search_goods, "field 'relativeLayoutItemSearchGoods'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind reaches this check because the target reference was set to null at the end
      // of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageViewItemSearchGoods = null;
      target.textViewItemSearchGoodsNickname = null;
      target.textViewItemSearchGoodsQuan = null;
      target.linearLayoutItemSearchGoodsQuan = null;
      target.textViewItemSearchGoodsFanli = null;
      target.textViewItemSearchGoodsPriceHint = null;
      target.textViewItemSearchGoodsPrice = null;
      target.textViewItemSearchGoodsTianmaoPrice = null;
      target.imageViewItemSearchGoodsShop = null;
      target.textViewItemSearchGoodsShopName = null;
      target.textViewItemSearchGoodsSalesVolume = null;
      target.relativeLayoutItemSearchGoods = null;

      // Dropping the reference lets the holder be collected apart from this unbinder and arms the
      // check above for any later call.
      this.target = null;
    }
  }
}
