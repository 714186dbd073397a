/*
 * Drives an order screen backed by ShopOrderView. getOrder fetches one page of orders for a
 * status, while getInvalidOrder, getWaitPay and getTackOrder each act on a single order number and
 * report through matching view methods. All four send requests through the MainModel created in
 * the constructor and answer through anonymous listeners. The three single-order calls wrap their
 * request in showLoading and hideLoading; getOrder does not. On code 403 every method posts a
 * login refresh event, opens LoginActivity and finishes the hosting ShopOrderActivity.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_OrderBean;
import com.cn.quadelia.bean.Home_WaitPayBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.ShopOrderPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.fragment.common.ShopOrderView;
import com.cn.quadelia.view.order.ShopOrderActivity;

import org.greenrobot.eventbus.EventBus;

public class ShopOrderPresenterImpl implements ShopOrderPresenter {

    /**
     * The context must be a ShopOrderActivity, because every 403 branch casts it to that class in
     * order to finish it; any other context type throws ClassCastException there.
     */
    private Context context;
    private ShopOrderView view;
    private MainModel mainModel;

    public ShopOrderPresenterImpl(Context context, ShopOrderView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }


    @Override
    public void getOrder(String status, int curr_page) {
        // The page number is turned into a string by concatenation, so page 2 is sent as "2".
        mainModel.getOrder(status, curr_page + "", new OnTResultListener<Home_OrderBean, BaseBean>() {
            @Override
            public void onSuccess(Home_OrderBean dataObject) {
                // A null bean or null data leaves the view without any callback for this page.
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getOrder(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObjectError) {
                // Order list failures other than 210 and 403 reach the view, so a failed page
                // request ends its loading state.
                switch (codeError) {
                    // Code -1 shows string_nonetwork_content, and code 210 is ignored.
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 210:

                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        // After LoginActivity is started, the current order activity is finished,
                        // which removes it from the back stack.
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((ShopOrderActivity) context).finish();

                        break;
                    default:
                        view.showError((dataObjectError != null) ? dataObjectError.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }
        });
    }


    @Override
    public void getInvalidOrder(String order_num) {
        // The loading indicator is shown before the request and hidden at the top of both
        // callbacks.
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getInvalidOrder(order_num, new OnTResultListener<BaseBean, BaseBean>() {
            @Override
            public void onSuccess(BaseBean dataObject) {
                view.hideLoading();
                if (dataObject == null) return;
                // Only the bean's message text goes to the view. No getData() check is made, so
                // any non-null bean counts as success.
                view.getInvalidOrder(dataObject.getMsg());
            }

            @Override
            public void onError(int codeError, BaseBean dataObjectError) {
                view.hideLoading();
                switch (codeError) {
                    // For this call, codes -1 and 210 and the default all end silently after
                    // hideLoading; only 403 has a visible effect.
                    case -1:
                        break;
                    case 210:

                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((ShopOrderActivity) context).finish();

                        break;
                    default:

                        break;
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
                // A null bean or null data stops here after the loading indicator has already been
                // hidden, so the view gets no result.
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getWaitPay(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObjectError) {
                view.hideLoading();
                // Same mapping as getInvalidOrder: no error text is shown for any code, and only
                // 403 redirects to login.
                switch (codeError) {
                    case -1:
                        break;
                    case 210:

                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((ShopOrderActivity) context).finish();

                        break;
                    default:

                        break;
                }
            }
        });
    }

    @Override
    public void getTackOrder(String order_num) {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getTackOrder(order_num, new OnTResultListener<BaseBean, BaseBean>() {
            @Override
            public void onSuccess(BaseBean dataObject) {
                view.hideLoading();
                if (dataObject == null) return;
                // As in getInvalidOrder, success passes only the message string and skips the
                // getData() check.
                view.getTackOrder(dataObject.getMsg());
            }

            @Override
            public void onError(int codeError, BaseBean dataObjectError) {
                view.hideLoading();
                switch (codeError) {
                    // Unlike getInvalidOrder and getWaitPay, this call shows error text for -1 and
                    // for unlisted codes.
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 210:

                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((ShopOrderActivity) context).finish();

                        break;
                    default:
                        // Unlisted codes show the server message, falling back to
                        // string_app_http_error when the error bean is null.
                        view.showError((dataObjectError != null) ? dataObjectError.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }
        });
    }
}
