/*
 * Wires the twelve view fields of a search result row holder to views found in a row layout, and
 * clears them again later. bind hands the work to InnerUnbinder, whose constructor looks up every
 * view by resource id at once and whose unbind sets each field back to null. Only one unbind is
 * allowed per bind.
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

public class SearchCommodityAdapter$ItemHolder$$ViewBinder<T extends SearchCommodityAdapter.ItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned object is the only handle for clearing these bindings, so the caller has to
    // keep it in order to call unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target so unbind can reach it; a null target marks that the bindings were
   * already cleared.
   */
  protected static class InnerUnbinder<T extends SearchCommodityAdapter.ItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup searches source for the id and casts the view to the given class. The quoted
      // field name only appears in the error the finder raises when a view is missing or of
      // another type, so one absent id stops the whole bind.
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
      // A second unbind on the same object fails here, because the last step below clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields lets the holder drop its views even while the holder object itself
      // lives on.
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

      // Done last, so the check at the top catches any repeated call.
      this.target = null;
    }
  }
}
