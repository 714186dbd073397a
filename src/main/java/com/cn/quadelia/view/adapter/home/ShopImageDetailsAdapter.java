/*
 * Shows a product's detail section as one list. Row 0 holds the intro text, and each later row
 * holds one detail image loaded with Glide. All rows share one layout containing both a text view
 * and an image view, and binding shows one of them and hides the other.
 */
package com.cn.quadelia.view.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.utils.JudgeDataIsEmpty;

import java.util.List;

/**
 * 商品图文详情：第一项为简介文字，其后每项一张详情图
 */
public class ShopImageDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private String jianjie;/*简介*/
    private List<String> imageList;/*详情图*/

    /**
     * imageList must be non-null. An empty list still yields the single intro row.
     */
    public ShopImageDetailsAdapter(Context context, String jianjie, List<String> imageList) {
        this.context = context;
        this.jianjie = jianjie;
        this.imageList = imageList;
    }

    @Override
    public int getItemCount() {
        // Example: 3 images give 4 rows.
        return imageList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_shop_image_details, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Both views' visibility is set in each branch, because a holder bound as the intro row
        // may later be rebound as an image row, and the reverse.
        if (position == 0) {
            itemHolder.imageViewItemShopImageDetails.setVisibility(View.GONE);
            // The intro row stays in the count even when its text is hidden, so images always
            // start at row 1.
            itemHolder.textViewItemShopImageDetails.setVisibility(JudgeDataIsEmpty.getString(jianjie) ? View.VISIBLE : View.GONE);
            itemHolder.textViewItemShopImageDetails.setText(jianjie);
        } else {
            itemHolder.textViewItemShopImageDetails.setVisibility(View.GONE);
            itemHolder.imageViewItemShopImageDetails.setVisibility(View.VISIBLE);
            // Row p shows image p-1. For example, row 3 loads imageList.get(2).
            Glide.with(context).load(imageList.get(position - 1)).into(itemHolder.imageViewItemShopImageDetails);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        TextView textViewItemShopImageDetails;
        ImageView imageViewItemShopImageDetails;

        public ItemHolder(View itemView) {
            super(itemView);
            textViewItemShopImageDetails = (TextView) itemView.findViewById(R.id.textView_item_shop_image_details);
            imageViewItemShopImageDetails = (ImageView) itemView.findViewById(R.id.imageView_item_shop_image_details);
        }
    }
}
