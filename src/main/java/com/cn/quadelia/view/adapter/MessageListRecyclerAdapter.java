/*
 * Lists notices by title, with a dot on unread ones, and reports taps by position. Each bind reads
 * the title and dot state from the bean at that position, and setList swaps in the caller's list
 * and redraws.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.AppMessage_NoticeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表 标题，未读显示红点
 */
public class MessageListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts as an empty list so getItemCount works before the first setList.
     */
    private List<AppMessage_NoticeListBean.DataBean.NoticleListBean> beanList;

    public MessageListRecyclerAdapter(Context context) {
        this.context = context;
        beanList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself. A null list would make getItemCount throw.
     */
    public void setList(List<AppMessage_NoticeListBean.DataBean.NoticleListBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.module_recycle_item_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        AppMessage_NoticeListBean.DataBean.NoticleListBean bean = beanList.get(position);
        // Title and dot are both set on every bind because holders are reused. Any is_read other
        // than 0 hides the dot with INVISIBLE, which keeps its space, so the row layout is the
        // same whether read or not.
        itemHolder.textViewItemMessageListTitle.setText(bean.getTitle());
        // is_read 0 未读
        itemHolder.viewItemMessageListDot.setVisibility(bean.getIs_read() == 0 ? View.VISIBLE : View.INVISIBLE);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bind-time position. The listener must be set before any tap.
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Caches the title and dot views so each bind skips the view lookups.
     */
    private class ItemHolder extends RecyclerView.ViewHolder {
        TextView textViewItemMessageListTitle;
        View viewItemMessageListDot;

        ItemHolder(View view) {
            super(view);
            textViewItemMessageListTitle = (TextView) view.findViewById(R.id.textView_item_message_list_title);
            viewItemMessageListDot = view.findViewById(R.id.view_item_message_list_dot);
        }
    }
}
