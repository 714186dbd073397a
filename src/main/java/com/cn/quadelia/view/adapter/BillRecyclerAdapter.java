/*
 * Feeds a RecyclerView with a bill list made of month summary rows and single bill rows, followed
 * by one footer row that shows the load-more state. getItemViewType picks the row kind from the
 * list position and each entry's isType flag, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it and tags the row view with a sticky state number and its data. setList
 * and setLoadState replace the shared list or footer state and refresh every row; clicks on bill
 * rows and on the footer go to the OnItemClickListener set beforehand.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Money_BillListBean;
import com.cn.quadelia.bean.Money_BillTypeBean;
import com.cn.quadelia.http.CustomConstant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：账单列表适配器
 */

public class BillRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the three
     * must stay distinct.
     */
    private static final int TYPE_CONTENT_month = 0;    //月份模块
    private static final int TYPE_CONTENT_day = 1;    //账单模块
    private static final int TYPE_FOOTER = 2;   //底部
    /**
     * Number of rows after the content; getItemCount adds it and the footer always sits at index
     * getContentSize().
     */
    private static final int FOOT_COUNT = 1;    //脚布局

    private Context context;    //上下文
    private List<Money_BillTypeBean> moneyBillTypeBeanList;   //账单列表
    private OnItemClickListener mOnItemClickListener;

    //加载更多状态
    public final int LOADING = 1;     //正在加载
    public final int LOADING_COMPLETE = 2;   //正常显示
    public final int LOADING_END = 3;    //加载结束
    /**
     * Starts as LOADING_COMPLETE; only setLoadState changes it, and only the footer binding reads
     * it.
     */
    private int loadState = 2;   //状态

    //粘性标题情况
    public static final int FIRST_STICKY_VIEW = 1;//是第一个粘性的View
    /**
     * These values match the numbers written into each row's bill_state tag in onBindViewHolder: 1
     * for the first month row, 2 for later month rows, 3 for bill rows and the footer.
     */
    public static final int HAS_STICKY_VIEW = 2;//有粘性的View
    public static final int NONE_STICKY_VIEW = 3;//没有粘性的View

    //初始化
    public BillRecyclerAdapter(Context context) {
        this.context = context;
        this.moneyBillTypeBeanList = new ArrayList<>();
    }

    //item的点击事件绑定
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    //获取有效列表长度
    public int getContentSize() {
        return moneyBillTypeBeanList.size();
    }

    //获取列表长度，包含了尾部脚布局长度
    @Override
    public int getItemCount() {
        // An empty list still yields 1, so the footer row is always shown; with 5 entries the
        // count is 6 and index 5 is the footer.
        return moneyBillTypeBeanList.size() + FOOT_COUNT; // 加1加尾布局
    }

    //判断是否是尾布局
    public boolean isFoot(int position) {
        return position == getContentSize();
    }

    @Override
    public int getItemViewType(int position) {
        int postions = getContentSize();
        // The footer test comes first so the footer index is never used to read the list; with an
        // empty list, position 0 is the footer, not a month row.
        if (position == postions) {
            return TYPE_FOOTER;
        } else {
            // Position 0 is always treated as a month row whatever its isType flag says.
            if (position == 0) {
                return TYPE_CONTENT_month;
            } else {
                // Other rows are month rows when isType() is true and bill rows otherwise.
                if (moneyBillTypeBeanList.get(position).isType()) {
                    return TYPE_CONTENT_month;
                } else {
                    return TYPE_CONTENT_day;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT_month) {
            View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_my_bill_month, parent, false);
            ItemHolder_Month itemHolder = new ItemHolder_Month(view);
            return itemHolder;
        } else if (viewType == TYPE_CONTENT_day) {
            View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_my_bill_day, parent, false);
            ItemHolder_Day itemHolder = new ItemHolder_Day(view);
            return itemHolder;
        } else if (viewType == TYPE_FOOTER) {
            View footerView = LayoutInflater.from(context).inflate(R.layout.module_recycle_foot_item, parent, false);
            FootHolder footHolder = new FootHolder(footerView);
            return footHolder;
        }
        // Reached only for a view type other than the three above.
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a grid layout needs a span lookup; other layout managers are left untouched.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer spans the full row width, e.g. 3 spans on a 3-column grid, while
                    // every other row takes one cell.
                    return (getItemViewType(position) == TYPE_FOOTER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Refreshes all rows, not just the footer, so the footer is re-bound with the new state.
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    //获取数据
    public void setList(List<Money_BillTypeBean> moneyBillTypeBeanList) {
        // Keeps the caller's list object itself, so later changes to that list show here on the
        // next refresh.
        this.moneyBillTypeBeanList = moneyBillTypeBeanList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder_Month) {
            ItemHolder_Month itemHolder = (ItemHolder_Month) holder;
            final Money_BillTypeBean moneyBillTypeBean = moneyBillTypeBeanList.get(position);
            itemHolder.textViewItemMyBill1Month.setText(moneyBillTypeBean.getTime());
            String string_zhichu = context.getResources().getString(R.string.string_item_my_bill_out);
            String zhichu = String.format(string_zhichu, moneyBillTypeBean.getMoneyIncome());
            itemHolder.textViewItemMyBill1Add.setText(zhichu);
            String string_shouru = context.getResources().getString(R.string.string_item_my_bill_add);
            String shouru = String.format(string_shouru, moneyBillTypeBean.getMoneyExpenditure());
            itemHolder.textViewItemMyBill1Out.setText(shouru);
            // Tag 1 marks the first month row and 2 every later one; the row also carries its
            // entry under bill_bean for whatever reads these tags from the view.
            if (position == 0) {
                itemHolder.itemView.setTag(R.id.bill_state, 1);
            } else {
                itemHolder.itemView.setTag(R.id.bill_state, 2);
            }
            //携带数据
            itemHolder.itemView.setTag(R.id.bill_bean, moneyBillTypeBean);
        } else if (holder instanceof ItemHolder_Day) {
            final ItemHolder_Day itemHolder = (ItemHolder_Day) holder;
            // Bill rows read the nested bill bean held by the list entry, so getBean() must not be
            // null for any entry shown as a bill row.
            final Money_BillListBean.DataBean.ListBean.MonthMoneyBillBean.MoneyBillBean bean = moneyBillTypeBeanList.get(position).getBean();
            // The image loads asynchronously with the shared request options and transition from
            // CustomConstant.
            Glide.with(context).load(bean.getImage()).apply(CustomConstant.options_main_menu).transition(CustomConstant.drawableTransitionOptions).into(itemHolder.imageViewItemMyBill2);
            // Status 0 shows the undisposed label and any other status hides it; both branches set
            // visibility because the holder may be recycled from a row in the other state.
            if (bean.getStatus() == 0) {
                itemHolder.textViewItemMyBill2State.setVisibility(View.VISIBLE);
                itemHolder.textViewItemMyBill2State.setText(context.getResources().getString(R.string.string_bill_undispose));
            } else {
                itemHolder.textViewItemMyBill2State.setVisibility(View.GONE);
            }
            itemHolder.textViewItemMyBill2Money.setText(bean.getTurnover());
            itemHolder.textViewItemMyBill2Name.setText(bean.getTitle());
            // create_time is taken as seconds and multiplied by 1000L to get milliseconds, e.g. 60
            // becomes 60000; the L suffix makes the multiplication long.
            String time = new SimpleDateFormat("MM-dd HH:mm").format(bean.getCreate_time() * 1000L);
            itemHolder.textViewItemMyBill2Time.setText(time);
            String string_type = context.getResources().getString(R.string.string_my_bill_type);
            String type = String.format(string_type, bean.getName());
            itemHolder.textViewItemMyBill2Type.setText(type);
            itemHolder.relativeLayoutItemMyBillDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound; the listener must
                    // have been set through setOnItemClickListener before the click.
                    mOnItemClickListener.onItemClick(position);
                }
            });
            // Bill rows are tagged 3, the same as the footer, and carry the whole list entry
            // rather than the nested bean.
            itemHolder.itemView.setTag(R.id.bill_state, 3);
            //携带数据
            itemHolder.itemView.setTag(R.id.bill_bean, moneyBillTypeBeanList.get(position));
        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            // Each state sets the visibility of every footer view it shows or hides explicitly,
            // since a recycled footer keeps whatever the last state left.
            switch (loadState) {
                case LOADING:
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
                // An unknown state changes nothing, so the footer keeps its previous look.
                default:
                    break;
            }
            // The load-more click is forwarded whatever the current state is.
            footHolder.linearLayoutRecycleFootLoadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onLoadMoreClick();
                }
            });
            // The footer gets state 3 but no bill_bean tag.
            footHolder.itemView.setTag(R.id.bill_state, 3);
        }
    }

    //粘性头部项
    public class ItemHolder_Month extends RecyclerView.ViewHolder {

        TextView textViewItemMyBill1Out, textViewItemMyBill1Add, textViewItemMyBill1Month;
        RelativeLayout relativeLayoutItemMyBill1Month;

        public ItemHolder_Month(View itemView) {
            super(itemView);
            textViewItemMyBill1Month = (TextView) itemView.findViewById(R.id.textView_item_my_bill_1_month);
            textViewItemMyBill1Out = (TextView) itemView.findViewById(R.id.textView_item_my_bill_1_out);
            textViewItemMyBill1Add = (TextView) itemView.findViewById(R.id.textView_item_my_bill_1_add);
            relativeLayoutItemMyBill1Month = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_item_my_bill_1_month);
        }
    }

    //账单明细项
    public class ItemHolder_Day extends RecyclerView.ViewHolder {

        /**
         * Each annotated field is assigned by this holder's ViewBinder, which looks up the same
         * ids and fails if one is missing.
         */
        @BindView(R.id.relativeLayout_item_my_bill_day)
        RelativeLayout relativeLayoutItemMyBillDay;
        @BindView(R.id.imageView_item_my_bill_2)
        ImageView imageViewItemMyBill2;
        @BindView(R.id.textView_item_my_bill_2_name)
        TextView textViewItemMyBill2Name;
        @BindView(R.id.textView_item_my_bill_2_type)
        TextView textViewItemMyBill2Type;
        @BindView(R.id.textView_item_my_bill_2_time)
        TextView textViewItemMyBill2Time;
        @BindView(R.id.textView_item_my_bill_2_money)
        TextView textViewItemMyBill2Money;
        @BindView(R.id.textViewitem_my_bill_2_state)
        TextView textViewItemMyBill2State;

        /**
         * Binding happens once per holder, so the fields stay valid as the holder is recycled
         * across bill rows.
         */
        public ItemHolder_Day(View itemView) {
            super(itemView);
            //绑定控件
            ButterKnife.bind(this, itemView);
        }
    }

    //尾部项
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

    //定义接口
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of a clicked bill row, which counts month rows too, so it
         * indexes the full list given to setList.
         */
        void onItemClick(int position);

        /**
         * Called when the footer's load-more area is tapped.
         */
        void onLoadMoreClick();
    }
}
