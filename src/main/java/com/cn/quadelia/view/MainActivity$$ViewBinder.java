/*
 * Connects MainActivity's view fields to views looked up through a Finder, and sends clicks on
 * eight of those views to the activity's onViewClicked. bind creates an InnerUnbinder, and its
 * constructor does every lookup and listener registration. The unbinder keeps its own references
 * to the eight clickable views so that unbind can remove their listeners after it nulls the
 * activity's fields. Each binding can be cleared once: unbind nulls target at the end, so a second
 * call throws IllegalStateException.
 */
package com.cn.quadelia.view;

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
import com.cn.quadelia.widget.ControlScrollViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  /**
   * Each call returns a new unbinder; the finder and source are used only inside its constructor
   * and are not stored.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity until unbind. The eight View fields are kept apart from the activity's own
   * fields so their listeners can still be removed after those fields are nulled.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind sets it to null; that null is what marks the binding
     * as cleared.
     */
    protected T target;

    /**
     * Kept so unbind can remove this view's click listener, because the activity's
     * linearLayoutMainBottom1 field is nulled before listeners are removed.
     */
    private View linearLayoutMainBottom1View;

    private View linearLayoutMainBottom2View;

    private View linearLayoutMainBottom3View;

    private View linearLayoutMainBottom4View;

    private View relativeLayoutMainBottomLiveView;

    private View viewMainLiveMenuView;

    private View linearLayoutMainBottomMenuLiveNowView;

    private View linearLayoutMainBottomMenuLiveReleaseView;

    /**
     * Fields are bound in layout order. The findRequired calls throw when the source has no view
     * for an id, so binding stops at that point and any fields assigned before it keep their
     * values.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.viewPagerMain = finder.findRequiredViewAsType(source, R.id.viewPager_main, "field 'viewPagerMain'", ControlScrollViewPager.class);
      target.imageViewMainBottom1 = finder.findRequiredViewAsType(source, R.id.imageView_main_bottom_1, "field 'imageViewMainBottom1'", ImageView.class);
      target.textViewMainBottom1 = finder.findRequiredViewAsType(source, R.id.textView_main_bottom_1, "field 'textViewMainBottom1'", TextView.class);
      // One local is reused for every clickable view, so each result must be copied into its own
      // field before the next lookup overwrites it.
      View view;
      // The description string names the field and the click method; the finder puts it in its
      // error message when the view is missing.
      view = finder.findRequiredView(source, R.id.linearLayout_main_bottom_1, "field 'linearLayoutMainBottom1' and method 'onViewClicked'");
      // castView converts the found view to the type of the target field it is assigned to.
      target.linearLayoutMainBottom1 = finder.castView(view, R.id.linearLayout_main_bottom_1, "field 'linearLayoutMainBottom1'");
      linearLayoutMainBottom1View = view;
      // A debouncing listener ignores a quick repeated tap, so a double tap does not reach
      // onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener in this constructor calls the same onViewClicked, which tells the views
          // apart by view.getId().
          target.onViewClicked(p0);
        }
      });
      target.imageViewMainBottom2 = finder.findRequiredViewAsType(source, R.id.imageView_main_bottom_2, "field 'imageViewMainBottom2'", ImageView.class);
      target.textViewMainBottom2 = finder.findRequiredViewAsType(source, R.id.textView_main_bottom_2, "field 'textViewMainBottom2'", TextView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_main_bottom_2, "field 'linearLayoutMainBottom2' and method 'onViewClicked'");
      target.linearLayoutMainBottom2 = finder.castView(view, R.id.linearLayout_main_bottom_2, "field 'linearLayoutMainBottom2'");
      linearLayoutMainBottom2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // This container gets a field but no listener; only the four tab layouts inside it react to
      // clicks.
      target.linearLayoutMainBottom = finder.findRequiredViewAsType(source, R.id.linearLayout_main_bottom, "field 'linearLayoutMainBottom'", LinearLayout.class);
      target.imageViewMainBottom3 = finder.findRequiredViewAsType(source, R.id.imageView_main_bottom_3, "field 'imageViewMainBottom3'", ImageView.class);
      target.textViewMainBottom3 = finder.findRequiredViewAsType(source, R.id.textView_main_bottom_3, "field 'textViewMainBottom3'", TextView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_main_bottom_3, "field 'linearLayoutMainBottom3' and method 'onViewClicked'");
      target.linearLayoutMainBottom3 = finder.castView(view, R.id.linearLayout_main_bottom_3, "field 'linearLayoutMainBottom3'");
      linearLayoutMainBottom3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imageViewMainBottom4 = finder.findRequiredViewAsType(source, R.id.imageView_main_bottom_4, "field 'imageViewMainBottom4'", ImageView.class);
      target.textViewMainBottom4 = finder.findRequiredViewAsType(source, R.id.textView_main_bottom_4, "field 'textViewMainBottom4'", TextView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_main_bottom_4, "field 'linearLayoutMainBottom4' and method 'onViewClicked'");
      target.linearLayoutMainBottom4 = finder.castView(view, R.id.linearLayout_main_bottom_4, "field 'linearLayoutMainBottom4'");
      linearLayoutMainBottom4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imageViewMainBottomLive = finder.findRequiredViewAsType(source, R.id.imageView_main_bottom_live, "field 'imageViewMainBottomLive'", ImageView.class);
      view = finder.findRequiredView(source, R.id.relativeLayout_main_bottom_live, "field 'relativeLayoutMainBottomLive' and method 'onViewClicked'");
      target.relativeLayoutMainBottomLive = finder.castView(view, R.id.relativeLayout_main_bottom_live, "field 'relativeLayoutMainBottomLive'");
      relativeLayoutMainBottomLiveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // viewMain is declared as a plain View, so it needs no type argument and no cast.
      target.viewMain = finder.findRequiredView(source, R.id.view_main, "field 'viewMain'");
      target.linearLayoutMainBottomMenuLive = finder.findRequiredViewAsType(source, R.id.linearLayout_main_bottom_menu_live, "field 'linearLayoutMainBottomMenuLive'", LinearLayout.class);
      // viewMainLiveMenu is also a plain View, so the found view is assigned directly instead of
      // through castView.
      view = finder.findRequiredView(source, R.id.view_main_live_menu, "field 'viewMainLiveMenu' and method 'onViewClicked'");
      target.viewMainLiveMenu = view;
      viewMainLiveMenuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linearLayout_main_bottom_menu_live_now, "field 'linearLayoutMainBottomMenuLiveNow' and method 'onViewClicked'");
      target.linearLayoutMainBottomMenuLiveNow = finder.castView(view, R.id.linearLayout_main_bottom_menu_live_now, "field 'linearLayoutMainBottomMenuLiveNow'");
      linearLayoutMainBottomMenuLiveNowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linearLayout_main_bottom_menu_live_release, "field 'linearLayoutMainBottomMenuLiveRelease' and method 'onViewClicked'");
      target.linearLayoutMainBottomMenuLiveRelease = finder.castView(view, R.id.linearLayout_main_bottom_menu_live_release, "field 'linearLayoutMainBottomMenuLiveRelease'");
      linearLayoutMainBottomMenuLiveReleaseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Nulls the activity's fields first and then removes listeners. Each anonymous listener holds
     * the constructor's final target, so it would keep the activity reachable from its view while
     * still attached.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same binding ends here, because the first call set target to null
      // at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After these assignments any dereference of the activity's view fields throws
      // NullPointerException, so the activity must not touch them once unbound.
      target.viewPagerMain = null;
      target.imageViewMainBottom1 = null;
      target.textViewMainBottom1 = null;
      target.linearLayoutMainBottom1 = null;
      target.imageViewMainBottom2 = null;
      target.textViewMainBottom2 = null;
      target.linearLayoutMainBottom2 = null;
      target.linearLayoutMainBottom = null;
      target.imageViewMainBottom3 = null;
      target.textViewMainBottom3 = null;
      target.linearLayoutMainBottom3 = null;
      target.imageViewMainBottom4 = null;
      target.textViewMainBottom4 = null;
      target.linearLayoutMainBottom4 = null;
      target.imageViewMainBottomLive = null;
      target.relativeLayoutMainBottomLive = null;
      target.viewMain = null;
      target.linearLayoutMainBottomMenuLive = null;
      target.viewMainLiveMenu = null;
      target.linearLayoutMainBottomMenuLiveNow = null;
      target.linearLayoutMainBottomMenuLiveRelease = null;

      // Detach first and then drop the reference; the view itself can outlive this unbinder.
      linearLayoutMainBottom1View.setOnClickListener(null);
      linearLayoutMainBottom1View = null;
      linearLayoutMainBottom2View.setOnClickListener(null);
      linearLayoutMainBottom2View = null;
      linearLayoutMainBottom3View.setOnClickListener(null);
      linearLayoutMainBottom3View = null;
      linearLayoutMainBottom4View.setOnClickListener(null);
      linearLayoutMainBottom4View = null;
      relativeLayoutMainBottomLiveView.setOnClickListener(null);
      relativeLayoutMainBottomLiveView = null;
      viewMainLiveMenuView.setOnClickListener(null);
      viewMainLiveMenuView = null;
      linearLayoutMainBottomMenuLiveNowView.setOnClickListener(null);
      linearLayoutMainBottomMenuLiveNowView = null;
      linearLayoutMainBottomMenuLiveReleaseView.setOnClickListener(null);
      linearLayoutMainBottomMenuLiveReleaseView = null;

      // Cleared last, so a call that fails partway through does not mark the binding as cleared.
      this.target = null;
    }
  }
}
