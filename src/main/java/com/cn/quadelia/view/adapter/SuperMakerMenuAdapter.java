/*
 * Shows Event_MainMenu entries in a RecyclerView, one inflated row per entry with an image, a name
 * and an optional remark hint. Callers supply data through setList and a tap callback through
 * setOnItemClickListener. Each bind loads the image through Glide with the shared options and
 * transition from CustomConstant, fills the texts, and attaches a click listener that reports the
 * row position. ItemHolder's views are filled by ButterKnife when it is built, so the row layout
 * must contain every id the binder looks up.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_MainMenu;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.JudgeDataIsEmpty;

import java.util.ArrayList;
import java.util.List;

public class SuperMakerMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts as an empty list so getItemCount returns 0 before any setList call.
     */
    private List<Event_MainMenu> beanList;

    public SuperMakerMenuAdapter(Context context) {
        this.context = context;
        beanList = new ArrayList<>();
    }

    /**
     * Must be set before the user can tap a row, because the click handler calls it without a null
     * check.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The given list is kept by reference, not copied. clear() empties the list held before, unless
     * it is the same list, which after an earlier call is the caller's previous list. Passing null
     * makes getItemCount throw.
     */
    public void setList(List<Event_MainMenu> beanList) {
        if (this.beanList != beanList) {
            this.beanList.clear();
        }
        this.beanList = beanList;
        // Rebinds every visible row, since no finer change range is tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_super_maker_menu, viewGroup, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // position indexes beanList directly, so the list must not change size without a
            // following notify call.
            Event_MainMenu bean = beanList.get(position);
            Glide.with(context)
                    .load(bean.getImage())
                    .apply(CustomConstant.options_main_menu)
                    .transition(CustomConstant.drawableTransitionOptions)
                    .into(itemHolder.imageViewItemSuperMakerMenu);
            itemHolder.textViewItemSuperMakerMenu.setText(bean.getName());
            // When getString on the remark returns true, the hint block is shown. Otherwise it is
            // INVISIBLE, which still reserves its space in the row.
            itemHolder.linearLayoutItemSuperMakerMenuHint.setVisibility(JudgeDataIsEmpty.getString(bean.getRemark()) ? View.VISIBLE : View.INVISIBLE);
            // When the check is false, the hint text keeps whatever an earlier bind of this
            // recycled holder set; it is hidden but not cleared.
            if (JudgeDataIsEmpty.getString(bean.getRemark())) {
                itemHolder.textViewItemSuperMakerMenuHint.setText(bean.getRemark());
            }
            // The listener captures the position given at bind time, and each rebind replaces it
            // with a new one.
            itemHolder.relativeLayoutItemSuperMakerMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Fields are package-private so that the binder class in this package can assign and clear
     * them.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        ImageView imageViewItemSuperMakerMenu;
        TextView textViewItemSuperMakerMenuHint;
        LinearLayout linearLayoutItemSuperMakerMenuHint;
        TextView textViewItemSuperMakerMenu;
        RelativeLayout relativeLayoutItemSuperMakerMenu;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
