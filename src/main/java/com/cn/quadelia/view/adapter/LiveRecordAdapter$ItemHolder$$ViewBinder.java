/*
 * Fills the six view fields of a LiveRecordAdapter.ItemHolder from its item view and later clears
 * them. bind creates an InnerUnbinder, whose constructor looks up each view by resource id in the
 * source and assigns it to the holder; unbind sets the same fields back to null. The target
 * reference is the unbinder's only state, and clearing it lets unbind succeed once per bind.
 */
package com.cn.quadelia.view.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class LiveRecordAdapter$ItemHolder$$ViewBinder<T extends LiveRecordAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target means the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends LiveRecordAdapter.ItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType both finds the view and checks its class; the quoted text names the
      // field when a lookup fails.
      target.imageViewItemLiveRecord = finder.findRequiredViewAsType(source, R.id.imageView_item_live_record, "field 'imageViewItemLiveRecord'", ImageView.class);
      target.textViewItemLiveRecordState = finder.findRequiredViewAsType(source, R.id.textView_item_live_record_state, "field 'textViewItemLiveRecordState'", TextView.class);
      target.textViewItemLiveRecordTitle = finder.findRequiredViewAsType(source, R.id.textView_item_live_record_title, "field 'textViewItemLiveRecordTitle'", TextView.class);
      target.textViewItemLiveRecordTime = finder.findRequiredViewAsType(source, R.id.textView_item_live_record_time, "field 'textViewItemLiveRecordTime'", TextView.class);
      target.textViewItemLiveRecordPlayCount = finder.findRequiredViewAsType(source, R.id.textView_item_live_record_play_count, "field 'textViewItemLiveRecordPlayCount'", TextView.class);
      target.relativeLayoutItemLiveRecord = finder.findRequiredViewAsType(source, R.id.relativeLayout_item_live_record, "field 'relativeLayoutItemLiveRecord'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The target is set to null at the end of a successful unbind, so a second call throws here
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageViewItemLiveRecord = null;
      target.textViewItemLiveRecordState = null;
      target.textViewItemLiveRecordTitle = null;
      target.textViewItemLiveRecordTime = null;
      target.textViewItemLiveRecordPlayCount = null;
      target.relativeLayoutItemLiveRecord = null;

      // Dropping the reference marks the bindings cleared for the check above and leaves no link
      // from this unbinder to the holder.
      this.target = null;
    }
  }
}
