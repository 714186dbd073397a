/*
 * Connects the invite-code screen's layout to the activity's fields and sends its clicks to the
 * activity, using ButterKnife's Finder. bind creates an InnerUnbinder, whose constructor looks up
 * every required view in source and stores it on target. For the three clickable views it also
 * installs a debouncing listener that forwards to target.onViewClicked. unbind undoes all of this:
 * it nulls the fields, removes those listeners and clears target, so a second unbind call throws.
 */
package com.cn.quadelia.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

public class InviteCodeActivity$$ViewBinder<T extends InviteCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InviteCodeActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these three fields keeps one clickable view (back image, scan image, submit text) so
     * unbind can still reach it and remove its listener after target's fields have been nulled.
     */
    private View view2131230969;

    private View view2131230970;

    private View view2131231855;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names both the field and the click method, so a lookup failure on a
      // missing view reports what needed it.
      view = finder.findRequiredView(source, R.id.imageView_invite_code_back, "field 'imageViewInviteCodeBack' and method 'onViewClicked'");
      target.imageViewInviteCodeBack = finder.castView(view, R.id.imageView_invite_code_back, "field 'imageViewInviteCodeBack'");
      view2131230969 = view;
      // The click goes through DebouncingOnClickListener, which drops rapid repeat clicks before
      // calling onViewClicked with the clicked view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // findRequiredViewAsType checks that the view's class matches as well as finding it, so a
      // layout type mismatch fails here rather than later in the activity.
      target.editTextInviteCodeNumber = finder.findRequiredViewAsType(source, R.id.editText_invite_code_number, "field 'editTextInviteCodeNumber'", EditText.class);
      view = finder.findRequiredView(source, R.id.imageView_invite_code_qrcode, "field 'imageViewInviteCodeQrcode' and method 'onViewClicked'");
      target.imageViewInviteCodeQrcode = finder.castView(view, R.id.imageView_invite_code_qrcode, "field 'imageViewInviteCodeQrcode'");
      view2131230970 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewInviteCodeHint = finder.findRequiredViewAsType(source, R.id.textView_invite_code_hint, "field 'textViewInviteCodeHint'", TextView.class);
      target.imageViewInviteCodeUserinfo = finder.findRequiredViewAsType(source, R.id.imageView_invite_code_userinfo, "field 'imageViewInviteCodeUserinfo'", ImageView.class);
      target.textViewInviteCodeUsername = finder.findRequiredViewAsType(source, R.id.textView_invite_code_username, "field 'textViewInviteCodeUsername'", TextView.class);
      view = finder.findRequiredView(source, R.id.textView_invite_code_query, "field 'textViewInviteCodeQuery' and method 'onViewClicked'");
      target.textViewInviteCodeQuery = finder.castView(view, R.id.textView_invite_code_query, "field 'textViewInviteCodeQuery'");
      view2131231855 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // This divider is bound as a plain View because the activity only changes its background
      // colour.
      target.viewInviteCodeNumber = finder.findRequiredView(source, R.id.view_invite_code_number, "field 'viewInviteCodeNumber'");
      target.relativeLayoutInviteCodeUserinfo = finder.findRequiredViewAsType(source, R.id.relativeLayout_invite_code_userinfo, "field 'relativeLayoutInviteCodeUserinfo'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so calling it twice fails fast instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageViewInviteCodeBack = null;
      target.editTextInviteCodeNumber = null;
      target.imageViewInviteCodeQrcode = null;
      target.textViewInviteCodeHint = null;
      target.imageViewInviteCodeUserinfo = null;
      target.textViewInviteCodeUsername = null;
      target.textViewInviteCodeQuery = null;
      target.viewInviteCodeNumber = null;
      target.relativeLayoutInviteCodeUserinfo = null;

      // Only these three views had listeners set in the constructor, so only they are detached
      // here.
      view2131230969.setOnClickListener(null);
      view2131230969 = null;
      view2131230970.setOnClickListener(null);
      view2131230970 = null;
      view2131231855.setOnClickListener(null);
      view2131231855 = null;

      this.target = null;
    }
  }
}
