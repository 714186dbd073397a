/*
 * Runs the withdrawal screen, which sends the user's balance to a bank card or, when the launching
 * intent's boolean extra is true, to a WeChat wallet. onCreate binds views, builds the popups and
 * asks PutforwardPresenter for withdrawal info. getPutForward stores that reply and, in bank mode,
 * requests the bank-card list, whose reply fills the card picker and preselects a card. A text
 * watcher on the amount field enables confirm only within the stored balance; confirming validates
 * limits and computes the fee into a hint popup. That popup's submit calls getCashPutforword,
 * whose reply shows a message and closes the activity, while putForwardBean, bankBeanList,
 * putfordMoney and the popup views are shared across these callbacks.
 */
package com.cn.quadelia.view.money;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Money_CashPutforwordBean;
import com.cn.quadelia.bean.Money_PutForwardBean;
import com.cn.quadelia.bean.UserInfo_BankCardListBean;
import com.cn.quadelia.bean.UserInfo_RealnameInfoBean;
import com.cn.quadelia.http.CustomHTTP;
import com.cn.quadelia.presenter.PutforwardPresenter;
import com.cn.quadelia.presenter.impl.PutforwardPresenterImpl;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.EditTextChangeListener;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.view.adapter.BindBankListRecyclerAdapter;
import com.cn.quadelia.view.bill.BillListActivity;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.PutforwardView;
import com.cn.quadelia.view.set.HandleRealNameAuthenticationActivity;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.PopWindow.CustomPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class PutforwardActivity extends BaseActivity implements PutforwardView, View.OnClickListener {
    private static final String TAG = "PutforwardActivity";
    /**
     * Extras read in initView: the JUMP string is passed on to each withdrawal request. The TYPE
     * boolean picks WeChat when true and bank card when false, which is also the default.
     */
    public static final String INTENT_MSG_PUTFORWORD_JUMP = "intent_msg_putforword_jump";
    public static final String INTENT_MSG_PUTFORWORD_TYPE = "intent_msg_putforword_type";
    LinearLayout linearLayoutPutforwardAddBankcardNull;
    ImageView imageViewPutforwardBankcardType;
    TextView textViewPutforwardBankcardName;
    TextView textViewPutforwardBankcardNum;
    LinearLayout linearLayoutPutforwardAddBankcardSel;
    TextView textViewPutforwardServiceCharge;
    EditText editTextPutforwardQuota;
    TextView textViewPutforwardQuota;
    TextView textViewPutforwardQuery;
    MultiStateView multiStateViewPutforward;
    ImageView imageViewPutforwardWechat;
    TextView textViewPutforwardWechatName;
    LinearLayout linearLayoutPutforwardWechat;
    TextView textViewPutforwardAllNum;
    /**
     * Created in initView; the view callbacks further down receive its replies.
     */
    private PutforwardPresenter putforwardPresenter;

    private String payJump;

    private CustomPopupWindow popupWindow_money_hint;
    private ImageView imageViewDialogPutforwardHintBack;
    private TextView textViewDialogPutforwardHintMoney;
    private TextView textViewDialogPutforwardHintServiceHint;
    private TextView textViewDialogPutforwardHintService;
    private TextView textViewDialogPutforwardHintActualMoney;
    private TextView textViewDialogPutforwardHintQuery;

    private CustomPopupWindow popupWindow_bankcard;
    private RecyclerView recyclerViewDialogBankcard;
    private TextView textViewDialogBankcardCanel;
    private BindBankListRecyclerAdapter bindBankListRecyclerAdapter;

    /**
     * 银行卡数据
     */
    private List<UserInfo_BankCardListBean.DataBean.ListBean> bankBeanList;

    /**
     * 打开intent
     */
    private Intent intent;

    /**
     * Amount being withdrawn, overwritten from the field on confirm and by the all-amount
     * shortcut. The hint popup's submit sends it via String.valueOf, e.g. 50.0.
     */
    private double putfordMoney = 0.00;
    /**
     * 选择的银行卡
     */
    private UserInfo_BankCardListBean.DataBean.ListBean bankBean;

    /**
     * Withdrawal info from the first presenter reply. It is null until the reply arrives, which is
     * why the all-amount click and the limit checks test it.
     */
    private Money_PutForwardBean putForwardBean;
    /**
     * 是否提现到微信
     */
    private boolean putforword_type;
    /**
     * 微信钱包
     */
    private Money_PutForwardBean.DataBean.CashApplyBean cashApplyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind finds views. initBase must run before
        // initView because it builds the bank-card popup whose RecyclerView initView configures,
        // and it stores the intent that initView reads.
        setContentView(R.layout.module_activity_putforward);
        ButterKnife.bind(this);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(getResources().getString(R.string.string_title_putforward));
        setHeaderRight((getResources().getString(R.string.string_app_putforword_bill)), getResources().getColor(R.color.color_app_000), this);
        /** 实名认证提示框 */
        showUpPop_authentication(this);
        /** 选择银行卡 */
        showUpPop_bankcard();
        /** 提现提示框 */
        showUpPop_money_hint();
        /** 确认提示框 */
        showUpPop_query(this);
        intent = getIntent();
    }

    @Override
    protected void initView() {
        payJump = intent.getStringExtra(INTENT_MSG_PUTFORWORD_JUMP);
        putforword_type = intent.getBooleanExtra(INTENT_MSG_PUTFORWORD_TYPE, false);
        linearLayoutPutforwardWechat.setVisibility(putforword_type ? View.VISIBLE : View.GONE);
        // Unless the stored real-name state is true, the add-card row is shown in bank mode so a
        // tap can start verification; in WeChat mode the row stays hidden.
        if (!CustomSP.getBoolean("user_realname_state")) {
            linearLayoutPutforwardAddBankcardNull.setVisibility(putforword_type ? View.GONE : View.VISIBLE);
        }

        bankBeanList = new ArrayList<>();
        bindBankListRecyclerAdapter = new BindBankListRecyclerAdapter(PutforwardActivity.this);
        recyclerViewDialogBankcard.setLayoutManager(new LinearLayoutManager(PutforwardActivity.this));
        recyclerViewDialogBankcard.setAdapter(bindBankListRecyclerAdapter);
        putforwardPresenter = new PutforwardPresenterImpl(PutforwardActivity.this, PutforwardActivity.this);
        // Starts the data flow; the reply arrives in getPutForward.
        putforwardPresenter.getPutForward(payJump);
        /** 选择银行卡 */
        bindBankListRecyclerAdapter.setOnItemClickListener(new BindBankListRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                bindBankListRecyclerAdapter.setSelectItem(position);
                popupWindow_bankcard.dismiss();
                // The adapter's selected position and bankBean both track the chosen card, but
                // submission later reads the adapter position.
                bankBean = bankBeanList.get(position);
                linearLayoutPutforwardAddBankcardNull.setVisibility(View.GONE);
                linearLayoutPutforwardAddBankcardSel.setVisibility(View.VISIBLE);
                imageViewPutforwardBankcardType.setImageResource(bindBankListRecyclerAdapter.getBankIcon(bankBean.getBank()));
                textViewPutforwardBankcardName.setText(bankBean.getBank() + "  " + bankBean.getCardtype());
                // Shows only the last four digits, e.g. a number ending 1234 displays (1234).
                textViewPutforwardBankcardNum.setText("(" + bankBean.getBank_card().substring(bankBean.getBank_card().length() - 4, bankBean.getBank_card().length()) + ")");

            }

            @Override
            public void onFootAddClick() {
                // The footer add item follows the same path as the empty-card row: the real-name
                // check first, then BankCardAddActivity.
                popupWindow_bankcard.dismiss();
                putforwardPresenter.getRealnameInfo();
            }
        });

        /** 提现信息验证监听 */
        EditTextChangeListener listener = new EditTextChangeListener();
        listener.getListener(new EditTextChangeListener.EditorLister() {
            @Override
            public void onListener(String str) {
                // The stored balance may contain thousands separators, so they are stripped before
                // comparison, e.g. 1,250.00 becomes 1250.00. An empty value compares as 0.
                String moneyNull = CustomSP.getString("user_balance").replaceAll(",", "");
                // Confirm is enabled only by attaching this activity as its click listener. Each
                // branch that detaches the listener also swaps in the inactive background, so the
                // two always change together.
                if (str.trim().isEmpty()) {
                    String moneyFormat = getResources().getString(R.string.string_putforward_quota);
                    String money = String.format(moneyFormat, CustomSP.getString("user_balance"));
                    textViewPutforwardQuota.setText(money);
                    textViewPutforwardQuota.setTextColor(getResources().getColor(R.color.color_app_8D8D8D));
                    textViewPutforwardQuery.setOnClickListener(null);
                    textViewPutforwardQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_null);
                } else {
                    // A lone 0 is cleared from the field and not evaluated further.
                    if (str.equals("0")) {
                        editTextPutforwardQuota.setText("");
                        return;
                    }
                    int quota = Integer.parseInt(str);
                    if (quota > 0) {
                        // Compares the whole-number amount against the stored balance. With a
                        // balance of 100.50, entering 101 shows the red over-limit message and
                        // disables confirm, while entering 100 enables it.
                        if (quota > Double.parseDouble("".equals(moneyNull) ? "0" : moneyNull)) {
                            textViewPutforwardQuota.setText(R.string.string_putforward_quota_greater);
                            textViewPutforwardQuota.setTextColor(getResources().getColor(R.color.color_app_D21414));
                            textViewPutforwardQuery.setOnClickListener(null);
                            textViewPutforwardQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_null);
                        } else {
                            textViewPutforwardQuota.setText(R.string.string_putforward_quota_time);
                            textViewPutforwardQuota.setTextColor(getResources().getColor(R.color.color_app_8D8D8D));
                            textViewPutforwardQuery.setOnClickListener(PutforwardActivity.this);
                            textViewPutforwardQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_sel);
                        }
                    } else {
                        String moneyFormat = getResources().getString(R.string.string_putforward_quota);
                        String money = String.format(moneyFormat, CustomSP.getString("user_balance"));
                        textViewPutforwardQuota.setText(money);
                        textViewPutforwardQuota.setTextColor(getResources().getColor(R.color.color_app_8D8D8D));
                        textViewPutforwardQuery.setOnClickListener(null);
                        textViewPutforwardQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_null);
                    }
                }
            }
        });
        editTextPutforwardQuota.addTextChangedListener(listener);

        // Retry from the error or no-network state reloads only the bank-card list.
        multiStateViewPutforward.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                putforwardPresenter.getUserBindBankList();
            }

            @Override
            public void onNetWorkClick() {
                putforwardPresenter.getUserBindBankList();
            }
        });

    }

    /**
     * Receives the clicks bound by the view binder and tells them apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_putforward_add_bankcard_null:
                putforwardPresenter.getRealnameInfo();
                break;
            case R.id.linearLayout_putforward_add_bankcard_sel:
                popupWindow_bankcard.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.textView_putforward_all_num:
                if (putForwardBean == null) {
                    break;
                }
                // Fills the field with the whole-number part of the available amount, e.g. 123.45
                // becomes 123. The click is ignored until withdrawal info has arrived.
                putfordMoney = CustomRegex.getMoney(putForwardBean.getData().getMoney());
                editTextPutforwardQuota.setText((int) putfordMoney + "");
                break;
        }
    }

    /**
     * Handles clicks for the header, the popups and the confirm button, each of which is
     * registered with this activity as its listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView_common_header_right:
                startActivity(new Intent(PutforwardActivity.this, BillListActivity.class)
                        .putExtra("intent_bill_id", "0")
                        .putExtra("intent_bill_group", "0"));
                break;
            case R.id.imageView_dialog_putforward_hint_back:
                // Back in the hint popup does not close it directly. Instead it opens a
                // confirmation over it asking whether to abandon the withdrawal.
                textViewDialogQueryContent.setText("您确定要放弃提现吗？");
                textViewDialogQueryCanel.setText(getResources().getString(R.string.string_dialog_not_payment_canel));
                textViewDialogQueryOk.setText("继续提现");
                linearLayoutDialogQueryBg.setBackgroundResource(R.color.color_app_70_000);
                popupWindow_query.showAtLocation(editTextPutforwardQuota, Gravity.CENTER, 0, 0);
                break;
            case R.id.textView_dialog_putforward_hint_query:
                popupWindow_money_hint.dismiss();
                // WeChat mode submits the wallet id and sends nothing if no wallet came back. Bank
                // mode submits the card at the adapter's selected position.
                if (putforword_type) {
                    if (cashApplyBean != null) {
                        putforwardPresenter.getCashPutforword(payJump, String.valueOf(putfordMoney), "" + cashApplyBean.getId());
                    }
                } else {
                    putforwardPresenter.getCashPutforword(payJump, String.valueOf(putfordMoney), "" + bankBeanList.get(bindBankListRecyclerAdapter.getItemSelectNum()).getId());
                }
                break;
            case R.id.textView_dialog_bankcard_canel:
                popupWindow_bankcard.dismiss();
                break;
            case R.id.textView_dialog_query_canel:
                popupWindow_query.dismiss();
                // Cancel in the confirmation abandons the withdrawal, so both the confirmation and
                // the hint popup close.
                popupWindow_money_hint.dismiss();
                break;
            case R.id.textView_dialog_query_ok:
                popupWindow_query.dismiss();
                // Continue keeps the hint popup open and passes setBackGround the same 0.35 alpha
                // the popups were built with.
                setBackGround(0.35f);
                break;
            case R.id.textView_dialog_query_authentication_canel:
                popupWindow_authentication.dismiss();
                break;
            case R.id.textView_dialog_query_authentication_ok:
                popupWindow_authentication.dismiss();
                startActivity(new Intent(PutforwardActivity.this, HandleRealNameAuthenticationActivity.class));
                break;
            case R.id.textView_putforward_query:
                /** 操作软件键盘 */
                SystemUtils.hideKeyboard(PutforwardActivity.this, editTextPutforwardQuota);
                // The amount is re-read from the field here, so whatever the field holds now
                // replaces any value set earlier.
                putfordMoney = Double.parseDouble(editTextPutforwardQuota.getText().toString().trim());
                if (!putforword_type) {
                    // In bank mode, a negative adapter selection means no card has been picked.
                    if (bindBankListRecyclerAdapter.getItemSelectNum() < 0) {
                        CustomToast.showLong(PutforwardActivity.this, "请选择银行卡");
                        return;
                    }
                }
                if (putfordMoney <= 0) {
                    CustomToast.showLong(PutforwardActivity.this, "请输入提现金额");
                    return;
                }
                // Minimum and maximum limits come from the server reply and are skipped entirely
                // if it has not arrived. Each failure shows the server's own tip.
                if (putForwardBean != null) {
                    if (putfordMoney < CustomRegex.getMoney(putForwardBean.getData().getVerify_info().getMin_money())) {
                        CustomToast.showLong(PutforwardActivity.this, putForwardBean.getData().getVerify_info().getMin_money_tips());
                        return;
                    }
                    if (putfordMoney > CustomRegex.getMoney(putForwardBean.getData().getVerify_info().getMax_money())) {
                        CustomToast.showLong(PutforwardActivity.this, putForwardBean.getData().getVerify_info().getMax_money_tips());
                        return;
                    }
                }
                String moneyFormat = getResources().getString(R.string.string_payment_wechat_num);
                String money = String.format(moneyFormat, CustomRegex.doubleTo00(putfordMoney));
                textViewDialogPutforwardHintMoney.setText(money);

                String serviceFormat = getResources().getString(R.string.string_payment_wechat_num);
                String service = "";
                String actual_amount = "";
                // The balance decides whether the fee can be taken from what stays in the account
                // or must come out of the withdrawn amount.
                double balance = CustomRegex.getMoney(CustomSP.getString("user_balance"));
                if (putForwardBean != null && putForwardBean.getData().getService_charge() != null) {
                // rate_type 0 is free, 1 is a flat fee and 2 is a rate multiplied by the amount.
                // Any other value, or missing service-charge data, leaves both popup fields empty.
                switch (putForwardBean.getData().getService_charge().getRate_type()) {
                    case 0:
                        service = "免费";
                        actual_amount = CustomRegex.doubleTo00(putfordMoney);
                        break;
                    case 1:
                        service = CustomRegex.doubleTo00(CustomRegex.getMoney(putForwardBean.getData().getService_charge().getService_rate()));
                        service = String.format(serviceFormat, service);
                        // Flat fee example with balance 100 and fee 2: withdrawing 90 leaves 10,
                        // which covers the fee, so 90.00 arrives. Withdrawing 99 leaves only 1, so
                        // the fee is deducted and 97.00 arrives.
                        if ((balance - putfordMoney) >= CustomRegex.getMoney(putForwardBean.getData().getService_charge().getService_rate())) {
                            actual_amount = CustomRegex.doubleTo00(putfordMoney);
                        } else {
                            actual_amount = CustomRegex.doubleTo00(putfordMoney - CustomRegex.getMoney(putForwardBean.getData().getService_charge().getService_rate()));
                        }
                        break;
                    case 2:
                        service = CustomRegex.doubleTo00(putfordMoney * CustomRegex.getMoney(putForwardBean.getData().getService_charge().getService_rate()));
                        service = String.format(serviceFormat, service);
                        // Rate fee example with balance 100 and rate 0.01: withdrawing 50 costs
                        // 0.50 and leaves 50, so 50.00 arrives. Withdrawing 100 costs 1.00 and
                        // leaves 0, so 99.00 arrives.
                        if ((balance - putfordMoney) >= putfordMoney * CustomRegex.getMoney(putForwardBean.getData().getService_charge().getService_rate())) {
                            actual_amount = CustomRegex.doubleTo00(putfordMoney);
                        } else {
                            actual_amount = CustomRegex.doubleTo00(putfordMoney - CustomRegex.getMoney(putForwardBean.getData().getService_charge().getService_rate()) * putfordMoney);
                        }
                        break;
                }
                }
                textViewDialogPutforwardHintService.setText(service);
                textViewDialogPutforwardHintActualMoney.setText(actual_amount);
                popupWindow_money_hint.showAtLocation(editTextPutforwardQuota, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void showLoading(int tag) {
        show_Loading(tag);
    }

    @Override
    public void showError(String msg) {
        CustomToast.showLong(msg);
    }

    /**
     * Presenter loading callbacks map onto the base activity's loading toast, and the boolean
     * picks the success or failure icon.
     */
    @Override
    public void hideLoading(boolean bool, String msg) {
        cancel_loading(msg, bool ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean bool, String msg) {
        update_loading(msg, bool ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    /**
     * First presenter reply: shows the WeChat nickname in WeChat mode or requests the bank list in
     * bank mode, then fills the balance and fee texts. putForwardBean is stored first because
     * getUserBindBankList reads it.
     */
    @Override
    public void getPutForward(Money_PutForwardBean bean) {
        this.putForwardBean = bean;
        if (putforword_type) {
            if (bean.getData().getCash_apply() != null) {
                cashApplyBean = bean.getData().getCash_apply();
                textViewPutforwardWechatName.setText("微信提现（" + bean.getData().getCash_apply().getNickname() + "）");
            }
        } else {
            putforwardPresenter.getUserBindBankList();
        }
        if (bean.getData().getService_charge() != null) {
            textViewDialogPutforwardHintServiceHint.setText(bean.getData().getService_charge().getRemarks());
        }
        // The server's money string fills the balance hint here, while the text watcher later
        // rebuilds the hint from the stored user_balance.
        String moneyFormat = getResources().getString(R.string.string_putforward_quota);
        String money = String.format(moneyFormat, bean.getData().getMoney());
        textViewPutforwardQuota.setText(money);
        // 提现服务费用
        String serviceChangeFormat = getResources().getString(R.string.string_putforward_service_cost);
        // With no service-charge data, the fee line is formatted with an empty string.
        if (bean.getData().getService_charge() != null) {
            if (bean.getData().getService_charge() != null) {
                String serviceChange = String.format(serviceChangeFormat, bean.getData().getService_charge().getRemarks());
                textViewPutforwardServiceCharge.setText(serviceChange);
            } else {
                textViewPutforwardServiceCharge.setText(String.format(serviceChangeFormat, ""));
            }
        } else {
            textViewPutforwardServiceCharge.setText(String.format(serviceChangeFormat, ""));
        }
    }

    @Override
    public void getUserBindBankList(UserInfo_BankCardListBean bankCardListBean) {
        // Only a reply whose code equals CustomHTTP.REQUEST_JSON_CODE updates the list; any other
        // reply leaves the screen unchanged.
        if (bankCardListBean.getCode() == CustomHTTP.REQUEST_JSON_CODE) {
            multiStateViewPutforward.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The same list object is reused, so the adapter and the item-click handler both read
            // the refreshed cards.
            bankBeanList.clear();
            bankBeanList.addAll(bankCardListBean.getData().getList());
            bindBankListRecyclerAdapter.setList(bankBeanList);
            // The add-card row is shown first and hidden again below once a card is selected. With
            // an empty list it stays visible in bank mode.
            linearLayoutPutforwardAddBankcardNull.setVisibility(putforword_type ? View.GONE : View.VISIBLE);

            // When the reply carries a cash_apply entry, the card whose id equals it is
            // preselected. Otherwise every card is selected in turn, so the last card in the list
            // ends up chosen.
            for (int i = 0; i < bankBeanList.size(); i++) {
                if (putForwardBean.getData().getCash_apply() != null) {
                    if (bankBeanList.get(i).getId() == putForwardBean.getData().getCash_apply().getId()) {
                        bindBankListRecyclerAdapter.setSelectItem(i);
                        bankBean = bankBeanList.get(i);
                        linearLayoutPutforwardAddBankcardNull.setVisibility(View.GONE);
                        linearLayoutPutforwardAddBankcardSel.setVisibility(View.VISIBLE);
                        imageViewPutforwardBankcardType.setImageResource(bindBankListRecyclerAdapter.getBankIcon(bankBean.getBank()));
                        textViewPutforwardBankcardName.setText(bankBean.getBank() + "  " + bankBean.getCardtype());
                        textViewPutforwardBankcardNum.setText("(" + bankBean.getBank_card().substring(bankBean.getBank_card().length() - 4, bankBean.getBank_card().length()) + ")");
                    }
                } else {
                    bindBankListRecyclerAdapter.setSelectItem(i);
                    bankBean = bankBeanList.get(i);
                    linearLayoutPutforwardAddBankcardNull.setVisibility(View.GONE);
                    linearLayoutPutforwardAddBankcardSel.setVisibility(View.VISIBLE);
                    imageViewPutforwardBankcardType.setImageResource(bindBankListRecyclerAdapter.getBankIcon(bankBean.getBank()));
                    textViewPutforwardBankcardName.setText(bankBean.getBank() + "  " + bankBean.getCardtype());
                    textViewPutforwardBankcardNum.setText("(" + bankBean.getBank_card().substring(bankBean.getBank_card().length() - 4, bankBean.getBank_card().length()) + ")");
                }
            }
        }
    }

    @Override
    public void getCashPutforword(Money_CashPutforwordBean bean) {
        // On a successful submission, shows the server's reminder, records true under
        // app_wechat_payment_bool and closes the screen.
        CustomToast.showLong(bean.getData().getReminder());
        CustomSP.putBoolean("app_wechat_payment_bool", true);
        finish();
    }

    /**
     * Real-name check passed: caches the verified name and ID number, sets the state flag to true
     * and opens card entry for a result that refreshes the list.
     */
    @Override
    public void getRealnameInfo(UserInfo_RealnameInfoBean bean) {
        /**
         * id实名认证姓名
         */
        CustomSP.putBoolean("user_realname_state", true);
        CustomSP.putString("user_realname_name", bean.getData().getRealname());
        CustomSP.putString("user_realname_id", bean.getData().getId_card());
        Intent intent = new Intent(PutforwardActivity.this, BankCardAddActivity.class);
        startActivityForResult(intent, BankCardAddActivity.INTENT_REFRESH_BANKCARD_LIST);
    }

    @Override
    public void showAuthentication() {
        // A failed real-name check stores the state as false, so initView shows the add-card row
        // on a later visit, and offers to start authentication.
        CustomSP.putBoolean("user_realname_state", false);
        popupWindow_authentication.showAtLocation(linearLayoutPutforwardAddBankcardSel, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with request code 2001 reloads the bank list; other results are
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2001:
                    putforwardPresenter.getUserBindBankList();
                    break;
            }
        }

    }


    /**
     * Builds the withdrawal hint popup, returning early while one is already showing so the
     * visible popup keeps its views. getChildView caches the popup's text views into fields, which
     * the confirm handler fills before showing the popup.
     */
    public void showUpPop_money_hint() {
        if (popupWindow_money_hint != null && popupWindow_money_hint.isShowing()) {
            return;
        }
        popupWindow_money_hint = new CustomPopupWindow.Builder(PutforwardActivity.this)
                .setView(R.layout.module_dialog_putforward_hint)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupWindow_Bottom)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(.35f)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        imageViewDialogPutforwardHintBack = (ImageView) view.findViewById(R.id.imageView_dialog_putforward_hint_back);
                        textViewDialogPutforwardHintMoney = (TextView) view.findViewById(R.id.textView_dialog_putforward_hint_money);
                        textViewDialogPutforwardHintServiceHint = (TextView) view.findViewById(R.id.textView_dialog_putforward_hint_service_hint);
                        textViewDialogPutforwardHintService = (TextView) view.findViewById(R.id.textView_dialog_putforward_hint_service);
                        textViewDialogPutforwardHintActualMoney = (TextView) view.findViewById(R.id.textView_dialog_putforward_hint_actual_money);
                        textViewDialogPutforwardHintQuery = (TextView) view.findViewById(R.id.textView_dialog_putforward_hint_query);
                        imageViewDialogPutforwardHintBack.setOnClickListener(PutforwardActivity.this);
                        textViewDialogPutforwardHintQuery.setOnClickListener(PutforwardActivity.this);
                    }
                })
                .create();
    }

    /**
     * Builds the bank-card picker and captures its RecyclerView, which initView configures, so
     * this must run before initView.
     */
    public void showUpPop_bankcard() {
        if (popupWindow_bankcard != null && popupWindow_bankcard.isShowing()) {
            return;
        }
        popupWindow_bankcard = new CustomPopupWindow.Builder(PutforwardActivity.this)
                .setView(R.layout.module_dialog_bankcard)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupWindow_Bottom)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(.35f)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        recyclerViewDialogBankcard = (RecyclerView) view.findViewById(R.id.recyclerView_dialog_bankcard);
                        textViewDialogBankcardCanel = (TextView) view.findViewById(R.id.textView_dialog_bankcard_canel);
                        textViewDialogBankcardCanel.setOnClickListener(PutforwardActivity.this);
                    }
                })
                .create();
    }


}
