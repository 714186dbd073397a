/*
 * Shows the user's balance and links to withdrawal by bank card or WeChat, the bank-card list and
 * the bill list. The balance cached in CustomSP under user_balance is shown at once, then
 * BalancePresenter.getFinance fetches the current one. getBalanceBean writes that value to the
 * cache and the text, and showError switches the MultiStateView to its error state, whose retry
 * taps fetch again. The fetch runs again in onRestart, so coming back from a withdrawal or another
 * screen refreshes the figure. The loading methods only forward to BaseActivity's dialog helpers,
 * picking a success or failure icon from the boolean.
 */
package com.cn.quadelia.view.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Money_FinanceBean;
import com.cn.quadelia.presenter.BalancePresenter;
import com.cn.quadelia.presenter.impl.BalancePresenterImpl;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.view.bill.BillListActivity;
import com.cn.quadelia.view.common.BalanceView;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.widget.MultiStateView;

/**
 * 我的余额 提现(银行卡/微信)、银行卡、余额明细
 */
public class BalanceActivity extends BaseActivity implements BalanceView, View.OnClickListener {

    //提现类型 cash_type
    private static final String CASH_TYPE_BANK = "1";
    /**
     * Sent as the jump extra to PutforwardActivity: the bank button sends "1" with false as the
     * type extra, and the WeChat button sends "2" with true.
     */
    private static final String CASH_TYPE_WECHAT = "2";

    MultiStateView multiStateViewBalance;
    TextView textViewBalanceMoney;

    private BalancePresenter balancePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_balance);
        multiStateViewBalance = findViewById(R.id.multiStateView_balance);
        textViewBalanceMoney = findViewById(R.id.textView_balance_money);
        findViewById(R.id.textView_balance_putforward_bank).setOnClickListener(this);
        findViewById(R.id.textView_balance_putforward_wechat).setOnClickListener(this);
        findViewById(R.id.textView_balance_bank_card).setOnClickListener(this);
        findViewById(R.id.textView_balance_bill).setOnClickListener(this);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle("我的余额");
    }

    @Override
    protected void initView() {
        // Showing the cached value first keeps a figure on screen while the request below is in
        // flight.
        textViewBalanceMoney.setText(CustomSP.getString("user_balance"));
        balancePresenter = new BalancePresenterImpl(this, this);
        multiStateViewBalance.setViewState(MultiStateView.VIEW_STATE_LOADING);
        balancePresenter.getFinance();
        // The error retry and the no-network retry do the same thing: switch back to loading, then
        // fetch again.
        multiStateViewBalance.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                multiStateViewBalance.setViewState(MultiStateView.VIEW_STATE_LOADING);
                balancePresenter.getFinance();
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewBalance.setViewState(MultiStateView.VIEW_STATE_LOADING);
                balancePresenter.getFinance();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Stays null for any id without a case below, and the check at the end then starts
        // nothing.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.textView_balance_putforward_bank:
                intent = new Intent(this, PutforwardActivity.class)
                        .putExtra(PutforwardActivity.INTENT_MSG_PUTFORWORD_JUMP, CASH_TYPE_BANK)
                        .putExtra(PutforwardActivity.INTENT_MSG_PUTFORWORD_TYPE, false);
                break;
            case R.id.textView_balance_putforward_wechat:
                intent = new Intent(this, PutforwardActivity.class)
                        .putExtra(PutforwardActivity.INTENT_MSG_PUTFORWORD_JUMP, CASH_TYPE_WECHAT)
                        .putExtra(PutforwardActivity.INTENT_MSG_PUTFORWORD_TYPE, true);
                break;
            case R.id.textView_balance_bank_card:
                intent = new Intent(this, BankCardActivity.class);
                break;
            case R.id.textView_balance_bill:
                intent = new Intent(this, BillListActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 提现返回后 刷新余额
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when the activity returns from being stopped, not on first creation,
        // so this does not repeat the fetch from initView; the presenter already exists because
        // onCreate always runs initView first.
        balancePresenter.getFinance();
    }

    @Override
    public void getBalanceBean(Money_FinanceBean balanceBean) {
        multiStateViewBalance.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Caching the new balance means the next visit starts by showing this value.
        CustomSP.putString("user_balance", balanceBean.getData().getMoney());
        textViewBalanceMoney.setText(balanceBean.getData().getMoney());
    }

    @Override
    public void showLoading(int types) {
        show_Loading(types);
    }

    @Override
    public void hideLoading(boolean b, String msg) {
        // b picks the icon: true shows the success icon, false the failure icon.
        cancel_loading(msg, b ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean b, String msg) {
        update_loading(msg, b ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String msg) {
        // The error state exposes the retry taps set in initView; it also replaces the content
        // when a refresh from onRestart fails.
        multiStateViewBalance.setViewState(MultiStateView.VIEW_STATE_ERROR);
        CustomToast.showLong(msg);
    }
}
