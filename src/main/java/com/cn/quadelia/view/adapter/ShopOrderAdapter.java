/*
 * Shows shop orders in a RecyclerView, followed by a single footer row that reports paging
 * progress. Callers supply the orders through setList and the paging state through setLoadState,
 * and each call redraws the whole list. The item count is the list size plus one, and the position
 * equal to the list size is always the footer, so view type, holder creation and binding all
 * branch on that one position. Content rows get images and text, plus a status-dependent action
 * bar from getOrderState. Every button forwards its row position to the single
 * OnItemClickListener, which has to be set before the first click.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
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
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_OrderBean;
import com.cn.quadelia.http.CustomConstant;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every click handler calls this directly, so it must be assigned through
     * setOnItemClickListener before any row or footer is clicked.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * The adapter reads this list by position, and its size decides where the footer sits; setList
     * replaces it wholesale.
     */
    private List<Home_OrderBean.DataBean.ListBean> beanList;
    private Context context;
    /**
     * When true, content rows also show the order's status text in the shop header; when false,
     * that text view is left untouched.
     */
    private boolean stateBool;
    /**
     * Starts at 2, which is LOADING_COMPLETE, so the footer first renders that branch of the
     * switch.
     */
    private int loadState = 2;              //上拉加载状态
    /**
     * Values callers pass to setLoadState. Any other value matches no case in the footer switch,
     * and the footer views keep whatever visibility they last had.
     */
    public final int LOADING = 1;           //正在加载
    public final int LOADING_COMPLETE = 2;  //加载完成
    public final int LOADING_END = 3;       //加载结束
    //view types
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Exactly one footer row follows the content rows, even when the list is empty.
     */
    private static final int FOOT_COUNT = 1;

    /**
     * Row callbacks receive the adapter position captured when the row was bound; onLoadMoreClick
     * takes no position because there is only one footer.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onCanelOrderItemClick(int position);

        void onGoPaymentItemClick(int position);

        void onQueryReceivingItemClick(int position);

        void onLooklogisticsItemClick(int position);

        void onLoadMoreClick();
    }

    /**
     * Keeps only one listener, replacing any earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener alOnItemClickListener) {
        mOnItemClickListener = alOnItemClickListener;
    }

    /**
     * The Boolean is unboxed into stateBool, so passing null throws NullPointerException. The list
     * starts empty, so before setList the adapter shows only the footer, at position 0.
     */
    public ShopOrderAdapter(Context context, Boolean stateBoo) {
        this.context = context;
        this.stateBool = stateBoo;
        beanList = new ArrayList<>();
    }

    /**
     * Stores the caller's list reference rather than a copy, then redraws every row. Later changes
     * the caller makes to that list appear only after another notify. Passing null makes the next
     * size query throw NullPointerException.
     */
    public void setList(List<Home_OrderBean.DataBean.ListBean> list) {
        this.beanList = list;
        notifyDataSetChanged();
    }

    /**
     * Triggers a full refresh, even though only the footer depends on this value.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    /**
     * True only for the footer slot; for example, with 10 orders only position 10.
     */
    public boolean isFoot(int position) {
        return position == getContentSize();
    }

    public int getContentSize() {
        return beanList.size();
    }

    @Override
    public int getItemCount() {
        // For example, 10 orders give 11 items: positions 0 to 9 are content and 10 is the footer.
        // An empty list gives 1.
        return beanList.size() + FOOT_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position other than the list size counts as content; positions only run below
        // getItemCount, so content means 0 to size-1.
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
        // Only a grid layout gets a span lookup; other layout managers are left as they are.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer takes the full row width and each order takes one cell. With a
                    // span count of 3, the footer fills 3 spans and orders sit three to a row.
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_CONTENT) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_shop_order, viewGroup, false);
            // ItemHolder's constructor fills its annotated view fields through ButterKnife, so the
            // holder is usable as soon as it is created.
            ItemHolder vh = new ItemHolder(itemView);
            return vh;
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_foot_item, viewGroup, false);
            FootHolder footHolder = new FootHolder(view);
            return footHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ItemHolder) {
            final ItemHolder holder = ((ItemHolder) viewHolder);
            // position is a valid list index here, because the footer position is handled by the
            // FootHolder branch.
            final Home_OrderBean.DataBean.ListBean bean = beanList.get(position);

            Glide.with(context).load(bean.getImage()).apply(CustomConstant.options_goods_small_preview).into(holder.imageViewItemFansOrderCommodityMsg);
            // Titles longer than 37 characters are cut. A 50-character title shows its first 37
            // characters plus "...", 40 characters in all; a title of exactly 37 is shown whole.
            if (bean.getTitle().length() > 37) {
                String substring = bean.getTitle().substring(0, 37);
                holder.textViewItemFansOrderCommodityMsgName.setText(substring + "...");
            } else {
                holder.textViewItemFansOrderCommodityMsgName.setText(bean.getTitle());
            }
            holder.textViewItemFansOrderCommodityMsgClassify.setText(bean.getSku_names());
            // Joins unit price and quantity; for example, price 12.5 and count 2 give "12.5 x 2".
            holder.textViewItemFansOrderCommodityMsgPrice.setText(bean.getPrice() + " x " + bean.getBuy_num());
            // Paid amount, placed between a fixed label and a fixed free-shipping note.
            holder.textViewItemFansOrderTotalPrice.setText("实付：￥" + bean.getPay_price()+ "(免运费)");
            Glide.with(context).load(bean.getLogo()).apply(CustomConstant.options_shop_head_icon).into(holder.imageViewItemFansOrderShopHeadicon);
            holder.textViewItemFansOrderShopNickname.setText(bean.getName());

            // Must run on every bind, because holders are recycled and may still show a bar from
            // another order.
            getOrderState(holder, bean);

            // Each listener captures the position from this bind. All of them are reassigned on
            // every bind, so a recycled holder reports its current row.
            holder.linearLayoutItemFansOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
            holder.textViewItemFansOrderType0CancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onCanelOrderItemClick(position);
                }
            });
            holder.textViewItemFansOrderType0GoPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onGoPaymentItemClick(position);
                }
            });
            // Both logistics buttons, the one in bar 2 and the one in bar 3, go to the same
            // callback.
            holder.textViewItemFansOrderType2Logistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onLooklogisticsItemClick(position);
                }
            });
            holder.textViewItemFansOrderType3Logistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onLooklogisticsItemClick(position);
                }
            });
            holder.textViewItemFansOrderType3ConfirmReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onQueryReceivingItemClick(position);
                }
            });
        } else if (viewHolder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) viewHolder;
            // Each branch sets the visibility of all three footer views, so the footer never mixes
            // two states. LOADING shows the spinner and text; LOADING_END hides both and shows the
            // end layout.
            switch (loadState) {
                case LOADING://正在加载
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setText(context.getResources().getText(R.string.string_recycle_refresh_loading));
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE://加载完成
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setText(context.getResources().getText(R.string.string_recycle_refresh_more));
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END://加载结束
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.VISIBLE);
                    break;
            }

            // The load-more area reports clicks in every state, including LOADING and LOADING_END,
            // so the listener has to decide whether to act.
            footHolder.linearLayoutRecycleFootLoadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onLoadMoreClick();
                }
            });
        }
    }

    /**
     * Hides all three action bars first and then shows at most one, chosen by status, so a
     * recycled holder cannot keep a bar from an earlier row.
     */
    private void getOrderState(final ItemHolder holder, final Home_OrderBean.DataBean.ListBean bean) {
        //reset
        holder.linearLayoutItemFansOrderType0.setVisibility(View.GONE);
        holder.linearLayoutItemFansOrderType2.setVisibility(View.GONE);
        holder.linearLayoutItemFansOrderType3.setVisibility(View.GONE);
        //show the action bar matching the order status
        String order_status = bean.getOrder_status() + "";
        // The status is converted to text and matched as a string. 0 shows the cancel and pay bar,
        // 2 the logistics bar, and 3 the logistics and confirm-receipt bar. 1, 4 to 7 and any
        // other value leave every bar hidden.
        switch (order_status) {
            case "0":
                holder.linearLayoutItemFansOrderType0.setVisibility(View.VISIBLE);
                break;
            case "1":
                break;
            case "2":
                holder.linearLayoutItemFansOrderType2.setVisibility(View.VISIBLE);
                break;
            case "3":
                holder.linearLayoutItemFansOrderType3.setVisibility(View.VISIBLE);
                break;
            case "4":
                break;
            case "5":
                break;
            case "6":
                break;
            case "7":
                break;
        }
        // Set only when stateBool is true; otherwise the status view keeps whatever text it
        // already held, from its layout or an earlier bind.
        if (stateBool) {
            holder.textViewItemFansOrderShopState.setText(bean.getStatus_text());
        }
    }

    /**
     * The view fields are package-private so that the binder class in this package can assign and
     * clear them.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView_item_fans_order_shop_headicon)
        ImageView imageViewItemFansOrderShopHeadicon;
        @BindView(R.id.textView_item_fans_order_shop_nickname)
        TextView textViewItemFansOrderShopNickname;
        @BindView(R.id.linearLayout_item_fans_order_shop)
        LinearLayout linearLayoutItemFansOrderShop;
        @BindView(R.id.textView_item_fans_order_shop_state)
        TextView textViewItemFansOrderShopState;
        @BindView(R.id.imageView_item_fans_order_commodity_msg)
        ImageView imageViewItemFansOrderCommodityMsg;
        @BindView(R.id.textView_item_fans_order_commodity_msg_name)
        TextView textViewItemFansOrderCommodityMsgName;
        @BindView(R.id.textView_item_fans_order_commodity_msg_classify)
        TextView textViewItemFansOrderCommodityMsgClassify;
        @BindView(R.id.textView_item_fans_order_commodity_msg_price)
        TextView textViewItemFansOrderCommodityMsgPrice;
        @BindView(R.id.linearLayout_item_fans_order_commodity_msg)
        LinearLayout linearLayoutItemFansOrderCommodityMsg;
        @BindView(R.id.linearLayout_item_fans_order_commodity)
        LinearLayout linearLayoutItemFansOrderCommodity;
        @BindView(R.id.textView_item_fans_order_total_price)
        TextView textViewItemFansOrderTotalPrice;
        @BindView(R.id.textView_item_fans_order_type_0_cancel_order)
        TextView textViewItemFansOrderType0CancelOrder;
        @BindView(R.id.textView_item_fans_order_type_0_go_payment)
        TextView textViewItemFansOrderType0GoPayment;
        @BindView(R.id.linearLayout_item_fans_order_type_0)
        LinearLayout linearLayoutItemFansOrderType0;
        @BindView(R.id.textView_item_fans_order_type_2_logistics)
        TextView textViewItemFansOrderType2Logistics;
        @BindView(R.id.linearLayout_item_fans_order_type_2)
        LinearLayout linearLayoutItemFansOrderType2;
        @BindView(R.id.textView_item_fans_order_type_3_logistics)
        TextView textViewItemFansOrderType3Logistics;
        @BindView(R.id.textView_item_fans_order_type_3_confirm_receipt)
        TextView textViewItemFansOrderType3ConfirmReceipt;
        @BindView(R.id.linearLayout_item_fans_order_type_3)
        LinearLayout linearLayoutItemFansOrderType3;
        @BindView(R.id.linearLayout_item_fans_order)
        LinearLayout linearLayoutItemFansOrder;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Looks its views up with findViewById instead of annotations; the onBindViewHolder switch
     * toggles them per load state.
     */
    private class FootHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBarItemMainFragmentLoading;
        private TextView textViewItemMainFragmentLoading;
        private LinearLayout linearLayoutItemMainFragmentEnd;
        private LinearLayout linearLayoutRecycleFootLoadmore;

        public FootHolder(View itemView) {
            super(itemView);
            // This layout is the footer's click target; the other three views are shown or hidden
            // according to the load state.
            linearLayoutRecycleFootLoadmore = itemView.findViewById(R.id.linearLayout_recycle_foot_loadmore);
            progressBarItemMainFragmentLoading = itemView.findViewById(R.id.progressBar_item_main_fragment_Loading);
            textViewItemMainFragmentLoading = itemView.findViewById(R.id.textView_item_main_fragment_Loading);
            linearLayoutItemMainFragmentEnd = itemView.findViewById(R.id.linearLayout_item_main_fragment_End);
        }
    }
}
