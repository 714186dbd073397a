/*
 * Feeds a RecyclerView with a list of goods rows followed by one footer row that shows the
 * load-more state. getItemCount is the list size plus one, and the position equal to the list size
 * is the footer, which getItemViewType, isFoot and the grid span lookup all rely on.
 * onCreateViewHolder inflates an ItemHolder, with views bound by Butter Knife, or a FootHolder,
 * with views found by id, depending on the type. onBindViewHolder fills goods data or switches the
 * footer views by loadState. Clicks on a goods row or on the footer go to the OnItemClickListener,
 * which is called without a null check and so must be set before the user can click.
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
import com.cn.quadelia.bean.Home_PddGoodsBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.DensityUtil;
import com.cn.quadelia.widget.glideTransform.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class PddGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Home_PddGoodsBean.DataBean.ListBean> beanList;
    private OnItemClickListener mOnItemClickListener;
    private final static int TYPE_CONTENT = 0;
    private final static int TYPE_FOOTER = 1;
    private final static int FOOT_COUNT = 1;
    /**
     * Starts at 2, the LOADING_COMPLETE value, so a fresh footer shows the "more" text without the
     * progress bar.
     */
    private int loadState = 2;
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;

    public interface OnItemClickListener{
        void onItemClick(int position);
        void onLoadMoreClick();
    }

    public PddGoodsAdapter(Context context) {
        this.context = context;
        beanList = new ArrayList();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The given list is stored as is, not copied, and a null list would throw on the next size()
     * call in getItemCount.
     */
    public void setList(List<Home_PddGoodsBean.DataBean.ListBean> list) {
        this.beanList = list;
        notifyDataSetChanged();
    }

    /**
     * Expects LOADING, LOADING_COMPLETE or LOADING_END; notifyDataSetChanged rebinds every row,
     * not just the footer.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    /**
     * With 10 goods, positions 0 to 9 are content and position 10 is the footer.
     */
    public boolean isFoot(int position){
        return position == getContentSize();
    }

    public int getContentSize(){
        return  beanList.size();
    }

    @Override
    public int getItemCount() {
        // An empty list still yields a count of 1, so the footer alone is shown.
        return beanList.size() +  FOOT_COUNT ;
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
        // Only a grid layout needs this; there the footer takes the full span count, so with 2
        // columns each goods item fills one column while the footer stretches across both.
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Stays null only for a view type other than the two produced by getItemViewType.
        RecyclerView.ViewHolder viewHolder = null;
        if (i == TYPE_CONTENT) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_home_other_goods, viewGroup,false);
            viewHolder = new ItemHolder(inflate);
        }else if (i == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_foot_item,viewGroup,false);
            viewHolder = new FootHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder mHolder = (ItemHolder) holder;
            // Safe to index because an ItemHolder is only created for positions below the content
            // size.
            Home_PddGoodsBean.DataBean.ListBean bean = beanList.get(position);
            // The x12 dimension in pixels is passed through DensityUtil.px2dp and truncated to an
            // int before it becomes the GlideRoundTransform argument.
            Glide.with(this.context)
                    .load(bean.getPict_url())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this.context, (int) DensityUtil.px2dp(this.context,this.context.getResources().getDimension(R.dimen.x12)))))
                    .into(mHolder.imageViewItemSearchGoods);
            // Recycled holders may still run an earlier fade, so it is cleared before a new 0-to-1
            // alpha fade of 300 ms starts.
            mHolder.imageViewItemSearchGoods.clearAnimation();
            AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
            alphaAnimation.setDuration(300);    //设置动画持续时间
            mHolder.imageViewItemSearchGoods.startAnimation(alphaAnimation);
            // A 45-character title shows its first 30 characters plus "...", while a title of
            // exactly 30 characters is shown whole.
            if(bean.getTao_title().length() > 30){
                String nickName = bean.getTao_title().substring(0,30);
                mHolder.textViewItemSearchGoodsNickname.setText(nickName + "...");
            }else{
                mHolder.textViewItemSearchGoodsNickname.setText(bean.getTao_title());       //淘口令描述
            }
            mHolder.textViewItemSearchGoodsPrice.setText(bean.getQuanhou_jiage());                  //券后价
            /**
             * TextView.getPaint().setFlags的值如下：
             Paint.ANTI_ALIAS_FLAG 抗锯齿
             Paint.FAKE_BOLD_TEXT_FLAG 仿粗体
             Paint.DITHER_FLAG 防抖
             Paint.FILTER_BITMAP_FLAG
             Paint.DEV_KERN_TEXT_FLAG
             Paint.LINEAR_TEXT_FLAG
             Paint.SUBPIXEL_TEXT_FLAG
             Paint.STRIKE_THRU_TEXT_FLAG 删除线
             Paint.UNDERLINE_TEXT_FLAG 下划线
             TextView.getPaint().setAntiAlias(true)， 设置绘制的文字是抗锯齿的。

             抗锯齿对汉字的效果比较明显，但是不用抗锯齿的时候，当要绘制的文字的字体特别小时，图像会特别模糊
             */
            mHolder.textViewItemSearchGoodsTianmaoPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);       //原价 添加删除线
            // setFlags above replaced all paint flags with strike-through alone, which dropped
            // anti-aliasing, so it is switched back on here.
            mHolder.textViewItemSearchGoodsTianmaoPrice.getPaint().setAntiAlias(true);
            mHolder.textViewItemSearchGoodsTianmaoPrice.setText("￥" + bean.getSize());      // 商品原价
            mHolder.textViewItemSearchGoodsPriceHint.setText(bean.getType_name());
            // The coupon row is shown only when CustomRegex.getMoney gives an amount above 0,
            // although the text below is set either way.
            mHolder.linearLayoutItemSearchGoodsQuan.setVisibility(CustomRegex.getMoney(bean.getCoupon_info_money()) > 0 ? View.VISIBLE : View.GONE);
            mHolder.textViewItemSearchGoodsQuan.setText(bean.getCoupon_info_money() + "元");
            String fanliString = this.context.getResources().getString(R.string.string_app_home_goods_fanli);
            // The string resource is a format pattern, and the predicted money string is
            // substituted into it.
            fanliString = String.format(fanliString,bean.getPredict_money());
            // Visibility follows the parsed amount, so an amount of 0 hides the text even though
            // it was formatted.
            mHolder.textViewItemSearchGoodsFanli.setVisibility(CustomRegex.getMoney(bean.getPredict_money()) > 0 ? View.VISIBLE  : View.GONE);        //预估元宝
            mHolder.textViewItemSearchGoodsFanli.setText(fanliString);
            // Shop logos share the request options and transition defined in CustomConstant rather
            // than the rounded transform used above.
            Glide.with(this.context)
                    .load(bean.getUser_type_logo())
                    .apply(CustomConstant.options_shop_head_icon)
                    .transition(CustomConstant.drawableTransitionOptions)
                    .into(mHolder.imageViewItemSearchGoodsShop);
            mHolder.textViewItemSearchGoodsShopName.setText(bean.getShop_title());
            mHolder.textViewItemSearchGoodsSalesVolume.setText(bean.getVolume()+bean.getVolume_suffix());//销量
            // The listener captures the position at bind time and replaces the previous one on
            // each bind; because setList and setLoadState rebind every row, the captured value
            // stays in step with the list.
            mHolder.relativeLayoutItemSearchGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }else if (holder instanceof FootHolder){
            FootHolder mHolder = (FootHolder) holder;
            // Any loadState outside 1 to 3 matches no case and leaves the footer views as they
            // were last bound.
            switch (loadState) {
                // Spinner and "loading" text visible, end marker hidden.
                case LOADING:
                    mHolder.progressBarItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    mHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    mHolder.textViewItemMainFragmentLoading.setText(this.context.getResources().getText(R.string.string_recycle_refresh_loading));
                    mHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                // No spinner; the text invites the user to load more.
                case LOADING_COMPLETE:
                    mHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    mHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    mHolder.textViewItemMainFragmentLoading.setText(this.context.getResources().getText(R.string.string_recycle_refresh_more));
                    mHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                // Both spinner and text hidden, and only the end marker is shown.
                case LOADING_END:
                    mHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    mHolder.textViewItemMainFragmentLoading.setVisibility(View.GONE);
                    mHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.VISIBLE);
                    break;
            }
            // The click fires onLoadMoreClick in every state, including LOADING and LOADING_END,
            // so the listener must decide whether to act.
            mHolder.linearLayoutRecycleFootLoadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onLoadMoreClick();
                }
            });
        }
    }

    /**
     * Public with package-private fields, which the matching ViewBinder in this package writes
     * when ButterKnife.bind runs in the constructor.
     */
    public class ItemHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.imageView_item_search_goods)
        ImageView imageViewItemSearchGoods;
        @BindView(R.id.textView_item_search_goods_nickname)
        TextView textViewItemSearchGoodsNickname;
        @BindView(R.id.textView_item_search_goods_quan)
        TextView textViewItemSearchGoodsQuan;
        @BindView(R.id.linearLayout_item_search_goods_quan)
        LinearLayout linearLayoutItemSearchGoodsQuan;
        @BindView(R.id.textView_item_search_goods_fanli)
        TextView textViewItemSearchGoodsFanli;
        @BindView(R.id.textView_item_search_goods_price_hint)
        TextView textViewItemSearchGoodsPriceHint;
        @BindView(R.id.textView_item_search_goods_price)
        TextView textViewItemSearchGoodsPrice;
        @BindView(R.id.textView_item_search_goods_tianmao_price)
        TextView textViewItemSearchGoodsTianmaoPrice;
        @BindView(R.id.imageView_item_search_goods_shop)
        ImageView imageViewItemSearchGoodsShop;
        @BindView(R.id.textView_item_search_goods_shop_name)
        TextView textViewItemSearchGoodsShopName;
        @BindView(R.id.textView_item_search_goods_sales_volume)
        TextView textViewItemSearchGoodsSalesVolume;
        @BindView(R.id.relativeLayout_item_search_goods)
        RelativeLayout relativeLayoutItemSearchGoods;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Finds its four views by id in the constructor instead of through Butter Knife.
     */
    private class FootHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayoutRecycleFootLoadmore;
        ProgressBar progressBarItemMainFragmentLoading;
        TextView textViewItemMainFragmentLoading;
        LinearLayout linearLayoutItemMainFragmentEnd;

        public FootHolder(View itemView) {
            super(itemView);
            linearLayoutRecycleFootLoadmore = itemView.findViewById(R.id.linearLayout_recycle_foot_loadmore);
            progressBarItemMainFragmentLoading = itemView.findViewById(R.id.progressBar_item_main_fragment_Loading);
            textViewItemMainFragmentLoading = itemView.findViewById(R.id.textView_item_main_fragment_Loading);
            linearLayoutItemMainFragmentEnd = itemView.findViewById(R.id.linearLayout_item_main_fragment_End);
        }
    }
}
