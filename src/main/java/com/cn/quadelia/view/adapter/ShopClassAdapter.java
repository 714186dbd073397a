/*
 * Lists store categories by name for a picker dialog and reports the tapped index through
 * onClassClick. It uses the single-TextView row layout, so the holder is an empty anonymous
 * ViewHolder and the row root is cast to TextView when binding.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_StoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通店铺 店铺分类 弹框列表
 */
public class ShopClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts as an empty list so the adapter can be attached before any categories arrive.
     */
    private List<Home_StoreBean.DataBean.ClassifyListBean> beanList;

    public ShopClassAdapter(Context context) {
        this.context = context;
        beanList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list and redraws. The list must be non-null.
     */
    public void setList(List<Home_StoreBean.DataBean.ClassifyListBean> beanList) {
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
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.module_recycle_item_select_type, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView).setText(beanList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bind-time position. The listener must be set first, since it is
                // called without a null check.
                mOnItemClickListener.onClassClick(position);
            }
        });
    }

    public interface OnItemClickListener {
        void onClassClick(int position);
    }
}
