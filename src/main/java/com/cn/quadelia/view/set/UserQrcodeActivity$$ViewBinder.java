/*
 * Binds the views of UserQrcodeActivity's layout to its package-private fields and makes the
 * invitation-code copy view call onViewClicked. It also clears those bindings again on unbind.
 * bind only creates an InnerUnbinder, whose constructor does every lookup from the given source
 * through the Finder. The unbinder keeps the target and the clickable view so that unbind can null
 * each field and detach the listener. unbind works once per bind; a second call throws.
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

public class UserQrcodeActivity$$ViewBinder<T extends UserQrcodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UserQrcodeActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the copy view so that unbind can remove its click listener after the target's matching
     * field has already been set to null.
     */
    private View view2131232212;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.imageViewUserQrcode = finder.findRequiredViewAsType(source, R.id.imageView_user_qrcode, "field 'imageViewUserQrcode'", ImageView.class);
      target.textViewUserQrcodeNickname = finder.findRequiredViewAsType(source, R.id.textView_user_qrcode_nickname, "field 'textViewUserQrcodeNickname'", TextView.class);
      target.textViewUserQrcodeId = finder.findRequiredViewAsType(source, R.id.textView_user_qrcode_id, "field 'textViewUserQrcodeId'", TextView.class);
      // One lookup serves both the field and the click handler, so the description string names
      // both uses and a missing view reports them together.
      View view = finder.findRequiredView(source, R.id.textView_user_qrcode_id_copy, "field 'textViewUserQrcodeIdCopy' and method 'onViewClicked'");
      target.textViewUserQrcodeIdCopy = finder.castView(view, R.id.textView_user_qrcode_id_copy, "field 'textViewUserQrcodeIdCopy'");
      view2131232212 = view;
      // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
      // double tap copies the code only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      target.imageViewUserQrcodeQrcode = finder.findRequiredViewAsType(source, R.id.imageView_user_qrcode_qrcode, "field 'imageViewUserQrcodeQrcode'", ImageView.class);
      target.textViewUserQrcodeSave = finder.findRequiredViewAsType(source, R.id.textView_user_qrcode_save, "field 'textViewUserQrcodeSave'", TextView.class);
      target.imageViewUserQrcodeError = finder.findRequiredViewAsType(source, R.id.imageView_user_qrcode_error, "field 'imageViewUserQrcodeError'", ImageView.class);
      target.textViewUserQrcodeError = finder.findRequiredViewAsType(source, R.id.textView_user_qrcode_error, "field 'textViewUserQrcodeError'", TextView.class);
      target.linearLayoutUserQrcodeHeader = finder.findRequiredViewAsType(source, R.id.linearLayout_user_qrcode_header, "field 'linearLayoutUserQrcodeHeader'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks that unbind already ran, so a second call fails loudly instead of
      // touching cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageViewUserQrcode = null;
      target.textViewUserQrcodeNickname = null;
      target.textViewUserQrcodeId = null;
      target.textViewUserQrcodeIdCopy = null;
      target.imageViewUserQrcodeQrcode = null;
      target.textViewUserQrcodeSave = null;
      target.imageViewUserQrcodeError = null;
      target.textViewUserQrcodeError = null;
      target.linearLayoutUserQrcodeHeader = null;

      // Uses the stored view rather than the target field, because that field was nulled just
      // above.
      view2131232212.setOnClickListener(null);
      view2131232212 = null;

      // Clearing the target last releases the activity and also arms the already-cleared check at
      // the top of this method.
      this.target = null;
    }
  }
}
