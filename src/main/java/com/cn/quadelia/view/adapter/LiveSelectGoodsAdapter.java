/*
 * Feeds a RecyclerView with live-stream goods rows followed by exactly one footer row that shows a
 * load-more state. setList swaps the data list and setLoadState changes the footer, and both
 * trigger a full rebind. getItemViewType treats the position equal to the list size as the footer,
 * onCreateViewHolder inflates an ItemHolder or FootHolder to match, and onBindViewHolder fills it
 * from the list or from loadState. Taps on a row, its menu label and the footer all go to one
 * OnItemClickListener, which the handlers call directly, so it must be set before rows can be
 * tapped.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Live_SelectGoodListBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.DensityUtil;
import com.cn.quadelia.widget.glideTransform.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class LiveSelectGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate layouts, read resources and start Glide image loads.
     */
    private Context context;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Starts empty and is replaced by reference in setList; row positions index straight into it,
     * so it must never be null because getItemCount calls size on it.
     */
    private List<Live_SelectGoodListBean.DataBean.ListBean> beanList;



    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * One footer is always appended, so an empty list still yields one row, and position 0 is then
     * the footer.
     */
    private static final int FOOT_COUNT = 1;//底部数目

    /**
     * Footer states read by onBindViewHolder; a value outside 1 to 3 matches no case and leaves
     * the footer views as they were last set.
     */
    public final int LOADING = 1;    //正在加载
    public final int LOADING_COMPLETE = 2;//加载完成
    public final int LOADING_END = 3; //全部加载完毕
    public LiveSelectGoodsAdapter(Context context) {
        this.context = context;
        this.beanList = new ArrayList<>();
    }

    public interface OnItemClickListener {

        void onItemClick(int position);

        void onMenuClick(int position);

        void onLoadMoreClick();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to it
     * show up at the next rebind.
     */
    public void setList(List<Live_SelectGoodListBean.DataBean.ListBean> dataBeanList){
        this.beanList=dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Starts at LOADING_COMPLETE, so until setLoadState is called the footer shows the load-more
     * text without a spinner.
     */
    private int loadState = 2;

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    /**
     * With five goods, positions 0 to 4 are goods and position 5 is the footer.
     */
    public boolean isFoot(int position) {
        return position == getContentSize();
    }

    public int getContentSize() {
        return beanList.size();
    }


    @Override
    public int getItemCount() {
        // Example: five goods give six items, the last being the footer.
        return beanList.size() + FOOT_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        int dataItemCount = getContentSize();
        if (position == dataItemCount) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a grid layout manager already set when the adapter is attached gets this lookup;
        // other managers are left alone.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 2, the footer spans 2 columns and fills its own row,
                    // while each goods cell takes 1.
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null only for a viewType other than the two that getItemViewType produces.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_live_select_goods, viewGroup, false);
            holder = new ItemHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_foot_item, viewGroup, false);
            holder = new FootHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // The footer is handled in the other branch, so position here is always a valid list
            // index.
            Live_SelectGoodListBean.DataBean.ListBean dataBean=beanList.get(position);



            // The corner radius passed to GlideRoundTransform is the x12 dimension run through
            // DensityUtil.px2dp and then truncated to an int.
            Glide.with(context).load(dataBean.getPict_url()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, (int) DensityUtil.px2dp(context,context.getResources().getDimension(R.dimen.x12))))).
                    transition(CustomConstant.drawableTransitionOptions).
                    into(itemHolder.imageViewItemLiveSelectGoods);

            // Titles over 30 characters are cut to their first 30 and given "...", so a
            // 45-character title shows as 33 characters.
            if(dataBean.getTao_title().length()>30){
                String s = dataBean.getTao_title().substring(0,30);
                itemHolder.textViewItemLiveSelectGoodsNickname.setText(s+"...");
            }else{
                itemHolder.textViewItemLiveSelectGoodsNickname.setText(dataBean.getTao_title());
            }


            itemHolder.textViewItemLiveSelectGoodsPrice.setText(dataBean.getQuanhou_jiage());

            // setFlags replaces every paint flag with strike-through only, which is why
            // anti-aliasing has to be switched back on after it.
            itemHolder.textViewItemLiveSelectGoodsTianmaoPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间设置一根横线
            itemHolder.textViewItemLiveSelectGoodsTianmaoPrice.getPaint().setAntiAlias(true);//抗锯齿

            itemHolder.textViewItemLiveSelectGoodsTianmaoPrice.setText("￥"+dataBean.getSize());
            itemHolder.textViewItemLiveSelectGoodsPriceHint.setText(dataBean.getType_name());

            // The coupon box is hidden unless CustomRegex.getMoney parses the coupon value as more
            // than zero, but its text is set either way.
            itemHolder.linearLayoutItemLiveSelectGoodsQuan.setVisibility(CustomRegex.getMoney(dataBean.getCoupon_info_money())>0?View.VISIBLE:View.GONE);
            itemHolder.textViewItemLiveSelectGoodsQuan.setText(dataBean.getCoupon_info_money()+"元");

            // The reward amount is inserted into the string resource's format, and the label is
            // hidden unless the parsed reward is above zero.
            String fanliFormat = context.getResources().getString(R.string.string_app_home_goods_fanli);
            String fanliString = String.format(fanliFormat,dataBean.getAnchor_reward());
            itemHolder.textViewItemLiveSelectGoodsFanli.setVisibility(CustomRegex.getMoney(dataBean.getAnchor_reward())>0?View.VISIBLE:View.GONE);
            itemHolder.textViewItemLiveSelectGoodsFanli.setText(fanliString);


            Glide.with(context).load(dataBean.getUser_type_logo()).apply(CustomConstant.options_shop_head_icon).
                    transition(CustomConstant.drawableTransitionOptions).into(itemHolder.imageViewItemLiveSelectGoodsShop);

            itemHolder.textViewItemLiveSelectGoodsShopName.setText(dataBean.getShop_title());
            itemHolder.textViewItemLiveSelectGoodsVolume.setText("本场已售"+dataBean.getVolume());

            // Numbers count down from the list size: with five goods, position 0 shows 5 and
            // position 4 shows 1.
            itemHolder.textViewItemLiveSelectGoodsNumber.setText(beanList.size()-position+"");

            // The explain label shows only when is_anchor is 0; any value other than 0 or 1 hides
            // it and still falls into the else branch below.
            itemHolder.textViewItemLiveSelectGoodsExplain.setVisibility(dataBean.getIs_anchor()==0?View.VISIBLE:View.GONE);
            // Restoring the layout's original text matters because a recycled holder may still
            // show a purchase label set by the else branch.
            if(dataBean.getIs_anchor()==1){
                itemHolder.textViewItemLiveSelectGoodsMenuState.setText(itemHolder.menuStateDefaultText);
                itemHolder.textViewItemLiveSelectGoodsMenuState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured when this row was bound.
                        mOnItemClickListener.onMenuClick(position);
                    }
                });
            }else{
                // setOnClickListener makes the view clickable even for null, so a tap goes back to the row.
                itemHolder.textViewItemLiveSelectGoodsMenuState.setOnClickListener(null);
                // Both the listener and clickability are cleared because a recycled holder may
                // still carry the menu listener from an is_anchor row.
                itemHolder.textViewItemLiveSelectGoodsMenuState.setClickable(false);
                // A user_type of 3 selects one purchase label, and every other value selects the
                // other.
                itemHolder.textViewItemLiveSelectGoodsMenuState.setText(dataBean.getUser_type()==3?"立即购买":"领券购买");
            }


            // The whole row reports its bound position as an item click.
            itemHolder.relativeLayoutItemLiveSelectGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(position);
                }
            });


        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;

            // Each case sets all three footer parts so that no part is left over from the state
            // shown before.
            switch (loadState) {
                case LOADING: // 正在加载
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setText(context.getResources().getText(R.string.string_recycle_refresh_loading));
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;

                case LOADING_COMPLETE:
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setText(context.getResources().getText(R.string.string_recycle_refresh_more));
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.VISIBLE);
                    break;
            }

            // The load-more listener is attached in every state, including LOADING_END and
            // LOADING.
            footHolder.linearLayoutRecycleFootLoadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onLoadMoreClick();
                }
            });
        }
    }

    /**
     * Its package-private fields are filled by ButterKnife through the matching view binder when
     * the holder is created.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView_item_live_select_goods)
        ImageView imageViewItemLiveSelectGoods;

        @BindView(R.id.textView_item_live_select_goods_menu_state)
        TextView textViewItemLiveSelectGoodsMenuState;

        @BindView(R.id.textView_item_live_select_goods_number)
        TextView textViewItemLiveSelectGoodsNumber;

        @BindView(R.id.textView_item_live_select_goods_explain)
        TextView textViewItemLiveSelectGoodsExplain;

        @BindView(R.id.textView_item_live_select_goods_nickname)
        TextView textViewItemLiveSelectGoodsNickname;

        @BindView(R.id.textView_item_live_select_goods_quan)
        TextView textViewItemLiveSelectGoodsQuan;

        @BindView(R.id.linearLayout_item_live_select_goods_quan)
        LinearLayout linearLayoutItemLiveSelectGoodsQuan;

        @BindView(R.id.textView_item_live_select_goods_fanli)
        TextView textViewItemLiveSelectGoodsFanli;

        @BindView(R.id.textView_item_live_select_goods_price_hint)
        TextView textViewItemLiveSelectGoodsPriceHint;

        @BindView(R.id.textView_item_live_select_goods_price)
        TextView textViewItemLiveSelectGoodsPrice;

        @BindView(R.id.textView_item_live_select_goods_tianmao_price)
        TextView textViewItemLiveSelectGoodsTianmaoPrice;

        @BindView(R.id.textView_item_live_select_goods_volume)
        TextView textViewItemLiveSelectGoodsVolume;

        @BindView(R.id.imageView_item_live_select_goods_shop)
        ImageView imageViewItemLiveSelectGoodsShop;

        @BindView(R.id.textView_item_live_select_goods_shop_name)
        TextView textViewItemLiveSelectGoodsShopName;

        @BindView(R.id.relativeLayout_item_live_select_goods)
        RelativeLayout relativeLayoutItemLiveSelectGoods;


        /**
         * Holds the menu label's text as inflated from the layout, so rows that overwrite it can
         * put it back.
         */
        CharSequence menuStateDefaultText;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This read has to follow ButterKnife.bind, because the field is null until the
            // binding runs.
            menuStateDefaultText = textViewItemLiveSelectGoodsMenuState.getText();
        }


    }

    /**
     * Looks its four views up by id with casts, so the ids must exist in module_recycle_foot_item
     * with these view types.
     */
    private class FootHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayoutRecycleFootLoadmore;
        ProgressBar progressBarItemMainFragmentLoading;
        TextView textViewItemMainFragmentLoading;
        LinearLayout linearLayoutItemMainFragmentEnd;

        public FootHolder(View itemView) {
            super(itemView);

            linearLayoutRecycleFootLoadmore = (LinearLayout) itemView.findViewById(R.id.linearLayout_recycle_foot_loadmore);
            progressBarItemMainFragmentLoading = (ProgressBar) itemView.findViewById(R.id.progressBar_item_main_fragment_Loading);
            textViewItemMainFragmentLoading = (TextView) itemView.findViewById(R.id.textView_item_main_fragment_Loading);
            linearLayoutItemMainFragmentEnd = (LinearLayout) itemView.findViewById(R.id.linearLayout_item_main_fragment_End);

        }
    }
}
