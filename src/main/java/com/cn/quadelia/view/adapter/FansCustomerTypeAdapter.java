/*
 * Lists identity groups for a picker dialog, each row reading name(group_total), and reports the
 * tapped index through onSelectTypeClick. The row layout's root is used directly as the TextView,
 * so the holder is an empty anonymous subclass that caches no child views.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Userinfo_IdentityCountBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝身份分组 弹框列表，显示 名称(人数)
 */
public class FansCustomerTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private List<Userinfo_IdentityCountBean.DataBean> beanList;

    public FansCustomerTypeAdapter(Context context) {
        this.context = context;
        beanList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list and redraws. The list must be non-null because getItemCount reads
     * its size.
     */
    public void setList(List<Userinfo_IdentityCountBean.DataBean> beanList) {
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
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract.
        // onBindViewHolder casts itemView to TextView, so the layout's root must be a TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.module_recycle_item_select_type, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Example: name "VIP" with group_total 12 shows as VIP(12).
        Userinfo_IdentityCountBean.DataBean bean = beanList.get(position);
        ((TextView) holder.itemView).setText(bean.getName() + "(" + bean.getGroup_total() + ")");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bind-time position. The listener must be set before any tap.
                mOnItemClickListener.onSelectTypeClick(position);
            }
        });
    }

    public interface OnItemClickListener {
        void onSelectTypeClick(int position);
    }
}
