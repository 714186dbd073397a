/*
 * Binds the seven view fields of a live-hall list row holder to the views with matching ids inside
 * a source view, and clears them again on unbind. bind returns an InnerUnbinder, and that object's
 * constructor does every lookup at once and keeps the holder. Calling unbind nulls the same seven
 * fields and drops the holder, so each bind allows only one unbind.
 */
package com.cn.quadelia.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.StrokeTextView;
import com.cn.quadelia.widget.banner.RoundRectLayout;

public class LiveHallItemAdapter$ItemHolder$$ViewBinder<T extends LiveHallItemAdapter.ItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound holder so unbind knows which fields to clear; target stays non-null from
   * construction until the first unbind.
   */
  protected static class InnerUnbinder<T extends LiveHallItemAdapter.ItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and checked against the given class. A missing or mismatched view
      // fails here instead of leaving the field null, and the quoted field name appears only in
      // that failure message.
      target.imageViewItemLiveHallCover = finder.findRequiredViewAsType(source, R.id.imageView_item_live_hall_cover, "field 'imageViewItemLiveHallCover'", ImageView.class);
      target.roundRectLayoutItemLiveHallCover = finder.findRequiredViewAsType(source, R.id.roundRectLayout_item_live_hall_cover, "field 'roundRectLayoutItemLiveHallCover'", RoundRectLayout.class);
      target.imageViewItemLiveHallHeadIcon = finder.findRequiredViewAsType(source, R.id.imageView_item_live_hall_head_icon, "field 'imageViewItemLiveHallHeadIcon'", ImageView.class);
      target.textViewItemLiveHallNickName = finder.findRequiredViewAsType(source, R.id.textView_item_live_hall_nick_name, "field 'textViewItemLiveHallNickName'", TextView.class);
      target.textViewItemLiveHallTitle = finder.findRequiredViewAsType(source, R.id.textView_item_live_hall_title, "field 'textViewItemLiveHallTitle'", TextView.class);
      target.imageViewItemLiveHallType = finder.findRequiredViewAsType(source, R.id.imageView_item_live_hall_type, "field 'imageViewItemLiveHallType'", ImageView.class);
      // The holder declares this field as a StrokeTextView, so the lookup asks for that class
      // rather than a plain TextView.
      target.textViewItemLiveHallWatchNum = finder.findRequiredViewAsType(source, R.id.textView_item_live_hall_watch_num, "field 'textViewItemLiveHallWatchNum'", StrokeTextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails at once instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageViewItemLiveHallCover = null;
      target.roundRectLayoutItemLiveHallCover = null;
      target.imageViewItemLiveHallHeadIcon = null;
      target.textViewItemLiveHallNickName = null;
      target.textViewItemLiveHallTitle = null;
      target.imageViewItemLiveHallType = null;
      target.textViewItemLiveHallWatchNum = null;

      // Clearing target marks this unbinder as used, which is what the check above detects on a
      // repeat call.
      this.target = null;
    }
  }
}
