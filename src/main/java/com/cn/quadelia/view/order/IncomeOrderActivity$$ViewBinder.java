/*
 * Binds the views of an IncomeOrderActivity to its fields and later undoes that binding. bind
 * hands the work to InnerUnbinder, whose constructor looks up each view by id in the source,
 * stores it in the matching target field and attaches a click listener to the header background.
 * unbind reverses these steps. The fields and that listener stay live between the two calls, so
 * unbind must follow bind and can succeed only once.
 */
package com.cn.quadelia.view.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.CustomRecyclerView;
import com.cn.quadelia.widget.DropDownMenuView;

public class IncomeOrderActivity$$ViewBinder<T extends IncomeOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between binding and unbinding; a null target means the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends IncomeOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's field so that unbind can still reach this view to remove its
     * click listener after the field is nulled.
     */
    private View linearLayoutCashbackOrderHeaderBgView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup fails at bind time if the id is missing from the source or the view is not of
      // the stated type. The quoted text names the field in that failure message.
      target.tablayoutCashbackOrder = finder.findRequiredViewAsType(source, R.id.tablayout_cashback_order, "field 'tablayoutCashbackOrder'", TabLayout.class);
      target.viewPagerCashbackOrder = finder.findRequiredViewAsType(source, R.id.viewPager_cashback_order, "field 'viewPagerCashbackOrder'", ViewPager.class);
      target.relativeLayoutCashbackOrderHint = finder.findRequiredViewAsType(source, R.id.relativeLayout_cashback_order_hint, "field 'relativeLayoutCashbackOrderHint'", RelativeLayout.class);
      target.textViewCashbackOrderHint = finder.findRequiredViewAsType(source, R.id.textView_cashback_order_hint, "field 'textViewCashbackOrderHint'", TextView.class);
      target.imageViewCashbackOrderHint = finder.findRequiredViewAsType(source, R.id.imageView_cashback_order_hint, "field 'imageViewCashbackOrderHint'", ImageView.class);
      target.textViewCashbackOrderHeaderTitle = finder.findRequiredViewAsType(source, R.id.textView_cashback_order_header_title, "field 'textViewCashbackOrderHeaderTitle'", TextView.class);
      target.imageViewCashbackOrderHeader = finder.findRequiredViewAsType(source, R.id.imageView_cashback_order_header, "field 'imageViewCashbackOrderHeader'", ImageView.class);
      target.recyclerViewCashbackOrderType = finder.findRequiredViewAsType(source, R.id.gridView_cashback_order_type, "field 'recyclerViewCashbackOrderType'", CustomRecyclerView.class);
      target.dropDownMenuCashbackOrderType = finder.findRequiredViewAsType(source, R.id.dropDownMenu_cashback_order_type, "field 'dropDownMenuCashbackOrderType'", DropDownMenuView.class);
      // Looked up as a plain View first because the same view serves both a field and a click
      // handler, which the description string names together.
      view = finder.findRequiredView(source, R.id.linearLayout_cashback_order_header_bg, "field 'linearLayoutCashbackOrderHeaderBg' and method 'onViewClicked'");
      target.linearLayoutCashbackOrderHeaderBg = finder.castView(view, R.id.linearLayout_cashback_order_header_bg, "field 'linearLayoutCashbackOrderHeaderBg'");
      linearLayoutCashbackOrderHeaderBgView = view;
      // The debouncing listener ignores taps that follow too closely on an accepted one, so a
      // double tap does not toggle the dropdown in onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of touching a view reference that is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tablayoutCashbackOrder = null;
      target.viewPagerCashbackOrder = null;
      target.relativeLayoutCashbackOrderHint = null;
      target.textViewCashbackOrderHint = null;
      target.imageViewCashbackOrderHint = null;
      target.textViewCashbackOrderHeaderTitle = null;
      target.imageViewCashbackOrderHeader = null;
      target.recyclerViewCashbackOrderType = null;
      target.dropDownMenuCashbackOrderType = null;
      target.linearLayoutCashbackOrderHeaderBg = null;

      // The anonymous listener captures the target, so it is removed to stop the view from keeping
      // the activity reachable after unbinding.
      linearLayoutCashbackOrderHeaderBgView.setOnClickListener(null);
      linearLayoutCashbackOrderHeaderBgView = null;

      this.target = null;
    }
  }
}
