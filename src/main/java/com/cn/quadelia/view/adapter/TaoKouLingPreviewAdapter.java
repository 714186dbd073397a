/*
 * Shows a list of image sources as thumbnails, with one index marked as selected. setList replaces
 * the sources and setSelect moves the marked index, and both refresh every row. onBindViewHolder
 * loads each image with Glide, draws the select icon and label for the marked index, and gives row
 * 0 a larger start margin. Taps are reported by position to the listener, which decides whether to
 * call setSelect.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.cn.quadelia.http.CustomConstant;

import java.util.ArrayList;
import java.util.List;

public class TaoKouLingPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private List<String> beanList;
    /**
     * Selected index, starting at 0 so the first item is marked before any setSelect.
     * onBindViewHolder compares this.position against its own parameter of the same name.
     */
    private int position;

    public TaoKouLingPreviewAdapter(Context context) {
        this.context = context;
        position = 0;
        beanList = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_tao_kou_ling_preview, viewGroup, false);
        ItemHolder holder = new ItemHolder(view);
        // Reads the margin from the freshly inflated layout before any bind changes it, so rows
        // recycled away from index 0 can restore it.
        holder.defaultMarginStart = ((ViewGroup.MarginLayoutParams) holder.relativeLayoutItemTaoKouLingPreview.getLayoutParams()).getMarginStart();
        return holder;
    }

    /**
     * Keeps the caller's list by reference, and later changes show only after another notify call.
     * A null list makes getItemCount throw.
     */
    public void setList(List<String> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    /**
     * No range check is made; an index outside the list leaves no row marked.
     */
    public void setSelect(int position) {
        this.position = position;
        // Refreshing all rows also redraws the previously selected row as unselected.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Row 0 takes the x30 dimension as its start margin, and this cast assumes a
            // GridLayoutManager supplies the item's params. Other rows restore defaultMarginStart,
            // which must happen on every bind because a holder last used at row 0 may be recycled
            // for another row.
            if (position == 0) {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemHolder.relativeLayoutItemTaoKouLingPreview.getLayoutParams();
                layoutParams.setMarginStart((int) context.getResources().getDimension(R.dimen.x30));
                itemHolder.relativeLayoutItemTaoKouLingPreview.setLayoutParams(layoutParams);
            } else {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemHolder.relativeLayoutItemTaoKouLingPreview.getLayoutParams();
                layoutParams.setMarginStart(itemHolder.defaultMarginStart);
                itemHolder.relativeLayoutItemTaoKouLingPreview.setLayoutParams(layoutParams);
            }
            Glide.with(context)
                    .load(beanList.get(position))
                    .apply(CustomConstant.options_goods_small_preview)
                    .into(itemHolder.imageViewItemTaoKouLingPreview);
            // For example, after setSelect(2), row 2 shows share_icon_select and its label, while
            // every other row shows share_icon_no_select with the label GONE and taking no space.
            itemHolder.imageViewItemTaoKouLingPreviewSelect.setImageResource(this.position == position ? R.drawable.share_icon_select : R.drawable.share_icon_no_select);
            itemHolder.textViewItemTaoKouLingPreview.setVisibility(this.position == position ? View.VISIBLE : View.GONE);
            itemHolder.relativeLayoutItemTaoKouLingPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bind-time position; the adapter itself leaves the selection
                    // unchanged on tap.
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        ImageView imageViewItemTaoKouLingPreview;
        ImageView imageViewItemTaoKouLingPreviewSelect;
        TextView textViewItemTaoKouLingPreview;
        RelativeLayout relativeLayoutItemTaoKouLingPreview;
        /**
         * Start margin read from the layout at creation, used to undo row 0's override.
         */
        int defaultMarginStart;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
