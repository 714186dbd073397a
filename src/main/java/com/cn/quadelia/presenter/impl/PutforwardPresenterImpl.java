/*
 * Withdrawal-related presenter: each of the four public methods hands a request to a MainModelImpl
 * built from the context and turns the model's callback into calls on the PutforwardView. A
 * successful result reaches the view only when both the bean and its getData() are non-null,
 * except the bank-card list, which is passed through unchecked. Every 403 error posts
 * Event_LoginRefresh on the default EventBus and starts LoginActivity. getCashPutforword and
 * getRealnameInfo show a loader before the request and hide it on both callback paths. The methods
 * share no state beyond the three fields, and nothing ties one call to another.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Money_CashPutforwordBean;
import com.cn.quadelia.bean.Money_PutForwardBean;
import com.cn.quadelia.bean.UserInfo_BankCardListBean;
import com.cn.quadelia.bean.UserInfo_RealnameInfoBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.PutforwardPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.PutforwardView;

import org.greenrobot.eventbus.EventBus;

public class PutforwardPresenterImpl implements PutforwardPresenter {

    /**
     * Supplies string resources for error messages, is passed to MainModelImpl, and is used to
     * start LoginActivity after a 403.
     */
    private Context context;

    private PutforwardView view;

    private MainModel mainModel;

    public PutforwardPresenterImpl(Context context,  PutforwardView view) {
        this.context = context;
        this.view = view;

        // A new model is created per presenter from the same context and reused by every request
        // made here.
        this.mainModel = new MainModelImpl(context);
    }

    @Override
    public void getPutForward(String cash_type) {
        mainModel.getPutForward(cash_type, new OnTResultListener<Money_PutForwardBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean errorObject) {
                // Only 403 is handled here, and no loader is involved. The context is cast to
                // BaseActivity and finished after LoginActivity starts, so the current screen
                // closes; a context that is not a BaseActivity throws ClassCastException at this
                // point.
                if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                    ((BaseActivity) context).finish();
                }
            }

            @Override
            public void onSuccess(Money_PutForwardBean dataObject) {
                // Both guards return quietly, so the view is not told about an empty response.
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getPutForward(dataObject);
            }
        });
    }

    @Override
    public void getUserBindBankList() {
        mainModel.getBindBankList("1", new OnTResultListener<UserInfo_BankCardListBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean errorObject) {
                if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }

            @Override
            public void onSuccess(UserInfo_BankCardListBean dataObject) {
                // No null check is made here, so the view receives the bean exactly as the model
                // delivered it, possibly null.
                view.getUserBindBankList(dataObject);
            }
        });
    }

    @Override
    public void getCashPutforword(String cash_type, String money, String cash_id) {
        // The loader is shown before the request and hidden first thing in both callbacks, so the
        // early returns on empty data also leave it cleared.
        view.showLoading(R.string.string_app_http_putforward_loading);
        mainModel.getCashPutforword(cash_type, money, cash_id, new OnTResultListener<Money_CashPutforwordBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean errorObject) {
                view.hideLoading();
                // Codes -1 and 210 end here with only the loader hidden. 403 redirects to login,
                // and any other code shows the server's message, or the string_app_http_error text
                // when no error bean came back.
                if (codeError == -1) {

                }else if (codeError == 210) {

                }else if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }else {
                    view.showError(errorObject != null ? errorObject.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                }
            }

            @Override
            public void onSuccess(Money_CashPutforwordBean dataObject) {
                view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getCashPutforword(dataObject);
            }
        });
    }

    @Override
    public void getRealnameInfo() {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getRealnameInfo(new OnTResultListener<UserInfo_RealnameInfoBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean errorObject) {
                view.hideLoading();
                // Same dispatch as getCashPutforword, except that -1 shows the
                // string_nonetwork_content message and 210 calls showAuthentication on the view
                // instead of showing an error.
                if (codeError == -1) {
                    view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                }else if (codeError == 210) {
                    view.showAuthentication();
                }else if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }else {
                    view.showError(errorObject != null ? errorObject.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                }
            }

            @Override
            public void onSuccess(UserInfo_RealnameInfoBean dataObject) {
                view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getRealnameInfo(dataObject);
            }
        });
    }

}
