/*
 * Connects SearchActivity's view fields and its click handler to the views of its layout, and
 * later disconnects them. bind creates an InnerUnbinder, whose constructor does every lookup at
 * once and writes the results straight into the activity's fields. The returned Unbinder must have
 * unbind called exactly once; it nulls those fields and detaches both click listeners. Every
 * lookup is a required one, so a layout that lacks one of these ids makes ButterKnife throw during
 * binding rather than fail later at first use.
 */
package com.cn.quadelia.view.goods;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.FlowLayout;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Target, finder and source are passed on unchanged; the finder resolves each id against the
    // source object it is given.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity so unbind can clear it; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    protected T target;

    /**
     * Kept, like textVieSearchKeywordHistoryDeleteView, only so unbind can later remove the click
     * listener set on this view.
     */
    private View imageViewSearchKeywordClearView;

    private View textVieSearchKeywordHistoryDeleteView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.editTextSearchKeyword = finder.findRequiredViewAsType(source, R.id.editText_search_keyword, "field 'editTextSearchKeyword'", EditText.class);
      // Looked up untyped first because this one view serves both a field and the click method;
      // the description names both for the error message.
      view = finder.findRequiredView(source, R.id.imageView_search_keyword_clear, "field 'imageViewSearchKeywordClear' and method 'onViewClicked'");
      target.imageViewSearchKeywordClear = (ImageView) finder.castView(view, R.id.imageView_search_keyword_clear, "field 'imageViewSearchKeywordClear'");
      imageViewSearchKeywordClearView = view;
      // DebouncingOnClickListener drops a click that arrives right after one it has just passed
      // on, so a double tap runs onViewClicked once. Both clickable views share the same handler,
      // which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tablayoutSearchType = finder.findRequiredViewAsType(source, R.id.tablayout_search_type, "field 'tablayoutSearchType'", TabLayout.class);
      target.textViewSearchKeywordHint = finder.findRequiredViewAsType(source, R.id.textView_search_keyword_hint, "field 'textViewSearchKeywordHint'", TextView.class);
      target.imageViewSearchSource = finder.findRequiredViewAsType(source, R.id.imageView_search_source, "field 'imageViewSearchSource'", ImageView.class);
      target.textViewSearchSource = finder.findRequiredViewAsType(source, R.id.textView_search_source, "field 'textViewSearchSource'", TextView.class);
      view = finder.findRequiredView(source, R.id.textVie_search_keyword_history_delete, "field 'textVieSearchKeywordHistoryDelete' and method 'onViewClicked'");
      target.textVieSearchKeywordHistoryDelete = (TextView) finder.castView(view, R.id.textVie_search_keyword_history_delete, "field 'textVieSearchKeywordHistoryDelete'");
      textVieSearchKeywordHistoryDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.flowLayoutSearchKeywordHistory = finder.findRequiredViewAsType(source, R.id.flowLayout_search_keyword_history, "field 'flowLayoutSearchKeywordHistory'", FlowLayout.class);
      target.linearLayoutSearchKeyword = finder.findRequiredViewAsType(source, R.id.linearLayout_search_keyword, "field 'linearLayoutSearchKeyword'", LinearLayout.class);
      target.textViewSearchKeywordNull = finder.findRequiredViewAsType(source, R.id.textView_search_keyword_null, "field 'textViewSearchKeywordNull'", TextView.class);
      target.tablayoutSearchSort = finder.findRequiredViewAsType(source, R.id.tablayout_search_sort, "field 'tablayoutSearchSort'", TabLayout.class);
      target.recyclerViewSearchSort = finder.findRequiredViewAsType(source, R.id.recyclerView_search_sort, "field 'recyclerViewSearchSort'", RecyclerView.class);
      target.multiStateViewSearchSort = finder.findRequiredViewAsType(source, R.id.multiStateView_search_sort, "field 'multiStateViewSearchSort'", MultiStateView.class);
      target.pullDownRefreshSearchSort = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_search_sort, "field 'pullDownRefreshSearchSort'", PullDownRefreshFrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of doing nothing, because target is nulled at the end of
      // the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.editTextSearchKeyword = null;
      target.imageViewSearchKeywordClear = null;
      target.tablayoutSearchType = null;
      target.textViewSearchKeywordHint = null;
      target.imageViewSearchSource = null;
      target.textViewSearchSource = null;
      target.textVieSearchKeywordHistoryDelete = null;
      target.flowLayoutSearchKeywordHistory = null;
      target.linearLayoutSearchKeyword = null;
      target.textViewSearchKeywordNull = null;
      target.tablayoutSearchSort = null;
      target.recyclerViewSearchSort = null;
      target.multiStateViewSearchSort = null;
      target.pullDownRefreshSearchSort = null;

      // Listeners are removed so the views stop holding anonymous classes that refer to the
      // activity.
      imageViewSearchKeywordClearView.setOnClickListener(null);
      imageViewSearchKeywordClearView = null;
      textVieSearchKeywordHistoryDeleteView.setOnClickListener(null);
      textVieSearchKeywordHistoryDeleteView = null;

      this.target = null;
    }
  }
}
