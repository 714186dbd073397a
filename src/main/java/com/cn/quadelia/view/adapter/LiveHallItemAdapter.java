/*
 * Shows live sessions as cover cards, followed by one extra footer row that reports the paging
 * state and offers a load-more tap. setList replaces the data and setLoadState changes the footer;
 * both call notifyDataSetChanged, so every visible row is bound again. getItemCount,
 * getItemViewType and isFoot all treat the position equal to the data size as the footer.
 * onCreateViewHolder and onBindViewHolder use that type to choose between ItemHolder and
 * FootHolder. Taps go to the single OnItemClickListener, which must be set before any row is
 * tapped.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Live_ListBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.widget.StrokeTextView;
import com.cn.quadelia.widget.banner.RoundRectLayout;
import com.cn.quadelia.widget.glideTransform.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class LiveHallItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so only the footer shows until setList is called. It must not be null, because
     * the count methods call size on it.
     */
    private List<Live_ListBean.DataBean.LiveListBean> beanList;

    public LiveHallItemAdapter(Context context) {
        this.context = context;
        beanList = new ArrayList<>();
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list appear after
     * the next notify.
     */
    public void setList(List<Live_ListBean.DataBean.LiveListBean> list) {
        this.beanList = list;
        notifyDataSetChanged();
    }

    /**
     * onItemClick receives the adapter position of the tapped content row, which is also its index
     * in the list given to setList. onLoadMoreClick comes from the footer.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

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
        // Values other than 1, 2 and 3 are stored but match no case in onBindViewHolder, so the
        // footer keeps whatever visibility its views already had.
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    /**
     * The footer is always exactly one extra row, so the content row count is getItemCount minus
     * one.
     */
    private static final int FOOT_COUNT = 1;//底部FootView
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_CONTENT = 0;

    /**
     * With 5 beans, positions 0 to 4 are content and position 5 is the footer. With an empty list,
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
        // For example, 5 beans give 6 rows, and an empty list still gives 1 row, the footer.
        return beanList.size() + FOOT_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        int contentSize = getContentSize();
        // This is the same rule as isFoot. Every other position is a content row and indexes
        // beanList directly.
        if (position == contentSize) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a grid needs the lookup, because in a linear layout every row already takes the
        // full width.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // The footer takes every span, so it sits alone on a full-width line. With a
                    // span count of 2, each content card takes 1 span and two cards share a line.
                    return getItemViewType(i) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Views in the content layout are bound through ButterKnife in ItemHolder, while the
        // footer's views are found with findViewById in FootHolder.
        if (viewType == TYPE_CONTENT) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_live_hall, viewGroup, false);
            ItemHolder itemHolder = new ItemHolder(itemView);
            return itemHolder;
        } else if (viewType == TYPE_FOOTER) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.module_recycle_foot_item, viewGroup, false);
            FootHolder footHolder = new FootHolder(itemView);
            return footHolder;
        }
        // Reached only for a view type other than the two that getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Holders are recycled, so each per-row view is set on every bind, including clearing the
        // status icon, and no values from an earlier row remain.
        if (viewHolder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            Live_ListBean.DataBean.LiveListBean bean = beanList.get(position);
            //直播封面
            Glide.with(context).load(bean.getFront_cover())
                    .apply(CustomConstant.options_goods_big_preview)
                    .transition(CustomConstant.drawableTransitionOptions)
                    .into(itemHolder.imageViewItemLiveHallCover);
            // FIT_XY stretches the cover to fill the card without keeping its aspect ratio.
            itemHolder.imageViewItemLiveHallCover.setScaleType(ImageView.ScaleType.FIT_XY);
            // The rounded corners are set on every bind. The radius comes from the x6 dimension,
            // and the int cast truncates it to whole pixels.
            itemHolder.roundRectLayoutItemLiveHallCover.setRoundMode(1);
            itemHolder.roundRectLayoutItemLiveHallCover.setCornerRadius((int) context.getResources().getDimension(R.dimen.x6));
            //主播头像
            Glide.with(context).load(bean.getAvatar_url())
                    .apply(CustomConstant.options_user_head_icon.transform(new GlideCircleTransform(context)))
                    .transition(CustomConstant.drawableTransitionOptions)
                    .into(itemHolder.imageViewItemLiveHallHeadIcon);
            //直播状态
            switch (bean.getLive_status()){
                // Live statuses 1 and 3 set the status icon; any other status clears it.
                case 1:
                    itemHolder.imageViewItemLiveHallType.setImageResource(R.drawable.icon_live_zhibozhong);
                    break;
                case 3:
                    itemHolder.imageViewItemLiveHallType.setImageResource(R.drawable.icon_live_bofang);
                    break;
                default:
                    itemHolder.imageViewItemLiveHallType.setImageDrawable(null);
                    break;
            }
            //观看人数
            itemHolder.textViewItemLiveHallWatchNum.setText(bean.getView_count()+"");
            itemHolder.textViewItemLiveHallWatchNum.setBorderTextColor(R.color.color_app_ccc);
            //主播昵称
            itemHolder.textViewItemLiveHallNickName.setText(bean.getNickname());
            //直播标题
            itemHolder.textViewItemLiveHallTitle.setText(bean.getTitle());
            //点击事件
            itemHolder.imageViewItemLiveHallCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when this row was bound. The listener field is
                    // read at tap time, so it must be set by then.
                    mOnItemClickListener.onItemClick(position);
                }
            });
        } else if (viewHolder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) viewHolder;
            // LOADING shows the spinner and the loading text. LOADING_COMPLETE hides the spinner
            // and shows the load-more text. LOADING_END hides both and shows the end layout. Each
            // case sets all three parts, so a recycled footer carries nothing over.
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
            // The load-more tap is live in every state, including LOADING and LOADING_END. The
            // listener decides whether to act, for example by checking getLoadState.
            footHolder.linearLayoutRecycleFootLoadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onLoadMoreClick();
                }
            });
        }
    }

    /**
     * Finds its four views by id once, when the holder is created, so each later bind reuses them.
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
     * ButterKnife.bind fills these fields in the constructor through the matching view binder
     * class. The fields must stay non-private so that class can assign them.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView_item_live_hall_cover)
        ImageView imageViewItemLiveHallCover;
        @BindView(R.id.roundRectLayout_item_live_hall_cover)
        RoundRectLayout roundRectLayoutItemLiveHallCover;
        @BindView(R.id.imageView_item_live_hall_head_icon)
        ImageView imageViewItemLiveHallHeadIcon;
        @BindView(R.id.textView_item_live_hall_nick_name)
        TextView textViewItemLiveHallNickName;
        @BindView(R.id.textView_item_live_hall_title)
        TextView textViewItemLiveHallTitle;
        @BindView(R.id.imageView_item_live_hall_type)
        ImageView imageViewItemLiveHallType;
        @BindView(R.id.textView_item_live_hall_watch_num)
        StrokeTextView textViewItemLiveHallWatchNum;

        public ItemHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder first
            // uses the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
