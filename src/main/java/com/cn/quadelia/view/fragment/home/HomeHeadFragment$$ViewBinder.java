/*
 * Fills HomeHeadFragment's five view fields from the inflated layout by resource id, and clears
 * them again. bind hands back an InnerUnbinder whose constructor does every lookup at once. Its
 * unbind nulls the same fields, so a field added to or removed from the fragment's @BindView set
 * needs a matching line in both places.
 */
package com.cn.quadelia.view.fragment.home;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.CustomVPRound;
import com.cn.quadelia.widget.banner.BannerView;
import com.cn.quadelia.widget.cardpage.BezierViewPager;

public class HomeHeadFragment$$ViewBinder<T extends com.cn.quadelia.view.fragment.home.HomeHeadFragment> implements butterknife.internal.ViewBinder<T> {

  @Override
  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.cn.quadelia.view.fragment.home.HomeHeadFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup passes a description of the field for the error raised when the view is
      // missing, and the result is cast to the given class.
      target.bannerViewHomeFragmentHeadActivity = finder.findRequiredViewAsType(source, R.id.bannerView_home_fragment_head_activity, "field 'bannerViewHomeFragmentHeadActivity'", BannerView.class);
      target.viewPagerHomeFragmentHeadMenu = finder.findRequiredViewAsType(source, R.id.viewPager_home_fragment_head_menu, "field 'viewPagerHomeFragmentHeadMenu'", BezierViewPager.class);
      target.customVPRoundHomeFragmentHeadMenu = finder.findRequiredViewAsType(source, R.id.customVPRound_home_fragment_head_menu, "field 'customVPRoundHomeFragmentHeadMenu'", CustomVPRound.class);
      target.customVPRoundHomeFragmentHeadActivity = finder.findRequiredViewAsType(source, R.id.customVPRound_home_fragment_head_activity, "field 'customVPRoundHomeFragmentHeadActivity'", CustomVPRound.class);
      target.linearLayoutHomeFragmentHeadActivityBg = finder.findRequiredViewAsType(source, R.id.linearLayout_home_fragment_head_activity_bg, "field 'linearLayoutHomeFragmentHeadActivityBg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing target at the end makes a second unbind throw here instead of running again on
      // already-null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.bannerViewHomeFragmentHeadActivity = null;
      target.viewPagerHomeFragmentHeadMenu = null;
      target.customVPRoundHomeFragmentHeadMenu = null;
      target.customVPRoundHomeFragmentHeadActivity = null;
      target.linearLayoutHomeFragmentHeadActivityBg = null;

      this.target = null;
    }
  }
}
