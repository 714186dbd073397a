/*
 * Wires the bind-phone screen's views into BindMobileActivity. bind creates an InnerUnbinder whose
 * constructor looks up each required view by id in source and stores it in the activity's
 * package-level fields. It also attaches debounced click listeners to the code and query buttons,
 * and both listeners forward to onViewClicked. The unbinder keeps its own references to those two
 * clickable views so that unbind can detach their listeners after clearing the activity's fields.
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.cn.quadelia.view.set;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class BindMobileActivity$$ViewBinder<T extends BindMobileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BindMobileActivity> implements Unbinder {
    protected T target;

    private View textViewBindIphoneCodeView;

    private View textViewBindIphoneQueryView;

    /**
     * Each description string names the field and, for clickable views, the method as well. The
     * finder uses it in the error it raises when the id is missing from the layout or the view has
     * the wrong type.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.textViewBindIphonePrefix = finder.findRequiredViewAsType(source, R.id.textView_bind_iphone_prefix, "field 'textViewBindIphonePrefix'", TextView.class);
      target.editTextBindIphoneNumber = finder.findRequiredViewAsType(source, R.id.editText_bind_iphone_number, "field 'editTextBindIphoneNumber'", EditText.class);
      target.viewBindIphoneNumber = finder.findRequiredView(source, R.id.view_bind_iphone_number, "field 'viewBindIphoneNumber'");
      target.editTextBindIphoneCode = finder.findRequiredViewAsType(source, R.id.editText_bind_iphone_code, "field 'editTextBindIphoneCode'", EditText.class);
      View view = finder.findRequiredView(source, R.id.textView_bind_iphone_code, "field 'textViewBindIphoneCode' and method 'onViewClicked'");
      target.textViewBindIphoneCode = (TextView) finder.castView(view, R.id.textView_bind_iphone_code, "field 'textViewBindIphoneCode'");
      textViewBindIphoneCodeView = view;
      // The listener passes on the clicked view itself, so onViewClicked can switch on its id;
      // both buttons share that single method.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.viewBindIphoneCode = finder.findRequiredView(source, R.id.view_bind_iphone_code, "field 'viewBindIphoneCode'");
      // The query view is wired to onViewClicked here. The activity's getJudgeBtnState can later
      // replace this listener with the activity's own onClick or with null as the inputs change.
      view = finder.findRequiredView(source, R.id.textView_bind_iphone_query, "field 'textViewBindIphoneQuery' and method 'onViewClicked'");
      target.textViewBindIphoneQuery = (TextView) finder.castView(view, R.id.textView_bind_iphone_query, "field 'textViewBindIphoneQuery'");
      textViewBindIphoneQueryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.textViewBindIphonePrefix = null;
      target.editTextBindIphoneNumber = null;
      target.viewBindIphoneNumber = null;
      target.editTextBindIphoneCode = null;
      target.textViewBindIphoneCode = null;
      target.viewBindIphoneCode = null;
      target.textViewBindIphoneQuery = null;

      textViewBindIphoneCodeView.setOnClickListener(null);
      textViewBindIphoneCodeView = null;
      textViewBindIphoneQueryView.setOnClickListener(null);
      textViewBindIphoneQueryView = null;

      this.target = null;
    }
  }
}
