/*
 * Adapter for choosing a withdrawal bank card: one row per card, followed by a final footer row
 * for adding a card. A card row shows an icon, the bank name with the last four digits, and a tick
 * when its position equals itemSelectNum. A tap only reports the position, so the caller keeps the
 * selection by calling setSelectItem. Footer taps go to onFootAddClick. setList stores the given
 * list reference, so later changes to that list show after the next notify.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.UserInfo_BankCardListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现选择银行卡 单选列表，底部为添加银行卡
 */
public class BindBankListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types. The footer always sits at index bankListBeans.size(), right after the last card.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;

    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private List<UserInfo_BankCardListBean.DataBean.ListBean> bankListBeans;
    /**
     * 选中下标 -1 未选择
     */
    private int itemSelectNum;

    public BindBankListRecyclerAdapter(Context context) {
        this.context = context;
        bankListBeans = new ArrayList<>();
        itemSelectNum = -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Replaces the list and redraws every row. The list must be non-null because getItemCount
     * reads its size.
     */
    public void setList(List<UserInfo_BankCardListBean.DataBean.ListBean> bankListBeans) {
        this.bankListBeans = bankListBeans;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows so the old tick clears and the new one shows. Passing -1 clears the
     * selection.
     */
    public void setSelectItem(int position) {
        itemSelectNum = position;
        notifyDataSetChanged();
    }

    public int getItemSelectNum() {
        return itemSelectNum;
    }

    /**
     * 银行名对应的本地图标，其余为默认图标
     */
    public int getBankIcon(String bank) {
        // Default icon when bank matches none of the five names. bank must be non-null, because a
        // switch on a null String throws NullPointerException.
        int img = R.drawable.profile_default;
        switch (bank) {
            case "中国建设银行":
                img = R.drawable.icon_bar_2;
                break;
            case "中国农业银行":
                img = R.drawable.icon_bar_5;
                break;
            case "中国银行":
                img = R.drawable.icon_bar_4;
                break;
            case "中国工商银行":
                img = R.drawable.icon_bar_3;
                break;
            case "中国邮政银行":
                img = R.drawable.icon_bar_6;
                break;
        }
        return img;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty card list still has 1 row: the add button.
        return bankListBeans.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 cards, positions 0 to 2 are cards and position 3 is the footer.
        return position == bankListBeans.size() ? TYPE_FOOTER : TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.module_recycle_foot_bankcard, parent, false));
        }
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.module_recycle_item_bind_bank_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            UserInfo_BankCardListBean.DataBean.ListBean bean = bankListBeans.get(position);
            // The bank name picks the local icon. The card number below is cut to its last four
            // characters, so "6222001234" shows as name(1234); a card number shorter than four
            // characters makes substring throw.
            int icon = getBankIcon(bean.getBank());
            // The local icon is the placeholder while the remote bank_icon loads, and the fallback
            // if that load fails.
            Glide.with(context).load(bean.getBank_icon()).apply(new RequestOptions().placeholder(icon).error(icon))
                    .into(itemHolder.imageViewItemBindBankList);
            //银行名 + 卡号后四位
            itemHolder.textViewItemBindBankList.setText(bean.getBank() + "(" + bean.getBank_card()
                    .substring(bean.getBank_card().length() - 4) + ")");
            // Example: itemSelectNum 2 ticks only row 2. With -1, no row matches and every row
            // shows the unticked icon.
            itemHolder.imageViewItemBindBankListSelect.setImageResource(position == itemSelectNum ?
                    R.drawable.setting_icon_yigouxuan : R.drawable.setting_icon_weigouxuan);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the bind-time index captured by the click listener. The
                    // listener must be set before any tap, since it is called without a null
                    // check.
                    mOnItemClickListener.onItemClick(position);
                }
            });
        } else {
            ((FootHolder) holder).textViewBankcardFootAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Footer taps need the listener to be set as well, since it is called without
                    // a null check.
                    mOnItemClickListener.onFootAddClick();
                }
            });
        }
    }

    public interface OnItemClickListener {
        //选择银行卡
        void onItemClick(int position);

        //底部添加
        void onFootAddClick();
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        ImageView imageViewItemBindBankList;
        TextView textViewItemBindBankList;
        ImageView imageViewItemBindBankListSelect;

        ItemHolder(View view) {
            super(view);
            imageViewItemBindBankList = (ImageView) view.findViewById(R.id.imageView_item_bind_bank_list);
            textViewItemBindBankList = (TextView) view.findViewById(R.id.textView_item_bind_bank_list);
            imageViewItemBindBankListSelect = (ImageView) view.findViewById(R.id.imageView_item_bind_bank_list_select);
        }
    }

    private class FootHolder extends RecyclerView.ViewHolder {
        TextView textViewBankcardFootAdd;

        FootHolder(View view) {
            super(view);
            textViewBankcardFootAdd = (TextView) view.findViewById(R.id.textView_bankcard_foot_add);
        }
    }
}
