/*
 * Binds LiveGoodsActivity's list, refresh, state and selection views through ButterKnife, and
 * routes clicks on the query text view to the activity's onViewClicked. The InnerUnbinder keeps
 * the target and that clickable view, so unbind can null every field and detach the click
 * listener. Unbinding twice throws.
 */
package com.cn.quadelia.view.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

public class LiveGoodsActivity$$ViewBinder<T extends LiveGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LiveGoodsActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listener it set, since that listener captures the
     * target.
     */
    private View viewTextViewLiveGoodsSelectQuery;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.multiStateViewLiveGoods = finder.findRequiredViewAsType(source, R.id.multiStateView_live_goods, "field 'multiStateViewLiveGoods'", MultiStateView.class);
      target.recyclerViewLiveGoods = finder.findRequiredViewAsType(source, R.id.recyclerView_live_goods, "field 'recyclerViewLiveGoods'", RecyclerView.class);
      target.pullDownRefreshLiveGoods = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_live_goods, "field 'pullDownRefreshLiveGoods'", PullDownRefreshFrameLayout.class);
      target.textViewLiveGoodsSelectNum = finder.findRequiredViewAsType(source, R.id.textView_live_goods_select_num, "field 'textViewLiveGoodsSelectNum'", TextView.class);
      // One lookup serves both the field and the click handler, and the description names both so
      // a missing view reports what needed it.
      View view = finder.findRequiredView(source, R.id.textView_live_goods_select_query, "field 'textViewLiveGoodsSelectQuery' and method 'onViewClicked'");
      target.textViewLiveGoodsSelectQuery = finder.castView(view, R.id.textView_live_goods_select_query, "field 'textViewLiveGoodsSelectQuery'");
      viewTextViewLiveGoodsSelectQuery = view;
      // ButterKnife's debouncing listener filters taps that arrive in quick succession before
      // calling doClick, so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.multiStateViewLiveGoods = null;
      target.recyclerViewLiveGoods = null;
      target.pullDownRefreshLiveGoods = null;
      target.textViewLiveGoodsSelectNum = null;
      target.textViewLiveGoodsSelectQuery = null;

      // Detaching the listener drops its hold on the target before the view reference is cleared.
      viewTextViewLiveGoodsSelectQuery.setOnClickListener(null);
      viewTextViewLiveGoodsSelectQuery = null;

      this.target = null;
    }
  }
}
