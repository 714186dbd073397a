/*
 * Binds the three views that HomeRecommendFragment uses, and later clears them again. bind returns
 * an InnerUnbinder. Its constructor looks up each view by id through the Finder, casts it to the
 * field's type and writes it into the target. unbind sets those fields to null and drops the
 * target, so each binding can be undone only once.
 */
package com.cn.quadelia.view.fragment.home;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

public class HomeRecommendFragment$$ViewBinder<T extends HomeRecommendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeRecommendFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails, citing the quoted field name, if source lacks this id, so
      // the layout must contain all three ids.
      target.recyclerViewHomeFragmentRecommend = finder.findRequiredViewAsType(source, R.id.recyclerView_home_fragment_recommend, "field 'recyclerViewHomeFragmentRecommend'", RecyclerView.class);
      target.pullDownRefreshHomeFragmentRecommend = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_home_fragment_recommend, "field 'pullDownRefreshHomeFragmentRecommend'", PullDownRefreshFrameLayout.class);
      target.multiStateViewHomeFragmentRecommend = finder.findRequiredViewAsType(source, R.id.multiStateView_home_fragment_recommend, "field 'multiStateViewHomeFragmentRecommend'", MultiStateView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, so a second call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerViewHomeFragmentRecommend = null;
      target.pullDownRefreshHomeFragmentRecommend = null;
      target.multiStateViewHomeFragmentRecommend = null;

      this.target = null;
    }
  }
}
