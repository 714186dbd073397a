/*
 * Drop-down list of order groups. The row at index select is drawn in the highlight colour and
 * every other row in the plain colour. A tap reports both the index and the bean, and the caller
 * moves the highlight by calling setSelect, which redraws every row.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_OrderGroupBean;

import java.util.List;

/**
 * 收入订单 订单分组下拉列表，选中项高亮
 */
public class IncomeOrderTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private List<Home_OrderGroupBean.DataBean> beanList;
    /**
     * Highlighted index. An int field starts at 0, so the first row is highlighted until setSelect
     * is called.
     */
    private int select;

    /**
     * The list must be non-null here, because no empty default is created and getItemCount reads
     * its size.
     */
    public IncomeOrderTypeAdapter(Context context, List<Home_OrderGroupBean.DataBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    public void setList(List<Home_OrderGroupBean.DataBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    public int getSelect() {
        return select;
    }

    /**
     * Redraws all rows so the previous highlight clears. A value outside 0..size-1 highlights no
     * row.
     */
    public void setSelect(int select) {
        this.select = select;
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
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.module_recycle_item_select_type, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Home_OrderGroupBean.DataBean bean = beanList.get(position);
        TextView textView = (TextView) holder.itemView;
        textView.setText(bean.getName());
        // The colour is set on every bind, not only on the selected row, because recycled rows
        // keep whatever colour they were last given.
        textView.setTextColor(ContextCompat.getColor(context, position == select ? R.color.color_app_FD6740 : R.color.color_app_333));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is final so the click callback returns the same object that was bound to
                // this row.
                mOnItemClickListener.onHomeMenuClick(position, bean);
            }
        });
    }

    public interface OnItemClickListener {
        void onHomeMenuClick(int position, Home_OrderGroupBean.DataBean data);
    }
}
