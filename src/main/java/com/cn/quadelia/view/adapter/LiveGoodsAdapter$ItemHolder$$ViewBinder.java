/*
 * Binds each view field of a LiveGoodsAdapter.ItemHolder to the view with the matching resource id
 * under the given source, and hands back an Unbinder that later clears those fields. bind only
 * creates an InnerUnbinder, and its constructor does every lookup. unbind nulls the same thirteen
 * fields and then drops its own reference to the holder, so each bind allows exactly one unbind.
 */
package com.cn.quadelia.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class LiveGoodsAdapter$ItemHolder$$ViewBinder<T extends LiveGoodsAdapter.ItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside the constructor, so findRequiredViewAsType throws for a missing or
    // wrongly typed view during bind itself, and no Unbinder is returned for a half-filled holder.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LiveGoodsAdapter.ItemHolder> implements Unbinder {
    /**
     * Points to the bound holder until unbind runs. Null afterwards is the marker that the
     * bindings are already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is only used in the error message when the id is absent or the view
      // has another type. Each line writes a separate field, so their order carries no meaning.
      target.imageViewItemLiveGoodsSelect = finder.findRequiredViewAsType(source, R.id.imageView_item_live_goods_select, "field 'imageViewItemLiveGoodsSelect'", ImageView.class);
      target.imageViewItemLiveGoods = finder.findRequiredViewAsType(source, R.id.imageView_item_live_goods, "field 'imageViewItemLiveGoods'", ImageView.class);
      target.textViewItemLiveGoodsNickname = finder.findRequiredViewAsType(source, R.id.textView_item_live_goods_nickname, "field 'textViewItemLiveGoodsNickname'", TextView.class);
      target.textViewItemLiveGoodsQuan = finder.findRequiredViewAsType(source, R.id.textView_item_live_goods_quan, "field 'textViewItemLiveGoodsQuan'", TextView.class);
      target.linearLayoutItemLiveGoodsQuan = finder.findRequiredViewAsType(source, R.id.linearLayout_item_live_goods_quan, "field 'linearLayoutItemLiveGoodsQuan'", LinearLayout.class);
      target.textViewItemLiveGoodsFanli = finder.findRequiredViewAsType(source, R.id.textView_item_live_goods_fanli, "field 'textViewItemLiveGoodsFanli'", TextView.class);
      target.textViewItemLiveGoodsPriceHint = finder.findRequiredViewAsType(source, R.id.textView_item_live_goods_price_hint, "field 'textViewItemLiveGoodsPriceHint'", TextView.class);
      target.textViewItemLiveGoodsPrice = finder.findRequiredViewAsType(source, R.id.textView_item_live_goods_price, "field 'textViewItemLiveGoodsPrice'", TextView.class);
      target.textViewItemLiveGoodsTianmaoPrice = finder.findRequiredViewAsType(source, R.id.textView_item_live_goods_tianmao_price, "field 'textViewItemLiveGoodsTianmaoPrice'", TextView.class);
      target.imageViewItemLiveGoodsShop = finder.findRequiredViewAsType(source, R.id.imageView_item_live_goods_shop, "field 'imageViewItemLiveGoodsShop'", ImageView.class);
      target.textViewItemLiveGoodsShopName = finder.findRequiredViewAsType(source, R.id.textView_item_live_goods_shop_name, "field 'textViewItemLiveGoodsShopName'", TextView.class);
      target.textViewItemLiveGoodsSalesVolume = finder.findRequiredViewAsType(source, R.id.textView_item_live_goods_sales_volume, "field 'textViewItemLiveGoodsSalesVolume'", TextView.class);
      target.linearLayoutItemLiveGoods = finder.findRequiredViewAsType(source, R.id.linearLayout_item_live_goods, "field 'linearLayoutItemLiveGoods'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call ends here, because the last step of the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      // Nulling every view field lets the holder stop referencing the row's view tree once the
      // bindings are released.
      target.imageViewItemLiveGoodsSelect = null;
      target.imageViewItemLiveGoods = null;
      target.textViewItemLiveGoodsNickname = null;
      target.textViewItemLiveGoodsQuan = null;
      target.linearLayoutItemLiveGoodsQuan = null;
      target.textViewItemLiveGoodsFanli = null;
      target.textViewItemLiveGoodsPriceHint = null;
      target.textViewItemLiveGoodsPrice = null;
      target.textViewItemLiveGoodsTianmaoPrice = null;
      target.imageViewItemLiveGoodsShop = null;
      target.textViewItemLiveGoodsShopName = null;
      target.textViewItemLiveGoodsSalesVolume = null;
      target.linearLayoutItemLiveGoods = null;

      // Clearing target last both lets go of the holder and arms the already-cleared check above
      // for any repeated call.
      this.target = null;
    }
  }
}
