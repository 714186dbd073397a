/*
 * Binds the activity's annotated view fields to views found by id in the given source, and sends
 * taps on seven of those views to the activity's single onViewClicked handler. bind returns an
 * InnerUnbinder whose constructor does every lookup and all listener wiring at once. The unbinder
 * keeps its own references to the clickable views so that unbind can detach their listeners later.
 * unbind works once: it nulls the target's fields and the kept views, and a second call throws
 * because target has already been cleared.
 */
package com.cn.quadelia.view.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.CustomRecyclerView;

/**
 * The Finder abstracts where views are looked up, so the same binding code works for whatever the
 * source object is.
 */
public class TaoKouLingActivity$$ViewBinder<T extends com.cn.quadelia.view.goods.TaoKouLingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a fresh unbinder, so every bind repeats all lookups and listener wiring.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views for the span between bind and unbind.
   */
  protected static class InnerUnbinder<T extends com.cn.quadelia.view.goods.TaoKouLingActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and also serves as the flag that tells unbind
     * whether bindings were already cleared.
     */
    protected T target;

    /**
     * These private view fields exist only for views that got a click listener, so unbind can
     * remove it; views that are only read, such as the edit text, have no counterpart here.
     */
    private View relativeLayoutTaoKouLingRuleView;

    private View textViewTaoKouLingCopyView;

    private View linearLayoutTaoKouLingWechatView;

    private View linearLayoutTaoKouLingPyqView;

    private View linearLayoutTaoKouLingPreviewView;

    private View linearLayoutTaoKouLingOnlyCopyView;

    private View linearLayoutTaoKouLingSaveView;

    /**
     * findRequiredView throws when the id is absent from the source, so a layout missing one of
     * these ids fails here at bind time; the quoted description is what that error message names.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clickable view: it is first found as a plain View for the listener, then
      // cast to the field's declared type.
      View view;
      target.textViewTaoKouLingRule = finder.findRequiredViewAsType(source, R.id.textView_tao_kou_ling_rule, "field 'textViewTaoKouLingRule'", TextView.class);
      view = finder.findRequiredView(source, R.id.relativeLayout_tao_kou_ling_rule, "field 'relativeLayoutTaoKouLingRule' and method 'onViewClicked'");
      target.relativeLayoutTaoKouLingRule = finder.castView(view, R.id.relativeLayout_tao_kou_ling_rule, "field 'relativeLayoutTaoKouLingRule'");
      relativeLayoutTaoKouLingRuleView = view;
      // Taps that arrive before the main thread has handled the previous debounced tap are
      // dropped, so a fast double tap does not run onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All seven listeners call the same method, which tells the buttons apart by view id.
          target.onViewClicked(p0);
        }
      });
      target.editTextTaoKouLing = finder.findRequiredViewAsType(source, R.id.editText_tao_kou_ling, "field 'editTextTaoKouLing'", EditText.class);
      view = finder.findRequiredView(source, R.id.textView_tao_kou_ling_copy, "field 'textViewTaoKouLingCopy' and method 'onViewClicked'");
      target.textViewTaoKouLingCopy = finder.castView(view, R.id.textView_tao_kou_ling_copy, "field 'textViewTaoKouLingCopy'");
      textViewTaoKouLingCopyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewTaoKouLingHint = finder.findRequiredViewAsType(source, R.id.textView_tao_kou_ling_hint, "field 'textViewTaoKouLingHint'", TextView.class);
      target.recyclerViewTaoKouLing = finder.findRequiredViewAsType(source, R.id.recyclerView_tao_kou_ling, "field 'recyclerViewTaoKouLing'", CustomRecyclerView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_tao_kou_ling_wechat, "field 'linearLayoutTaoKouLingWechat' and method 'onViewClicked'");
      target.linearLayoutTaoKouLingWechat = finder.castView(view, R.id.linearLayout_tao_kou_ling_wechat, "field 'linearLayoutTaoKouLingWechat'");
      linearLayoutTaoKouLingWechatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linearLayout_tao_kou_ling_pyq, "field 'linearLayoutTaoKouLingPyq' and method 'onViewClicked'");
      target.linearLayoutTaoKouLingPyq = finder.castView(view, R.id.linearLayout_tao_kou_ling_pyq, "field 'linearLayoutTaoKouLingPyq'");
      linearLayoutTaoKouLingPyqView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linearLayout_tao_kou_ling_preview, "field 'linearLayoutTaoKouLingPreview' and method 'onViewClicked'");
      target.linearLayoutTaoKouLingPreview = finder.castView(view, R.id.linearLayout_tao_kou_ling_preview, "field 'linearLayoutTaoKouLingPreview'");
      linearLayoutTaoKouLingPreviewView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linearLayout_tao_kou_ling_only_copy, "field 'linearLayoutTaoKouLingOnlyCopy' and method 'onViewClicked'");
      target.linearLayoutTaoKouLingOnlyCopy = finder.castView(view, R.id.linearLayout_tao_kou_ling_only_copy, "field 'linearLayoutTaoKouLingOnlyCopy'");
      linearLayoutTaoKouLingOnlyCopyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewTaoKouLingOnlyCopy = finder.findRequiredViewAsType(source, R.id.textView_tao_kou_ling_only_copy, "field 'textViewTaoKouLingOnlyCopy'", TextView.class);
      target.imageViewTaoKouLingOnlyCopy = finder.findRequiredViewAsType(source, R.id.imageView_tao_kou_ling_only_copy, "field 'imageViewTaoKouLingOnlyCopy'", ImageView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_tao_kou_ling_save, "field 'linearLayoutTaoKouLingSave' and method 'onViewClicked'");
      target.linearLayoutTaoKouLingSave = finder.castView(view, R.id.linearLayout_tao_kou_ling_save, "field 'linearLayoutTaoKouLingSave'");
      linearLayoutTaoKouLingSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Read into a local once, so the null check and the field clearing below act on the same
      // reference.
      T target = this.target;
      // A second unbind reaches this line with target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Dropping the target's view references lets the view tree be released once the activity no
      // longer needs it.
      target.textViewTaoKouLingRule = null;
      target.relativeLayoutTaoKouLingRule = null;
      target.editTextTaoKouLing = null;
      target.textViewTaoKouLingCopy = null;
      target.textViewTaoKouLingHint = null;
      target.recyclerViewTaoKouLing = null;
      target.linearLayoutTaoKouLingWechat = null;
      target.linearLayoutTaoKouLingPyq = null;
      target.linearLayoutTaoKouLingPreview = null;
      target.linearLayoutTaoKouLingOnlyCopy = null;
      target.textViewTaoKouLingOnlyCopy = null;
      target.imageViewTaoKouLingOnlyCopy = null;
      target.linearLayoutTaoKouLingSave = null;

      // Each listener captures the target, so it is removed before the reference is dropped; a
      // view left with its listener would keep the activity reachable.
      relativeLayoutTaoKouLingRuleView.setOnClickListener(null);
      relativeLayoutTaoKouLingRuleView = null;
      textViewTaoKouLingCopyView.setOnClickListener(null);
      textViewTaoKouLingCopyView = null;
      linearLayoutTaoKouLingWechatView.setOnClickListener(null);
      linearLayoutTaoKouLingWechatView = null;
      linearLayoutTaoKouLingPyqView.setOnClickListener(null);
      linearLayoutTaoKouLingPyqView = null;
      linearLayoutTaoKouLingPreviewView.setOnClickListener(null);
      linearLayoutTaoKouLingPreviewView = null;
      linearLayoutTaoKouLingOnlyCopyView.setOnClickListener(null);
      linearLayoutTaoKouLingOnlyCopyView = null;
      linearLayoutTaoKouLingSaveView.setOnClickListener(null);
      linearLayoutTaoKouLingSaveView = null;

      // Cleared last, which makes any further unbind call fail at the check above.
      this.target = null;
    }
  }
}
