/*
 * Shows income orders in a `RecyclerView` list, with one load-more footer row always after the
 * content rows. `getItemCount` and `getItemViewType` put the footer at the index equal to the list
 * size. `onCreateViewHolder` inflates an `ItemHolder` or a `FootHolder` for that type, and
 * `onBindViewHolder` fills the views from the order bean or from `loadState`. `orderState`, fixed
 * at construction, decides whether the order-type label is shown and whether the commission is
 * greyed and marked by a line. Taps on a row, on its image or on the footer are passed by position
 * to the `OnItemClickListener`, which must be set before any tap.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.TaoBao_GatherOrderListBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomTime;
import com.cn.quadelia.utils.JudgeDataIsEmpty;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders are typed as the base `ViewHolder` because two holder classes share this adapter.
 */
public class IncomeOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts as an empty list, so a fresh adapter shows only the footer; `setList` swaps in the
     * caller's list object.
     */
    private List<TaoBao_GatherOrderListBean.DataBean.ListBean> beanList;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Called from every click handler set in `onBindViewHolder` without a null check, so
     * `setOnItemClickListener` has to run before the first tap.
     */
    private OnItemClickListener mOnItemClickListener;
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = 1;
    //底部FootView布局的数量
    private static final int FOOT_COUNT = 1;
    /**
     * Starts at 2, the value of `LOADING_COMPLETE`, so the footer first shows the "more" text
     * without a spinner.
     */
    private int loadState = 2;
    /**
     * Compared with "0" and "3" in `onBindViewHolder`; any other value shows neither the
     * order-type label nor the grey commission styling.
     */
    private String orderState;

    //上拉加载状态
    //正在加载
    public final int LOADING = 1;
    //加载完成
    public final int LOADING_COMPLETE = 2;
    //加载结束
    public final int LOADING_END = 3;


    public IncomeOrderAdapter(Context context, String orderState) {
        this.context = context;
        this.orderState = orderState;
        beanList = new ArrayList<>();
    }


    /**
     * Keeps the given list itself rather than copying it, then redraws everything;
     * `getContentSize` and `onBindViewHolder` read from this list.
     */
    public void setList(List<TaoBao_GatherOrderListBean.DataBean.ListBean> beanList) {
        this.beanList = beanList;
        this.notifyDataSetChanged();
    }

    /**
     * Redraws the whole list even though only the footer depends on this value.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }


    /**
     * True only at the footer index. For example, with 4 orders the footer is at position 4.
     */
    public boolean isFoot(int position) {
        return position == getContentSize();
    }

    public int getContentSize() {
        return beanList.size();
    }


    /**
     * Always one more than the list size. For example, 5 orders give 6 rows, and an empty list
     * still gives 1 row, the footer.
     */
    @Override
    public int getItemCount() {
        //内容条目之外多加一个底部加载更多的holder
        return beanList.size() + FOOT_COUNT;
    }

    /**
     * Every position below the list size is content; only the position equal to it is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        //最后一个位置为底部FootView
        int contentSize = getContentSize();
        if (position == contentSize) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // For a grid, the footer takes the full span count so it fills a whole row, while each
        // order row takes one cell; other layout managers are left unchanged.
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

    /**
     * Returns null for any view type other than the two this adapter produces.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //viewType区分item的类型
        if (viewType == TYPE_CONTENT) {
            //正常的item
            View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_fragment_cashback_orders, viewGroup, false);
            ItemHolder vh = new ItemHolder(view);
            return vh;
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_foot_item, viewGroup, false);
            FootHolder vh = new FootHolder(view);
            return vh;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            // Only content positions reach this branch, so `position` is always a valid list index
            // here.
            TaoBao_GatherOrderListBean.DataBean.ListBean list = beanList.get(position);
            itemHolder.textViewItemCashbackOrderFragmentShopNickname.setText("店铺名称：" + list.getMall_name());
            // The order-type label is shown only when `orderState` is "0"; its default background
            // is set first so a recycled row does not keep a colour from another order.
            itemHolder.textVieItemCashbackOrderFragmentOrderType.setVisibility(orderState.equals("0") ? View.VISIBLE : View.GONE);
            itemHolder.textVieItemCashbackOrderFragmentOrderType.setBackgroundColor(context.getResources().getColor(R.color.color_app_40_000));
            itemHolder.textVieItemCashbackOrderFragmentOrderType.setText(list.getStatus_text());

            itemHolder.textViewItemCashbackOrderFragmentShopState.setTextColor(context.getResources().getColor(R.color.color_app_999));
            itemHolder.textViewItemCashbackOrderFragmentShopState.setText(list.getRemark());
            // When the order has a background colour string, it replaces the default label
            // background and status text colour. Replacing "#" with "#cc" turns a 6-digit
            // `#RRGGBB` into an 8-digit `#AARRGGBB`, where `cc` becomes the alpha byte of the
            // label background.
            if (JudgeDataIsEmpty.getString(list.getBackground())) {
                itemHolder.textVieItemCashbackOrderFragmentOrderType.setBackgroundColor(Color.parseColor(list.getBackground().replace("#", "#cc")));
                itemHolder.textViewItemCashbackOrderFragmentShopState.setTextColor(Color.parseColor(list.getBackground()));
            }
            itemHolder.textVieItemCashbackOrderFragmentCommission.setText(list.getProfit_money());
            // For `orderState` "3", both hint texts and the amount are greyed and the line view is
            // shown; otherwise they use the normal text colour and the line is hidden.
            itemHolder.textVieItemCashbackOrderFragmentCommissionHintLeft.setTextColor(orderState.equals("3") ? context.getResources().getColor(R.color.color_app_C0C0C0) : context.getResources().getColor(R.color.color_app_text));
            itemHolder.textVieItemCashbackOrderFragmentCommission.setTextColor(orderState.equals("3") ? context.getResources().getColor(R.color.color_app_C0C0C0) : context.getResources().getColor(R.color.color_app_text));
            itemHolder.textVieItemCashbackOrderFragmentCommissionHintRight.setTextColor(orderState.equals("3") ? context.getResources().getColor(R.color.color_app_C0C0C0) : context.getResources().getColor(R.color.color_app_text));
            itemHolder.textVieItemCashbackOrderFragmentCommissionHintLine.setVisibility(orderState.equals("3") ? View.VISIBLE : View.GONE);
            // The whole commission row is hidden unless the profit amount parsed by
            // `CustomRegex.getMoney` is above zero.
            itemHolder.relativeLayoutItemCashbackOrderFragmentCommission
                    .setVisibility(CustomRegex.getMoney(list.getProfit_money()) > 0d ? View.VISIBLE : View.GONE);
            // An image address with no "http" in it gets "https:" prepended, so an address
            // starting with "//" becomes an https address. Addresses that already contain "http"
            // are loaded as given.
            Glide.with(context)
                    .load((list.getItem_img().indexOf("http") == -1 ? "https:" : "") + list.getItem_img())
                    .apply(CustomConstant.options_goods_small_preview)
                    .transition(CustomConstant.drawableTransitionOptions)
                    .into(itemHolder.imageViewItemCashbackOrderFragmentCommodityMsg);

            itemHolder.textViewItemCashbackOrderFragmentCommodityMsgSource.setText(list.getOrder_type_name());
            // The title is prefixed with four spaces for each character of the order type name, so
            // a two-character name gives eight spaces. Titles longer than 32 characters are cut to
            // their first 32 and followed by "..."; shorter titles are used whole.
            if (list.getItem_title().length() > 32) {
                String order_type = "";
                for (int i = 0; i < list.getOrder_type_name().length(); i++) {
                    order_type += "    ";
                }
                itemHolder.textViewItemCashbackOrderFragmentCommodityMsgNickname.setText(order_type + list.getItem_title().substring(0, 32) + "...");
            } else {
                String order_type = "";
                for (int i = 0; i < list.getOrder_type_name().length(); i++) {
                    order_type += "    ";
                }
                itemHolder.textViewItemCashbackOrderFragmentCommodityMsgNickname.setText(order_type + list.getItem_title());
            }

            itemHolder.textViewItemCashbackOrderFragmentCommodityMsgPrice.setText(list.getPay_price());
            itemHolder.textViewItemCashbackOrderFragmentCommodityMsgOldPrice.setText(list.getPrice());
            // `setFlags` replaces all of the paint's flags with strike-through, so anti-aliasing
            // is turned back on in the next call.
            itemHolder.textViewItemCashbackOrderFragmentCommodityMsgOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itemHolder.textViewItemCashbackOrderFragmentCommodityMsgOldPrice.getPaint().setAntiAlias(true);

            // `pay_time` is multiplied by `1000L`, so the product is computed as a long before it
            // is formatted.
            itemHolder.textVieItemCashbackOrderFragmentTime.setText("下单时间：" + CustomTime.getFormatDateTime(list.getPay_time() * 1000L));
            itemHolder.textVieItemCashbackOrderFragmentId.setText("订单号:" + list.getOrder_num());

            // The handlers capture the `position` passed at bind time, so the listener receives
            // that index.
            itemHolder.linearLayoutItemCashbackOrderFragment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
            itemHolder.imageViewItemCashbackOrderFragmentCommodityMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onCommodityItemClick(position);
                }
            });
        } else if (holder instanceof FootHolder) {
            //根据上拉加载的状态设置底部布局
            FootHolder footHolder = (FootHolder) holder;
            // The footer's appearance follows `loadState`. Loading shows the spinner and the
            // loading text, complete shows only the "more" text, and end shows only the end
            // layout. Any other value leaves the views as they were.
            switch (loadState) {
                case LOADING: // 正在加载
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setText(context.getResources().getText(R.string.string_recycle_refresh_loading));
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE: // 加载完成
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setText(context.getResources().getText(R.string.string_recycle_refresh_more));
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END: // 加载结束
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.VISIBLE);
                    break;
            }
            // The load-more tap is forwarded regardless of `loadState`, so the listener decides
            // whether to act on it.
            footHolder.linearLayoutRecycleFootLoadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onLoadMoreClick();
                }
            });
        }
    }


    /**
     * These fields are filled when the constructor calls `ButterKnife.bind` through the generated
     * binder, and `unbind` there sets them back to null.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        TextView textViewItemCashbackOrderFragmentShopNickname;

        TextView textViewItemCashbackOrderFragmentShopState;

        TextView textViewItemCashbackOrderFragmentCommodityMsgPriceHint;

        TextView textViewItemCashbackOrderFragmentCommodityMsgPrice;

        TextView textViewItemCashbackOrderFragmentCommodityMsgOldPrice;

        ImageView imageViewItemCashbackOrderFragmentCommodityMsg;

        TextView textViewItemCashbackOrderFragmentCommodityMsgNickname;

        TextView textViewItemCashbackOrderFragmentCommodityMsgSource;

        TextView textVieItemCashbackOrderFragmentCommissionHintLeft;

        TextView textVieItemCashbackOrderFragmentCommission;

        TextView textVieItemCashbackOrderFragmentTime;

        TextView textVieItemCashbackOrderFragmentId;

        TextView textVieItemCashbackOrderFragmentOrderType;

        View textVieItemCashbackOrderFragmentCommissionHintLine;

        RelativeLayout relativeLayoutItemCashbackOrderFragmentCommission;

        LinearLayout linearLayoutItemCashbackOrderFragment;

        TextView textVieItemCashbackOrderFragmentCommissionHintRight;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Looks up its views directly with `findViewById` at construction, without ButterKnife.
     */
    private class FootHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayoutRecycleFootLoadmore;
        LinearLayout linearLayoutItemMainFragmentEnd;
        ProgressBar progressBarItemMainFragmentLoading;
        TextView textViewItemMainFragmentLoading;

        public FootHolder(View itemView) {
            super(itemView);
            linearLayoutRecycleFootLoadmore = (LinearLayout) itemView.findViewById(R.id.linearLayout_recycle_foot_loadmore);
            progressBarItemMainFragmentLoading = (ProgressBar) itemView.findViewById(R.id.progressBar_item_main_fragment_Loading);
            textViewItemMainFragmentLoading = (TextView) itemView.findViewById(R.id.textView_item_main_fragment_Loading);
            linearLayoutItemMainFragmentEnd = (LinearLayout) itemView.findViewById(R.id.linearLayout_item_main_fragment_End);
        }
    }

    /**
     * Callbacks receive the adapter position that was current when the row was bound;
     * `onLoadMoreClick` comes from the footer.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onCommodityItemClick(int position);

        void onLoadMoreClick();
    }

}
