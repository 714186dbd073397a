/*
 * Handles phone binding. getAliyunSms asks for a verification code for a mobile number, and
 * getBindMobile submits a number together with a verify code. Each call shows its own loading
 * string and hides it in every callback. On success only the server's message text is passed to
 * BindMobileView. Errors switch on the numeric code, and 403 posts Event_LoginRefresh and opens
 * LoginActivity.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.BindMobilePresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.BindMobileView;

import org.greenrobot.eventbus.EventBus;

public class BindMobilePresenterImpl implements BindMobilePresenter{

    private BindMobileView view;
    private MainModel mainModel;
    private Context context;

    public BindMobilePresenterImpl(Context context, BindMobileView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    /**
     * tpl_type is passed to the model unchanged along with the number; the caller decides its
     * value.
     */
    @Override
    public void getAliyunSms(String mobile, String tpl_type) {
        view.showLoading(R.string.string_app_http_verify_phone_loading);
        mainModel.getAliyunSms(mobile, tpl_type, new OnTResultListener<BaseBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean t) {
                view.hideLoading();

                switch (codeError) {
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    // Code 210 produces no message for this request.
                    case 210:
                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default:
                        // The error bean may be null, in which case the generic HTTP error string
                        // is shown.
                        view.showError(t != null ? t.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }

            @Override
            public void onSuccess(BaseBean t) {
                view.hideLoading();

                // Unlike getBindMobile, a null success response here is reported as a generic
                // error instead of being dropped silently.
                if (t == null) {
                    view.showError(context.getResources().getString(R.string.string_app_http_error));
                    return;
                }

                view.getAliyunSms(t.getMsg());
            }
        });
    }

    @Override
    public void getBindMobile(String mobile, String verify_code) {
        // Uses its own query loading string, separate from the one for the SMS request.
        view.showLoading(R.string.string_app_http_bind_mobile_query_loading);
        mainModel.getBindMobile(mobile, verify_code, new OnTResultListener<BaseBean, BaseBean>() {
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

                // A null response returns without a message; only a non-null bean's message
                // reaches the view.
                if (t == null) {
                    return;
                }

                view.getBindMobile(t.getMsg());
            }
        });
    }
}
