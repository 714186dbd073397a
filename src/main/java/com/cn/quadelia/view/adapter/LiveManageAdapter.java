/*
 * Lists live sessions as cards with a cover, title and play count, followed by one footer row for
 * paging. setList and setLoadState both call notifyDataSetChanged, and the position equal to the
 * data size is always the footer. onCreateViewHolder and onBindViewHolder choose ItemHolder or
 * FootHolder from that type. A tap on the delete icon goes to onDeleteClick, a tap on the card
 * goes to onWatchClick, and the footer goes to onLoadMoreClick. All three go through one listener
 * that must be set before any tap.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Live_ListBean;
import com.cn.quadelia.http.CustomConstant;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LiveManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Live_ListBean.DataBean.LiveListBean> beanList;
    /**
     * The pattern keeps at most two decimals and drops trailing zeros, so 1.50 prints as 1.5 and
     * 2.00 prints as 2.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * The list starts empty, so only the footer is shown until setList runs. beanList must never
     * be null, because the count methods call size on it.
     */
    public LiveManageAdapter(Context context) {
        this.context = context;
        beanList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, not a copy, so the caller must call this again or notify
     * after changing it.
     */
    public void setList(List<Live_ListBean.DataBean.LiveListBean> list) {
        this.beanList = list;
        notifyDataSetChanged();
    }

    /**
     * Each position argument is the adapter position of the tapped row. Content rows come before
     * the footer, so this equals the index in beanList.
     */
    public interface OnItemClickListener {
        void onWatchClick(int position);

        void onDeleteClick(int position);

        void onLoadMoreClick();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 加载更多 状态值
     */
    private int loadState = 2;

    /**
     * 正在加载
     */
    public final int LOADING = 1;
    /**
     * 加载完成
     */
    public final int LOADING_COMPLETE = 2;
    /**
     * 加载到底
     */
    public final int LOADING_END = 3;

    /**
     * 设置上拉加载状态
     *
     * @param loadState 1.正在加载 2.加载完成 3.加载到底
     */
    public void setLoadState(int loadState) {
        // Values outside 1 to 3 are kept but match no footer case, so the footer views keep their
        // previous visibility.
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    /**
     * There is always one footer row after the content, so getItemCount is the list size plus one.
     */
    private static final int FOOT_COUNT = 1;//底部FootView
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_CONTENT = 0;

    /**
     * With 3 beans, position 3 is the footer and positions 0 to 2 are cards. With no beans,
     * position 0 is the footer.
     */
    public boolean isFoot(int position) {
        return position == getContentSize();
    }

    public int getContentSize() {
        return beanList.size();
    }

    @Override
    public int getItemCount() {
        return beanList.size() + FOOT_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        int contentSize = getContentSize();
        // Any position below the data size is a card and indexes beanList directly.
        if (position == contentSize) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a grid needs a span lookup; other layout managers give each row the full width
        // already.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // With a span count of 3, each card takes 1 span and the footer takes all 3,
                    // so it sits on its own line.
                    return getItemViewType(i) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_CONTENT) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_live_manage, viewGroup, false);
            ItemHolder itemHolder = new ItemHolder(itemView);
            return itemHolder;
        } else if (viewType == TYPE_FOOTER) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.module_recycle_foot_item, viewGroup, false);
            FootHolder footHolder = new FootHolder(itemView);
            return footHolder;
        }
        // Reached only for a view type other than the two that getItemViewType produces.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Holders are recycled, so the cover, title, count and both listeners are set again on
        // every bind.
        if (viewHolder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            Live_ListBean.DataBean.LiveListBean bean = beanList.get(position);
            //直播封面
            Glide.with(context).load(bean.getFront_cover())
                    .apply(CustomConstant.options_goods_big_preview)
                    .transition(CustomConstant.drawableTransitionOptions)
                    .into(itemHolder.imageViewItemLiveManage);
            //直播标题
            itemHolder.textViewItemLiveManageTitle.setText(bean.getTitle());
            //播放次数，超过一万时以“万”为单位显示
            if (bean.getView_count() > 10000) {
                // Counts above 10000 are divided by 10000 as a double and then formatted. For
                // example, 12345 gives 1.2345, printed as 1.23万, and 15000 prints as 1.5万. Exactly
                // 10000 is not above the limit, so it takes the else branch.
                itemHolder.textViewItemLiveManagePlayCount.setText(decimalFormat.format((double) bean.getView_count() / 10000) + "万");
            } else {
                // Counts up to and including 10000 show as plain digits through string
                // concatenation.
                itemHolder.textViewItemLiveManagePlayCount.setText(bean.getView_count() + "");
            }
            //点击事件
            itemHolder.imageViewItemLiveManageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time. The adapter removes nothing
                    // itself, so the listener must change the data and call setList for the row to
                    // go away.
                    mOnItemClickListener.onDeleteClick(position);

                }
            });
            itemHolder.relativeLayoutItemLiveManage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the outer layout, which covers the whole card, reports
                    // onWatchClick; the delete icon has its own listener above.
                    mOnItemClickListener.onWatchClick(position);
                }
            });
        } else if (viewHolder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) viewHolder;
            // LOADING shows the spinner and the loading text. LOADING_COMPLETE shows only the
            // load-more text. LOADING_END hides both and shows the end layout. Each case sets
            // every footer part, so recycled footers start clean.
            switch (loadState) {
                case LOADING:
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setText(context.getResources().getText(R.string.string_recycle_refresh_loading));
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE:
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setText(context.getResources().getText(R.string.string_recycle_refresh_more));
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.VISIBLE);
                    break;
            }
            // The tap stays active in all states, so the listener must check getLoadState if it
            // should ignore taps while loading or at the end.
            footHolder.linearLayoutRecycleFootLoadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onLoadMoreClick();
                }
            });
        }
    }

    /**
     * Looks up its four views by id once, in the constructor, so each bind reuses them.
     */
    private class FootHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutRecycleFootLoadmore;
        ProgressBar progressBarItemMainFragmentLoading;
        TextView textViewItemMainFragmentLoading;
        LinearLayout linearLayoutItemMainFragmentEnd;

        public FootHolder(View itemView) {
            super(itemView);
            linearLayoutRecycleFootLoadmore = (LinearLayout) itemView.findViewById(R.id.linearLayout_recycle_foot_loadmore);
            progressBarItemMainFragmentLoading = (ProgressBar) itemView.findViewById(R.id.progressBar_item_main_fragment_Loading);
            textViewItemMainFragmentLoading = (TextView) itemView.findViewById(R.id.textView_item_main_fragment_Loading);
            linearLayoutItemMainFragmentEnd = (LinearLayout) itemView.findViewById(R.id.linearLayout_item_main_fragment_End);
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching view binder. They stay
     * package-visible so that class can assign them.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView_item_live_manage)
        ImageView imageViewItemLiveManage;
        @BindView(R.id.textView_item_live_manage_state)
        TextView textViewItemLiveManageState;
        @BindView(R.id.textView_item_live_manage_title)
        TextView textViewItemLiveManageTitle;
        @BindView(R.id.textView_item_live_manage_time)
        TextView textViewItemLiveManageTime;
        @BindView(R.id.textView_item_live_manage_play_count)
        TextView textViewItemLiveManagePlayCount;
        @BindView(R.id.imageView_item_live_manage_delete)
        ImageView imageViewItemLiveManageDelete;
        @BindView(R.id.relativeLayout_item_live_manage)
        RelativeLayout relativeLayoutItemLiveManage;

        public ItemHolder(View itemView) {
            super(itemView);
            // Binding here guarantees every field is set before the first onBindViewHolder call
            // uses the holder.
            ButterKnife.bind(this, itemView);

        }
    }
}
