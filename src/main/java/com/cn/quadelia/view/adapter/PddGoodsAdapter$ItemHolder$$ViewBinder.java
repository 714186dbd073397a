/*
 * Attaches each view field of a PddGoodsAdapter.ItemHolder to the view with the matching id inside
 * a given source, and clears those fields again on request. bind hands the work to InnerUnbinder,
 * whose constructor does every lookup through the Finder and keeps the holder so that unbind can
 * later null the same twelve fields. Each lookup is required and typed, so a missing id or a view
 * of the wrong class fails while binding, and the error carries the quoted field description.
 * unbind works once per binding; a second call throws IllegalStateException because target is
 * already null.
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
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
public class PddGoodsAdapter$ItemHolder$$ViewBinder<T extends PddGoodsAdapter.ItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen eagerly inside the constructor, so by the time this returns every field
    // on target is set; the returned Unbinder is the only handle for clearing them later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound holder between bind and unbind; a null target is the marker that the bindings
   * were already cleared.
   */
  protected static class InnerUnbinder<T extends PddGoodsAdapter.ItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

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
      // Guards against a double unbind, which would otherwise silently null fields on nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields drops the holder's references to the item views, so the holder no
      // longer keeps them reachable.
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

      // Clearing target last makes any later unbind call hit the guard above.
      this.target = null;
    }
  }
}
