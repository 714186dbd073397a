/*
 * Identity-verification presenter: getAppOcrImage sends a File together with a side value through
 * MainModelImpl, and getRealname queries a stored result; each reports to a
 * HandleRealNameAuthenticationView. Both show a loader first. On failure, and in getRealname also
 * on success, the loader is switched to a result state with updateLoading and hidden only 500 ms
 * later from a Runnable posted on a Handler. A 403 error posts Event_LoginRefresh and opens
 * LoginActivity, but only after that delay. getAppOcrImage's success path hides the loader at once
 * and skips updateLoading.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_OcrImageBean;
import com.cn.quadelia.bean.Home_RealnameBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.RealNameAuthenticationPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.HandleRealNameAuthenticationView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class RealNameAuthenticationPresenterImpl implements RealNameAuthenticationPresenter {

    private Context context;

    private HandleRealNameAuthenticationView view;

    private MainModel mainModel;

    public RealNameAuthenticationPresenterImpl(Context context,  HandleRealNameAuthenticationView view) {
        this.context = context;
        this.view = view;

        this.mainModel = new MainModelImpl(context);
    }

    @Override
    public void getAppOcrImage(File file, String side) {
        view.showLoading(R.string.string_app_http_handle_real_name_loading);
        mainModel.getAppOcrImage(file, side, new OnTResultListener<Home_OcrImageBean, BaseBean>() {
            @Override
            public void onError(final int codeError, final BaseBean errorObject) {
                // The message prefers the server's error text and falls back to
                // string_app_http_handle_real_name_error when errorObject is null; false puts the
                // loader into its failure state.
                view.updateLoading(false, errorObject != null ? errorObject.getMsg() : context.getResources().getString(R.string.string_app_http_handle_real_name_error));
                // new Handler() binds to the calling thread's Looper, so this callback must arrive
                // on a thread that has one. The 500 ms delay keeps the failure message visible
                // before the loader is hidden and before any login redirect, and codeError is
                // final so the Runnable can read it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        if (codeError == 403) {
                            EventBus.getDefault().post(new Event_LoginRefresh());
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                }, 500);
            }

            @Override
            public void onSuccess(Home_OcrImageBean dataObject) {
                view.hideLoading();
                // Empty responses are dropped after the loader is gone, with no message shown.
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getAppOcrImage(dataObject);
            }
        });
    }

    @Override
    public void getRealname() {
        view.showLoading(R.string.string_app_http_handle_real_name_query_loading);
        mainModel.getRealname(new OnTResultListener<Home_RealnameBean, BaseBean>() {
            @Override
            public void onError(final int codeError, final BaseBean errorObject) {
                view.updateLoading(false, errorObject != null ? errorObject.getMsg() : context.getResources().getString(R.string.string_app_http_handle_real_name_query_error));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        if (codeError == 403) {
                            EventBus.getDefault().post(new Event_LoginRefresh());
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                }, 500);
            }

            @Override
            public void onSuccess(final Home_RealnameBean dataObject) {
                // On success the bean's own getMsg() is shown when the bean exists;
                // string_app_http_handle_real_name_query_success is used only when the bean itself
                // is null.
                view.updateLoading(true, dataObject != null ? dataObject.getMsg() : context.getResources().getString(R.string.string_app_http_handle_real_name_query_success));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        // The null checks run inside the delayed Runnable, so an empty response
                        // still shows the success state for 500 ms and then stops without calling
                        // the view.
                        if (dataObject == null) return;
                        if (dataObject.getData() == null) return;
                        view.getRealname(dataObject);
                    }
                }, 500);
            }
        });
    }

}
