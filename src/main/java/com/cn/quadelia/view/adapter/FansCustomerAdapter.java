/*
 * Feeds a RecyclerView with one row per fans-customer record, followed by a single load-more
 * footer. The item count is the list size plus one, and the position equal to the list size is the
 * footer, so isFoot, getItemViewType and onCreateViewHolder all share that boundary. Callers
 * replace the data with setList and drive the footer with setLoadState; both redraw the whole
 * list, and the footer's spinner and text follow loadState when it is bound. Row clicks and footer
 * clicks go to the OnItemClickListener set through setOnItemClickListener.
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
import com.cn.quadelia.bean.Userinfo_FansCustomerBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomTime;
import com.cn.quadelia.widget.glideTransform.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class FansCustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 内容页
    private static final int TYPE_CONTENT = 0;
    // 脚布局
    private static final int TYPE_FOOTER = 1;
    // 脚布局数量  用于计算getItemCount的返回值
    private static final int FOOT_COUNT = 1;
    // 上拉加载的状态   默认为2，1代表加载中，2代表加载完成，3代表没有更多数据了
    private int loadState = 2;
    /**
     * These are the values setLoadState expects; any other value hits the default case, which
     * leaves a reused footer showing whatever it showed before.
     */
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;

    private Context context;
    /**
     * Starts empty, so getItemCount is 1 (only the footer) until setList is called; setList keeps
     * the caller's list reference rather than copying it.
     */
    private List<Userinfo_FansCustomerBean.DataBean.ListBean> beanList;

    public FansCustomerAdapter(Context context){
        this.context=context;
        beanList=new ArrayList<>();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Footer clicks ask the host for the next page, and row clicks pass the adapter position of
     * the clicked record.
     */
    public interface OnItemClickListener{
        /**
         * 加载更多监听
         */
        void onLoadMoreClick();
        /**
         * 列表点击监听
         * @param position
         */
        void onItemClick(int position);
    }

    public void setList(List<Userinfo_FansCustomerBean.DataBean.ListBean> beanList){
        this.beanList=beanList;
        notifyDataSetChanged();
    }

    public void setLoadState(int state)
    {
        this.loadState=state;
        notifyDataSetChanged();
    }

    public int getLoadState()
    {
        return loadState;
    }

    /**
     * True only for the single footer position: with 10 records, position 10 is the footer and
     * positions 0 to 9 are rows.
     */
    public boolean isFoot(int position){
        return position==getContentSize();
    }

    public int getContentSize(){
        return beanList.size();
    }


    @Override
    public int getItemCount() {
        // FOOT_COUNT adds the footer slot, so 10 records give 11 items and an empty list still
        // shows the footer.
        return beanList.size()+FOOT_COUNT;
    }


    @Override
    public int getItemViewType(int position) {
        // Positions below the content size are records, and only the one equal to it is the
        // footer.
        final int itemCount = getContentSize();
        if (position == itemCount) {
            return TYPE_FOOTER;
        }else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // In a grid the footer takes every span, so it fills a whole row instead of one cell; with
        // 3 columns it gets span 3 and each record gets 1. Other layout managers need no lookup.
        if (layoutManager instanceof GridLayoutManager) {

            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position)== TYPE_FOOTER?gridManager.getSpanCount():1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType == TYPE_CONTENT){
            // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
            // params without adding it, since the RecyclerView attaches rows itself.
            View itemView= LayoutInflater.from(context).inflate(R.layout.module_recycle_item_fans_customer,viewGroup,false);
            ItemHolder itemHolder=new ItemHolder(itemView);
            return itemHolder;
        }else if(viewType == TYPE_FOOTER) {
            View itemView= LayoutInflater.from(context).inflate(R.layout.module_recycle_foot_item,viewGroup,false);
            FootHolder footHolder=new FootHolder(itemView);
            return footHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ItemHolder){
            ItemHolder itemHolder=(ItemHolder) holder;
            // Only content positions reach this branch, so position is always below
            // beanList.size().
            Userinfo_FansCustomerBean.DataBean.ListBean bean=beanList.get(position);
            // Avatar and nickname come from the optional oauth info. When it is absent, the image
            // request is cleared and the name emptied, so a reused row does not keep the previous
            // record's values.
            if(bean.getMember_oauth_info()!=null){
                // The shared head-icon options get a circular crop from GlideCircleTransform, and
                // the shared transition options are applied before loading into the row's image.
                Glide.with(context).load(bean.getMember_oauth_info().getAvatar_url())
                        .apply(CustomConstant.options_user_head_icon.transform(new GlideCircleTransform(context)))
                        .transition(CustomConstant.drawableTransitionOptions).into(itemHolder.imageViewItemFansCustomerHeadicon);
                itemHolder.textViewItemFansCustomerNickname.setText(bean.getMember_oauth_info().getNickname());
            }else {
                Glide.with(context).clear(itemHolder.imageViewItemFansCustomerHeadicon);
                itemHolder.textViewItemFansCustomerNickname.setText("");
            }
            // The cast applies before the multiplication, so the scaling by 1000 is done in long
            // and cannot overflow int; for example, 1500000000 becomes 1500000000000.
            itemHolder.textViewItemFansCustomerTime.setText(CustomTime.getFormatDateTime((long) bean.getCreate_time()*1000,"yyyy-MM-dd HH:mm:ss"));
            itemHolder.textViewItemFansCustomerSource.setText(bean.getSource());
            // Each bind sets a new listener that replaces the one from the holder's earlier
            // record, and it reports the position captured at bind time.
            itemHolder.relativeLayoutItemFansCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }else if(holder instanceof FootHolder){
            FootHolder footHolder=(FootHolder)holder;
            // Every case sets the visibility of all three footer views, because footer holders are
            // reused across states.
            switch (loadState)
            {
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
                default:
                    break;
            }

            // The whole footer asks for the next page on click whatever loadState is, leaving the
            // decision to the listener.
            footHolder.linearLayoutRecycleFootLoadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onLoadMoreClick();
                }
            });
        }
    }

    /**
     * Looks up its four views once with findViewById, so binding the footer only changes
     * visibility and text.
     */
    private class FootHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayoutRecycleFootLoadmore;
        ProgressBar progressBarItemMainFragmentLoading;
        TextView textViewItemMainFragmentLoading;
        LinearLayout linearLayoutItemMainFragmentEnd;

        public FootHolder(View itemView) {
            super(itemView);
            linearLayoutRecycleFootLoadmore=(LinearLayout) itemView.findViewById(R.id.linearLayout_recycle_foot_loadmore);
            progressBarItemMainFragmentLoading=(ProgressBar) itemView.findViewById(R.id.progressBar_item_main_fragment_Loading);
            textViewItemMainFragmentLoading=(TextView) itemView.findViewById(R.id.textView_item_main_fragment_Loading);
            linearLayoutItemMainFragmentEnd=(LinearLayout) itemView.findViewById(R.id.linearLayout_item_main_fragment_End);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        // 由 FansCustomerAdapter$ItemHolder$$ViewBinder 绑定
        ImageView imageViewItemFansCustomerHeadicon;
        TextView textViewItemFansCustomerNickname;
        TextView textViewItemFansCustomerTime;
        TextView textViewItemFansCustomerSource;
        RelativeLayout relativeLayoutItemFansCustomer;

        public ItemHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the five fields from itemView through the matching ViewBinder
            // in this package, which is why the fields are not private.
            ButterKnife.bind(this, itemView);
        }
    }

}
