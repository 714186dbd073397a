/*
 * Starts payments and reports their results to a PaymentView. getPayment creates a payment from a
 * SKU, total, quantity, address and pay type, and getOrderPayment pays an existing order by
 * number. Both deliver a Home_PaymentBean to view.getPayment. getCallback fetches a
 * Home_CallbackBean for an order number and hides a loader in both of its paths. Any 403 posts
 * Event_LoginRefresh and starts LoginActivity. Other errors only hide the loader.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_CallbackBean;
import com.cn.quadelia.bean.Home_PaymentBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.PaymentPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.PaymentView;

import org.greenrobot.eventbus.EventBus;

public class PaymentPresenterImpl implements PaymentPresenter {
    private Context context;
    private PaymentView view;
    private MainModel mainModel;

    public PaymentPresenterImpl(Context context, PaymentView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    @Override
    public void getPayment(String mall_sku_id, double total_fee, int buy_num, String member_address_id, String pay_type) {
        view.showLoading(R.string.string_app_http_loading);
        // The numbers are sent as strings by concatenation, using Double.toString and
        // Integer.toString. A total_fee of 12.5 becomes "12.5", 10 becomes "10.0" and 10000000
        // becomes "1.0E7". A buy_num of 3 becomes "3".
        mainModel.getPayment(mall_sku_id, total_fee + "", buy_num + "", member_address_id, pay_type, new OnTResultListener<Home_PaymentBean, BaseBean>() {
            @Override
            public void onSuccess(Home_PaymentBean dataObject) {
                // On success with data the loader is left showing. getCallback hides a loader in both of its
                // handlers without showing one itself.
                if (dataObject == null || dataObject.getData() == null) {
                    // An empty reply ends the flow, so the loader is hidden here before returning.
                    view.hideLoading();
                    return;
                }
                view.getPayment(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObject) {
                view.hideLoading();
                // Other error codes end with the loader hidden and no message shown.
                if (codeError == 403) {// token过期
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void getCallback(String order_num) {
        // No showLoading here. The hideLoading calls below clear whatever loader is on screen when
        // the reply arrives.
        mainModel.getCallback(order_num, new OnTResultListener<Home_CallbackBean, BaseBean>() {
            @Override
            public void onSuccess(Home_CallbackBean dataObject) {
                view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getCallback(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObject) {
                view.hideLoading();
                if (codeError == 403) {// token过期
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void getOrderPayment(String order_num, String pay_type) {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getOrderPayment(order_num, pay_type, new OnTResultListener<Home_PaymentBean, BaseBean>() {
            @Override
            public void onSuccess(Home_PaymentBean dataObject) {
                // Unlike getPayment, this hides the loader on every successful reply before the
                // null checks.
                view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getPayment(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObject) {
                view.hideLoading();
                if (codeError == 403) {// token过期
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }
}
