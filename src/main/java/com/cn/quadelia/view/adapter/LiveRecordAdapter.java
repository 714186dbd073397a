/*
 * Feeds a RecyclerView with live-record entries followed by one footer row that shows a loading
 * spinner, a load-more prompt or an end marker. getItemCount adds one to the list size, and
 * getItemViewType marks the position equal to that size as the footer, so onCreateViewHolder and
 * onBindViewHolder choose the item or footer holder from that type. The caller replaces the list
 * with setList and changes the footer state with setLoadState, and both redraw every row. Item and
 * footer clicks go to the single registered OnItemClickListener, and under a GridLayoutManager the
 * footer fills a whole row.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Live_ListBean;
import com.cn.quadelia.http.CustomConstant;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LiveRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Live_ListBean.DataBean.LiveListBean> beanList;
    private static final int TYPE_CONTENT = 0;
    /**
     * FOOT_COUNT is the number of extra rows added to the count; TYPE_FOOTER has the same value
     * but serves as a view type.
     */
    private static final int FOOT_COUNT = 1;
    private static final int TYPE_FOOTER = 1;
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;
    /**
     * Starts at 2, the LOADING_COMPLETE value, so the footer first shows the load-more text.
     */
    private int loadState = 2;
    /**
     * Keeps at most two decimals and drops trailing zeros, e.g. 1.2345 becomes "1.23" and 2.50
     * becomes "2.5".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");


    /**
     * 构造函数
     */
    public LiveRecordAdapter(Context context) {
        this.context = context;
        this.beanList = new ArrayList<Live_ListBean.DataBean.LiveListBean>();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setList(List<Live_ListBean.DataBean.LiveListBean> beanList) {
        // The list is kept by reference and must not be null, because getContentSize calls size on
        // it.
        this.beanList = beanList;
        notifyDataSetChanged();
    }


    //需要数据源的大小
    public int getContentSize() {
        return beanList.size();
    }

    //更新脚布局的加载状态并刷新
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // A full refresh rebinds the footer, whose look depends on loadState.
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }


    //第几个是脚布局
    public boolean isFoot(int position) {
        // Entries fill positions 0 to size-1, so the footer is at exactly size; with an empty list
        // it is at 0.
        return position == getContentSize();
    }


    //RecyclerView  Item总个数
    @Override
    public int getItemCount() {
        // Example: 10 entries give 11 rows, the last being the footer.
        return getContentSize() + FOOT_COUNT;
    }


    //根据position获取当前类型的Item
    @Override
    public int getItemViewType(int position) {
        int contentSize = getContentSize();
        if (position == contentSize) {
            //根据末项的position返回类型为脚布局
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    //网格布局下让脚布局占满整行
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a grid needs a span lookup; other layout managers already give each row the full
        // width.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 如果是脚布局则占满 每个Item的比例(整行占满)
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    //创建ViewHolder，返回每一项的布局
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType comes from getItemViewType, which returns only TYPE_CONTENT or TYPE_FOOTER.
        switch (viewType) {
            case TYPE_CONTENT:
                //绑定布局
                View itemView = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_live_record, viewGroup, false);
                //新建单个Item的ViewHolder封装对象
                ItemHolder itemHolder = new ItemHolder(itemView);
                //返回对象
                return itemHolder;
            case TYPE_FOOTER:
                //绑定脚布局
                View footView = LayoutInflater.from(context).inflate(R.layout.module_recycle_foot_item, viewGroup, false);
                //生成脚布局
                FootHolder footHolder = new FootHolder(footView);
                return footHolder;
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) { //判断是否为对应的单个item布局
            final ItemHolder itemHolder = (ItemHolder) holder;
            // Only the footer position gets a FootHolder, so position here is below the list size.
            Live_ListBean.DataBean.LiveListBean bean = beanList.get(position);
            Glide.with(context)
                    .load(bean.getFront_cover())
                    .apply(CustomConstant.options_goods_big_preview)
                    .transition(CustomConstant.drawableTransitionOptions)
                    .into(itemHolder.imageViewItemLiveRecord);
            // Only the cover, title and play count are filled; the state and time views keep their
            // layout values.
            itemHolder.textViewItemLiveRecordTitle.setText("# " + bean.getTitle());
            // Counts above 10000 are shown in units of 10000 with the 万 suffix: 25000 gives 2.5
            // and "2.5万", while exactly 10000 takes the else branch and shows "10000".
            if (bean.getView_count() > 10000) {
                itemHolder.textViewItemLiveRecordPlayCount.setText(decimalFormat.format(((double) bean.getView_count()) / 10000) + "万");
            } else {
                itemHolder.textViewItemLiveRecordPlayCount.setText(bean.getView_count() + "");
            }
            itemHolder.relativeLayoutItemLiveRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the adapter position captured when this row was bound.
                    mOnItemClickListener.onItemClick(position);
                }
            });

        } else if (holder instanceof FootHolder) {
            //如果是 脚布局
            FootHolder footHolder = (FootHolder) holder;
            //改变当前脚布局的状态
            switch (loadState) {
                // Each case sets the spinner, the text and the end marker, so a recycled footer
                // does not keep visibility from an earlier state; any other loadState value leaves
                // the views as they were.
                case LOADING:
                    //在加载 显示加载动画
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setText(context.getResources().getText(R.string.string_recycle_refresh_loading));
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE:  //点击加载更多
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
            // The load-more listener is attached in every state, not only LOADING_COMPLETE.
            footHolder.linearLayoutRecycleFootLoadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onLoadMoreClick();
                }
            });

        }
    }


    /**
     * 单个Item的ViewHolder
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        ImageView imageViewItemLiveRecord;
        TextView textViewItemLiveRecordState;
        TextView textViewItemLiveRecordTitle;
        TextView textViewItemLiveRecordTime;
        TextView textViewItemLiveRecordPlayCount;
        RelativeLayout relativeLayoutItemLiveRecord;

        public ItemHolder(View itemView) {
            super(itemView);
            // ButterKnife uses the matching ViewBinder to fill the six fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 创建脚ViewHorder
     */
    private class FootHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayoutRecycleFootLoadmore;
        ProgressBar progressBarItemMainFragmentLoading;
        TextView textViewItemMainFragmentLoading;
        LinearLayout linearLayoutItemMainFragmentEnd;

        public FootHolder(View itemView) {
            super(itemView);
            // Views are found by id and cast directly, so the footer layout must hold these ids
            // with these view types.
            linearLayoutRecycleFootLoadmore = ((LinearLayout) itemView.findViewById(R.id.linearLayout_recycle_foot_loadmore));
            progressBarItemMainFragmentLoading = ((ProgressBar) itemView.findViewById(R.id.progressBar_item_main_fragment_Loading));
            textViewItemMainFragmentLoading = ((TextView) itemView.findViewById(R.id.textView_item_main_fragment_Loading));
            linearLayoutItemMainFragmentEnd = ((LinearLayout) itemView.findViewById(R.id.linearLayout_item_main_fragment_End));
        }
    }


    /**
     * 自定义Item点击接口
     */
    public interface OnItemClickListener {
        void onLoadMoreClick();

        void onItemClick(int position);
    }


}
