/*
 * Presenter for phone-number login: it requests an SMS verification code, logs in with an id and
 * password, and triggers a home-data sync, all through a MainModelImpl, reporting to
 * LoginIphoneView. The code and login requests show their own loading texts. On code 402 the login
 * error path calls view.getWechat instead of showing an error. On code 403 both request paths post
 * Event_LoginRefresh and open LoginActivity without finishing the current screen.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.Login_IphoneBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.LoginIphonePresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.LoginIphoneView;

import org.greenrobot.eventbus.EventBus;

public class LoginIphonePresenterImpl implements LoginIphonePresenter {
    private MainModel mainModel;
    private LoginIphoneView view;
    private Context context;

    public LoginIphonePresenterImpl(Context context, LoginIphoneView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    /**
     * 获取阿里云的验证码
     *
     * @param mobile
     * @param tpl_type
     */
    @Override
    public void getAliyunSms(String mobile, String tpl_type) {
        // Uses the phone-verification loading text, not the generic one.
        view.showLoading(R.string.string_app_http_verify_phone_loading);
        mainModel.getAliyunSms(mobile, tpl_type, new OnTResultListener<BaseBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean bean) {
                view.hideLoading();
                // 210 is silent, 403 redirects to login, -1 shows the no-network text, and any
                // other code shows the server message or the generic error.
                switch (codeError) {
                    case 210://登录失效
                        break;
                    case 403://用户id错误
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default://获取信息失败
                        view.showError(bean != null ? bean.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                    case -1://无网络
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(BaseBean dataObject) {
                view.hideLoading();
                if (dataObject == null) {
                    // A null success bean is reported as the generic HTTP error, so the user
                    // always sees some outcome for the code request.
                    view.showError(context.getResources().getString(R.string.string_app_http_error));
                    return;
                }

                // Only the bean's message text reaches the view, not the bean itself.
                view.getAliyunSms(dataObject.getMsg());
            }
        });
    }

    /**
     * 获取登录信息
     *
     * @param loginId
     * @param password
     */
    @Override
    public void getLogin(String loginId, String password) {
        // The login loader is hidden only by the error path. The success path below leaves it
        // visible.
        view.showLoading(R.string.string_app_http_login_loading);
        mainModel.getLogin(loginId, password, new OnTResultListener<Login_IphoneBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean bean) {
                view.hideLoading();
                switch (codeError) {
                    case 210://登录失效
                        break;
                    case 402://用户未发现
                        // 402 shows no error text. Control passes to the view's getWechat handler.
                        view.getWechat();
                        break;
                    case 403://用户id错误
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default://获取信息失败
                        view.showError(bean != null ? bean.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                    case -1://无网络
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Login_IphoneBean dataObject) {
                // There is no hideLoading and no null check, so the view receives the bean as it
                // is, possibly null.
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
            // The is_sync flag is passed to the model unchanged. Sync errors are dropped without any
            // feedback.
            @Override
            public void onError(int codeError, BaseBean bean) {
            }

            @Override
            public void onSuccess(Home_SyncDataBean dataObject) {
                // Both the bean and its data must be present before the view is told about the
                // sync.
                if (dataObject == null) {
                    return;
                }

                if (dataObject.getData() == null) {
                    return;
                }

                view.initSyncData(dataObject);
            }
        });
    }
}
