/*
 * Connects the input dialog's four view fields to the views in its content layout through
 * ButterKnife, and clears them again on unbind. bind creates an InnerUnbinder whose constructor
 * performs the lookups, and the returned Unbinder holds the target until unbind runs.
 */
package com.cn.quadelia.view.live;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class InputTextMsgDialog$$ViewBinder<T extends InputTextMsgDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InputTextMsgDialog> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is a required one, so a content layout missing any of these ids fails while
      // the dialog is being bound, not later on first use.
      target.editTextDialogLivePullChat = finder.findRequiredViewAsType(source, R.id.editText_dialog_live_pull_chat, "field 'editTextDialogLivePullChat'", EditText.class);
      target.relativeLayoutDialogLivePullChat = finder.findRequiredViewAsType(source, R.id.relativeLayout_dialog_live_pull_chat, "field 'relativeLayoutDialogLivePullChat'", RelativeLayout.class);
      target.textViewDialogLivePullChat = finder.findRequiredViewAsType(source, R.id.textView_dialog_live_pull_chat, "field 'textViewDialogLivePullChat'", TextView.class);
      target.relativeLayoutDialogLivePullBottom = finder.findRequiredViewAsType(source, R.id.relativeLayout_dialog_live_pull_bottom, "field 'relativeLayoutDialogLivePullBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws, so callers must unbind at
      // most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.editTextDialogLivePullChat = null;
      target.relativeLayoutDialogLivePullChat = null;
      target.textViewDialogLivePullChat = null;
      target.relativeLayoutDialogLivePullBottom = null;

      this.target = null;
    }
  }
}
