/*
 * Lists the user's bound bank cards with pull-to-refresh, unbinds a long-pressed card after a
 * confirm popup, and starts adding a card only after a real-name check. Tapping the empty-state
 * text view or the adapter's load-more item calls presenter.getRealnameInfo. That leads either to
 * getRealnameInfo, which caches the name and id and opens BankCardAddActivity for a result, or to
 * showAuthentication, which shows a popup leading to the authentication screen. initBase passes
 * the activity when setting up both popups, and onClick handles their button ids. An OK result
 * from the add screen reloads the list.
 */
package com.cn.quadelia.view.money;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.UserInfo_BankCardListBean;
import com.cn.quadelia.bean.UserInfo_RealnameInfoBean;
import com.cn.quadelia.presenter.BankCardPresenter;
import com.cn.quadelia.presenter.impl.BankCardPresenterImpl;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.view.adapter.BankCardRecyclerAdapter;
import com.cn.quadelia.view.common.BankCardView;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.set.HandleRealNameAuthenticationActivity;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:绑定银行卡
 */
public class BankCardActivity extends BaseActivity implements BankCardView, View.OnClickListener {

    TextView textViewBankCardAddNull;
    LinearLayout linearLayoutBankCardNull;
    RecyclerView recyclerViewBankCard;
    PullDownRefreshFrameLayout pullDownRefreshBankCard;
    MultiStateView multiStateViewBankcard;
    private BankCardPresenter bankCardPresenter;
    private BankCardRecyclerAdapter bankCardRecyclerAdapter;
    private List<UserInfo_BankCardListBean.DataBean.ListBean> bankListBeanList;
    /**
     * Set to 1 in initView and never changed here, so every load asks for page 1.
     */
    private int nowPage;
    /**
     * Position of the long-pressed card, -1 until the first long press; the confirm button and
     * getDelBank both read it.
     */
    private int bankcardID = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_bank_card);
        ButterKnife.bind(this);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(getResources().getString(R.string.string_title_add_bank_card));
        // Both popups are prepared here, before initView installs the long-press handler that
        // shows the query popup.
        showUpPop_authentication(this);
        showUpPop_query(this);
    }

    @Override
    protected void initView() {
        nowPage = 1;
        bankCardPresenter = new BankCardPresenterImpl(this, this);
        bankCardPresenter.getBindBankList(false, nowPage);
        bankListBeanList = new ArrayList<>();
        bankCardRecyclerAdapter = new BankCardRecyclerAdapter(this);
        recyclerViewBankCard.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBankCard.setAdapter(bankCardRecyclerAdapter);
        bankCardRecyclerAdapter.setOnItemClickListener(new BankCardRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onLoadMoreClick() {
                // The load-more item starts the same real-name check as the empty-state add
                // button.
                bankCardPresenter.getRealnameInfo();
            }

            @Override
            public void onItemLongClick(int position) {
                // The position is kept until the confirm button sends the delete request.
                bankcardID = position;
                textViewDialogQueryContent.setText("确认解绑？");
                // The popup is anchored to a bound view and centred on the screen.
                popupWindow_query.showAtLocation(textViewBankCardAddNull, Gravity.CENTER, 0, 0);
            }
        });
        multiStateViewBankcard.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                multiStateViewBankcard.setViewState(MultiStateView.VIEW_STATE_LOADING);
                bankCardPresenter.getBindBankList(false, nowPage);
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewBankcard.setViewState(MultiStateView.VIEW_STATE_LOADING);
                bankCardPresenter.getBindBankList(false, nowPage);
            }
        });
        pullDownRefreshBankCard.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewBankCard, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                bankCardPresenter.getBindBankList(false, nowPage);
            }
        });
    }

    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.textView_bank_card_add_null:
                // The add action only triggers the real-name check; the card screen is opened from
                // getRealnameInfo once that check succeeds.
                bankCardPresenter.getRealnameInfo();
                break;
        }
        if (intent != null) {
            startActivityForResult(intent, BankCardAddActivity.INTENT_REFRESH_BANKCARD_LIST);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView_dialog_query_canel:
                popupWindow_query.dismiss();
                break;
            case R.id.textView_dialog_query_ok:
                // Sends the id of the card at the saved position as a string (id 42 becomes "42");
                // the popup closes as soon as the request is sent, not when the result arrives.
                bankCardPresenter.getDelBank(bankListBeanList.get(bankcardID).getId() + "");
                popupWindow_query.dismiss();
                break;
            case R.id.textView_dialog_query_authentication_ok:
                popupWindow_authentication.dismiss();
                startActivity(new Intent(this, HandleRealNameAuthenticationActivity.class));
                break;
            case R.id.textView_dialog_query_authentication_canel:
                popupWindow_authentication.dismiss();
                break;
        }
    }

    @Override
    public void getBankCardList(UserInfo_BankCardListBean bean) {
        pullDownRefreshBankCard.getCloseRefresh(this);
        // The content state is shown first, then the list is replaced in place, and the empty
        // layout is shown again if the answer had no cards.
        multiStateViewBankcard.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        linearLayoutBankCardNull.setVisibility(View.GONE);
        recyclerViewBankCard.setVisibility(View.VISIBLE);
        bankListBeanList.clear();
        bankListBeanList.addAll(bean.getData().getList());
        bankCardRecyclerAdapter.setList(bankListBeanList);
        linearLayoutBankCardNull.setVisibility(bankListBeanList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        pullDownRefreshBankCard.getCloseRefresh(this);
        // The MultiStateView stays on content, and the screen's own empty layout is shown in place
        // of the list.
        multiStateViewBankcard.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        linearLayoutBankCardNull.setVisibility(View.VISIBLE);
        recyclerViewBankCard.setVisibility(View.GONE);
    }

    @Override
    public void getDelBank(String msg) {
        CustomToast.showLong(this, msg);
        // remove(int) drops the entry at the saved index, so the list must keep the order it had
        // at the long press.
        bankListBeanList.remove(bankcardID);
        if (bankListBeanList.size() > 0) {
            bankCardRecyclerAdapter.setList(bankListBeanList);
        } else {
            linearLayoutBankCardNull.setVisibility(View.VISIBLE);
            recyclerViewBankCard.setVisibility(View.GONE);
            bankListBeanList.clear();
            bankCardRecyclerAdapter.setList(bankListBeanList);
        }
    }

    @Override
    public void getRealnameInfo(UserInfo_RealnameInfoBean bean) {
        // A successful check caches the real-name state, name and id number in CustomSP;
        // showAuthentication stores the state as false.
        CustomSP.putBoolean("user_realname_state", true);
        CustomSP.putString("user_realname_name", bean.getData().getRealname());
        CustomSP.putString("user_realname_id", bean.getData().getId_card());
        Intent intent = new Intent(this, BankCardAddActivity.class);
        startActivityForResult(intent, BankCardAddActivity.INTENT_REFRESH_BANKCARD_LIST);
    }

    @Override
    public void showAuthentication() {
        CustomSP.putBoolean("user_realname_state", false);
        popupWindow_authentication.showAtLocation(textViewBankCardAddNull, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the refresh request code reloads the list, and a new presenter is
        // made before the reload.
        if (resultCode == RESULT_OK && requestCode == BankCardAddActivity.INTENT_REFRESH_BANKCARD_LIST) {
            bankCardPresenter = new BankCardPresenterImpl(this, this);
            bankCardPresenter.getBindBankList(false, nowPage);
        }
    }

    @Override
    public void showLoading(int types) {
        show_Loading(types);
    }

    @Override
    public void hideLoading(boolean b, String msg) {
        // b selects the success or the failure icon shown with msg.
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
        // Unlike the message list, an error here only closes the refresh and shows a toast; the
        // MultiStateView state is left unchanged.
        pullDownRefreshBankCard.getCloseRefresh(this);
        CustomToast.showLong(msg);
    }
}
