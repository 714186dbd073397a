/*
 * Binds SuperMakerActivity's annotated view fields to the views of its layout and routes clicks on
 * six of them to the activity's onViewClicked. bind only creates an InnerUnbinder, and that
 * constructor does every lookup at once. It writes each view into the matching target field and
 * keeps the six clickable views in its own fields. The returned Unbinder is the one handle for
 * undoing this. unbind nulls every view field on the activity, removes the six listeners and drops
 * the target, and a second call throws.
 */
package com.cn.quadelia.view.maker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.CustomRecyclerView;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

/**
 * The bound T extends SuperMakerActivity lets the same binder serve a subclass. The fields it
 * assigns have no access modifier in SuperMakerActivity, so this class only works from the same
 * package.
 */
public class SuperMakerActivity$$ViewBinder<T extends SuperMakerActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // source is the object the Finder searches for ids. Nothing here touches views beyond building
    // the unbinder, so the caller must keep the returned value to release the bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views between bind and unbind; it is the only record of
   * those listener registrations.
   */
  protected static class InnerUnbinder<T extends SuperMakerActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its already-cleared marker.
     */
    protected T target;

    /**
     * Each of the six view fields keeps one clickable view only so unbind can call
     * setOnClickListener(null) on it. The same view also sits in a field of the target, which
     * unbind nulls separately.
     */
    private View view7f09016f;

    private View view7f090139;

    private View view7f0900ca;

    private View view7f0900a8;

    private View view7f090043;

    private View view7f090074;

    /**
     * Every findRequired call throws when the id is absent from source or the view cannot be cast
     * to the field's type, so the layout must contain every id listed here. The quoted description
     * only shapes that error message. Lookups run in the order written, so the first missing id
     * aborts binding and leaves the later fields unset.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clickable view: it is reassigned right before that view's cast, field
      // store and listener setup.
      View view;
      // Views without a click handler need one step: findRequiredViewAsType looks up the id and
      // casts to the given class in a single call.
      target.frameLayoutSuperMakerTop = finder.findRequiredViewAsType(source, R.id.frameLayout_super_maker_top, "field 'frameLayoutSuperMakerTop'", FrameLayout.class);
      target.relativeLayoutSuperMakerTop = finder.findRequiredViewAsType(source, R.id.relativeLayout_super_maker_top, "field 'relativeLayoutSuperMakerTop'", RelativeLayout.class);
      // Clickable views take two steps. findRequiredView returns a plain View that is kept for the
      // listener and for unbind, then castView converts it to the field's declared type.
      view = finder.findRequiredView(source, R.id.linearLayout_super_maker_contact_mentor, "field 'linearLayoutSuperMakerContactMentor' and method 'onViewClicked'");
      target.linearLayoutSuperMakerContactMentor = finder.castView(view, R.id.linearLayout_super_maker_contact_mentor, "field 'linearLayoutSuperMakerContactMentor'");
      view7f09016f = view;
      // The listener calls back through the final constructor parameter rather than this.target.
      // DebouncingOnClickListener passes a click to doClick only while its shared enabled flag is
      // set, and re-enables it on the next main-thread message, so a fast double tap reaches
      // onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // onViewClicked tells the six views apart by the clicked view's id.
          target.onViewClicked(p0);
        }
      });
      target.imageViewSuperMakerUserLoginYesHead = finder.findRequiredViewAsType(source, R.id.imageView_super_maker_user_login_yes_head, "field 'imageViewSuperMakerUserLoginYesHead'", ImageView.class);
      target.textViewSuperMakerUserLoginYesNickname = finder.findRequiredViewAsType(source, R.id.textView_super_maker_user_login_yes_nickname, "field 'textViewSuperMakerUserLoginYesNickname'", TextView.class);
      target.textViewSuperMakerUserLoginYesVip = finder.findRequiredViewAsType(source, R.id.textView_super_maker_user_login_yes_vip, "field 'textViewSuperMakerUserLoginYesVip'", TextView.class);
      target.linearLayoutSuperMakerUserLoginYesVip = finder.findRequiredViewAsType(source, R.id.linearLayout_super_maker_user_login_yes_vip, "field 'linearLayoutSuperMakerUserLoginYesVip'", LinearLayout.class);
      target.textViewSuperMakerUserLoginYesPowerHint = finder.findRequiredViewAsType(source, R.id.textView_super_maker_user_login_yes_power_hint, "field 'textViewSuperMakerUserLoginYesPowerHint'", TextView.class);
      target.textViewSuperMakerUserLoginYesValidityTime = finder.findRequiredViewAsType(source, R.id.textView_super_maker_user_login_yes_validity_time, "field 'textViewSuperMakerUserLoginYesValidityTime'", TextView.class);
      view = finder.findRequiredView(source, R.id.textView_super_maker_user_login_yes_renew, "field 'textViewSuperMakerUserLoginYesRenew' and method 'onViewClicked'");
      target.textViewSuperMakerUserLoginYesRenew = finder.castView(view, R.id.textView_super_maker_user_login_yes_renew, "field 'textViewSuperMakerUserLoginYesRenew'");
      view7f0900ca = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.relativeLayoutSuperMakerUserLoginYes = finder.findRequiredViewAsType(source, R.id.relativeLayout_super_maker_user_login_yes, "field 'relativeLayoutSuperMakerUserLoginYes'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.textView_super_maker_user_login_no_renew, "field 'textViewSuperMakerUserLoginNoRenew' and method 'onViewClicked'");
      target.textViewSuperMakerUserLoginNoRenew = finder.castView(view, R.id.textView_super_maker_user_login_no_renew, "field 'textViewSuperMakerUserLoginNoRenew'");
      view7f090139 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.relativeLayoutSuperMakerUserLoginNo = finder.findRequiredViewAsType(source, R.id.relativeLayout_super_maker_user_login_no, "field 'relativeLayoutSuperMakerUserLoginNo'", RelativeLayout.class);
      target.textViewSuperMakerCommissionTips = finder.findRequiredViewAsType(source, R.id.textView_super_maker_commission_tips, "field 'textViewSuperMakerCommissionTips'", TextView.class);
      view = finder.findRequiredView(source, R.id.imageView_super_maker_commission_tips_close, "field 'imageViewSuperMakerCommissionTipsClose' and method 'onViewClicked'");
      target.imageViewSuperMakerCommissionTipsClose = finder.castView(view, R.id.imageView_super_maker_commission_tips_close, "field 'imageViewSuperMakerCommissionTipsClose'");
      view7f0900a8 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.relativeLayoutSuperMakerCommissionTips = finder.findRequiredViewAsType(source, R.id.relativeLayout_super_maker_commission_tips, "field 'relativeLayoutSuperMakerCommissionTips'", RelativeLayout.class);
      target.recyclerViewSuperMakerMenu = finder.findRequiredViewAsType(source, R.id.recyclerView_super_maker_menu, "field 'recyclerViewSuperMakerMenu'", CustomRecyclerView.class);
      // viewSuperMakerTask is a plain View field, so findRequiredView is used with no type
      // conversion.
      target.viewSuperMakerTask = finder.findRequiredView(source, R.id.view_super_maker_task, "field 'viewSuperMakerTask'");
      target.textViewSuperMakerTaskTitle = finder.findRequiredViewAsType(source, R.id.textView_super_maker_task_title, "field 'textViewSuperMakerTaskTitle'", TextView.class);
      target.textViewSuperMakerTaskTitleHint = finder.findRequiredViewAsType(source, R.id.textView_super_maker_task_title_hint, "field 'textViewSuperMakerTaskTitleHint'", TextView.class);
      target.relativeLayoutSuperMakerTask = finder.findRequiredViewAsType(source, R.id.relativeLayout_super_maker_task, "field 'relativeLayoutSuperMakerTask'", RelativeLayout.class);
      target.recyclerViewSuperMakerTask = finder.findRequiredViewAsType(source, R.id.recyclerView_super_maker_task, "field 'recyclerViewSuperMakerTask'", CustomRecyclerView.class);
      target.textViewSuperMakerOpen = finder.findRequiredViewAsType(source, R.id.textView_super_maker_open, "field 'textViewSuperMakerOpen'", TextView.class);
      target.imageViewSuperMakerOpen = finder.findRequiredViewAsType(source, R.id.imageView_super_maker_open, "field 'imageViewSuperMakerOpen'", ImageView.class);
      view = finder.findRequiredView(source, R.id.relativeLayout_super_maker_open, "field 'relativeLayoutSuperMakerOpen' and method 'onViewClicked'");
      target.relativeLayoutSuperMakerOpen = finder.castView(view, R.id.relativeLayout_super_maker_open, "field 'relativeLayoutSuperMakerOpen'");
      view7f090074 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewSuperMakerDiscountHint = finder.findRequiredViewAsType(source, R.id.textView_super_maker_discount_hint, "field 'textViewSuperMakerDiscountHint'", TextView.class);
      target.linearLayoutSuperMakerDiscount = finder.findRequiredViewAsType(source, R.id.linearLayout_super_maker_discount, "field 'linearLayoutSuperMakerDiscount'", LinearLayout.class);
      target.scrollViewSuperMaker = finder.findRequiredViewAsType(source, R.id.scrollView_super_maker, "field 'scrollViewSuperMaker'", ScrollView.class);
      target.pullDownRefreshSuperMaker = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_super_maker, "field 'pullDownRefreshSuperMaker'", PullDownRefreshFrameLayout.class);
      target.multiStateViewSuperMaker = finder.findRequiredViewAsType(source, R.id.multiStateView_super_maker, "field 'multiStateViewSuperMaker'", MultiStateView.class);
      target.imageViewSuperMakerTopBg = finder.findRequiredViewAsType(source, R.id.imageView_super_maker_top_bg, "field 'imageViewSuperMakerTopBg'", ImageView.class);
      target.textViewSuperMakerTitle = finder.findRequiredViewAsType(source, R.id.textView_super_maker_title, "field 'textViewSuperMakerTitle'", TextView.class);
      target.relativeLayoutSuperMakerUserLoginYesHead = finder.findRequiredViewAsType(source, R.id.relativeLayout_super_maker_user_login_yes_head, "field 'relativeLayoutSuperMakerUserLoginYesHead'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.imageView_super_maker_task_hint, "field 'imageViewSuperMakerTaskHint' and method 'onViewClicked'");
      target.imageViewSuperMakerTaskHint = finder.castView(view, R.id.imageView_super_maker_task_hint, "field 'imageViewSuperMakerTaskHint'");
      view7f090043 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imageViewSuperMakerUserBg = finder.findRequiredViewAsType(source, R.id.imageView_super_maker_user_bg, "field 'imageViewSuperMakerUserBg'", ImageView.class);
      target.imageViewSuperMakerOpenBg = finder.findRequiredViewAsType(source, R.id.imageView_super_maker_open_bg, "field 'imageViewSuperMakerOpenBg'", ImageView.class);
    }

    /**
     * Valid once per bind: the null check below turns a second call into an IllegalStateException,
     * before any listener field is touched.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this, any activity code that reads one of these fields gets a NullPointerException.
      target.frameLayoutSuperMakerTop = null;
      target.relativeLayoutSuperMakerTop = null;
      target.linearLayoutSuperMakerContactMentor = null;
      target.imageViewSuperMakerUserLoginYesHead = null;
      target.textViewSuperMakerUserLoginYesNickname = null;
      target.textViewSuperMakerUserLoginYesVip = null;
      target.linearLayoutSuperMakerUserLoginYesVip = null;
      target.textViewSuperMakerUserLoginYesPowerHint = null;
      target.textViewSuperMakerUserLoginYesValidityTime = null;
      target.textViewSuperMakerUserLoginYesRenew = null;
      target.relativeLayoutSuperMakerUserLoginYes = null;
      target.textViewSuperMakerUserLoginNoRenew = null;
      target.relativeLayoutSuperMakerUserLoginNo = null;
      target.textViewSuperMakerCommissionTips = null;
      target.imageViewSuperMakerCommissionTipsClose = null;
      target.relativeLayoutSuperMakerCommissionTips = null;
      target.recyclerViewSuperMakerMenu = null;
      target.viewSuperMakerTask = null;
      target.textViewSuperMakerTaskTitle = null;
      target.textViewSuperMakerTaskTitleHint = null;
      target.relativeLayoutSuperMakerTask = null;
      target.recyclerViewSuperMakerTask = null;
      target.textViewSuperMakerOpen = null;
      target.imageViewSuperMakerOpen = null;
      target.relativeLayoutSuperMakerOpen = null;
      target.textViewSuperMakerDiscountHint = null;
      target.linearLayoutSuperMakerDiscount = null;
      target.scrollViewSuperMaker = null;
      target.pullDownRefreshSuperMaker = null;
      target.multiStateViewSuperMaker = null;
      target.imageViewSuperMakerTopBg = null;
      target.textViewSuperMakerTitle = null;
      target.relativeLayoutSuperMakerUserLoginYesHead = null;
      target.imageViewSuperMakerTaskHint = null;
      target.imageViewSuperMakerUserBg = null;
      target.imageViewSuperMakerOpenBg = null;

      // The six views are non-null here, because the constructor either set all of them or threw
      // before an unbinder existed. Clearing their listeners drops the anonymous listeners that
      // hold the target.
      view7f09016f.setOnClickListener(null);
      view7f09016f = null;
      view7f0900ca.setOnClickListener(null);
      view7f0900ca = null;
      view7f090139.setOnClickListener(null);
      view7f090139 = null;
      view7f0900a8.setOnClickListener(null);
      view7f0900a8 = null;
      view7f090074.setOnClickListener(null);
      view7f090074 = null;
      view7f090043.setOnClickListener(null);
      view7f090043 = null;

      // Cleared last, after the fields and listeners, so the check at the top of unbind reports
      // the bindings as cleared only once all of that is done.
      this.target = null;
    }
  }
}
