/*
 * Backs the phone verification screen with two model requests: getAliyunSms asks for an SMS code
 * for a mobile number and template type, and getVerifySms submits the code the user typed. The
 * send path hides the loader at once and maps error codes the usual way (-1 no network, 210
 * silent, 403 login refresh plus login screen, other codes message or generic text). The check
 * path first turns the loading view into a pass or fail state with text, then, after 500 ms on a
 * Handler, hides it and either forwards the message or, for 403 only, sends the user to login.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.VerifyPhonePresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.VerifyPhoneView;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public class VerifyPhonePresenterImpl implements VerifyPhonePresenter {
    private Context context;
    private VerifyPhoneView view;

    private MainModel mainModel;

    public VerifyPhonePresenterImpl(Context context,VerifyPhoneView view){
        this.context = context;
        this.view = view;

        mainModel = new MainModelImpl(context);
    }

    @Override
    public void getAliyunSms(String mobile,String tpl_type) {
        view.showLoading(R.string.string_app_http_verify_phone_loading);

        mainModel.getAliyunSms(mobile, tpl_type,new OnTResultListener<BaseBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean erroDataObject) {
                view.hideLoading();
                // Only the send path distinguishes -1 and 210; the check path below treats every
                // failure the same apart from 403.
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
                        view.showError(erroDataObject != null ? erroDataObject.getMsg() :
                                context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }

            @Override
            public void onSuccess(BaseBean dataObject) {
                view.hideLoading();

                if (dataObject == null) {
                    return;
                }

                // Only the message text of the response reaches the view, not the bean itself.
                view.getAliyunSms(dataObject.getMsg());
            }
        });

    }

    @Override
    public void getVerifySms(String mobile, String verify_code) {
        view.showLoading(R.string.string_app_http_verify_phone_query_loading);

        mainModel.getVerifySms(mobile, verify_code,new OnTResultListener<BaseBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean erroDataObject) {
                // Any failure, including -1 and 210, first shows failure text inside the loading
                // view; a missing error bean falls back to the verify-specific error string.
                view.updateLoading(false,erroDataObject != null ? erroDataObject.getMsg() :
                        context.getResources().getString(R.string.string_app_http_verify_phone_query_error));
                // new Handler() binds to the Looper of the calling thread, so this callback has to
                // run on a thread that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        // The result text stays visible for 500 ms; only then is the loader hidden
                        // and, for 403, the refresh event posted and the login screen opened.
                        if(codeError == 403){
                            EventBus.getDefault().post(new Event_LoginRefresh());
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                }, 500);
            }

            @Override
            public void onSuccess(BaseBean dataObject) {
                // A null bean still shows the default success text, but the delayed step below
                // then returns without calling the view.
                view.updateLoading(true, dataObject!=null?dataObject.getMsg():
                        context.getResources().getString(R.string.string_app_http_verify_phone_query_success));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        if (dataObject == null) {
                            return;
                        }
                        view.getVerifySms(dataObject.getMsg());
                    }
                }, 500);
            }
        });
    }
}
