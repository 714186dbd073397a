/*
 * Backs the goods detail view. It loads product details, the OAuth binding info, sync data, a
 * spin-chain result for a goods id and platform type, and a parse-password result for a given
 * content string. Each method issues one asynchronous MainModelImpl call and forwards only
 * responses that carry data to the matching GoodsMsgView method. Error handling is mostly limited
 * to 403. Only the binding lookup shows a loading indicator, and only the parse call reports
 * failures back to the view.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_GoodsMsgBean;
import com.cn.quadelia.bean.Home_ParsePasswordBean;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.TaoBao_OauthBindInfoBean;
import com.cn.quadelia.bean.TaoBao_SpinChainBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.GoodsMsgPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.GoodsMsgView;

import org.greenrobot.eventbus.EventBus;

/**
 * @function    商品信息
 */
public class GoodsMsgPresenterImpl implements GoodsMsgPresenter {

    private MainModel mainModel;
    private GoodsMsgView view;
    private Context context;

    public GoodsMsgPresenterImpl(Context context,GoodsMsgView view) {
        this.context = context;
        this.view = view;
        this.mainModel = new MainModelImpl(context);
    }

    @Override
    public void setGoodsMsg(String goods_id, String user_type) {
        // goods_id and user_type go to the model unchanged, and this request shows no loading
        // indicator.
        mainModel.setGoodsMsg(goods_id, user_type, new OnTResultListener<Home_GoodsMsgBean, BaseBean>() {
            @Override
            public void onSuccess(Home_GoodsMsgBean dataObject) {
                // Empty responses are dropped silently, so the view only hears about usable
                // details.
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getGoodsMsg(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean errorObject) {
                if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void getOauthBindInfo() {
        // The indicator is hidden first in both callbacks, so it closes whether the request
        // succeeds, returns empty, or fails.
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getOauthBindInfo(new OnTResultListener<TaoBao_OauthBindInfoBean, BaseBean>() {
            @Override
            public void onSuccess(TaoBao_OauthBindInfoBean dataObject) {
                view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getOauthBindInfo(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean errorObject) {
                view.hideLoading();
                if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void initSyncData() {
        mainModel.initSyncData(new OnTResultListener<Home_SyncDataBean, BaseBean>() {
            @Override
            public void onSuccess(Home_SyncDataBean dataObject) {
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.initSyncData(dataObject);
            }

            // Failures of the sync-data request are ignored entirely, including 403, so the view
            // is never told about them.
            @Override
            public void onError(int codeError, BaseBean errorObject) {

            }
        });
    }

    @Override
    public void getSpinChain(String goods_id, String platform_type) {
        mainModel.getSpinChain(goods_id, platform_type, new OnTResultListener<TaoBao_SpinChainBean, BaseBean>() {
            @Override
            public void onSuccess(TaoBao_SpinChainBean dataObject) {
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getSpinChain(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean errorObject) {
                // 403 posts Event_LoginRefresh and opens the login screen; other codes are
                // ignored.
                if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void getParsePassword(final String content) {
        mainModel.getParsePassword(content, new OnTResultListener<Home_ParsePasswordBean, BaseBean>() {
            @Override
            public void onSuccess(Home_ParsePasswordBean dataObject) {
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getParsePassword(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean errorObject) {
                // errorCheck runs for every failure and before the 403 check, so the view always
                // gets the original content back on error.
                view.errorCheck(content);
                // Unlike the other methods here, 403 only posts the refresh event and does not
                // open the login screen.
                if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                }
            }
        });
    }

}
