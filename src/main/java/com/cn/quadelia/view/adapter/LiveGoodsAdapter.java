/*
 * Feeds a RecyclerView with a list of goods rows followed by exactly one footer row that reflects
 * the paging state. setList supplies the rows, setSelect supplies the selected ids and
 * setLoadState sets the footer state; each one replaces the stored value and redraws every row.
 * getItemViewType treats the position equal to the list size as the footer, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder either fills an ItemHolder from the bean or
 * switches the FootHolder widgets by loadState. Row and footer taps go to the OnItemClickListener,
 * which is called without a null check, so it has to be set before any tap.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Live_GoodListBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.DensityUtil;
import com.cn.quadelia.widget.glideTransform.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class LiveGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives both row taps and footer taps; the adapter holds a single listener, and each call
     * to the setter replaces the previous one.
     */
    private OnItemClickListener mOnItemClickListener;
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Holds the caller's list itself rather than a copy, so the caller's later edits show up only
     * after a notify call. A null list makes getItemCount throw.
     */
    private List<Live_GoodListBean.DataBean.ListBean> beanList;
    /**
     * Ids of the selected goods, stored as strings. A row shows the selected icon when this list
     * contains its numeric id turned into text.
     */
    private List<String> goodsIdsList;

    /**
     * Starts at 2, the LOADING_COMPLETE value, so the footer first shows the load-more text. A
     * value other than 1, 2 or 3 matches no case in onBindViewHolder and leaves the footer widgets
     * as they were.
     */
    private int loadState = 2;
    public final int LOADING = 1;     //正在加载
    public final int LOADING_COMPLETE = 2;  //加载完成
    public final int LOADING_END = 3;     //加载到底

    /**
     * Extra rows after the data. getItemCount adds this count, and the footer sits at index
     * beanList.size().
     */
    private static final int FOOT_COUNT = 1;
    private Context context;

    public LiveGoodsAdapter(Context context) {
        this.context = context;
        beanList = new ArrayList<>();
        goodsIdsList = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setList(List<Live_GoodListBean.DataBean.ListBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    public void setSelect(List<String> goodsIdsList) {
        this.goodsIdsList = goodsIdsList;
        notifyDataSetChanged();
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    /**
     * With 5 goods, positions 0 to 4 are rows and position 5 is the footer, so isFoot(5) is true
     * and isFoot(4) is false.
     */
    public boolean isFoot(int position) {
        return (position == getContentSize());
    }

    public int getContentSize() {
        return beanList.size();
    }


    @Override
    public int getItemCount() {
        // An empty list still gives a count of 1, so the footer row is shown even when there are
        // no goods.
        return beanList.size() + FOOT_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        int dataItemCount = getContentSize();
        if (position == dataItemCount) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type comes from getItemViewType, so TYPE_CONTENT gets the goods row layout and
        // TYPE_FOOTER gets the footer layout.
        if (viewType == TYPE_CONTENT) {
            View root = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_live_goods, viewGroup, false);
            ItemHolder itemHolder = new ItemHolder(root);
            return itemHolder;
        } else if (viewType == TYPE_FOOTER) {
            View root = LayoutInflater.from(context).inflate(R.layout.module_recycle_foot_item, viewGroup, false);
            FootHolder footHolder = new FootHolder(root);
            return footHolder;
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            // The position indexes beanList directly. This holds because the footer is the only
            // holder past the last data index.
            final Live_GoodListBean.DataBean.ListBean bean = beanList.get(position);

            // The id is concatenated onto an empty string so that it compares as text against the
            // entries of goodsIdsList.
            itemHolder.imageViewItemLiveGoodsSelect.setImageResource(goodsIdsList.contains("" + bean.getId()) ? R.drawable.icon_live_list_sel : R.drawable.icon_live_list_null);
            RequestBuilder<Drawable> builder = Glide.with(context)
                    .load(bean.getThumb_image());
            // The corner radius is dimension x12 passed through DensityUtil.px2dp and truncated to
            // an int. A new transform is built on every bind.
            GlideRoundTransform roundTransform = new GlideRoundTransform(context, (int) DensityUtil.px2dp(context, context.getResources().getDimension(R.dimen.x12)));
            builder.apply(RequestOptions.bitmapTransform(roundTransform))
                    .transition(CustomConstant.drawableTransitionOptions)
                    .into(itemHolder.imageViewItemLiveGoods);
            // Titles longer than 24 characters are cut to their first 24 and get "..." appended,
            // so a 30-character title shows 24 characters plus the dots. A null title throws here.
            if (bean.getTitle().length() > 24) {
                String title = bean.getTitle().substring(0, 24);
                itemHolder.textViewItemLiveGoodsNickname.setText(title + "...");
            } else {
                itemHolder.textViewItemLiveGoodsNickname.setText(bean.getTitle());
            }


            itemHolder.textViewItemLiveGoodsPrice.setText(bean.getPrice());
            // setFlags replaces all existing paint flags with the strike-through flag, which is
            // why anti-aliasing is switched back on in the next line.
            itemHolder.textViewItemLiveGoodsTianmaoPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itemHolder.textViewItemLiveGoodsTianmaoPrice.getPaint().setAntiAlias(true);//抗锯齿
            itemHolder.textViewItemLiveGoodsTianmaoPrice.setText("￥" + bean.getPrice());

            Glide.with(context)
                    .load(bean.getLogo())
                    .apply(CustomConstant.options_shop_head_icon)
                    .transition(CustomConstant.drawableTransitionOptions)
                    .into(itemHolder.imageViewItemLiveGoodsShop);
            itemHolder.textViewItemLiveGoodsShopName.setText(bean.getName());
            itemHolder.textViewItemLiveGoodsSalesVolume.setText("已售" + bean.getSales_num());

            // The listener is attached again on every bind and captures this bind's position, so
            // it reports the index the row had when it was last bound.
            itemHolder.linearLayoutItemLiveGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            // Each state sets the visibility of the widgets it uses so a recycled footer does not
            // keep the look of an earlier state. LOADING_END hides the loading text without
            // changing the text itself.
            switch (loadState) {
                case LOADING: //正在加载
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setText(context.getResources().getText(R.string.string_recycle_refresh_loading));
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;

                case LOADING_COMPLETE:  //加载完毕
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setText(context.getResources().getText(R.string.string_recycle_refresh_more));
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;

                case LOADING_END:   //已经加载到底部
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.VISIBLE);
                    break;
            }

            // There is no check on loadState, so a footer tap in any state, including LOADING and
            // LOADING_END, reaches onLoadMoreClick.
            footHolder.linearLayoutRecycleFootLoadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onLoadMoreClick();
                }
            });
        }
    }


    /**
     * Holds one goods row. ButterKnife.bind fills the annotated fields by resource id, and the
     * fields stay non-private because the binder in the same package assigns and clears them
     * directly.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView_item_live_goods_select)
        ImageView imageViewItemLiveGoodsSelect;
        @BindView(R.id.imageView_item_live_goods)
        ImageView imageViewItemLiveGoods;
        @BindView(R.id.textView_item_live_goods_nickname)
        TextView textViewItemLiveGoodsNickname;
        @BindView(R.id.textView_item_live_goods_quan)
        TextView textViewItemLiveGoodsQuan;
        @BindView(R.id.linearLayout_item_live_goods_quan)
        LinearLayout linearLayoutItemLiveGoodsQuan;
        @BindView(R.id.textView_item_live_goods_fanli)
        TextView textViewItemLiveGoodsFanli;
        @BindView(R.id.textView_item_live_goods_price_hint)
        TextView textViewItemLiveGoodsPriceHint;
        @BindView(R.id.textView_item_live_goods_price)
        TextView textViewItemLiveGoodsPrice;
        @BindView(R.id.textView_item_live_goods_tianmao_price)
        TextView textViewItemLiveGoodsTianmaoPrice;
        @BindView(R.id.imageView_item_live_goods_shop)
        ImageView imageViewItemLiveGoodsShop;
        @BindView(R.id.textView_item_live_goods_shop_name)
        TextView textViewItemLiveGoodsShopName;
        @BindView(R.id.textView_item_live_goods_sales_volume)
        TextView textViewItemLiveGoodsSalesVolume;
        @BindView(R.id.linearLayout_item_live_goods)
        LinearLayout linearLayoutItemLiveGoods;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Looks up the footer widgets once with findViewById in the constructor; onBindViewHolder then
     * only toggles their visibility and text.
     */
    private class FootHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutRecycleFootLoadmore;
        ProgressBar progressBarItemMainFragmentLoading;
        TextView textViewItemMainFragmentLoading;
        LinearLayout linearLayoutItemMainFragmentEnd;


        public FootHolder(View view) {
            super(view);
            linearLayoutRecycleFootLoadmore = (LinearLayout) view.findViewById(R.id.linearLayout_recycle_foot_loadmore);
            progressBarItemMainFragmentLoading = (ProgressBar) view.findViewById(R.id.progressBar_item_main_fragment_Loading);
            textViewItemMainFragmentLoading = (TextView) view.findViewById(R.id.textView_item_main_fragment_Loading);
            linearLayoutItemMainFragmentEnd = (LinearLayout) view.findViewById(R.id.linearLayout_item_main_fragment_End);
        }
    }

    /**
     * onItemClick receives the adapter position of a tapped goods row, and onLoadMoreClick fires
     * when the footer's load-more area is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(final int position);

        void onLoadMoreClick();
    }
}
