/*
 * Looks up the views of ShopOpenActivity's layout, stores them in the activity's package-private
 * fields and routes clicks on six of them to the activity's onViewClicked. bind creates an
 * InnerUnbinder whose constructor does all of this work, so each bind call performs one full pass
 * over the layout. The unbinder keeps the six clickable views so that unbind can null the
 * activity's fields, detach every listener and then mark itself spent.
 */
package com.cn.quadelia.view.maker;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;

/**
 * bind only constructs the unbinder, so the lookups and listener wiring run once per call, and the
 * returned Unbinder is the only handle for undoing them.
 */
public class ShopOpenActivity$$ViewBinder<T extends ShopOpenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  /**
   * target is non-null from construction until unbind, and unbind relies on that to reject a
   * second call.
   */
  protected static class InnerUnbinder<T extends ShopOpenActivity> implements Unbinder {
    protected T target;

    /**
     * Each of the six View fields keeps a view that received a click listener, so unbind can
     * remove that listener after the matching activity field has been nulled.
     */
    private View headIconView;

    private View classSelectView;

    private View classView;

    private View typePersonalView;

    private View typeEnterpriseView;

    private View createView;

    /**
     * When the activity calls ButterKnife.bind(this), source is that same activity, and each id is
     * resolved against it; the description strings name the field that Butter Knife reports if a
     * required view is missing.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Clickable views take two steps, findRequiredView and then castView, because the raw View
      // is needed for the listener and the cast one for the field; plain fields use
      // findRequiredViewAsType in one step.
      view = finder.findRequiredView(source, R.id.imageView_shop_open_head_icon, "field 'imageViewShopOpenHeadIcon' and method 'onViewClicked'");
      target.imageViewShopOpenHeadIcon = finder.castView(view, R.id.imageView_shop_open_head_icon, "field 'imageViewShopOpenHeadIcon'");
      headIconView = view;
      // Every listener forwards to the single onViewClicked, which tells views apart by id; the
      // debouncing base drops a tap that arrives before clicks are re-enabled after the previous
      // one.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewShopOpenNickname = finder.findRequiredViewAsType(source, R.id.textView_shop_open_nickname, "field 'textViewShopOpenNickname'", TextView.class);
      target.editTextShopOpenNickname = finder.findRequiredViewAsType(source, R.id.editText_shop_open_nickname, "field 'editTextShopOpenNickname'", EditText.class);
      target.relativeLayoutShopOpenNickname = finder.findRequiredViewAsType(source, R.id.relativeLayout_shop_open_nickname, "field 'relativeLayoutShopOpenNickname'", RelativeLayout.class);
      target.textViewShopOpenClass = finder.findRequiredViewAsType(source, R.id.textView_shop_open_class, "field 'textViewShopOpenClass'", TextView.class);
      view = finder.findRequiredView(source, R.id.textView_shop_open_class_select, "field 'textViewShopOpenClassSelect' and method 'onViewClicked'");
      target.textViewShopOpenClassSelect = finder.castView(view, R.id.textView_shop_open_class_select, "field 'textViewShopOpenClassSelect'");
      classSelectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.relativeLayout_shop_open_class, "field 'relativeLayoutShopOpenClass' and method 'onViewClicked'");
      target.relativeLayoutShopOpenClass = finder.castView(view, R.id.relativeLayout_shop_open_class, "field 'relativeLayoutShopOpenClass'");
      classView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imageViewShopOpenTypePersonal = finder.findRequiredViewAsType(source, R.id.imageView_shop_open_type_personal, "field 'imageViewShopOpenTypePersonal'", ImageView.class);
      target.textViewShopOpenTypePersonal = finder.findRequiredViewAsType(source, R.id.textView_shop_open_type_personal, "field 'textViewShopOpenTypePersonal'", TextView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_shop_open_type_personal, "field 'linearLayoutShopOpenTypePersonal' and method 'onViewClicked'");
      target.linearLayoutShopOpenTypePersonal = finder.castView(view, R.id.linearLayout_shop_open_type_personal, "field 'linearLayoutShopOpenTypePersonal'");
      typePersonalView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imageViewShopOpenTypeEnterprise = finder.findRequiredViewAsType(source, R.id.imageView_shop_open_type_enterprise, "field 'imageViewShopOpenTypeEnterprise'", ImageView.class);
      target.textViewShopOpenTypeEnterprise = finder.findRequiredViewAsType(source, R.id.textView_shop_open_type_enterprise, "field 'textViewShopOpenTypeEnterprise'", TextView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_shop_open_type_enterprise, "field 'linearLayoutShopOpenTypeEnterprise' and method 'onViewClicked'");
      target.linearLayoutShopOpenTypeEnterprise = finder.castView(view, R.id.linearLayout_shop_open_type_enterprise, "field 'linearLayoutShopOpenTypeEnterprise'");
      typeEnterpriseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.textView_shop_open_create, "field 'textViewShopOpenCreate' and method 'onViewClicked'");
      target.textViewShopOpenCreate = finder.castView(view, R.id.textView_shop_open_create, "field 'textViewShopOpenCreate'");
      createView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The activity's initView attaches retry callbacks to this MultiStateView, so binding has to
      // finish before initView runs, as it does in onCreate.
      target.multiStateViewShopOpen = finder.findRequiredViewAsType(source, R.id.multiStateView_shop_open, "field 'multiStateViewShopOpen'", MultiStateView.class);
      target.textViewShopOpenTypePersonalDisable = finder.findRequiredViewAsType(source, R.id.textView_shop_open_type_personal_disable, "field 'textViewShopOpenTypePersonalDisable'", TextView.class);
      target.textViewShopOpenTypeEnterpriseDisable = finder.findRequiredViewAsType(source, R.id.textView_shop_open_type_enterprise_disable, "field 'textViewShopOpenTypeEnterpriseDisable'", TextView.class);
    }

    @Override
    public void unbind() {
      // Reading target into a local first lets the null check reject a repeated unbind with an
      // IllegalStateException before any view is touched.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageViewShopOpenHeadIcon = null;
      target.textViewShopOpenNickname = null;
      target.editTextShopOpenNickname = null;
      target.relativeLayoutShopOpenNickname = null;
      target.textViewShopOpenClass = null;
      target.textViewShopOpenClassSelect = null;
      target.relativeLayoutShopOpenClass = null;
      target.imageViewShopOpenTypePersonal = null;
      target.textViewShopOpenTypePersonal = null;
      target.linearLayoutShopOpenTypePersonal = null;
      target.imageViewShopOpenTypeEnterprise = null;
      target.textViewShopOpenTypeEnterprise = null;
      target.linearLayoutShopOpenTypeEnterprise = null;
      target.textViewShopOpenCreate = null;
      target.multiStateViewShopOpen = null;
      target.textViewShopOpenTypePersonalDisable = null;
      target.textViewShopOpenTypeEnterpriseDisable = null;

      // The anonymous listeners capture target, so clearing them stops the views from keeping the
      // activity reachable through this binder.
      headIconView.setOnClickListener(null);
      headIconView = null;
      classSelectView.setOnClickListener(null);
      classSelectView = null;
      classView.setOnClickListener(null);
      classView = null;
      typePersonalView.setOnClickListener(null);
      typePersonalView = null;
      typeEnterpriseView.setOnClickListener(null);
      typeEnterpriseView = null;
      createView.setOnClickListener(null);
      createView = null;

      // Nulling target last makes the binder spent, so the guard at the top fires on any later
      // call.
      this.target = null;
    }
  }
}
