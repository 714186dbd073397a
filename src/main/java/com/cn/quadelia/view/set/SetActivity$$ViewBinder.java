/*
 * Connects the views of a SetActivity to its fields and sends their clicks to its onViewClicked
 * method. bind creates an InnerUnbinder, whose constructor looks up each view in source through
 * the Finder and stores it in the matching target field. For the nine clickable views it also
 * keeps the view in a private field and attaches a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind later nulls every target field, detaches those nine listeners and
 * drops the target, so it can succeed only once per binder. Lookups use the required variants, so
 * a missing view id makes binding fail, with the given description string naming the field.
 */
package com.cn.quadelia.view.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

/**
 * The bound-type parameter lets one binder serve SetActivity and its subclasses, and the target's
 * fields have no access modifier, which is how this same-package class can assign them directly.
 */
public class SetActivity$$ViewBinder<T extends SetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookup and listener work happens inside the InnerUnbinder constructor, so the returned
    // Unbinder is already fully bound and the caller only keeps it to call unbind later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus every view that was given a click listener, because unbind clears the
   * target's fields first and still has to reach those views afterwards to remove their listeners.
   */
  protected static class InnerUnbinder<T extends SetActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, and that null is the only marker unbind checks to tell
     * whether it has already run.
     */
    protected T target;

    /**
     * view2131231554 and the eight similar fields below each keep one clickable view (this one is
     * the same object as relativeLayoutSetUserinfo) until unbind removes its listener.
     */
    private View view2131231554;

    private View view2131232164;

    private View view2131231086;

    private View view2131232167;

    private View view2131231552;

    private View view2131231548;

    private View view2131231550;

    private View view2131231549;

    private View view2131231547;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // One local is reused for every clickable lookup; each result is copied into its private
      // field before the next lookup overwrites the local.
      View view;
      // The description names both the field and the method, so a missing-view error says which
      // binding needed this view.
      view = finder.findRequiredView(source, R.id.relativeLayout_set_userinfo, "field 'relativeLayoutSetUserinfo' and method 'onViewClicked'");
      // castView narrows the already-found view to the field's declared type without a second
      // lookup.
      target.relativeLayoutSetUserinfo = finder.castView(view, R.id.relativeLayout_set_userinfo, "field 'relativeLayoutSetUserinfo'");
      view2131231554 = view;
      // DebouncingOnClickListener filters repeated clicks before it calls doClick, so
      // onViewClicked is shielded from rapid double taps on these views.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every clickable view forwards to the same onViewClicked, which tells them apart by
          // view id.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.textView_set_binding_iphone, "field 'textViewSetBindingIphone' and method 'onViewClicked'");
      target.textViewSetBindingIphone = finder.castView(view, R.id.textView_set_binding_iphone, "field 'textViewSetBindingIphone'");
      view2131232164 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.imageView_set_binding_close, "field 'imageViewSetBindingClose' and method 'onViewClicked'");
      target.imageViewSetBindingClose = finder.castView(view, R.id.imageView_set_binding_close, "field 'imageViewSetBindingClose'");
      view2131231086 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views that only display state are bound with findRequiredViewAsType, which finds and casts
      // in one step and attaches no listener.
      target.relativeLayoutSetBinding = finder.findRequiredViewAsType(source, R.id.relativeLayout_set_binding, "field 'relativeLayoutSetBinding'", RelativeLayout.class);
      target.imageViewSetUserinfoHeadericon = finder.findRequiredViewAsType(source, R.id.imageView_set_userinfo_headericon, "field 'imageViewSetUserinfoHeadericon'", ImageView.class);
      target.textinputSetUserinfoNickname = finder.findRequiredViewAsType(source, R.id.textinput_set_userinfo_nickname, "field 'textinputSetUserinfoNickname'", TextView.class);
      view = finder.findRequiredView(source, R.id.textView_set_logout, "field 'textViewSetLogout' and method 'onViewClicked'");
      target.textViewSetLogout = finder.castView(view, R.id.textView_set_logout, "field 'textViewSetLogout'");
      view2131232167 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewSetCertificationState = finder.findRequiredViewAsType(source, R.id.textView_set_certification_state, "field 'textViewSetCertificationState'", TextView.class);
      view = finder.findRequiredView(source, R.id.relativeLayout_set_certification, "field 'relativeLayoutSetCertification' and method 'onViewClicked'");
      target.relativeLayoutSetCertification = finder.castView(view, R.id.relativeLayout_set_certification, "field 'relativeLayoutSetCertification'");
      view2131231552 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewSetBindPhoneState = finder.findRequiredViewAsType(source, R.id.textView_set_bind_phone_state, "field 'textViewSetBindPhoneState'", TextView.class);
      view = finder.findRequiredView(source, R.id.relativeLayout_set_bind_phone, "field 'relativeLayoutSetBindPhone' and method 'onViewClicked'");
      target.relativeLayoutSetBindPhone = finder.castView(view, R.id.relativeLayout_set_bind_phone, "field 'relativeLayoutSetBindPhone'");
      view2131231548 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewSetBindWechatState = finder.findRequiredViewAsType(source, R.id.textView_set_bind_wechat_state, "field 'textViewSetBindWechatState'", TextView.class);
      view = finder.findRequiredView(source, R.id.relativeLayout_set_bind_wechat, "field 'relativeLayoutSetBindWechat' and method 'onViewClicked'");
      target.relativeLayoutSetBindWechat = finder.castView(view, R.id.relativeLayout_set_bind_wechat, "field 'relativeLayoutSetBindWechat'");
      view2131231550 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewSetBindTaobaoState = finder.findRequiredViewAsType(source, R.id.textView_set_bind_taobao_state, "field 'textViewSetBindTaobaoState'", TextView.class);
      view = finder.findRequiredView(source, R.id.relativeLayout_set_bind_taobao, "field 'relativeLayoutSetBindTaobao' and method 'onViewClicked'");
      target.relativeLayoutSetBindTaobao = finder.castView(view, R.id.relativeLayout_set_bind_taobao, "field 'relativeLayoutSetBindTaobao'");
      view2131231549 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // relativeLayoutSetClearCache gets no listener here; clearing the cache starts from
      // imageViewSetClearCache, whose listener SetActivity sets and removes itself depending on
      // the cache size.
      target.relativeLayoutSetClearCache = finder.findRequiredViewAsType(source, R.id.relativeLayout_set_clear_cache, "field 'relativeLayoutSetClearCache'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.relativeLayout_set_about_us, "field 'relativeLayoutSetAboutUs' and method 'onViewClicked'");
      target.relativeLayoutSetAboutUs = finder.castView(view, R.id.relativeLayout_set_about_us, "field 'relativeLayoutSetAboutUs'");
      view2131231547 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewSetClearCacheSize = finder.findRequiredViewAsType(source, R.id.textView_set_clear_cache_size, "field 'textViewSetClearCacheSize'", TextView.class);
      target.imageViewSetClearCache = finder.findRequiredViewAsType(source, R.id.imageView_set_clear_cache, "field 'imageViewSetClearCache'", ImageView.class);
      target.textViewSetBindTaobaoName = finder.findRequiredViewAsType(source, R.id.textView_set_bind_taobao_name, "field 'textViewSetBindTaobaoName'", TextView.class);
    }

    /**
     * Must run at most once; after it, every bound field of the activity is null, so nothing may
     * touch those views later.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call fails loudly here instead of dereferencing the saved views, which were
      // nulled the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields means the activity no longer holds references to these views once
      // unbinding is done.
      target.relativeLayoutSetUserinfo = null;
      target.textViewSetBindingIphone = null;
      target.imageViewSetBindingClose = null;
      target.relativeLayoutSetBinding = null;
      target.imageViewSetUserinfoHeadericon = null;
      target.textinputSetUserinfoNickname = null;
      target.textViewSetLogout = null;
      target.textViewSetCertificationState = null;
      target.relativeLayoutSetCertification = null;
      target.textViewSetBindPhoneState = null;
      target.relativeLayoutSetBindPhone = null;
      target.textViewSetBindWechatState = null;
      target.relativeLayoutSetBindWechat = null;
      target.textViewSetBindTaobaoState = null;
      target.relativeLayoutSetBindTaobao = null;
      target.relativeLayoutSetClearCache = null;
      target.relativeLayoutSetAboutUs = null;
      target.textViewSetClearCacheSize = null;
      target.imageViewSetClearCache = null;
      target.textViewSetBindTaobaoName = null;

      // Listeners are removed through the saved copies because the target fields were already
      // nulled above; clearing them also releases the anonymous listeners, each of which captures
      // target.
      view2131231554.setOnClickListener(null);
      view2131231554 = null;
      view2131232164.setOnClickListener(null);
      view2131232164 = null;
      view2131231086.setOnClickListener(null);
      view2131231086 = null;
      view2131232167.setOnClickListener(null);
      view2131232167 = null;
      view2131231552.setOnClickListener(null);
      view2131231552 = null;
      view2131231548.setOnClickListener(null);
      view2131231548 = null;
      view2131231550.setOnClickListener(null);
      view2131231550 = null;
      view2131231549.setOnClickListener(null);
      view2131231549 = null;
      view2131231547.setOnClickListener(null);
      view2131231547 = null;

      // Clearing target last marks this binder as used, so the guard above rejects any later call.
      this.target = null;
    }
  }
}
