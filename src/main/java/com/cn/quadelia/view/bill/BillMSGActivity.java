/*
 * Shows the details of one bill entry, either a cash record or a general bill record, chosen by a
 * boolean intent extra. onCreate inflates the layout and binds the views. initBase then sets up
 * the header and stores the intent, and initView reads the id and type, shows the loading state
 * and asks the presenter for the matching detail. Results arrive through the BillMSGView methods
 * implemented here: the detail methods fill the fields and switch to the content state, and
 * showError switches to the error state. Retry clicks on the state view repeat the same request.
 */
package com.cn.quadelia.view.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Money_BillDetailBean;
import com.cn.quadelia.bean.Money_CashDetailBean;
import com.cn.quadelia.presenter.BillMSGPresenter;
import com.cn.quadelia.presenter.impl.BillMSGPresenterImpl;
import com.cn.quadelia.utils.CustomTime;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.BillMSGView;
import com.cn.quadelia.widget.MultiStateView;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BillMSGActivity extends BaseActivity implements BillMSGView {

    /**
     * Extra keys: the id is read as a string and the type as a boolean, and a missing type extra
     * falls back to false, meaning the bill view.
     */
    public static final String MSG_INTENT_ID= "msg_intent_id";
    public static final String MSG_INTENT_TYPE= "msg_intent_type";
    /**
     * The bound fields are package-visible because the generated binder assigns them directly.
     */
    @BindView(R.id.linearLayout_bill_msg_detailed)
    LinearLayout linearLayoutBillMsgDetailed;

    @BindView(R.id.textView_bill_msg_money)
    TextView textViewBillMsgMoney;
    @BindView(R.id.textView_bill_msg_class)
    TextView textViewBillMsgClass;
    @BindView(R.id.textView_bill_msg_type)
    TextView textViewBillMsgType;
    @BindView(R.id.textView_bill_msg_time)
    TextView textViewBillMsgTime;
    @BindView(R.id.textView_bill_msg_number)
    TextView textViewBillMsgNumber;
    @BindView(R.id.textView_bill_msg_surplus)
    TextView textViewBillMsgSurplus;
    @BindView(R.id.textView_bill_msg_remark)
    TextView textViewBillMsgRemark;

    @BindView(R.id.multiStateView_bill_msg)
    MultiStateView multiStateViewBillMsg;
    @BindView(R.id.textView_bill_msg_bank_time)
    TextView textViewBillMsgBankTime;
    @BindView(R.id.textView_bill_msg_putforwardmonwy)
    TextView textViewBillMsgPutforwardmonwy;
    @BindView(R.id.textView_bill_msg_servicecharge)
    TextView textViewBillMsgServicecharge;
    @BindView(R.id.textView_bill_msg_bank)
    TextView textViewBillMsgBank;
    @BindView(R.id.imageView_bill_msg_cash_state_null)
    ImageView imageViewBillMsgCashStateNull;
    @BindView(R.id.imageView_bill_msg_cash_state_sel)
    ImageView imageViewBillMsgCashStateSel;
    @BindView(R.id.linearLayout_bill_msg_putforward)
    LinearLayout linearLayoutBillMsgPutforward;

    /**
     * These fields are set in initBase and initView and reused later by the retry listener.
     */
    private BillMSGPresenter billMSGPresenter;
    private Intent intent;
    private String bill_id;
    /**
     * true shows the cash section and calls getCashDetail; false shows the detail section and
     * calls getBillDetail.
     */
    private boolean billType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_bill_msg);
        // Binding has to follow setContentView, since views are looked up in the inflated layout.
        ButterKnife.bind(this);
        //初始化基本页面
        initBase();
        //initail view
        initView();

    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(getResources().getString(R.string.string_title_balancedetaile));
        // initView reads this field, so initBase must run first or initView hits a null intent.
        intent=getIntent();

    }

    @Override
    protected void initView() {
        // 3: loading state
        multiStateViewBillMsg.setViewState(MultiStateView.VIEW_STATE_LOADING);

        // If the extra is absent, bill_id is null and is passed on to the presenter as it is.
        bill_id=intent.getStringExtra(MSG_INTENT_ID);
        billType=intent.getBooleanExtra(MSG_INTENT_TYPE,false);
        Logger.d(bill_id+"|"+billType);

        billMSGPresenter= new BillMSGPresenterImpl(this,this);
        // Both sections are hidden first, so afterwards only the one matching billType is visible.
        linearLayoutBillMsgPutforward.setVisibility(View.GONE);
        linearLayoutBillMsgDetailed.setVisibility(View.GONE);
        if (billType){
            linearLayoutBillMsgPutforward.setVisibility(View.VISIBLE);
            billMSGPresenter.getCashDetail(bill_id);
        }else {
            linearLayoutBillMsgDetailed.setVisibility(View.VISIBLE);
            billMSGPresenter.getBillDetail(bill_id);
        }

        // Both handlers reset to loading and reissue the same request as initView, using the
        // stored bill_id and billType.
        multiStateViewBillMsg.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                multiStateViewBillMsg.setViewState(MultiStateView.VIEW_STATE_LOADING);
                if (billType){
                    linearLayoutBillMsgPutforward.setVisibility(View.VISIBLE);
                    billMSGPresenter.getCashDetail(bill_id);
                }else {
                    linearLayoutBillMsgDetailed.setVisibility(View.VISIBLE);
                    billMSGPresenter.getBillDetail(bill_id);
                }
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewBillMsg.setViewState(MultiStateView.VIEW_STATE_LOADING);
                if (billType){
                    linearLayoutBillMsgPutforward.setVisibility(View.VISIBLE);
                    billMSGPresenter.getCashDetail(bill_id);
                }else {
                    linearLayoutBillMsgDetailed.setVisibility(View.VISIBLE);
                    billMSGPresenter.getBillDetail(bill_id);
                }
            }
        });
    }

    /**
     * msg is not shown; only the view state changes.
     */
    @Override
    public void showError(String msg) {
        // 1: error state
        multiStateViewBillMsg.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void showLoading(int i) {
        show_Loading(i);
    }

    /**
     * b picks the icon: hideLoading(true, "ok") passes icon_toast_succeed, and false passes
     * icon_toast_defeat, along with msg to cancel_loading.
     */
    @Override
    public void hideLoading(boolean b, String msg) {
        int id;
        if (b) {
            id = R.drawable.icon_toast_succeed;
        } else {
            id = R.drawable.icon_toast_defeat;
        }
        cancel_loading(msg, id);
    }
    /**
     * Same icon choice as hideLoading(boolean, String), but the result goes to update_loading.
     */
    @Override
    public void updateLoading(boolean b, String msg) {
        int id;
        if (b) {
            id = R.drawable.icon_toast_succeed;
        } else {
            id = R.drawable.icon_toast_defeat;
        }
        update_loading(msg, id);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void getBillDetail(Money_BillDetailBean billDetailBean) {
        // 0: content state
        multiStateViewBillMsg.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        textViewBillMsgMoney.setText(billDetailBean.getData().getTurnover());
        textViewBillMsgClass.setText(billDetailBean.getData().getBill_name());
        textViewBillMsgType.setText(billDetailBean.getData().getName());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The cast to long happens before multiplying, so the product is computed in long: a
        // create_time of 1700000000 seconds gives 1700000000000 ms with no int overflow.
        Date date = new Date((long) billDetailBean.getData().getCreate_time()*1000L);        // 注意，标准是java的时间戳，单位是毫秒，所以你的时间戳如果是10位数的，记的要转成毫秒（*1000）。
        String dateString = formatter.format(date);
        textViewBillMsgTime.setText(dateString);
        // This setText replaces the text from the line above; here too the cast makes *1000 a long
        // multiplication.
        textViewBillMsgTime.setText(CustomTime.getFormatDateTime((long) billDetailBean.getData().getCreate_time()*1000,"yyyy-MM-dd HH:mm:ss"));
        textViewBillMsgNumber.setText(billDetailBean.getData().getOrder_num());
        textViewBillMsgSurplus.setText(billDetailBean.getData().getMoney_proof());
        textViewBillMsgRemark.setText(billDetailBean.getData().getRemark());
    }

    @Override
    public void getCashDetailBean(Money_CashDetailBean cashDetailBean) {
        // The state view switches to content before the fields are filled.
        multiStateViewBillMsg.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        imageViewBillMsgCashStateNull.setVisibility(View.GONE);
        imageViewBillMsgCashStateSel.setVisibility(View.GONE);
        // Both images are hidden first, so exactly one shows: status 1 shows the sel image, and
        // any other status, such as 0 or 2, shows the null image.
        if (cashDetailBean.getData().getStatus()==1){
            imageViewBillMsgCashStateSel.setVisibility(View.VISIBLE);
        }else {
            imageViewBillMsgCashStateNull.setVisibility(View.VISIBLE);
        }
        textViewBillMsgBankTime.setText(cashDetailBean.getData().getStatus_tip());
        // The amount and the service charge use the same format string, each with one argument.
        String content = getResources().getString(R.string.string_user_fragment_money_num);
        String s = String.format(content, cashDetailBean.getData().getMoney());
        textViewBillMsgPutforwardmonwy.setText(s);
        String content_service = getResources().getString(R.string.string_user_fragment_money_num);
        String s_service = String.format(content_service, cashDetailBean.getData().getService_charge());
        textViewBillMsgServicecharge.setText(s_service);
        textViewBillMsgBank.setText(cashDetailBean.getData().getBank_card());
    }
}
