/*
 * Connects the bank-card screen to the shared model. Each public method may show a loading
 * indicator, sends one asynchronous request through a MainModelImpl built from the context, and
 * passes the callback result to BankCardView. All error callbacks switch on the numeric code in
 * the same way: -1 shows the no-network string, 403 posts Event_LoginRefresh and starts
 * LoginActivity, and any other unhandled code shows the server message or a generic error. Success
 * callbacks drop a null response or null data without a message, so the view only receives
 * populated beans.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.UserInfo_BankCardListBean;
import com.cn.quadelia.bean.UserInfo_RealnameInfoBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.BankCardPresenter;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.BankCardView;

import org.greenrobot.eventbus.EventBus;

public class BankCardPresenterImpl implements BankCardPresenter {

    private BankCardView view;
    private MainModel mainModel;
    private Context context;

    /**
     * Each presenter instance creates its own MainModelImpl from the given context. The context is
     * also kept for string lookups and for starting LoginActivity.
     */
    public BankCardPresenterImpl(Context context, BankCardView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    /**
     * boolAnimation decides whether the loading indicator is both shown and hidden, so a quiet
     * refresh can use the same call. nowPage is sent as its decimal string, e.g. 2 becomes "2".
     */
    @Override
    public void getBindBankList(final boolean boolAnimation, int nowPage) {
        if (boolAnimation) {
            view.showLoading(R.string.string_app_http_loading);
        }
        mainModel.getBindBankList(nowPage + "", new OnTResultListener<UserInfo_BankCardListBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean t) {
                if (boolAnimation) {
                    view.hideLoading();
                }
                switch (codeError) {
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    // Code 210 ends here with no message; the indicator was already hidden above.
                    case 210:
                        break;
                    // Posts Event_LoginRefresh for any subscribers, then opens the login screen.
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default:
                        // The server's message is used when the error bean exists; a null bean
                        // falls back to the generic HTTP error string.
                        view.showError(t != null ? t.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }

            @Override
            public void onSuccess(UserInfo_BankCardListBean t) {
                // The indicator is hidden before the checks below, so it is dismissed even when
                // they return early.
                if (boolAnimation) {
                    view.hideLoading();
                }
                if (t == null) {
                    return;
                }
                if (t.getData() == null) {
                    return;
                }
                // When JudgeDataIsEmpty.getList returns false for the card list, the view gets
                // showEmpty instead of the bean. getBankCardList is therefore reached only with a
                // list that passes this check.
                if (!JudgeDataIsEmpty.getList(t.getData().getList())) {
                    view.showEmpty();
                    return;
                }
                view.getBankCardList(t);
            }
        });
    }

    /**
     * Always shows the indicator, unlike the list request. On success the view receives only the
     * server message, not the bean, and a null response is dropped.
     */
    @Override
    public void getDelBank(String bank_id) {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.setDelBankCard(bank_id, new OnTResultListener<BaseBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean t) {
                view.hideLoading();
                switch (codeError) {
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 210:
                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default:
                        view.showError(t != null ? t.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }

            @Override
            public void onSuccess(BaseBean t) {
                view.hideLoading();
                if (t == null) {
                    return;
                }
                view.getDelBank(t.getMsg());
            }
        });
    }

    @Override
    public void getRealnameInfo() {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getRealnameInfo(new OnTResultListener<UserInfo_RealnameInfoBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean t) {
                view.hideLoading();

                switch (codeError) {
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    // For this request code 210 is not ignored: it sends the view to
                    // showAuthentication. This is the only place in the class that reacts to 210.
                    case 210:
                        view.showAuthentication();
                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default:
                        view.showError(t != null ? t.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }

            }

            @Override
            public void onSuccess(UserInfo_RealnameInfoBean t) {
                view.hideLoading();

                if (t == null) {
                    return;
                }

                if (t.getData() == null) {
                    return;
                }

                view.getRealnameInfo(t);
            }
        });
    }
}
