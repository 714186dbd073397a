package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_SettlementBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the payment types from the settlement data. The chosen pay_type is kept in paymentType,
 * and choosing a usable row switches the confirm button to its selected background.
 */
public class PaymentTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RadioButton radioButtonPaymentWechat;

    private List<Home_SettlementBean.DataBean.PayTypeBean> beanList;
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    // 当前默认支付方式
    private String paymentType;
    // 余额
    private String balance;
    // 订单价格
    private double price = 0.00;
    private TextView textViewDialogPaymentQuery;// 确认付款

    //微信是第几项
    private int paymentTypeSecond;

    /**
     * One-shot flag: the automatic switch away from an insufficient balance happens at most once
     * per adapter instance.
     */
    private boolean typeSecond;

    public PaymentTypeAdapter(Context context, TextView textViewDialogPaymentQuery) {
        this.context = context;
        this.textViewDialogPaymentQuery = textViewDialogPaymentQuery;
        beanList = new ArrayList<>();

        typeSecond = true;
    }

    /**
     * 设置数据
     *
     * @param typeBeans
     */
    public void setList(List<Home_SettlementBean.DataBean.PayTypeBean> typeBeans, String balance) {
        // Stores the caller's list itself, not a copy, so the defaultX changes made in selectType
        // show up in it. The list must be non-null because getItemCount reads its size.
        beanList = typeBeans;
        this.balance = balance;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the balance row's colours and auto-switch are worked out again against
     * the new price.
     */
    public void contrastPrice(double price) {
        this.price = price;
        notifyDataSetChanged();
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder bound at one position is never
        // recycled for another. This keeps radioButtonPaymentWechat pointing at the pay_type "2"
        // row.
        return position;
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * 创建列表项
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 获取LayoutInflater服务
        LayoutInflater inflater = LayoutInflater.from(context);
        // 把一个布局文件解析到这个布局文件对应的View树中
        View convertView = inflater.inflate(R.layout.module_recycle_item_payment_type, parent, false);
        ItemHolder holder = new ItemHolder(convertView);
        return holder;
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param i
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            final Home_SettlementBean.DataBean.PayTypeBean payTypeBean = beanList.get(i);
            Glide.with(context).load(payTypeBean.getImage()).apply(CustomConstant.options_shop_head_icon).into(itemHolder.imageViewItemPaymentType);
            itemHolder.textViewItemPaymentType.setText(payTypeBean.getName());
            itemHolder.textViewItemPaymentTypeHint.setText(payTypeBean.getRemark());
            if (payTypeBean.getLink() != null) {
                // When link is present, getDefaultX, getDisable and getPay_type are all called
                // without a null check.
                itemHolder.radioButtonItemPaymentType.setChecked(payTypeBean.getLink().getDefaultX().equals("1"));
                boolean boolDisable = payTypeBean.getLink().getDisable().equals("0");// getDisable -> 0 不可以点，1能点
                itemHolder.radioButtonItemPaymentType.setEnabled(!boolDisable);
                itemHolder.textViewItemPaymentType.setTextColor(boolDisable ? context.getResources().getColor(R.color.color_app_999) : context.getResources().getColor(R.color.color_app_333));
                itemHolder.textViewItemPaymentTypeHint.setTextColor(boolDisable ? context.getResources().getColor(R.color.color_app_999) : context.getResources().getColor(R.color.color_app_666));

                if (payTypeBean.getLink().getPay_type().equals("1")) {
                    itemHolder.textViewItemPaymentType.setText(payTypeBean.getName() + "(￥" + balance + ")");

                    // Even when enabled, the balance row is greyed out if it cannot cover the
                    // price.
                    if (!boolDisable) {
                        double balanceNumber = CustomRegex.getMoney(balance);// 余额
                        // For example, a balance of 10.00 against a price of 12.50 takes the else
                        // branch.
                        if (balanceNumber >= price) {
                            itemHolder.textViewItemPaymentType.setTextColor(context.getResources().getColor(R.color.color_app_333));
                            itemHolder.textViewItemPaymentTypeHint.setTextColor(context.getResources().getColor(R.color.color_app_666));
                        } else {
                            itemHolder.textViewItemPaymentType.setTextColor(context.getResources().getColor(R.color.color_app_999));
                            itemHolder.textViewItemPaymentTypeHint.setTextColor(context.getResources().getColor(R.color.color_app_999));

                            if (typeSecond) {
                                // The automatic switch only works once the pay_type "2" row has
                                // been bound. Until then this returns and leaves typeSecond set,
                                // so a later bind can try again.
                                if (radioButtonPaymentWechat == null) {
                                    return;
                                }
                                // Clears the flag first, then reuses its false value to uncheck
                                // the balance row.
                                typeSecond = false;
                                itemHolder.radioButtonItemPaymentType.setChecked(typeSecond);
                                radioButtonPaymentWechat.setChecked(true);
                                textViewDialogPaymentQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_sel);
                                // Uses the position saved when the pay_type "2" row was bound.
                                setPaymentType("" + beanList.get(paymentTypeSecond).getLink().getPay_type());
                            }
                        }
                    }
                } else if (payTypeBean.getLink().getPay_type().equals("2")) {
                    // Remembers the last bound pay_type "2" row so that the balance row can switch
                    // to it.
                    paymentTypeSecond = i;
                    radioButtonPaymentWechat = itemHolder.radioButtonItemPaymentType;
                }

            }

            // The row and its radio button share one handler so that both take the same checks.
            itemHolder.linearLayoutItemPaymentType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectType(i, payTypeBean, itemHolder.radioButtonItemPaymentType);
                }
            });
            itemHolder.radioButtonItemPaymentType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectType(i, payTypeBean, itemHolder.radioButtonItemPaymentType);
                }
            });
        }
    }

    /**
     * 选择支付方式
     *
     * @param i
     * @param payTypeBean
     * @param radioButtonItemPaymentType
     */

    private void selectType(
            int i,
            Home_SettlementBean.DataBean.PayTypeBean payTypeBean,
            RadioButton radioButtonItemPaymentType) {
        if (payTypeBean.getLink() == null) {
            return;
        }
        // Disabled rows are left unchecked, because a click on the RadioButton checks it before
        // this handler runs.
        if (payTypeBean.getLink().getDisable().equals("0")) {
            radioButtonItemPaymentType.setChecked(false);
            return;
        }
        // The balance can only be chosen when it covers the price; otherwise the selection is
        // reverted and a toast is shown.
        if (beanList.get(i).getLink().getPay_type().equals("1")) {
            double balanceNumber = CustomRegex.getMoney(balance);// 余额
            if (balanceNumber < price) {
                CustomToast.showLong("余额不足！");
                radioButtonItemPaymentType.setChecked(false);
                return;
            } else {
                textViewDialogPaymentQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_sel);
            }
        } else {
            textViewDialogPaymentQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_sel);
        }
        // Every item is expected to have a non-null link, since each one is read and updated here.
        List<Home_SettlementBean.DataBean.PayTypeBean> infoBeans = beanList;
        for (int index = 0; index < infoBeans.size(); index++) {
            infoBeans.get(index).getLink().setDefaultX(infoBeans.get(index).getLink().getPay_type() == beanList.get(i).getLink().getPay_type() ? "1" : "0");
        }
        // Rebinds all rows so that their checked state is redrawn from the updated defaultX
        // values.
        setList(infoBeans, balance);
        setPaymentType(beanList.get(i).getLink().getPay_type() + "");
    }

    /**
     * 设置点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onSelectTypeClick(int position);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radioButton_item_payment_type)
        RadioButton radioButtonItemPaymentType;
        @BindView(R.id.imageView_item_payment_type)
        ImageView imageViewItemPaymentType;
        @BindView(R.id.textView_item_payment_type)
        TextView textViewItemPaymentType;
        @BindView(R.id.textView_item_payment_type_hint)
        TextView textViewItemPaymentTypeHint;
        @BindView(R.id.view_item_payment_type)
        View viewItemPaymentType;
        @BindView(R.id.linearLayout_item_payment_type)
        LinearLayout linearLayoutItemPaymentType;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
