/*
 * Lists task entries from Home_VipBean in a RecyclerView, each row showing a title, the first
 * subtitle, an apply-link name and a finished/total progress figure. setList copies the data and
 * refreshes the whole list. onBindViewHolder fills a ButterKnife-bound ItemHolder per row and
 * wires a tap that reports the row position to the listener from setOnItemClickListener.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_VipBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class SuperMakerTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Empty until setList is called, so the list first shows no rows.
     */
    private List<Home_VipBean.DataBean.TaskListBeanX.TaskListBean> beanList;

    public SuperMakerTaskAdapter(Context context) {
        this.context = context;
        beanList = new ArrayList<>();
    }

    /**
     * Must be set before rows can be tapped, because onClick calls it without checking for null.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The given list is copied. clear() empties only the adapter's own previously held copy,
     * never a list the caller passed in.
     */
    public void setList(List<Home_VipBean.DataBean.TaskListBeanX.TaskListBean> beanList) {
        this.beanList.clear();
        this.beanList = new ArrayList<>(beanList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_super_maker_task, viewGroup, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            Home_VipBean.DataBean.TaskListBeanX.TaskListBean bean = beanList.get(position);
            itemHolder.textViewItemSuperMakerTaskTitle.setText(bean.getTitle());
            // Only the first sub_title element is shown, cast to CharSequence; an empty sub_title
            // list makes get(0) throw.
            itemHolder.textViewItemSuperMakerTaskContent.setText((CharSequence) bean.getSub_title().get(0));
            // getApply_link must return a non-null object for the row to bind.
            itemHolder.textViewItemSuperMakerTaskQuery.setText(bean.getApply_link().getName());
            // Wraps only the finished count in a font tag. For example, finish_number 3 and
            // finish_total 10 give a string that renders as 3/10 with just the 3 coloured.
            String str = "<font color='#FF871D'>" + bean.getFinish_number() + "</font>/" + bean.getFinish_total();
            // Html.fromHtml turns the font tag into a styled span instead of showing the markup as
            // text.
            itemHolder.textViewItemSuperMakerTaskProgress.setText(Html.fromHtml(str));
            // Logs each bound position at debug level through Logger.
            Logger.d(position+"");
            itemHolder.relativeLayoutItemSuperMakerTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, not one looked up at click time.
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        TextView textViewItemSuperMakerTaskTitle;
        TextView textViewItemSuperMakerTaskContent;
        TextView textViewItemSuperMakerTaskProgress;
        TextView textViewItemSuperMakerTaskQuery;
        RelativeLayout relativeLayoutItemSuperMakerTask;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
