/*
 * Binds the six view fields of LiveIntroduceActivity from the given source by resource id and
 * routes debounced clicks on the open button to the activity's onViewClicked. bind does all the
 * lookups at once by constructing an InnerUnbinder, and the returned Unbinder later reverses them
 * by nulling the same fields, detaching the click listener and dropping its target. Every lookup
 * is required, so a layout without one of these ids fails while binding rather than leaving a null
 * field. A second unbind throws IllegalStateException.
 */
package com.cn.quadelia.view.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.CustomScrollView;

public class LiveIntroduceActivity$$ViewBinder<T extends com.cn.quadelia.view.live.LiveIntroduceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Construction performs the binding, so the views are set on target before this returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.cn.quadelia.view.live.LiveIntroduceActivity> implements Unbinder {
    /**
     * Holds the clicked view separately so unbind can still detach its listener after the target's
     * field has been nulled.
     */
    private View textViewLiveIntroduceOpenView;

    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.imageViewLiveIntroduceTop = finder.findRequiredViewAsType(source, R.id.imageView_live_introduce_top, "field 'imageViewLiveIntroduceTop'", ImageView.class);
      target.textViewLiveIntroduceGuide = finder.findRequiredViewAsType(source, R.id.textView_live_introduce_guide, "field 'textViewLiveIntroduceGuide'", TextView.class);
      target.linearLayoutItemMessageList = finder.findRequiredViewAsType(source, R.id.linearLayout_item_message_list, "field 'linearLayoutItemMessageList'", LinearLayout.class);
      // The description names both the field and the click method because this one view serves
      // both.
      View view = finder.findRequiredView(source, R.id.textView_live_introduce_open, "field 'textViewLiveIntroduceOpen' and method 'onViewClicked'");
      // castView turns the plain View into the field's declared TextView type.
      target.textViewLiveIntroduceOpen = finder.castView(view, R.id.textView_live_introduce_open, "field 'textViewLiveIntroduceOpen'");
      textViewLiveIntroduceOpenView = view;
      // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps, so onViewClicked is not
      // fired twice by a double tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      target.linearLayoutLiveIntroduceHead = finder.findRequiredViewAsType(source, R.id.linearLayout_live_introduce_head, "field 'linearLayoutLiveIntroduceHead'", LinearLayout.class);
      target.scrollViewLiveIntroduce = finder.findRequiredViewAsType(source, R.id.scrollView_live_introduce, "field 'scrollViewLiveIntroduce'", CustomScrollView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run on this instance.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageViewLiveIntroduceTop = null;
      target.textViewLiveIntroduceGuide = null;
      target.linearLayoutItemMessageList = null;
      target.textViewLiveIntroduceOpen = null;
      target.linearLayoutLiveIntroduceHead = null;
      target.scrollViewLiveIntroduce = null;

      // Removing the listener drops the anonymous class's reference to target, so the view no
      // longer keeps the activity reachable.
      textViewLiveIntroduceOpenView.setOnClickListener(null);
      textViewLiveIntroduceOpenView = null;

      this.target = null;
    }
  }
}
