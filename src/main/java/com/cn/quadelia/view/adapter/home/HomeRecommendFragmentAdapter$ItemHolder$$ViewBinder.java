/*
 * Generated ButterKnife binding for ItemHolder that looks up its twelve views by resource id and
 * later releases them. bind wraps the work in an InnerUnbinder whose constructor performs every
 * lookup against source and writes each result straight into the holder's package-visible fields.
 * unbind nulls the same twelve fields and drops the holder reference, so it can succeed only once
 * per bind.
 */
package com.cn.quadelia.view.adapter.home;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

@SuppressWarnings("unchecked")
public class HomeRecommendFragmentAdapter$ItemHolder$$ViewBinder<T extends HomeRecommendFragmentAdapter.ItemHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // All lookups run inside the unbinder's constructor, so a missing view fails here before
        // any unbinder is returned.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends HomeRecommendFragmentAdapter.ItemHolder> implements Unbinder {
        /**
         * Non-null from construction until unbind; unbind reads null as the sign that the bindings
         * were already cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each required lookup passes a description naming its field, so an absent or wrongly
            // typed view can be reported by field name; the lookups follow the field order
            // declared in ItemHolder.
            target.imageViewItemHomeRecommend = finder.findRequiredViewAsType(source, R.id.imageView_item_home_recommend, "field 'imageViewItemHomeRecommend'", ImageView.class);
            target.textVieItemHomeRecommendName = finder.findRequiredViewAsType(source, R.id.textVie_item_home_recommend_name, "field 'textVieItemHomeRecommendName'", TextView.class);
            target.textViewItemHomeRecommendQuan = finder.findRequiredViewAsType(source, R.id.textView_item_home_recommend_quan, "field 'textViewItemHomeRecommendQuan'", TextView.class);
            target.linearLayoutItemHomeRecommendQuan = finder.findRequiredViewAsType(source, R.id.linearLayout_item_home_recommend_quan, "field 'linearLayoutItemHomeRecommendQuan'", LinearLayout.class);
            target.textViewItemHomeRecommendFanli = finder.findRequiredViewAsType(source, R.id.textView_item_home_recommend_fanli, "field 'textViewItemHomeRecommendFanli'", TextView.class);
            target.textViewItemHomeRecommendPriceHint = finder.findRequiredViewAsType(source, R.id.textView_item_home_recommend_price_hint, "field 'textViewItemHomeRecommendPriceHint'", TextView.class);
            target.textViewItemHomeRecommendPrice = finder.findRequiredViewAsType(source, R.id.textView_item_home_recommend_price, "field 'textViewItemHomeRecommendPrice'", TextView.class);
            target.textViewItemHomeRecommendTianmaoPrice = finder.findRequiredViewAsType(source, R.id.textView_item_home_recommend_tianmao_price, "field 'textViewItemHomeRecommendTianmaoPrice'", TextView.class);
            target.imageViewItemHomeRecommendShop = finder.findRequiredViewAsType(source, R.id.imageView_item_home_recommend_shop, "field 'imageViewItemHomeRecommendShop'", ImageView.class);
            target.textViewItemHomeRecommendShopName = finder.findRequiredViewAsType(source, R.id.textView_item_home_recommend_shop_name, "field 'textViewItemHomeRecommendShopName'", TextView.class);
            target.textViewItemHomeRecommendSalesVolume = finder.findRequiredViewAsType(source, R.id.textView_item_home_recommend_sales_volume, "field 'textViewItemHomeRecommendSalesVolume'", TextView.class);
            target.linearLayoutItemHomeRecommend = finder.findRequiredViewAsType(source, R.id.linearLayout_item_home_recommend, "field 'linearLayoutItemHomeRecommend'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // After these assignments every view field of the holder reads null until it is bound
            // again.
            target.imageViewItemHomeRecommend = null;
            target.textVieItemHomeRecommendName = null;
            target.textViewItemHomeRecommendQuan = null;
            target.linearLayoutItemHomeRecommendQuan = null;
            target.textViewItemHomeRecommendFanli = null;
            target.textViewItemHomeRecommendPriceHint = null;
            target.textViewItemHomeRecommendPrice = null;
            target.textViewItemHomeRecommendTianmaoPrice = null;
            target.imageViewItemHomeRecommendShop = null;
            target.textViewItemHomeRecommendShopName = null;
            target.textViewItemHomeRecommendSalesVolume = null;
            target.linearLayoutItemHomeRecommend = null;

            // Marks this unbinder as spent; calling unbind on it again reaches the exception
            // above.
            this.target = null;
        }
    }
}
