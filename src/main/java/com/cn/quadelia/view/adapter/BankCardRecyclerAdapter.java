/*
 * Lists bank cards in a RecyclerView, followed by one footer row that holds an add control. The
 * item count is the card count plus one: positions below the card count are cards, and the
 * position equal to it is the footer, which getItemViewType, onCreateViewHolder and
 * onBindViewHolder all key on. Card rows load an icon and background with Glide and show bank
 * name, card type and last four digits. A long press on a card reports its position to the
 * listener, and a tap on the footer's add control reports to the listener with no position. Under
 * a GridLayoutManager the footer spans the full width.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.UserInfo_BankCardListBean;
import com.cn.quadelia.http.CustomConstant;

import java.util.ArrayList;
import java.util.List;

public class BankCardRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    //item类型
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Exactly one footer row is appended after the cards.
     */
    private static final int FOOT_COUNT = 1;//底部itemFooter

    private Context context;
    private List<UserInfo_BankCardListBean.DataBean.ListBean> bankListBeans;

    public BankCardRecyclerAdapter(Context context) {
        this.context = context;
        bankListBeans = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public int getContentSize() {
        return bankListBeans.size();
    }

    @Override
    public int getItemCount() {
        // E.g. three cards give four items: positions 0 to 2 are cards and 3 is the footer.
        return bankListBeans.size() + FOOT_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at position equal to the card count, so an empty list still yields one
        // item, the footer at position 0.
        int contentItemCount = getContentSize();
        // 最后一个item设置为footerView
        if (position == contentItemCount) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_bank_card, parent, false);
            return new ItemHolder(inflate);
        } else if (viewType == TYPE_FOOTER) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.module_recycle_foot_bankcard,
                    parent,
                    false);
            return new FootHolder(inflate);
        }
        // Not reached in practice, since getItemViewType returns only TYPE_CONTENT or TYPE_FOOTER.
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only if the grid layout manager is already set when this adapter
        // is attached; a manager set later keeps its own span sizes.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In a two-column grid the footer takes 2 spans and every card takes 1, so the
                    // add row always sits alone across the bottom.
                    return (getItemViewType(position) == TYPE_FOOTER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setList(List<UserInfo_BankCardListBean.DataBean.ListBean> bankListBeans) {
        // Unlike the address adapter there is no derived state to reset, so notifying is enough to
        // rebuild every row.
        this.bankListBeans = bankListBeans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Safe to index here because only positions below the card count get an ItemHolder.
            UserInfo_BankCardListBean.DataBean.ListBean bean = bankListBeans.get(position);
            Glide.with(context).load(bean.getBank_icon()).apply(CustomConstant.options_main_menu)
                    .transition(CustomConstant.drawableTransitionOptions).into(itemHolder.imageViewItemBankCard);
            // The background uses the same placeholder and error shape, center-cropped, so a card
            // still shows a card shape while loading or when its backdrop fails.
            Glide.with(context).load(bean.getBank_backdrop()).apply(new RequestOptions()
                    .error(R.drawable.shape_item_bank_card_null_bg)
                    .placeholder(R.drawable.shape_item_bank_card_null_bg).centerCrop()).transition(CustomConstant
                    .drawableTransitionOptions)
                    .into(itemHolder.imageViewItemBankCardBg);
            itemHolder.textViewItemBankCardName.setText(bean.getBank());
            itemHolder.textViewItemBankCardType.setText(bean.getCardtype());
            //卡号后四位
            String tiwei = bean.getBank_card().substring(bean.getBank_card().length() - 4, bean.getBank_card()
                    .length());
            // tiwei is the last four characters of the card number, e.g. "6222000011112222" gives
            // "2222"; a number shorter than four characters makes the substring throw.
            itemHolder.textViewItemBankCardNum.setText(tiwei);

            itemHolder.relativeLayoutItemBankCard.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onItemLongClick(position);
                    // Returning true consumes the long press, so no ordinary click is delivered
                    // after it.
                    return true;
                }
            });
        } else {
            // Any holder that is not an ItemHolder is the FootHolder, the only other type
            // onCreateViewHolder returns.
            FootHolder footHolder = (FootHolder) holder;
            footHolder.textViewItemBankCardAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The footer passes no position, since there is only one footer whatever the
                    // list holds.
                    mOnItemClickListener.onLoadMoreClick();
                }
            });
        }
    }

    //自定义点击事件接口
    public interface OnItemClickListener {
        //长按点击
        void onItemLongClick(int position);

        //底部添加
        void onLoadMoreClick();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relativeLayout_item_bank_card)
        RelativeLayout relativeLayoutItemBankCard;
        @BindView(R.id.imageView_item_bank_card)
        ImageView imageViewItemBankCard;//银行卡图标
        @BindView(R.id.imageView_item_bank_card_bg)
        ImageView imageViewItemBankCardBg;//银行卡背景
        @BindView(R.id.textView_item_bank_card_name)
        TextView textViewItemBankCardName;//银行卡名
        @BindView(R.id.textView_item_bank_card_type)
        TextView textViewItemBankCardType;//银行卡类型
        @BindView(R.id.textView_item_bank_card_num)
        TextView textViewItemBankCardNum;//银行卡卡号

        public ItemHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row before any binding uses them.
            ButterKnife.bind(this, view);
        }
    }

    private class FootHolder extends RecyclerView.ViewHolder {
        TextView textViewItemBankCardAdd;//添加

        public FootHolder(View view) {
            super(view);
            // The footer's only view is looked up directly with findViewById rather than through
            // @BindView.
            textViewItemBankCardAdd = (TextView) view.findViewById(R.id.textView_bankcard_foot_add);
        }
    }
}
