/*
 * Binds the twelve view fields of an item holder from the adapter's item layout, and clears them
 * again later. ButterKnife calls bind with the holder as target and a root view or other source.
 * bind hands off to the unbinder, whose constructor looks up each field by resource id and casts
 * it to the declared widget type. The returned unbinder keeps the target until unbind. unbind
 * nulls every field and then its own reference, so it may run only once per bind.
 */
package com.cn.quadelia.view.adapter.home;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class HomeOtherFragmentAdapter$ItemHolder$$ViewBinder<T extends HomeOtherFragmentAdapter.ItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup happens eagerly in the unbinder constructor, so a failed lookup surfaces from
    // this call before any unbinder is returned.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeOtherFragmentAdapter.ItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws rather than returning null when the id is absent or the view
      // is not of the given class; the quoted field name is the label used in that failure
      // message.
      target.imageViewItemHomeOther = finder.findRequiredViewAsType(source, R.id.imageView_item_home_other, "field 'imageViewItemHomeOther'", ImageView.class);
      target.textVieItemHomeOtherName = finder.findRequiredViewAsType(source, R.id.textVie_item_home_other_name, "field 'textVieItemHomeOtherName'", TextView.class);
      target.textViewItemHomeOtherQuan = finder.findRequiredViewAsType(source, R.id.textView_item_home_other_quan, "field 'textViewItemHomeOtherQuan'", TextView.class);
      target.linearLayoutItemHomeOtherQuan = finder.findRequiredViewAsType(source, R.id.linearLayout_item_home_other_quan, "field 'linearLayoutItemHomeOtherQuan'", LinearLayout.class);
      target.textViewItemHomeOtherFanli = finder.findRequiredViewAsType(source, R.id.textView_item_home_other_fanli, "field 'textViewItemHomeOtherFanli'", TextView.class);
      target.textViewItemHomeOtherPriceHint = finder.findRequiredViewAsType(source, R.id.textView_item_home_other_price_hint, "field 'textViewItemHomeOtherPriceHint'", TextView.class);
      target.textViewItemHomeOtherPrice = finder.findRequiredViewAsType(source, R.id.textView_item_home_other_price, "field 'textViewItemHomeOtherPrice'", TextView.class);
      target.textViewItemHomeOtherTianmaoPrice = finder.findRequiredViewAsType(source, R.id.textView_item_home_other_tianmao_price, "field 'textViewItemHomeOtherTianmaoPrice'", TextView.class);
      target.imageViewItemHomeOtherShop = finder.findRequiredViewAsType(source, R.id.imageView_item_home_other_shop, "field 'imageViewItemHomeOtherShop'", ImageView.class);
      target.textViewItemHomeOtherShopName = finder.findRequiredViewAsType(source, R.id.textView_item_home_other_shop_name, "field 'textViewItemHomeOtherShopName'", TextView.class);
      target.textViewItemHomeOtherSalesVolume = finder.findRequiredViewAsType(source, R.id.textView_item_home_other_sales_volume, "field 'textViewItemHomeOtherSalesVolume'", TextView.class);
      target.linearLayoutItemHomeOther = finder.findRequiredViewAsType(source, R.id.linearLayout_item_home_other, "field 'linearLayoutItemHomeOther'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target marks a completed unbind, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageViewItemHomeOther = null;
      target.textVieItemHomeOtherName = null;
      target.textViewItemHomeOtherQuan = null;
      target.linearLayoutItemHomeOtherQuan = null;
      target.textViewItemHomeOtherFanli = null;
      target.textViewItemHomeOtherPriceHint = null;
      target.textViewItemHomeOtherPrice = null;
      target.textViewItemHomeOtherTianmaoPrice = null;
      target.imageViewItemHomeOtherShop = null;
      target.textViewItemHomeOtherShopName = null;
      target.textViewItemHomeOtherSalesVolume = null;
      target.linearLayoutItemHomeOther = null;

      // Dropping the target last lets the check above detect repeat calls, and the unbinder no
      // longer keeps the holder reachable.
      this.target = null;
    }
  }
}
