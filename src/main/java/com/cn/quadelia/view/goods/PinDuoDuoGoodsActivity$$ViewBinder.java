/*
 * Finds the five PinDuoDuoGoodsActivity views by resource id in bind and stores them in the
 * activity's fields. It also routes clicks on the search bar to the activity's onViewClicked.
 * unbind reverses both steps and may be called only once; a second call throws because target has
 * already been nulled.
 */
package com.cn.quadelia.view.goods;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.CustomImageView;
import com.cn.quadelia.widget.NoAnimationViewPager;

// Generated code from Butter Knife. Do not modify!
public class PinDuoDuoGoodsActivity$$ViewBinder<T extends PinDuoDuoGoodsActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PinDuoDuoGoodsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the search bar after the activity's
     * field has been cleared.
     */
    private View view2131231543;
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.imageViewPinDuoDuoGoodsAdvertisement = finder.findRequiredViewAsType(source, R.id.imageView_pin_duo_duo_goods_advertisement, "field 'imageViewPinDuoDuoGoodsAdvertisement'", CustomImageView.class);
      target.textViewPinDuoDuoGoods = finder.findRequiredViewAsType(source, R.id.textView_pin_duo_duo_goods, "field 'textViewPinDuoDuoGoods'", TextView.class);
      target.tabLayoutPinDuoDuoGoods = finder.findRequiredViewAsType(source, R.id.tabLayout_pin_duo_duo_goods, "field 'tabLayoutPinDuoDuoGoods'", TabLayout.class);
      target.viewPagerPinDuoDuoGoods = finder.findRequiredViewAsType(source, R.id.viewPager_pin_duo_duo_goods, "field 'viewPagerPinDuoDuoGoods'", NoAnimationViewPager.class);
      // The search bar is looked up as a plain View first, so the same instance can both be cast
      // into the field and receive the listener. Each lookup throws if the id is missing or the
      // type does not match.
      view = finder.findRequiredView(source, R.id.relativeLayout_pin_duo_duo_goods_search, "field 'relativeLayoutPinDuoDuoGoodsSearch' and method 'onViewClicked'");
      target.relativeLayoutPinDuoDuoGoodsSearch = finder.castView(view, R.id.relativeLayout_pin_duo_duo_goods_search, "field 'relativeLayoutPinDuoDuoGoodsSearch'");
      view2131231543 = view;
      // DebouncingOnClickListener ignores further clicks until the current one has been handled,
      // so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageViewPinDuoDuoGoodsAdvertisement = null;
      target.textViewPinDuoDuoGoods = null;
      target.tabLayoutPinDuoDuoGoods = null;
      target.viewPagerPinDuoDuoGoods = null;
      target.relativeLayoutPinDuoDuoGoodsSearch = null;

      view2131231543.setOnClickListener(null);
      view2131231543 = null;

      this.target = null;
    }
  }
}
