/*
 * Shows search result goods in a RecyclerView, with one extra footer row after the data that
 * reflects the paging state. setList swaps the data list and setLoadState changes the footer mode,
 * and each one triggers a full rebind. getItemViewType marks the position equal to the data size
 * as the footer, and onCreateViewHolder inflates a layout per type. onBindViewHolder then fills
 * either a goods row from the bean at that position or the footer from loadState. Row and footer
 * clicks go out through the OnItemClickListener set by the caller.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_SearchGoodsBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.DensityUtil;
import com.cn.quadelia.widget.glideTransform.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class SearchCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts as an empty list so the adapter can report just the footer before any data arrives;
     * setList later replaces it with the caller's list.
     */
    private List<Home_SearchGoodsBean.DataBean.ListBean> beanList;

    private static final int TYPE_CONTENT = 0;
    /**
     * The row count always includes this one footer, so a list of 10 beans gives 11 rows.
     */
    private static final int FOOT_COUNT = 1;//底部itemview的数量
    /**
     * Shares the value 1 with FOOT_COUNT but is a view type, told apart from TYPE_CONTENT, which
     * is 0.
     */
    private static final int TYPE_FOOTER = 1;//底部itemview的类型

    /**
     * These three values are the only ones the footer switch handles; for any other loadState the
     * switch changes no footer view.
     */
    public final int LOADING = 1;//正在加载
    public final int LOADING_COMPLETE = 2;//加载完成
    public final int LOADING_END = 3;//加载结束
    /**
     * Starts at 2, so the footer first shows the load-more prompt without a progress bar.
     */
    private int loadState = 2;//当前加载状态，默认为加载完成

    public SearchCommodityAdapter(Context context) {
        this.context = context;
        beanList = new ArrayList<>();
    }

    /**
     * Has to be set before any row or footer is clicked, since both click handlers call it
     * directly.
     */
    private OnItemClickListener mOnItemClickListener;//声明接口

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public void setList(List<Home_SearchGoodsBean.DataBean.ListBean> list) {
        // The given list is kept as is, not copied, so later changes the caller makes to it show
        // on the next bind; notifyDataSetChanged redraws every row.
        this.beanList = list;
        notifyDataSetChanged();
    }

    /**
     * 设置上拉加载状态
     *
     * @param loadState 1.正在加载 2.加载完成 3.加载到底
     */
    public void setLoadState(int loadState) {
        // Redraws the whole list, not just the footer, so the footer's next bind picks up the new
        // state.
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    /**
     * 判断当前item是否是底部
     *
     * @param position item的脚标
     * @return 是-true, 否-false
     */
    public boolean isFoot(int position) {
        // With 10 beans, position 10 is the footer and positions 0 to 9 are data.
        return position == getContentSize();
    }

    /**
     * 获取数据源
     *
     * @return 数据源长度，不包括底部
     */
    public int getContentSize() {
        return beanList.size();
    }

    /**
     * 获取数据条数
     *
     * @return 返回数据源的长度加底部数量
     */
    @Override
    public int getItemCount() {
        // Never below 1: an empty list still shows the footer row.
        return beanList.size() + FOOT_COUNT;
    }


    /**
     * 获取ItemView的类型
     *
     * @param position item的位置脚标
     * @return 只能是TYPE_CONTENT或者TYPE_FOOTER
     */
    @Override
    public int getItemViewType(int position) {
        int dataItemCount = getContentSize();

        // Only the single index right after the last bean is the footer; every smaller index maps
        // to a bean.
        if (position == dataItemCount) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    /**
     * 适配GridView
     *
     * @param recyclerView RecyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid layouts need this, since in a linear layout every row already takes the full
        // width.
        if (null != manager && manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer spans all columns so it sits on its own line; with a span count
                    // of 2, the footer gets 2 and each goods row gets 1.
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 获取view,绑定View
     *
     * @param viewGroup item容器
     * @param viewType  类型
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout choice follows getItemViewType: type 0 gets the goods row layout and type 1
        // gets the footer layout.
        if (viewType == TYPE_CONTENT) {
            View v = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_home_other_goods, viewGroup, false);
            ItemHolder viewHolder = new ItemHolder(v);
            return viewHolder;
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(context).inflate(R.layout.module_recycle_foot_item, viewGroup, false);
            FootHolder viewHolder = new FootHolder(v);
            return viewHolder;
        }
        return null;
    }


    /**
     * 填充数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // The holder class, not the position, picks the branch, matching the holders made in
        // onCreateViewHolder.
        if (viewHolder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) viewHolder;
            // Here position is below beanList.size(), because only the position equal to the size
            // is the footer, and that one gets a FootHolder.
            final Home_SearchGoodsBean.DataBean.ListBean bean = beanList.get(position);

            //加载图片
            Glide.with(this.context)
                    .load(bean.getPict_url())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, (int) DensityUtil.px2dp(context, this.context.getResources().getDimension(R.dimen.x12)))))
                    .into(itemHolder.imageViewItemSearchGoods);

            // The image request above rounds corners by the R.dimen.x12 value turned from px to dp
            // and cut to an int. A recycled holder may still be running an earlier fade, so that
            // fade is cleared before a new 300 ms fade from alpha 0 to 1 starts.
            itemHolder.imageViewItemSearchGoods.clearAnimation();
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(300);
            itemHolder.imageViewItemSearchGoods.startAnimation(animation);

            //商品标题
            if (bean.getTao_title().length() > 30) {
                // Titles longer than 30 characters are cut to their first 30 and given "...", so a
                // 45-character title shows as 33 characters; titles of 30 or fewer show in full.
                String subString = bean.getTao_title().substring(0, 30);
                itemHolder.textViewItemSearchGoodsNickname.setText(subString + "...");
            } else {
                itemHolder.textViewItemSearchGoodsNickname.setText(bean.getTao_title());
            }

            //淘宝价格
            itemHolder.textViewItemSearchGoodsPrice.setText(bean.getQuanhou_jiage());
            // setFlags replaces all the paint flags with strike-through alone, which drops
            // anti-aliasing, so the next line turns it back on.
            itemHolder.textViewItemSearchGoodsTianmaoPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itemHolder.textViewItemSearchGoodsTianmaoPrice.getPaint().setAntiAlias(true);
            // This struck-through price is built from getSize with a ￥ prefix, while the price
            // above is set from getQuanhou_jiage as it comes.
            itemHolder.textViewItemSearchGoodsTianmaoPrice.setText("￥" + bean.getSize());
            itemHolder.textViewItemSearchGoodsPriceHint.setText(bean.getType_name());

            //商品优惠券
            itemHolder.linearLayoutItemSearchGoodsQuan.setVisibility(CustomRegex.getMoney(bean.getCoupon_info_money()) > 0 ? View.VISIBLE : View.GONE);
            // The coupon block shows only when the amount parsed by CustomRegex.getMoney is above
            // 0; its text is set either way, with 元 appended.
            itemHolder.textViewItemSearchGoodsQuan.setText(bean.getCoupon_info_money() + "元");

            //商品返利
            String goods_Profit_string = this.context.getResources().getString(R.string.string_app_home_goods_fanli);
            // The amount fills the format slot of the rebate string resource; as with the coupon,
            // the text is hidden when the parsed amount is 0 or less.
            String goods_Profit = String.format(goods_Profit_string, bean.getPredict_money());
            itemHolder.textViewItemSearchGoodsFanli.setVisibility(CustomRegex.getMoney(bean.getPredict_money()) > 0 ? View.VISIBLE : View.GONE);
            itemHolder.textViewItemSearchGoodsFanli.setText(goods_Profit);

            //商家信息
            Glide.with(this.context).load(bean.getUser_type_logo())
                    .apply(CustomConstant.options_shop_head_icon)
                    .transition(CustomConstant.drawableTransitionOptions)
                    .into(itemHolder.imageViewItemSearchGoodsShop);
            itemHolder.textViewItemSearchGoodsShopName.setText(bean.getShop_title());

            //销量
            itemHolder.textViewItemSearchGoodsSalesVolume.setText(bean.getVolume() + bean.getVolume_suffix());

            //点击响应
            itemHolder.relativeLayoutItemSearchGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when this row was bound, which is also its
                    // index into beanList.
                    mOnItemClickListener.onItemClick(position);
                }
            });

        } else if (viewHolder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) viewHolder;
            // Each case sets the visibility of the footer views it uses, because a recycled footer
            // keeps whatever visibility its last bind left.
            switch (loadState) {
                case LOADING: // 正在加载
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    // While loading, the spinner and the loading text show and the end layout is
                    // hidden.
                    footHolder.textViewItemMainFragmentLoading.setText(this.context.getResources().getText(R.string.string_recycle_refresh_loading));
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE: // 加载完成
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    // When complete, the spinner is hidden but the text stays, now showing the
                    // load-more prompt.
                    footHolder.textViewItemMainFragmentLoading.setText(this.context.getResources().getText(R.string.string_recycle_refresh_more));
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END: // 加载到底
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.GONE);
                    // At the end only the end layout shows; the text is hidden and keeps whatever
                    // it last held.
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.VISIBLE);
                    break;
            }

            //点击底部加载
            footHolder.linearLayoutRecycleFootLoadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets this even while loading or at the end; getLoadState lets
                    // it tell these cases apart.
                    mOnItemClickListener.onLoadMoreClick();
                }
            });
        }
    }

    //item的布局文件对应的类
    public class ItemHolder extends RecyclerView.ViewHolder {
        //商品图片
        @BindView(R.id.imageView_item_search_goods)
        ImageView imageViewItemSearchGoods;
        //商品名称
        @BindView(R.id.textView_item_search_goods_nickname)
        TextView textViewItemSearchGoodsNickname;
        //商品优惠券
        @BindView(R.id.textView_item_search_goods_quan)
        TextView textViewItemSearchGoodsQuan;
        //商品优惠券布局
        @BindView(R.id.linearLayout_item_search_goods_quan)
        LinearLayout linearLayoutItemSearchGoodsQuan;
        //商品返利
        @BindView(R.id.textView_item_search_goods_fanli)
        TextView textViewItemSearchGoodsFanli;
        //商品价格提示
        @BindView(R.id.textView_item_search_goods_price_hint)
        TextView textViewItemSearchGoodsPriceHint;
        //实际价格
        @BindView(R.id.textView_item_search_goods_price)
        TextView textViewItemSearchGoodsPrice;
        //天猫价格
        @BindView(R.id.textView_item_search_goods_tianmao_price)
        TextView textViewItemSearchGoodsTianmaoPrice;
        //商家头像
        @BindView(R.id.imageView_item_search_goods_shop)
        ImageView imageViewItemSearchGoodsShop;
        //商家名称
        @BindView(R.id.textView_item_search_goods_shop_name)
        TextView textViewItemSearchGoodsShopName;
        //销量
        @BindView(R.id.textView_item_search_goods_sales_volume)
        TextView textViewItemSearchGoodsSalesVolume;
        //bean所在view
        @BindView(R.id.relativeLayout_item_search_goods)
        RelativeLayout relativeLayoutItemSearchGoods;

        public ItemHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields from this view, so each annotated id has to
            // exist in the goods row layout or the bind fails.
            ButterKnife.bind(this, view);
        }
    }

    //底部view所对应的类
    private class FootHolder extends RecyclerView.ViewHolder {

        //点击底部响应试图的布局文件
        LinearLayout linearLayoutRecycleFootLoadmore;
        //点击加载更多loading动画
        ProgressBar progressBarItemMainFragmentLoading;
        //点击加载更多提示文字
        TextView textViewItemMainFragmentLoading;
        //加载到底时显示的布局
        LinearLayout linearLayoutItemMainFragmentEnd;

        /**
         * The footer views are looked up by hand once per holder, so each bind only changes their
         * state and text.
         */
        public FootHolder(View view) {
            super(view);
            linearLayoutRecycleFootLoadmore = (LinearLayout) view.findViewById(R.id.linearLayout_recycle_foot_loadmore);
            progressBarItemMainFragmentLoading = (ProgressBar) view.findViewById(R.id.progressBar_item_main_fragment_Loading);
            textViewItemMainFragmentLoading = (TextView) view.findViewById(R.id.textView_item_main_fragment_Loading);
            linearLayoutItemMainFragmentEnd = (LinearLayout) view.findViewById(R.id.linearLayout_item_main_fragment_End);
        }
    }

    /**
     * 实现监听接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of a goods row, which is also its index in the list given
         * to setList.
         */
        void onItemClick(int position);

        /**
         * Called on each footer tap, whatever the load state.
         */
        void onLoadMoreClick();
    }
}
