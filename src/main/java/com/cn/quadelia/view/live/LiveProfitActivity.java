/*
 * Shows a streamer's live income. After inflating and binding the layout, it sets up the header,
 * puts the MultiStateView into its loading state and asks the presenter for the income figures.
 * The presenter answers through the LiveProfitView callbacks: getLiveIncome switches to content
 * and fills the balance, the cumulative income and the bill extras, while showError switches to
 * the error state. Taps on the withdrawal text and the bill row arrive in onViewClicked, which
 * opens the balance screen or the bill list with the stored extras.
 */
package com.cn.quadelia.view.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Live_IncomeBean;
import com.cn.quadelia.presenter.LiveProfitPresenter;
import com.cn.quadelia.presenter.impl.LiveProfitPresenterImpl;
import com.cn.quadelia.view.bill.BillListActivity;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.LiveProfitView;
import com.cn.quadelia.view.money.BalanceActivity;
import com.cn.quadelia.widget.MultiStateView;

/**
 * 直播收益
 */

public class LiveProfitActivity extends BaseActivity implements LiveProfitView {

    private static final String TAG = LiveProfitActivity.class.getSimpleName();

    /**
     * These fields are package-private because the binder in this package assigns them when
     * ButterKnife.bind runs and sets them back to null on unbind.
     */
    TextView textViewLiveProfitCumulativeIncome;
    TextView TextViewLiveProfitBalance;
    TextView textViewLiveProfitAccountBalance;
    TextView textViewLiveProfitWithdrawal;
    RelativeLayout relativeLayoutLiveProfitBill;
    MultiStateView multiStateViewLiveProfit;

    private LiveProfitPresenter liveProfitPresenter;
    /**
     * Only getLiveIncome writes these and only the bill-row click reads them, so they carry
     * whatever the last successful response held.
     */
    private String billID, billGroup, billTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_live_profit);
        // Binding must follow setContentView because the lookups search the inflated layout, and
        // initView uses the bound MultiStateView right after.
        ButterKnife.bind(this);

        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(R.string.string_app_title_live_profit);
    }

    @Override
    protected void initView() {
        // 3: loading state
        multiStateViewLiveProfit.setViewState(MultiStateView.VIEW_STATE_LOADING);
        liveProfitPresenter = new LiveProfitPresenterImpl(this, this);
        liveProfitPresenter.getLiveIncome();
    }

    /**
     * Public because the binder's click listeners call it; the id of the tapped view picks the
     * destination.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_live_profit_withdrawal:
                startActivity(new Intent(this, BalanceActivity.class));
                break;
            case R.id.relativeLayout_live_profit_bill:
                // The bill extras come from the last getLiveIncome call. Until then, or if
                // history_total was null, the extras are null and the bill list uses its defaults.
                startActivity(new Intent(this, BillListActivity.class)
                        .putExtra("intent_bill_title", billTitle)//账单名称
                        .putExtra("intent_bill_id", billID)//账单id集合
                        .putExtra("intent_bill_group", billGroup)//组
                );
                break;
        }
    }

    @Override
    public void getLiveIncome(Live_IncomeBean mean) {
        // 0: content state
        multiStateViewLiveProfit.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The yuan sign is prefixed to the raw value with no formatting, so a balance of 12.5
        // shows as ￥12.5.
        textViewLiveProfitAccountBalance.setText("￥" + mean.getData().getBalance());
        // When history_total is absent, the cumulative income text and the bill extras keep their
        // previous values.
        if (mean.getData().getHistory_total() != null) {
            textViewLiveProfitCumulativeIncome.setText("￥" + mean.getData().getHistory_total().getHistory_income());
            billID = mean.getData().getHistory_total().getBill_type_ids();
            // Concatenating with an empty string turns the group into a String, so a group of 2 is
            // sent as "2".
            billGroup = mean.getData().getHistory_total().getBill_type_group() + "";
            billTitle = mean.getData().getHistory_total().getBill_type_title();
        }
    }

    @Override
    public void showLoading(int resId) {
        show_Loading(resId);
    }

    @Override
    public void hideLoading(boolean ok, String content) {
        // ok chooses the success or failure icon that is passed with content to cancel_loading.
        cancel_loading(content, ok ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean ok, String content) {
        update_loading(content, ok ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String msg) {
        // 1: error state
        multiStateViewLiveProfit.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }
}
