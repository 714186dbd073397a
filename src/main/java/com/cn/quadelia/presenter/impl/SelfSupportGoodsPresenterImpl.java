/*
 * Goods presenter: for a goods_id it requests goods information, SKU options, the details of one
 * SKU combination and a settlement, forwarding each result to a SelfSupportGoodsMsgView.
 * setGoodsMsg and getGoodsSku run without a loader and ignore every error but 403. getSkuInfo and
 * getSettlement show a loader, report failures through showError and also show an error for an
 * empty response. All four reach the same MainModelImpl, and a 403 on any of them posts
 * Event_LoginRefresh and starts LoginActivity.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_GoodsMsgBean;
import com.cn.quadelia.bean.Home_GoodsSkuBean;
import com.cn.quadelia.bean.Home_SettlementBean;
import com.cn.quadelia.bean.Home_SkuInfoBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.SelfSupportGoodsPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.SelfSupportGoodsMsgView;

import org.greenrobot.eventbus.EventBus;

public class SelfSupportGoodsPresenterImpl implements SelfSupportGoodsPresenter {

    private Context context;

    private SelfSupportGoodsMsgView view;

    private MainModel mainModel;

    public SelfSupportGoodsPresenterImpl(Context context,  SelfSupportGoodsMsgView view) {
        this.context = context;
        this.view = view;

        this.mainModel = new MainModelImpl(context);
    }

    @Override
    public void setGoodsMsg(String goods_id, String user_type) {
        // Despite its name, this only requests data; the result reaches the view through
        // getGoodsMsg.
        mainModel.setGoodsMsg(goods_id, user_type, new OnTResultListener<Home_GoodsMsgBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean errorObject) {
                // Errors other than 403 are ignored, and the view gets no call.
                if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }

            @Override
            public void onSuccess(Home_GoodsMsgBean dataObject) {
                // Empty responses are dropped without notice.
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getGoodsMsg(dataObject);
            }
        });
    }

    @Override
    public void getGoodsSku(String goods_id, String sku_attr) {
        // Same pattern as setGoodsMsg: sku_attr is forwarded unchanged, and only a 403 error has
        // any effect.
        mainModel.getGoodsSku(goods_id, sku_attr, new OnTResultListener<Home_GoodsSkuBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean errorObject) {
                if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }

            @Override
            public void onSuccess(Home_GoodsSkuBean dataObject) {
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getGoodsSku(dataObject);
            }
        });
    }

    @Override
    public void getSkuInfo(String goods_id, String sku_attr_str) {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getSkuInfo(goods_id, sku_attr_str, new OnTResultListener<Home_SkuInfoBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean errorObject) {
                view.hideLoading();
                // -1 shows the string_nonetwork_content message, 210 ends with only the loader
                // hidden, 403 redirects to login, and other codes show the server's message or the
                // generic error string.
                if (codeError == -1) {
                    view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                }else if (codeError == 210) {

                }else if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }else {
                    view.showError(errorObject != null ? errorObject.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                }
            }

            @Override
            public void onSuccess(Home_SkuInfoBean dataObject) {
                view.hideLoading();
                // Here an empty result counts as an error. A null bean shows the generic
                // string_app_http_error text, and a bean without data shows its own getMsg(), so
                // the server's reason reaches the user.
                if (dataObject == null) {
                    view.showError(context.getResources().getString(R.string.string_app_http_error));
                    return;
                }
                if (dataObject.getData() == null) {
                    view.showError(dataObject.getMsg());
                    return;
                }
                view.getSkuInfo(dataObject);
            }
        });
    }

    @Override
    public void getSettlement(int goods_id, String sku_ids, String goods_num) {
        view.showLoading(R.string.string_app_http_loading);
        // goods_id arrives as an int and is converted to text, so 42 becomes "42"; sku_ids and
        // goods_num are passed through as given.
        mainModel.getSettlement(goods_id+"", sku_ids, goods_num, new OnTResultListener<Home_SettlementBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean errorObject) {
                view.hideLoading();
                // Same dispatch as getSkuInfo: -1 shows the string_nonetwork_content message, 210
                // only hides the loader, 403 redirects, and anything else shows the server's
                // message or the generic error.
                if (codeError == -1) {
                    view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                }else if (codeError == 210) {

                }else if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }else {
                    view.showError(errorObject != null ? errorObject.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                }
            }

            @Override
            public void onSuccess(Home_SettlementBean dataObject) {
                view.hideLoading();
                // Same empty-response handling as getSkuInfo, so every success callback ends with
                // either data delivered or an error message shown.
                if (dataObject == null) {
                    view.showError(context.getResources().getString(R.string.string_app_http_error));
                    return;
                }
                if (dataObject.getData() == null) {
                    view.showError(dataObject.getMsg());
                    return;
                }
                view.getSettlement(dataObject);
            }
        });
    }

}
