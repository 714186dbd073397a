/*
 * Shows one row per order-status entry with its icon, name and count, and saves each count in
 * CustomSP under a status key as rows are bound. The list given to the constructor or to setList
 * drives getItemCount and onBindViewHolder, and setList redraws every row. ItemHolder gets its
 * views through Butter Knife. Taps on a row's layout go to the listener from
 * setOnItemClickListener, which must be set before any tap because onClick calls it directly.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_MytoolBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomSP;

import java.util.List;

public class UserOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Home_MytoolBean.DataBean.OrderListBean.DataListBean> beanList;
    private OnItemClickListener onItemClickListener;

    public UserOrderAdapter(Context context, List<Home_MytoolBean.DataBean.OrderListBean.DataListBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    public void setList(List<Home_MytoolBean.DataBean.OrderListBean.DataListBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onHomeMenuClick(int pos, Home_MytoolBean.DataBean.OrderListBean.DataListBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {

        // beanList must not be null, including after setList, because size() is called on it
        // directly.
        return beanList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context)
                .inflate(R.layout.module_recycle_item_user_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            final Home_MytoolBean.DataBean.OrderListBean.DataListBean bean = beanList.get(position);
            Glide.with(context).load(bean.getApply_image()).apply(CustomConstant.options_shop_head_icon).into(itemHolder.imageViewItemUserOrder);
            itemHolder.textViewItemUserOrder.setText(bean.getApply_name());
            // Appending an empty string turns the count into text, since an int passed to setText
            // would be read as a string resource id.
            itemHolder.textViewItemUserOrderNum.setText(bean.getTotal_num()+"");
            // A count of zero or less hides the badge: 3 shows "3", while 0 hides it.
            itemHolder.textViewItemUserOrderNum.setVisibility(bean.getTotal_num()>0?View.VISIBLE:View.GONE);

            // Cache the order count of each status
            String status_str = bean.getStatus()+"";
            // Status codes 0 to 7 each map to one key, and any other status writes nothing. Values
            // are written only when a row is bound, and when two entries share a status the one
            // bound last wins.
            switch (status_str){
	            case "0":
		            CustomSP.putInt("wait_pay", bean.getTotal_num());
	            	break;
	            case "1":
		            CustomSP.putInt("wait_support", bean.getTotal_num());
		            break;
	            case "2":
		            CustomSP.putInt("wait_delivery", bean.getTotal_num());
		            break;
	            case "3":
		            CustomSP.putInt("wait_receive", bean.getTotal_num());
		            break;
	            case "4":
		            CustomSP.putInt("wait_evaluate", bean.getTotal_num());
		            break;
	            case "5":
		            CustomSP.putInt("customer_service", bean.getTotal_num());
		            break;
	            case "6":
		            CustomSP.putInt("completed", bean.getTotal_num());
		            break;
	            case "7":
		            CustomSP.putInt("invalid_order", bean.getTotal_num());
		            break;
            }

            // position and bean are captured at bind time, so the listener receives the values
            // from this bind.
            itemHolder.relativeLayoutItemUserOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onHomeMenuClick(position,bean);
                }
            });
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        ImageView imageViewItemUserOrder;
        TextView textViewItemUserOrder;
        TextView textViewItemUserOrderNum;
        RelativeLayout relativeLayoutItemUserOrder;

        public ItemHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
