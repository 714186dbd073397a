/*
 * SetView presenter: it requests logout, OAuth binding info and sync data through MainModelImpl
 * and passes results to a SetView. Only getOauthBindInfo shows a loader, and it hides the loader
 * on both callback paths. A 403 from the logout or binding request posts Event_LoginRefresh and
 * starts LoginActivity. initSyncData ignores every error.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.TaoBao_OauthBindInfoBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.SetPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.SetView;

import org.greenrobot.eventbus.EventBus;

public class SetPresenterImpl implements SetPresenter {

    private Context context;

    private SetView view;

    private MainModel mainModel;

    public SetPresenterImpl(Context context,  SetView view) {
        this.context = context;
        this.view = view;

        this.mainModel = new MainModelImpl(context);
    }

    @Override
    public void getLogOut() {
        mainModel.getLogOut(new OnTResultListener<BaseBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean errorObject) {
                if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }

            @Override
            public void onSuccess(BaseBean dataObject) {
                // The response body is not inspected, so any success callback, even one with a
                // null bean, tells the view to finish logging out.
                view.getLogOut();
            }
        });
    }

    @Override
    public void getOauthBindInfo() {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getOauthBindInfo(new OnTResultListener<TaoBao_OauthBindInfoBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean errorObject) {
                // The loader is hidden on every error; codes other than 403 show no message.
                view.hideLoading();
                if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }

            @Override
            public void onSuccess(TaoBao_OauthBindInfoBean dataObject) {
                view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getOauthBindInfo(dataObject);
            }
        });
    }

    @Override
    public void initSyncData() {
        // Failures are ignored entirely, so the view gets no call at all when the request fails.
        mainModel.initSyncData(new OnTResultListener<Home_SyncDataBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean errorObject) {

            }

            @Override
            public void onSuccess(Home_SyncDataBean dataObject) {
                // A null bean or missing data ends the callback without notifying the view.
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.initSyncData(dataObject);
            }
        });
    }

}
