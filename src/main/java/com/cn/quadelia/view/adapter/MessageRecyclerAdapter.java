/*
 * Lists notice categories with each one's name and an unread count badge, and reports taps by
 * position. The count comes from the bean's nested notice object. When that object is missing or
 * the count is not above zero, the badge is removed from the layout.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.AppMessage_NoticeTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息类型列表 名称及未读数量
 */
public class MessageRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts as an empty list so getItemCount works before setList.
     */
    private List<AppMessage_NoticeTypeBean.DataBean.NoticleTypeBean> beanList;

    public MessageRecyclerAdapter(Context context) {
        this.context = context;
        beanList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list and redraws. The list must be non-null.
     */
    public void setList(List<AppMessage_NoticeTypeBean.DataBean.NoticleTypeBean> beanList) {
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
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.module_recycle_item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        AppMessage_NoticeTypeBean.DataBean.NoticleTypeBean bean = beanList.get(position);
        itemHolder.textViewItemMessageName.setText(bean.getName());
        //未读数量 无则隐藏
        int readCount = bean.getNotice() != null ? bean.getNotice().getRead_count() : 0;
        // The + "" turns the int into text, because setText(int) would treat the number as a
        // string resource id. Example: read_count 5 shows "5". A null notice counts as 0, and 0 or
        // a negative count hides the badge with GONE, which frees its space.
        itemHolder.textViewItemMessageNum.setText(readCount + "");
        itemHolder.textViewItemMessageNum.setVisibility(readCount > 0 ? View.VISIBLE : View.GONE);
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
     * Caches the name and count views so each bind skips the view lookups.
     */
    private class ItemHolder extends RecyclerView.ViewHolder {
        TextView textViewItemMessageName;
        TextView textViewItemMessageNum;

        ItemHolder(View view) {
            super(view);
            textViewItemMessageName = (TextView) view.findViewById(R.id.textView_item_message_name);
            textViewItemMessageNum = (TextView) view.findViewById(R.id.textView_item_message_num);
        }
    }
}
