/*
 * Presenter for WeChat login: an authorisation code is exchanged through
 * MainModelImpl.getLoginWechat, the login result goes to LoginView, and a separate call syncs home
 * data. Its error beans are Home_newLoginBean, so code 402 hands that bean to view.getNewUser
 * rather than showing an error. Code 403 posts Event_LoginRefresh and opens LoginActivity without
 * finishing this screen. Sync errors are ignored.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.Home_newLoginBean;
import com.cn.quadelia.bean.Login_IphoneBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.LoginPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.LoginView;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenterImpl implements LoginPresenter {
    private MainModel mainModel;
    private LoginView view;
    private Context context;

    public LoginPresenterImpl(Context context,LoginView view) {
        this.context=context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    /**
     * 获取登录信息
     *
     * @param code
     */
    @Override
    public void getLogin(String code) {
        // The loader is hidden by the error path only. On success it is left visible, and the bean
        // goes straight to the view.
        view.showLoading(R.string.string_app_http_login_loading);
        mainModel.getLoginWechat(code, new OnTResultListener<Login_IphoneBean, Home_newLoginBean>() {
            @Override
            public void onError(int codeError, Home_newLoginBean bean) {
                view.hideLoading();
                switch (codeError) {
                    case 210://登录失效
                        break;
                    case 402://用户未发现
                        // The error bean is passed on as received. It may be null, because the
                        // default branch checks for null but this one does not.
                        view.getNewUser(bean);
                        break;
                    case 403://用户id错误
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default://获取信息失败
                        // Falls back to the generic error string when no error bean came back.
                        view.showError(bean != null ? bean.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                    case -1://无网络
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Login_IphoneBean dataObject) {
                // There is no null check here, unlike the sync callback, so a null result reaches
                // the view unchanged.
                view.getLogin(dataObject);
            }
        });
    }

    /**
     * 主页面同步数据的接口
     */
    @Override
    public void initSyncData(boolean is_sync) {
        //获取主页面的信息
        mainModel.initSyncData(is_sync, new OnTResultListener<Home_SyncDataBean, BaseBean>() {
            // Sync failures produce no feedback, and there is no loader to hide because none was
            // shown.
            @Override
            public void onError(int codeError, BaseBean bean) {

            }
            @Override
            public void onSuccess(Home_SyncDataBean dataObject) {
                if (dataObject == null) {
                    return;
                }

                // Sync data without a data part is dropped, so the view only sees complete
                // responses.
                if (dataObject.getData() == null) {
                    return;
                }
                view.initSyncData(dataObject);
            }
        });
    }
}
