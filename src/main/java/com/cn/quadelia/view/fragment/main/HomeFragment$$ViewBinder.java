/*
 * Binds HomeFragment's view fields through ButterKnife. bind creates an InnerUnbinder, whose
 * constructor looks up each required view in source, casts it to the field's type and stores it on
 * the target. The constructor also attaches click listeners to five header and login views, and
 * each listener forwards to target.onViewClicked. The unbinder keeps those five views so that
 * unbind can remove their listeners, null every bound field and release the target. unbind may run
 * only once per bind.
 */
package com.cn.quadelia.view.fragment.main;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.CustomGridView;
import com.cn.quadelia.widget.DropDownMenuView;
import com.cn.quadelia.widget.NoAnimationViewPager;

/**
 * All lookups and listener wiring happen eagerly in the InnerUnbinder constructor, so a required
 * view missing from source fails here, inside bind, rather than later.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the views that received listeners. unbind needs both to undo every step
   * the constructor took.
   */
  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    protected T target;

    /**
     * This field and the four below each hold one view that got a click listener. They are kept
     * only so unbind can detach those listeners.
     */
    private View view2131231197;

    private View view2131231196;

    private View view2131231195;

    private View view2131231194;

    private View view2131231198;

    /**
     * For each field, findRequiredView fails if the id is absent from source, and the description
     * string names the field and method in that error. castView then narrows the found view to the
     * field's declared type.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.linearLayout_home_fragment_header_sweep_code, "field 'linearLayoutHomeFragmentHeaderSweepCode' and method 'onViewClicked'");
      target.linearLayoutHomeFragmentHeaderSweepCode = finder.castView(view, R.id.linearLayout_home_fragment_header_sweep_code, "field 'linearLayoutHomeFragmentHeaderSweepCode'");
      view2131231197 = view;
      // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
      // main thread, so a quick double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All five listeners call the same onViewClicked, which tells the views apart by id.
          target.onViewClicked(p0);
        }
      });
      target.textViewHomeFragmentHeaderSearch = finder.findRequiredViewAsType(source, R.id.textView_home_fragment_header_search, "field 'textViewHomeFragmentHeaderSearch'", TextView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_home_fragment_header_search, "field 'linearLayoutHomeFragmentHeaderSearch' and method 'onViewClicked'");
      target.linearLayoutHomeFragmentHeaderSearch = finder.castView(view, R.id.linearLayout_home_fragment_header_search, "field 'linearLayoutHomeFragmentHeaderSearch'");
      view2131231196 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linearLayout_home_fragment_header_qrcode, "field 'linearLayoutHomeFragmentHeaderQrcode' and method 'onViewClicked'");
      target.linearLayoutHomeFragmentHeaderQrcode = finder.castView(view, R.id.linearLayout_home_fragment_header_qrcode, "field 'linearLayoutHomeFragmentHeaderQrcode'");
      view2131231195 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linearLayout_home_fragment_header_message, "field 'linearLayoutHomeFragmentHeaderMessage' and method 'onViewClicked'");
      target.linearLayoutHomeFragmentHeaderMessage = finder.castView(view, R.id.linearLayout_home_fragment_header_message, "field 'linearLayoutHomeFragmentHeaderMessage'");
      view2131231194 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // From here on, most views are only assigned to fields and get no listener. The one
      // exception is the login-empower-now layout further down.
      target.tabLayoutHomeFragmentClassify = finder.findRequiredViewAsType(source, R.id.tabLayout_home_fragment_classify, "field 'tabLayoutHomeFragmentClassify'", TabLayout.class);
      target.textViewHomeFragmentClassify = finder.findRequiredViewAsType(source, R.id.textView_home_fragment_classify, "field 'textViewHomeFragmentClassify'", TextView.class);
      target.relativeLayoutHomeFragmentHeader = finder.findRequiredViewAsType(source, R.id.relativeLayout_home_fragment_header, "field 'relativeLayoutHomeFragmentHeader'", RelativeLayout.class);
      target.viewPagerHomeFragment = finder.findRequiredViewAsType(source, R.id.viewPager_home_fragment, "field 'viewPagerHomeFragment'", NoAnimationViewPager.class);
      target.gridViewHomeFragmentCommodityType = finder.findRequiredViewAsType(source, R.id.gridView_home_fragment_commodity_type, "field 'gridViewHomeFragmentCommodityType'", CustomGridView.class);
      target.dropDownMenuHomeFragmentCommodityType = finder.findRequiredViewAsType(source, R.id.dropDownMenu_home_fragment_commodity_type, "field 'dropDownMenuHomeFragmentCommodityType'", DropDownMenuView.class);
      target.textViewHomeFragmentLoginEmpower = finder.findRequiredViewAsType(source, R.id.textView_home_fragment_login_empower, "field 'textViewHomeFragmentLoginEmpower'", TextView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_home_fragment_login_empower_now, "field 'linearLayoutHomeFragmentLoginEmpowerNow' and method 'onViewClicked'");
      target.linearLayoutHomeFragmentLoginEmpowerNow = finder.castView(view, R.id.linearLayout_home_fragment_login_empower_now, "field 'linearLayoutHomeFragmentLoginEmpowerNow'");
      view2131231198 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.relativeLayoutHomeFragmentLoginEmpower = finder.findRequiredViewAsType(source, R.id.relativeLayout_home_fragment_login_empower, "field 'relativeLayoutHomeFragmentLoginEmpower'", RelativeLayout.class);
      target.imageViewHomeFragmentLoginEmpower = finder.findRequiredViewAsType(source, R.id.imageView_home_fragment_login_empower, "field 'imageViewHomeFragmentLoginEmpower'", ImageView.class);
      target.textViewHomeFragmentLoginEmpowerNow = finder.findRequiredViewAsType(source, R.id.textView_home_fragment_login_empower_now, "field 'textViewHomeFragmentLoginEmpowerNow'", TextView.class);
    }

    /**
     * Calling unbind a second time throws, because target was set to null on the first call. That
     * null also serves as the already-cleared marker.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.linearLayoutHomeFragmentHeaderSweepCode = null;
      target.textViewHomeFragmentHeaderSearch = null;
      target.linearLayoutHomeFragmentHeaderSearch = null;
      target.linearLayoutHomeFragmentHeaderQrcode = null;
      target.linearLayoutHomeFragmentHeaderMessage = null;
      target.tabLayoutHomeFragmentClassify = null;
      target.textViewHomeFragmentClassify = null;
      target.relativeLayoutHomeFragmentHeader = null;
      target.viewPagerHomeFragment = null;
      target.gridViewHomeFragmentCommodityType = null;
      target.dropDownMenuHomeFragmentCommodityType = null;
      target.textViewHomeFragmentLoginEmpower = null;
      target.linearLayoutHomeFragmentLoginEmpowerNow = null;
      target.relativeLayoutHomeFragmentLoginEmpower = null;
      target.imageViewHomeFragmentLoginEmpower = null;
      target.textViewHomeFragmentLoginEmpowerNow = null;

      // Each listener captures target, so clearing it stops the retained views from keeping the
      // fragment reachable. Each held view is nulled right after its listener is cleared.
      view2131231197.setOnClickListener(null);
      view2131231197 = null;
      view2131231196.setOnClickListener(null);
      view2131231196 = null;
      view2131231195.setOnClickListener(null);
      view2131231195 = null;
      view2131231194.setOnClickListener(null);
      view2131231194 = null;
      view2131231198.setOnClickListener(null);
      view2131231198 = null;

      // Nulling target last lets the check at the top reject any later unbind call.
      this.target = null;
    }
  }
}
