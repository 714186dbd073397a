/*
 * Shows a category goods list in a RecyclerView as one header image, one row per goods bean and
 * one footer that reflects the paging state. Adapter positions are laid out as 0 for the header, 1
 * through n for the n beans and n+1 for the footer, so getItemCount, getItemViewType, isFoot and
 * onBindViewHolder all shift by one to reach a bean. Callers replace the data with setList and
 * report paging progress with setLoadState, and both redraw every item. Taps on a goods row or on
 * the footer go to the listener given to setOnItemClickListener, which must be set before the
 * first tap.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_ClassGoodsBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.DensityUtil;
import com.cn.quadelia.widget.CustomImageView;
import com.cn.quadelia.widget.glideTransform.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class ClassGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Home_ClassGoodsBean.DataBean.ListBean> beanList;
    /**
     * Image URL for the header row; fixed at construction and loaded each time the header is
     * bound.
     */
    private String head;

    private static final int HEAD_COUNT = 1; // 头大小

    private static final int FOOT_COUNT = 1; //底部数量

    private static final int TYPE_HEAD = 0; // header

    private static final int TYPE_CONTENT = 1; // 内容

    private static final int TYPE_FOOTER = 2; // footer

    public final int LOADING = 1;// 正在加载
    public final int LOADING_COMPLETE = 2;// 加载完成
    public final int LOADING_END = 3; // 加载结束
    /**
     * Starts at LOADING_COMPLETE (2), so a fresh footer shows its text without the progress bar.
     */
    private int loadState = 2;// 当前加载状态

    public ClassGoodsAdapter(Context context, String headUrl) {
        this.context = context;
        this.beanList = new ArrayList<>();
        this.head = headUrl;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to it show on
     * the next redraw; it must be non-null because getItemCount calls size on it.
     */
    public void setList(List<Home_ClassGoodsBean.DataBean.ListBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    /**
     * 设置上拉加载状态
     *
     * @param loadState 1.正在加载 2.加载完成 3.加载到底
     */
    public void setLoadState(int loadState) {
        // Values other than 1, 2 and 3 match no case in the footer switch, leaving the footer
        // views as they were last set.
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public int getLoadState(){
        return loadState;
    }

    public boolean isFoot(int position) {
        // With 3 beans the footer sits at position 3 + 1 = 4, the last of the 5 items.
        return position == getContentSize() + HEAD_COUNT;
    }

    public int getContentSize() {
        return beanList.size();
    }

    @Override
    public int getItemCount() {
        // Always at least 2, so an empty list still shows the header at 0 and the footer at 1.
        return beanList.size() + HEAD_COUNT + FOOT_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        int contentSize = getContentSize();

        // Uses the literal 1, the same value as HEAD_COUNT; with 3 beans, position 0 is the
        // header, 4 the footer and 1 to 3 content.
        if (position == 0)
            return TYPE_HEAD;
        else if (position == contentSize + 1)
            return TYPE_FOOTER;
        else
            return TYPE_CONTENT;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager present at attach time gets a span lookup; other managers are
        // left untouched.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer stretch across all spans while each goods row takes one
                    // cell; with a span count of 2, rows pair up between a full-width header and
                    // footer.
                    return (getItemViewType(position) == TYPE_HEAD || getItemViewType(position) == TYPE_FOOTER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_HEAD) {
            View headView = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_class_goods_home, viewGroup, false);
            return new HeadHolder(headView);
        } else if (viewType == TYPE_CONTENT) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_home_other_goods, viewGroup, false);
            return new ItemHolder(contentView);
        } else if (viewType == TYPE_FOOTER) {
            View footerView = LayoutInflater.from(context).inflate(R.layout.module_recycle_foot_item, viewGroup, false);
            return new FootHolder(footerView);
        }
        // Not reached for the three types getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadHolder) {
            HeadHolder viewHolder = (HeadHolder) holder;
            Glide.with(context)
                    .load(head)
                    .apply(new RequestOptions()
                            .error(R.drawable.home_banner)
                            .placeholder(R.drawable.home_banner))
                    .into(viewHolder.imageViewItemClassGoodsHome);
            // FIT_XY stretches the banner to fill the view regardless of its aspect ratio.
            viewHolder.imageViewItemClassGoodsHome.setScaleType(ImageView.ScaleType.FIT_XY);
        } else if (holder instanceof ItemHolder) {
            ItemHolder viewHolder = (ItemHolder) holder;
            // Turns the adapter position into a bean index by removing the header, so position 1
            // reads bean 0; the click listener below captures this index, so onItemClick receives
            // a bean index, not an adapter position.
            int p = position - 1;
            final Home_ClassGoodsBean.DataBean.ListBean bean = beanList.get(p);
            // The corner radius is the x12 dimension converted by DensityUtil.px2dp and truncated
            // to int before GlideRoundTransform receives it.
            Glide.with(context).load(bean.getPict_url()).apply(
                    RequestOptions.bitmapTransform(new GlideRoundTransform(context, (int) DensityUtil.px2dp(context, context.getResources().getDimension(R.dimen.x12)))))
                    .transition(CustomConstant.drawableTransitionOptions)
                    .into(viewHolder.imageViewItemSearchGoods);
            // Clearing first stops a fade still running on a recycled holder before a new 300 ms
            // fade from transparent to opaque starts.
            viewHolder.imageViewItemSearchGoods.clearAnimation();
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(300);
            viewHolder.imageViewItemSearchGoods.startAnimation(alphaAnimation);
            // Titles longer than 30 characters are cut to their first 30 plus an ellipsis, so a
            // 45-character title shows as 33 characters.
            if (bean.getTao_title().length() > 30) {
                String title = bean.getTao_title().substring(0, 30);
                viewHolder.textViewItemSearchGoodsNickname.setText(title + "...");
            } else
                viewHolder.textViewItemSearchGoodsNickname.setText(bean.getTao_title());
            viewHolder.textViewItemSearchGoodsPrice.setText(bean.getQuanhou_jiage());
            // setFlags replaces every paint flag with strike-through alone, which is why
            // anti-aliasing is turned back on in the next line.
            viewHolder.textViewItemSearchGoodsTianmaoPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.textViewItemSearchGoodsTianmaoPrice.getPaint().setAntiAlias(true);
            // The struck-through text is the bean's size value prefixed with the yuan sign.
            viewHolder.textViewItemSearchGoodsTianmaoPrice.setText("￥" + bean.getSize());
            // The coupon block is hidden unless CustomRegex.getMoney yields more than zero for the
            // coupon amount, but the amount text is set either way.
            viewHolder.linearLayoutItemSearchGoodsQuan.setVisibility(CustomRegex.getMoney(bean.getCoupon_info_money()) > 0 ? View.VISIBLE : View.GONE);
            viewHolder.textViewItemSearchGoodsQuan.setText(bean.getCoupon_info_money() + "元");
            String fanli_format = context.getResources().getString(R.string.string_app_home_goods_fanli);
            // The predicted money string fills the app's format resource; the label is then hidden
            // by the same above-zero test used for the coupon.
            String fanli_string = String.format(fanli_format, bean.getPredict_money());
            viewHolder.textViewItemSearchGoodsFanli.setVisibility(CustomRegex.getMoney(bean.getPredict_money()) > 0 ? View.VISIBLE : View.GONE);
            viewHolder.textViewItemSearchGoodsFanli.setText(fanli_string);
            Glide.with(context)
                    .load(bean.getUser_type_logo())
                    .apply(CustomConstant.options_shop_head_icon)
                    .into(viewHolder.imageViewItemSearchGoodsShop);
            viewHolder.textViewItemSearchGoodsShopName.setText(bean.getShop_title());
            // Sales volume and its suffix are joined with no separator.
            viewHolder.textViewItemSearchGoodsSalesVolume.setText(bean.getVolume() + bean.getVolume_suffix());
            viewHolder.relativeLayoutItemSearchGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so setOnItemClickListener must
                    // come before any tap.
                    mOnItemClickListener.onItemClick(p);
                }
            });

        } else if (holder instanceof FootHolder) {
            FootHolder viewHolder = (FootHolder) holder;
            // Each case sets the visibility of all three footer parts because a recycled footer
            // still carries the state from its previous bind.
            switch (loadState) {
                case LOADING:
                    viewHolder.progressBarItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    viewHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    viewHolder.textViewItemMainFragmentLoading.setText(context.getResources().getText(R.string.string_recycle_refresh_loading));
                    viewHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE:
                    viewHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    viewHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    viewHolder.textViewItemMainFragmentLoading.setText(context.getResources().getText(R.string.string_recycle_refresh_more));
                    viewHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    viewHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    viewHolder.textViewItemMainFragmentLoading.setVisibility(View.GONE);
                    viewHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.VISIBLE);
                    break;
            }
            // Footer taps request another page in every load state, including LOADING_END; the
            // adapter itself does not filter by state.
            viewHolder.linearLayoutRecycleFootLoadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onLoadMoreClick();
                }
            });
        }
    }

    // 创建ViewHolder
    private class HeadHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by findViewById in the constructor and given the header URL in onBindViewHolder.
         */
        CustomImageView imageViewItemClassGoodsHome;

        public HeadHolder(View itemView) {
            super(itemView);
            imageViewItemClassGoodsHome = itemView.findViewById(R.id.imageView_item_class_goods_home);
        }
    }

    /**
     * Public, with package-visible fields, so the ItemHolder ViewBinder in this package can assign
     * them when ButterKnife.bind runs.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        ImageView imageViewItemSearchGoods;
        TextView textViewItemSearchGoodsNickname;
        TextView textViewItemSearchGoodsQuan;
        LinearLayout linearLayoutItemSearchGoodsQuan;
        TextView textViewItemSearchGoodsFanli;
        TextView textViewItemSearchGoodsPriceHint;
        TextView textViewItemSearchGoodsPrice;
        TextView textViewItemSearchGoodsTianmaoPrice;
        ImageView imageViewItemSearchGoodsShop;
        TextView textViewItemSearchGoodsShopName;
        TextView textViewItemSearchGoodsSalesVolume;
        RelativeLayout relativeLayoutItemSearchGoods;

        public ItemHolder(View itemView) {
            super(itemView);
            // After this call every field above is set, or binding has thrown for a missing view.
            ButterKnife.bind(this, itemView);
        }
    }

    private class FootHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutRecycleFootLoadmore;
        ProgressBar progressBarItemMainFragmentLoading;
        TextView textViewItemMainFragmentLoading;
        LinearLayout linearLayoutItemMainFragmentEnd;

        /**
         * Looks up views directly; a missing id leaves its field null here instead of failing.
         */
        public FootHolder(View itemView) {
            super(itemView);
            linearLayoutRecycleFootLoadmore = itemView.findViewById(R.id.linearLayout_recycle_foot_loadmore);
            progressBarItemMainFragmentLoading = itemView.findViewById(R.id.progressBar_item_main_fragment_Loading);
            textViewItemMainFragmentLoading = itemView.findViewById(R.id.textView_item_main_fragment_Loading);
            linearLayoutItemMainFragmentEnd = itemView.findViewById(R.id.linearLayout_item_main_fragment_End);
        }
    }

    /*******
     * 加载下一页接口回调
     ********/
    public interface OnItemClickListener {
        /**
         * Called from a footer tap, whatever the load state.
         */
        void onLoadMoreClick();

        /**
         * Receives the bean index, i.e. the adapter position minus the header.
         */
        void onItemClick(int position);
    }

    // 点击监听
    private OnItemClickListener mOnItemClickListener;
}
