/*
 * Lists the tracking entries of one shipment, each row showing an entry's text and time on a
 * vertical timeline. setList records a stage code together with the entries. onBindViewHolder then
 * gives the first row the stage icon and the color_app_FD6740 text color, and the other rows
 * color_app_999, with dividers that link the rows. Every position gets its own view type, so a
 * holder is only reused at the same position.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Userinfo_LogisticsQueryBean;

import java.util.ArrayList;
import java.util.List;

public class ExpressLogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Userinfo_LogisticsQueryBean.DataBean.LogisticsListBean> beanList;
    /**
     * Stage code set by setList; only 0, 1 and 3 pick an icon.
     */
    private int type = 0;

    public ExpressLogisticsAdapter(Context context) {
        this.context = context;
        this.beanList = new ArrayList<>();
    }

    public void setList(int type, List<Userinfo_LogisticsQueryBean.DataBean.LogisticsListBean> beanList) {
        this.type = type;
        // Keeps the list reference as given; it must be non-null because getItemCount calls size
        // on it.
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row a distinct view type, so RecyclerView never hands
        // one row's holder to another position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_express_logistics, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder viewHolder = (ItemHolder) holder;
            final Userinfo_LogisticsQueryBean.DataBean.LogisticsListBean bean = beanList.get(position);
            // Only the first row shows the stage icon.
            viewHolder.imageViewItemExpressLogisticsProgress.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // Any other code, such as 2, sets no background, so the icon keeps whatever background
            // it already had.
            switch (type) {
                case 0:
                    viewHolder.imageViewItemExpressLogisticsProgress.setBackgroundResource(R.drawable.icon_wuliu_zhunbei);
                    break;
                case 1:
                    viewHolder.imageViewItemExpressLogisticsProgress.setBackgroundResource(R.drawable.icon_wuliu_yunshu);
                    break;
                case 3:
                    viewHolder.imageViewItemExpressLogisticsProgress.setBackgroundResource(R.drawable.icon_wuliu_yiqianshou);
                    break;
            }
            // The first row's top divider is INVISIBLE, which keeps its space, while the last
            // row's bottom divider is GONE; with 3 entries, row 0 hides its top and row 2 its
            // bottom, and a single entry hides both.
            viewHolder.viewItemExpressLogisticsDividerTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            viewHolder.viewItemExpressLogisticsDividerBottom.setVisibility(position == (beanList.size() - 1) ? View.GONE : View.VISIBLE);
            // The first row uses color_app_FD6740 for both texts and every other row uses
            // color_app_999.
            viewHolder.textViewItemExpressLogisticsContent.setTextColor(position == 0 ? context.getResources().getColor(R.color.color_app_FD6740) : context.getResources().getColor(R.color.color_app_999));
            viewHolder.textViewItemExpressLogisticsTime.setTextColor(position == 0 ? context.getResources().getColor(R.color.color_app_FD6740) : context.getResources().getColor(R.color.color_app_999));
            viewHolder.textViewItemExpressLogisticsContent.setText(bean.getContext());
            viewHolder.textViewItemExpressLogisticsTime.setText(bean.getFtime());
        }
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    // 创建ViewHolder
    class ItemHolder extends RecyclerView.ViewHolder {
        View viewItemExpressLogisticsDividerTop;
        View viewItemExpressLogisticsDividerBottom;
        View viewItemExpressLogisticsProgress;
        ImageView imageViewItemExpressLogisticsProgress;
        TextView textViewItemExpressLogisticsContent;
        TextView textViewItemExpressLogisticsTime;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    // 点击监听
    private ExpressLogisticsAdapter.OnItemClickListener mOnItemClickListener;
}
