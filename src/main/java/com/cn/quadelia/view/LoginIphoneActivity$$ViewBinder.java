/*
 * Binds the views of LoginIphoneActivity. bind creates an InnerUnbinder, whose constructor looks
 * up each required view in source, stores it in the matching target field, and attaches debouncing
 * click listeners. Those listeners send taps on four of the views to target.onViewClicked. The
 * unbinder keeps its own references to those four views so that unbind can detach their listeners.
 * unbind may run once: it clears the target's fields and its own references, and a second call
 * throws.
 */
package com.cn.quadelia.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class LoginIphoneActivity$$ViewBinder<T extends LoginIphoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned unbinder is the only handle that can undo these bindings. If a required view is
    // absent from source, construction fails here.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target plus the four clickable views. The non-null target doubles as the
   * "still bound" flag.
   */
  protected static class InnerUnbinder<T extends LoginIphoneActivity> implements Unbinder {
    protected T target;

    /**
     * Kept separately from the target's field so that unbind can still reach the view to clear its
     * listener after the target fields are nulled.
     */
    private View imageViewLoginIphoneBackView;

    private View textViewLoginIphoneCodeView;

    private View textViewLoginIphoneProblemView;

    private View textViewLoginIphoneQueryView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string only feeds the error message raised when the id is missing or the
      // cast fails.
      view = finder.findRequiredView(source, R.id.imageView_login_iphone_back, "field 'imageViewLoginIphoneBack' and method 'onViewClicked'");
      target.imageViewLoginIphoneBack = finder.castView(view, R.id.imageView_login_iphone_back, "field 'imageViewLoginIphoneBack'");
      imageViewLoginIphoneBackView = view;
      // Debouncing collapses rapid repeated taps, so onViewClicked is not re-entered by a double
      // tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      // Views with no click handling are found and type-checked in a single call, with no listener
      // and no unbinder reference.
      target.textViewLoginIphonePrefix = finder.findRequiredViewAsType(source, R.id.textView_login_iphone_prefix, "field 'textViewLoginIphonePrefix'", TextView.class);
      target.editTextLoginIphoneNumber = finder.findRequiredViewAsType(source, R.id.editText_login_iphone_number, "field 'editTextLoginIphoneNumber'", EditText.class);
      target.viewLoginIphoneNumber = finder.findRequiredView(source, R.id.view_login_iphone_number, "field 'viewLoginIphoneNumber'");
      target.editTextLoginIphoneCode = finder.findRequiredViewAsType(source, R.id.editText_login_iphone_code, "field 'editTextLoginIphoneCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.textView_login_iphone_code, "field 'textViewLoginIphoneCode' and method 'onViewClicked'");
      target.textViewLoginIphoneCode = finder.castView(view, R.id.textView_login_iphone_code, "field 'textViewLoginIphoneCode'");
      textViewLoginIphoneCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.viewLoginIphoneCode = finder.findRequiredView(source, R.id.view_login_iphone_code, "field 'viewLoginIphoneCode'");
      view = finder.findRequiredView(source, R.id.textView_login_iphone_problem, "field 'textViewLoginIphoneProblem' and method 'onViewClicked'");
      target.textViewLoginIphoneProblem = finder.castView(view, R.id.textView_login_iphone_problem, "field 'textViewLoginIphoneProblem'");
      textViewLoginIphoneProblemView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.textView_login_iphone_query, "field 'textViewLoginIphoneQuery' and method 'onViewClicked'");
      target.textViewLoginIphoneQuery = finder.castView(view, R.id.textView_login_iphone_query, "field 'textViewLoginIphoneQuery'");
      textViewLoginIphoneQueryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a double unbind, because every later step would otherwise dereference
      // fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageViewLoginIphoneBack = null;
      target.textViewLoginIphonePrefix = null;
      target.editTextLoginIphoneNumber = null;
      target.viewLoginIphoneNumber = null;
      target.editTextLoginIphoneCode = null;
      target.textViewLoginIphoneCode = null;
      target.viewLoginIphoneCode = null;
      target.textViewLoginIphoneProblem = null;
      target.textViewLoginIphoneQuery = null;

      // Removing the listeners drops the anonymous classes that capture target, so the views no
      // longer keep the activity reachable.
      imageViewLoginIphoneBackView.setOnClickListener(null);
      imageViewLoginIphoneBackView = null;
      textViewLoginIphoneCodeView.setOnClickListener(null);
      textViewLoginIphoneCodeView = null;
      textViewLoginIphoneProblemView.setOnClickListener(null);
      textViewLoginIphoneProblemView = null;
      textViewLoginIphoneQueryView.setOnClickListener(null);
      textViewLoginIphoneQueryView = null;

      // Cleared last, so that any later unbind call hits the guard above and throws.
      this.target = null;
    }
  }
}
