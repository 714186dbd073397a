/*
 * Binds the seven view fields of a live-management list row holder to the views with matching ids
 * inside a source view, and clears them again on unbind. bind returns an InnerUnbinder that does
 * all the lookups in its constructor and keeps the holder. unbind then nulls those same fields and
 * drops the holder, so each bind allows a single unbind.
 */
package com.cn.quadelia.view.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class LiveManageAdapter$ItemHolder$$ViewBinder<T extends LiveManageAdapter.ItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * target is non-null from construction until the first unbind, and the unbind check relies on
   * that to detect a repeat call.
   */
  protected static class InnerUnbinder<T extends LiveManageAdapter.ItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and checked against the given class. A missing or mismatched view
      // fails here, naming the field in the message, rather than leaving it null.
      target.imageViewItemLiveManage = finder.findRequiredViewAsType(source, R.id.imageView_item_live_manage, "field 'imageViewItemLiveManage'", ImageView.class);
      target.textViewItemLiveManageState = finder.findRequiredViewAsType(source, R.id.textView_item_live_manage_state, "field 'textViewItemLiveManageState'", TextView.class);
      target.textViewItemLiveManageTitle = finder.findRequiredViewAsType(source, R.id.textView_item_live_manage_title, "field 'textViewItemLiveManageTitle'", TextView.class);
      target.textViewItemLiveManageTime = finder.findRequiredViewAsType(source, R.id.textView_item_live_manage_time, "field 'textViewItemLiveManageTime'", TextView.class);
      target.textViewItemLiveManagePlayCount = finder.findRequiredViewAsType(source, R.id.textView_item_live_manage_play_count, "field 'textViewItemLiveManagePlayCount'", TextView.class);
      target.imageViewItemLiveManageDelete = finder.findRequiredViewAsType(source, R.id.imageView_item_live_manage_delete, "field 'imageViewItemLiveManageDelete'", ImageView.class);
      // The outer RelativeLayout of the row is bound as well, because the adapter uses it as the
      // tap target for watching.
      target.relativeLayoutItemLiveManage = finder.findRequiredViewAsType(source, R.id.relativeLayout_item_live_manage, "field 'relativeLayoutItemLiveManage'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second unbind, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageViewItemLiveManage = null;
      target.textViewItemLiveManageState = null;
      target.textViewItemLiveManageTitle = null;
      target.textViewItemLiveManageTime = null;
      target.textViewItemLiveManagePlayCount = null;
      target.imageViewItemLiveManageDelete = null;
      target.relativeLayoutItemLiveManage = null;

      // Clearing target marks this unbinder as used, so the check above rejects any repeat call.
      this.target = null;
    }
  }
}
