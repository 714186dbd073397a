/*
 * Generated ButterKnife binder for the camera push activity. bind lets the parent binder attach
 * its views first, then wraps the parent's unbinder in an InnerUnbinder that finds seven required
 * views and routes their clicks to target.onViewClicked. The inner unbinder holds the parent
 * unbinder and the seven views so that one unbind call can release both levels. bind and unbind
 * must pair once per binding, since a second unbind throws.
 */
package com.cn.quadelia.view.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.quadelia.R;

/**
 * Chains to LivePushActivity$$ViewBinder for the parent's fields and clicks, then binds the seven
 * controls of onViewClicked. unbind clears the parent's bindings as well.
 */
public class LivePusCamerahActivity$$ViewBinder<T extends LivePusCamerahActivity> extends LivePushActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The parent's unbinder is made first, so the parent's fields are ready before this level
    // binds.
    return new InnerUnbinder<>(super.bind(finder, target, source), target, finder, source);
  }

  protected static class InnerUnbinder<T extends LivePusCamerahActivity> implements Unbinder {
    /**
     * Non-null means still bound; unbind clears it and uses it to detect a repeated unbind.
     */
    private Unbinder parentUnbinder;

    /**
     * The views are kept only so unbind can detach their listeners and drop the references.
     */
    private View viewLensRotation;

    private View viewToggleMirror;

    private View viewFlashLamp;

    private View viewSaleGoods;

    private View viewSaleGoodsNum;

    private View viewBeautyFilter;

    private View viewShare;

    protected InnerUnbinder(Unbinder parentUnbinder, final T target, Finder finder, Object source) {
      this.parentUnbinder = parentUnbinder;

      View view;
      // findRequiredView fails when the id is missing from the layout; the description string
      // names the binding in that error.
      view = finder.findRequiredView(source, R.id.linearLayout_live_push_lens_rotation, "method 'onViewClicked'");
      viewLensRotation = view;
      // Each of the seven views calls the same onViewClicked, so the activity must tell them apart
      // by the view passed in. DebouncingOnClickListener drops repeated clicks that come in too
      // quickly.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linearLayout_live_push_toggle_mirror, "method 'onViewClicked'");
      viewToggleMirror = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linearLayout_live_push_flash_lamp, "method 'onViewClicked'");
      viewFlashLamp = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.imageView_live_push_sale_goods, "method 'onViewClicked'");
      viewSaleGoods = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.textView_live_push_sale_goods_num, "method 'onViewClicked'");
      viewSaleGoodsNum = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linearLayout_live_push_beauty_filter, "method 'onViewClicked'");
      viewBeautyFilter = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.imageView_live_push_share, "method 'onViewClicked'");
      viewShare = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // A second unbind throws instead of detaching the views again.
      if (parentUnbinder == null) throw new IllegalStateException("Bindings already cleared.");
      // Parent bindings are cleared before this level's own views.
      parentUnbinder.unbind();
      parentUnbinder = null;

      // Each listener is removed before its reference is dropped, so the views stop calling into
      // the target.
      viewLensRotation.setOnClickListener(null);
      viewLensRotation = null;
      viewToggleMirror.setOnClickListener(null);
      viewToggleMirror = null;
      viewFlashLamp.setOnClickListener(null);
      viewFlashLamp = null;
      viewSaleGoods.setOnClickListener(null);
      viewSaleGoods = null;
      viewSaleGoodsNum.setOnClickListener(null);
      viewSaleGoodsNum = null;
      viewBeautyFilter.setOnClickListener(null);
      viewBeautyFilter = null;
      viewShare.setOnClickListener(null);
      viewShare = null;
    }
  }
}
