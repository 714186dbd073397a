/*
 * Drives an invite-code flow through one shared MainModelImpl and reports each step to
 * InviteCodeView: look up a referee by code, register with client and referee data, and sync
 * initial data. The two user actions wrap their requests in a loading indicator, and both
 * callbacks hide it before doing anything else, so the spinner closes on every outcome. The sync
 * call shows no loading and has no code-specific handling. The methods do not depend on each
 * other, and the view decides their order.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_RefereeInfoBean;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.Login_IphoneBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.InviteCodePresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.InviteCodeView;

import org.greenrobot.eventbus.EventBus;

public class InviteCodePresenterImpl implements InviteCodePresenter {
    private Context context;
    private InviteCodeView view;

    private MainModel mainModel;

    public InviteCodePresenterImpl(Context context, InviteCodeView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    @Override
    public void getRefereeInfo(String code) {
        // Shown before the request so that the hideLoading in either callback always pairs with
        // it.
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getRefereeInfo(code, new OnTResultListener<Home_RefereeInfoBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean data) {
                // Hidden first so the indicator goes away even for the silent 210 code or a
                // redirect to login.
                view.hideLoading();
                switch (codeError) {
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case 210:
                        break;
                    default:
                        view.showError(data != null ? data.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Home_RefereeInfoBean data) {
                view.hideLoading();
                if (data == null) {
                    return;
                }
                // A lookup with no data payload ends quietly with no message, so the view only
                // receives beans whose data is set.
                if (data.getData() == null) {
                    return;
                }

                view.getRefereeInfo(data);
            }
        });
    }

    @Override
    public void getRegister(String client_data, String referee_data) {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getRegister(client_data, referee_data, new OnTResultListener<Login_IphoneBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean data) {
                view.hideLoading();
                switch (codeError) {
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    // For registration, 402 joins 210 as a code that shows nothing, while other
                    // codes still show the server message.
                    case 210:
                    case 402:
                        break;
                    default:
                        view.showError(data != null ? data.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Login_IphoneBean data) {
                // The bean is passed on unchecked, so the view receives null whenever the model
                // delivers null.
                view.getRegister(data);
            }
        });
    }

    @Override
    public void initSyncData() {
        mainModel.initSyncData(new OnTResultListener<Home_SyncDataBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean data) {
                // Every error code, including 403 and -1, shows the server message or the generic
                // HTTP error, with no login redirect or no-network text here.
                view.showError(data != null ? data.getMsg() : context.getResources().getString(R.string.string_app_http_error));
            }

            @Override
            public void onSuccess(Home_SyncDataBean data) {
                if (data == null) {
                    return;
                }
                if (data.getData() == null) {
                    return;
                }
                view.initSyncData(data);
            }
        });
    }
}
