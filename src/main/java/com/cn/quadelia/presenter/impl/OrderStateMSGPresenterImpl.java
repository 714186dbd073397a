/*
 * Drives four order actions for the order status screen: loading the order article, invalidating
 * an order, loading wait-pay details and confirming receipt. Each method shows the loader, calls
 * the matching MainModel method and hides the loader first in both callbacks. getInvalidOrder and
 * getConfirmReceipt forward only the reply's getMsg() text, while the other two forward the whole
 * bean when getData() is non-null. On 403 every method posts Event_LoginRefresh and starts
 * LoginActivity. Other errors are silent except in getConfirmReceipt, which also maps -1, 210 and
 * other codes.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_OrderarticleBean;
import com.cn.quadelia.bean.Home_WaitPayBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.OrderStateMSGPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.OrderStateMSGView;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the order status screen.
 */
public class OrderStateMSGPresenterImpl implements OrderStateMSGPresenter {
    /**
     * Read for string resources and used to start LoginActivity on code 403.
     */
    private Context context;
    private OrderStateMSGView view;
    private MainModel mainModel;

    public OrderStateMSGPresenterImpl(Context context, OrderStateMSGView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    @Override
    public void getOrderArticle(String order_num) {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getOrderArticle(order_num, new OnTResultListener<Home_OrderarticleBean, BaseBean>() {
            @Override
            public void onSuccess(Home_OrderarticleBean dataObject) {
                view.hideLoading();
                // A null bean or null getData() ends the flow after the loader is already hidden,
                // and the view is not told.
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getOrderArticle(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObject) {
                view.hideLoading();
                // Every error other than 403 ends with only the loader hidden and no message.
                if (codeError == 403) {// token过期
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void getInvalidOrder(String order_num) {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getInvalidOrder(order_num, new OnTResultListener<BaseBean, BaseBean>() {
            @Override
            public void onSuccess(BaseBean dataObject) {
                view.hideLoading();
                // Only the bean is null-checked, since the view receives just its getMsg() text.
                if (dataObject == null) return;
                view.getInvalidOrder(dataObject.getMsg());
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
    public void getWaitPay(String order_num) {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getWaitPay(order_num, new OnTResultListener<Home_WaitPayBean, BaseBean>() {
            @Override
            public void onSuccess(Home_WaitPayBean dataObject) {
                view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getWaitPay(dataObject);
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
    public void getConfirmReceipt(String order_num) {
        view.showLoading(R.string.string_app_http_loading);
        // Receipt confirmation goes through the model's getTackOrder call.
        mainModel.getTackOrder(order_num, new OnTResultListener<BaseBean, BaseBean>() {
            @Override
            public void onSuccess(BaseBean dataObject) {
                view.hideLoading();
                if (dataObject == null) return;
                view.getConfirmReceipt(dataObject.getMsg());
            }

            @Override
            public void onError(int codeError, BaseBean dataObjectError) {
                view.hideLoading();
                // -1 shows the no-network text and 403 redirects to login. 210 does nothing beyond
                // hiding the loader, unlike MainPresenterImpl, where 210 calls showAuthentication.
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
                        // For example, code 500 with a bean shows its getMsg(), and with a null
                        // bean shows string_app_http_error.
                        view.showError((dataObjectError != null) ? dataObjectError.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }
        });
    }
}
