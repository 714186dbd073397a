/*
 * Runs the log-out request for an account screen and stages its result. The loading indicator is
 * first switched to a success or failure message, then closed half a second later. The delay comes
 * from a Handler posting a Runnable, so the final view calls run after the 500 ms pause rather
 * than inside the model callback.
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
import com.cn.quadelia.presenter.UnsubscribePresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.UnsubscribeView;

import org.greenrobot.eventbus.EventBus;

public class UnsubscribePresenterImpl implements UnsubscribePresenter {

    private Context context;
    private UnsubscribeView view;
    private MainModel mainModel;

    public UnsubscribePresenterImpl(Context context, UnsubscribeView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }


//    ####################################################### LogOut 退出登录接口  ############################################


    @Override
    public void getLogOut() {
        // This call uses string_app_http_unsubscribe_loading rather than the generic loading text.
        view.showLoading(R.string.string_app_http_unsubscribe_loading);
        mainModel.getLogOut(true, new OnTResultListener<BaseBean, BaseBean>() {
            @Override
            public void onSuccess(final BaseBean dataObject) {
                // The message is chosen once and kept final so the delayed Runnable reports the
                // same text: the server message when a bean arrives, otherwise
                // string_app_http_unsubscribe_success.
                final String message = (dataObject != null) ? dataObject.getMsg() : context.getResources().getString(R.string.string_app_http_unsubscribe_success);
                view.updateLoading(true, message);
                // new Handler() binds to the Looper of the thread running this callback, so that
                // thread needs a Looper; the Runnable then fires on it 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        view.hideLoading();
                        view.getLogOut(message);
                    }
                }, 500);
            }

            @Override
            public void onError(final int codeError, final BaseBean dataObjectError) {
                // The failure text is the server message or string_app_http_unsubscribe_error,
                // shown with the false flag before the same 500 ms pause.
                view.updateLoading(false, (dataObjectError != null) ? dataObjectError.getMsg() : context.getResources().getString(R.string.string_app_http_unsubscribe_error));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        view.hideLoading();
                        // The code is examined only after the delay. Only 403 does anything,
                        // posting Event_LoginRefresh and opening LoginActivity.
                        switch (codeError) {
                            case -1:
                                break;
                            case 210:
                                break;
                            case 403:
                                EventBus.getDefault().post(new Event_LoginRefresh());
                                context.startActivity(new Intent(context, LoginActivity.class));
                                break;
                            default:
                                break;
                        }
                    }
                }, 500);
            }
        });
    }


}
