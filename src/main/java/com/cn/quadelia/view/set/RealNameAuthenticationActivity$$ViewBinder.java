/*
 * Wires the real-name screen's views into RealNameAuthenticationActivity. The unbinder's
 * constructor finds each required view by id in source and assigns it to the activity's fields. It
 * also gives the confirm text view a debounced listener that calls the no-argument onViewClicked.
 * unbind clears those fields, detaches that listener through its own saved reference and then
 * drops target, so a second call throws IllegalStateException.
 */
package com.cn.quadelia.view.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class RealNameAuthenticationActivity$$ViewBinder<T extends RealNameAuthenticationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RealNameAuthenticationActivity> implements Unbinder {
    protected T target;

    /**
     * Held apart from the activity's field so the listener can still be removed after unbind has
     * cleared that field.
     */
    private View textViewRealNameAuthenticationQueryView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view = finder.findRequiredView(source, R.id.textView_real_name_authentication_query, "field 'textViewRealNameAuthenticationQuery' and method 'onViewClicked'");
      target.textViewRealNameAuthenticationQuery = (TextView) finder.castView(view, R.id.textView_real_name_authentication_query, "field 'textViewRealNameAuthenticationQuery'");
      textViewRealNameAuthenticationQueryView = view;
      // DebouncingOnClickListener ignores a click that comes right after another, so a quick
      // double tap triggers onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      // The remaining views have no listeners. If any of their ids is missing or the view has the
      // wrong type, the finder throws and names the field from its description string.
      target.linearLayoutRealNameAuthenticationNull = finder.findRequiredViewAsType(source, R.id.linearLayout_real_name_authentication_null, "field 'linearLayoutRealNameAuthenticationNull'", LinearLayout.class);
      target.imageViewRealNameAuthenticationUserHeaderimg = finder.findRequiredViewAsType(source, R.id.imageView_real_name_authentication_user_headerimg, "field 'imageViewRealNameAuthenticationUserHeaderimg'", ImageView.class);
      target.textViewRealNameAuthenticationUserName = finder.findRequiredViewAsType(source, R.id.textView_real_name_authentication_user_name, "field 'textViewRealNameAuthenticationUserName'", TextView.class);
      target.textViewRealNameAuthenticationUserId = finder.findRequiredViewAsType(source, R.id.textView_real_name_authentication_user_id, "field 'textViewRealNameAuthenticationUserId'", TextView.class);
      target.linearLayoutRealNameAuthenticationSel = finder.findRequiredViewAsType(source, R.id.linearLayout_real_name_authentication_sel, "field 'linearLayoutRealNameAuthenticationSel'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A non-null target marks a live binding. Because target is set to null at the end, a repeat
      // call fails here instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.textViewRealNameAuthenticationQuery = null;
      target.linearLayoutRealNameAuthenticationNull = null;
      target.imageViewRealNameAuthenticationUserHeaderimg = null;
      target.textViewRealNameAuthenticationUserName = null;
      target.textViewRealNameAuthenticationUserId = null;
      target.linearLayoutRealNameAuthenticationSel = null;

      textViewRealNameAuthenticationQueryView.setOnClickListener(null);
      textViewRealNameAuthenticationQueryView = null;

      this.target = null;
    }
  }
}
