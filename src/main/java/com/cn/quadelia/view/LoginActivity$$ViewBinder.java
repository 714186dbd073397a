/*
 * Butter Knife binder for LoginActivity. bind creates an InnerUnbinder, which finds three required
 * views in the source and stores them in the activity's package-visible fields. It routes clicks
 * on all three views to onViewClicked through one shared debouncing listener. unbind detaches the
 * listeners and nulls those fields; a second call throws because target is already null.
 */
package com.cn.quadelia.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    private View[] clickViews;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The debouncing listener ignores further clicks until the main thread has handled the first
      // one, so a fast double tap calls onViewClicked once.
      DebouncingOnClickListener listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      };
      View view;
      // findRequiredView throws, naming this field and method, if the id is missing from the
      // layout; bind therefore has to run after setContentView.
      view = finder.findRequiredView(source, R.id.imageView_login_back, "field 'imageViewLoginBack' and method 'onViewClicked'");
      target.imageViewLoginBack = finder.castView(view, R.id.imageView_login_back, "field 'imageViewLoginBack'");
      view = finder.findRequiredView(source, R.id.textView_login_wechat, "field 'textViewLoginWechat' and method 'onViewClicked'");
      target.textViewLoginWechat = finder.castView(view, R.id.textView_login_wechat, "field 'textViewLoginWechat'");
      view = finder.findRequiredView(source, R.id.textView_login_iphone, "field 'textViewLoginIphone' and method 'onViewClicked'");
      target.textViewLoginIphone = finder.castView(view, R.id.textView_login_iphone, "field 'textViewLoginIphone'");
      // Kept so that unbind can remove the listener from exactly these three views.
      clickViews = new View[]{target.imageViewLoginBack, target.textViewLoginWechat, target.textViewLoginIphone};
      for (View v : clickViews) {
        v.setOnClickListener(listener);
      }
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      for (View v : clickViews) {
        v.setOnClickListener(null);
      }
      clickViews = null;
      target.imageViewLoginBack = null;
      target.textViewLoginWechat = null;
      target.textViewLoginIphone = null;

      this.target = null;
    }
  }
}
