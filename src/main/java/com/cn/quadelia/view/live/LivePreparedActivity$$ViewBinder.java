/*
 * Wires LivePreparedActivity's view fields and click handling to its inflated layout, and undoes
 * that wiring on request. bind creates an InnerUnbinder whose constructor looks up each view by
 * resource id in source and stores it into the target's package-visible fields. For six of those
 * views it also keeps a private reference and installs a debouncing click listener that forwards
 * to target.onViewClicked. unbind later nulls the same fields, detaches the six listeners and
 * drops the target, so the expected order is one construction followed by at most one unbind.
 */
package com.cn.quadelia.view.live;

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
import com.cn.quadelia.widget.banner.RoundRectLayout;

/**
 * Binder used for LivePreparedActivity and any subclass of it; all of the work happens in the
 * InnerUnbinder constructor.
 */
public class LivePreparedActivity$$ViewBinder<T extends LivePreparedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding is eager: every lookup and listener is done before this returns, and the returned
    // Unbinder is the only handle for reversing it.
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LivePreparedActivity> implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Each of these six fields holds a view that received a click listener, so unbind can still
     * remove that listener after the target's own field has been nulled.
     */
    private View view2131231023;

    private View view2131231024;

    private View view2131231237;

    private View view2131231236;

    private View view2131231025;

    private View view2131232006;

    /**
     * Each lookup throws if its id is absent from source, so a layout missing any of these ids
     * stops binding partway; the string argument only names the field or method in that error
     * message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.viewLivePreparedLine = finder.findRequiredView(source, R.id.view_live_prepared_line, "field 'viewLivePreparedLine'");
      target.textViewLivePreparedLocation = finder.findRequiredViewAsType(source, R.id.textView_live_prepared_location, "field 'textViewLivePreparedLocation'", TextView.class);
      // For clickable views the plain View is fetched once, cast into the typed field, and then
      // reused for the listener, so one lookup serves both the field and the click.
      view = finder.findRequiredView(source, R.id.imageView_live_prepared_close, "field 'imageViewLivePreparedClose' and method 'onViewClicked'");
      target.imageViewLivePreparedClose = finder.castView(view, R.id.imageView_live_prepared_close, "field 'imageViewLivePreparedClose'");
      // The view is kept here rather than read back from target, because unbind clears target's
      // fields before it removes the listeners.
      view2131231023 = view;
      // The debouncing listener filters rapid repeat clicks and hands the clicked view to
      // onViewClicked, which branches on its id; the same pattern repeats for each clickable view
      // below.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.imageView_live_prepared_cover, "field 'imageViewLivePreparedCover' and method 'onViewClicked'");
      target.imageViewLivePreparedCover = finder.castView(view, R.id.imageView_live_prepared_cover, "field 'imageViewLivePreparedCover'");
      view2131231024 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linearLayout_live_prepared_cover, "field 'linearLayoutLivePreparedCover' and method 'onViewClicked'");
      target.linearLayoutLivePreparedCover = finder.castView(view, R.id.linearLayout_live_prepared_cover, "field 'linearLayoutLivePreparedCover'");
      view2131231236 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views without a click handler are looked up and cast in a single call and get no private
      // reference.
      target.editTextLivePreparedTitle = finder.findRequiredViewAsType(source, R.id.editText_live_prepared_title, "field 'editTextLivePreparedTitle'", EditText.class);
      target.relativeLayoutLivePreparedTitle = finder.findRequiredViewAsType(source, R.id.relativeLayout_live_prepared_title, "field 'relativeLayoutLivePreparedTitle'", RelativeLayout.class);
      target.textViewLivePreparedNext = finder.findRequiredViewAsType(source, R.id.textView_live_prepared_next, "field 'textViewLivePreparedNext'", TextView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_live_prepared_position_null, "field 'linearLayoutLivePreparedPositionNull' and method 'onViewClicked'");
      target.linearLayoutLivePreparedPositionNull = finder.castView(view, R.id.linearLayout_live_prepared_position_null, "field 'linearLayoutLivePreparedPositionNull'");
      view2131231237 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.linearLayoutLivePreparedPositionSel = finder.findRequiredViewAsType(source, R.id.linearLayout_live_prepared_position_sel, "field 'linearLayoutLivePreparedPositionSel'", LinearLayout.class);
      target.roundRectLayoutLivePreparedCover = finder.findRequiredViewAsType(source, R.id.roundRectLayout_live_prepared_cover, "field 'roundRectLayoutLivePreparedCover'", RoundRectLayout.class);
      view = finder.findRequiredView(source, R.id.imageView_live_prepared_sale_goods, "field 'imageViewLivePreparedSaleGoods' and method 'onViewClicked'");
      target.imageViewLivePreparedSaleGoods = finder.castView(view, R.id.imageView_live_prepared_sale_goods, "field 'imageViewLivePreparedSaleGoods'");
      view2131231025 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.textView_live_prepared_sale_goods_num, "field 'textViewLivePreparedSaleGoodsNum' and method 'onViewClicked'");
      target.textViewLivePreparedSaleGoodsNum = finder.castView(view, R.id.textView_live_prepared_sale_goods_num, "field 'textViewLivePreparedSaleGoodsNum'");
      view2131232006 = view;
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
      // A second unbind call fails here instead of dereferencing the listener views that were
      // already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every bound field lets the views be released even if the activity object itself
      // outlives its layout.
      target.viewLivePreparedLine = null;
      target.textViewLivePreparedLocation = null;
      target.imageViewLivePreparedClose = null;
      target.imageViewLivePreparedCover = null;
      target.linearLayoutLivePreparedCover = null;
      target.editTextLivePreparedTitle = null;
      target.relativeLayoutLivePreparedTitle = null;
      target.textViewLivePreparedNext = null;
      target.linearLayoutLivePreparedPositionNull = null;
      target.linearLayoutLivePreparedPositionSel = null;
      target.roundRectLayoutLivePreparedCover = null;
      target.imageViewLivePreparedSaleGoods = null;
      target.textViewLivePreparedSaleGoodsNum = null;

      // Removing the listeners breaks the link from each view back to target, which every
      // anonymous listener captured.
      view2131231023.setOnClickListener(null);
      view2131231023 = null;
      view2131231024.setOnClickListener(null);
      view2131231024 = null;
      view2131231236.setOnClickListener(null);
      view2131231236 = null;
      view2131231237.setOnClickListener(null);
      view2131231237 = null;
      view2131231025.setOnClickListener(null);
      view2131231025 = null;
      view2131232006.setOnClickListener(null);
      view2131232006 = null;

      // Done last, so the null check above only trips once all teardown has finished.
      this.target = null;
    }
  }
}
