/*
 * Handles adding a bank card in two steps. setCheckBank looks up a card number and passes the
 * result to BankCardAddView; setBindBank submits name, card, mobile and id number. The lookup runs
 * without a dialog and reports through showError. Binding shows a bank-specific loading dialog,
 * writes the outcome into it, and closes it 500 ms later. A 403 on either path posts
 * Event_LoginRefresh and opens LoginActivity.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.UserInfo_CheckBankBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.BankCardAddPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.BankCardAddView;

import org.greenrobot.eventbus.EventBus;

public class BankCardAddPresenterImpl implements BankCardAddPresenter {

    private Context context;
    private MainModel mainModel;
    private BankCardAddView view;

    public BankCardAddPresenterImpl(Context context, BankCardAddView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    @Override
    public void setCheckBank(String bank_card) {
        // The card number goes to the model unchanged. No dialog is shown, so errors only produce
        // messages.
        mainModel.setCheckBank(bank_card, new OnTResultListener<UserInfo_CheckBankBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean bean) {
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
                    // Unknown codes show the server msg, or the generic error when the error body
                    // is null.
                    default:
                        view.showError(bean != null ? bean.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }

            @Override
            public void onSuccess(UserInfo_CheckBankBean dataObject) {
                if (dataObject == null) {
                    view.showError(context.getResources().getString(R.string.string_app_http_error));
                    return;
                }
                // getCheckBank only fires for a body with non-null data; otherwise the server msg
                // is shown.
                if (dataObject.getData() == null) {
                    view.showError(dataObject.getMsg());
                    return;
                }
                view.getCheckBank(dataObject);
            }
        });
    }

    @Override
    public void setBindBank(String realname, String bank_card, String mobile, String id_card) {
        // Uses the bank loading string rather than the general one. Every callback below ends by
        // closing this dialog.
        view.showLoading(R.string.string_app_http_bank_loading);
        mainModel.setBindBank(realname, bank_card, mobile, id_card, new OnTResultListener<BaseBean, BaseBean>() {
            @Override
            public void onError(final int codeError, BaseBean bean) {
                // Failures fall back to string_app_http_bank_error. Every code shows this text in
                // the dialog, and only 403 adds the login redirect after the delay.
                view.updateLoading(false, bean != null ? bean.getMsg() : context.getResources().getString(R.string.string_app_http_bank_error));
                // The delay keeps the result text readable before hideLoading runs. The
                // no-argument Handler needs a looper on the callback's thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        switch (codeError) {
                            case 403:
                                EventBus.getDefault().post(new Event_LoginRefresh());
                                context.startActivity(new Intent(context, LoginActivity.class));
                                break;
                        }
                    }
                }, 500);
            }

            @Override
            public void onSuccess(final BaseBean dataObject) {
                // The fallback here is the bank success string, so a null body still displays as
                // success in the dialog.
                view.updateLoading(true, dataObject != null ? dataObject.getMsg() : context.getResources().getString(R.string.string_app_http_bank_success));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        // A null body closes the dialog without calling getBindBank.
                        if (dataObject == null) {
                            return;
                        }
                        view.getBindBank(dataObject.getMsg());
                    }
                }, 500);
            }
        });
    }
}
