/*
 * Connects a membership screen to MainModel through SuperMakerView. getSuperMaker loads data for a
 * tab, getCallback reports a trade number and status, and getActivate submits a payment pair. Each
 * request answers through an anonymous listener that forwards a non-null result with non-null data
 * to a matching view method. Only getCallback and getActivate show a loading indicator, and only
 * getCallback shows error text. Every method handles code 403 by posting Event_LoginRefresh and
 * opening LoginActivity.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_ActivateBean;
import com.cn.quadelia.bean.Home_CallbackBean;
import com.cn.quadelia.bean.Home_VipBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.SuperMakerPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.SuperMakerView;

import org.greenrobot.eventbus.EventBus;

public class SuperMakerPresenterImpl implements SuperMakerPresenter {

    private Context context;
    private SuperMakerView view;
    private MainModel mainModel;

    public SuperMakerPresenterImpl(Context context, SuperMakerView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }


    @Override
    public void getSuperMaker(String tabModel) {
        // The tab value goes to the model unchanged, and no loading indicator is shown, so a
        // failed load leaves the screen as it was.
        mainModel.getSuperMaker(tabModel, new OnTResultListener<Home_VipBean, BaseBean>() {
            @Override
            public void onSuccess(Home_VipBean dataObject) {
                // Results with a null bean or null data are dropped without telling the view.
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getSuperMaker(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObjectError) {
                switch (codeError) {
                    // Codes -1 and 210 and any unlisted code are all ignored here, so no message
                    // is shown for a failed load.
                    case -1:


                        break;
                    case 210:

                        break;
                    case 403:
                        // Code 403 posts Event_LoginRefresh and then starts LoginActivity from the
                        // stored context; nothing here closes the current screen.
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default:


                        break;
                }
            }
        });
    }


    @Override
    public void getCallback(String trade_no, String trade_status) {
        // Loading starts before the request, and each callback hides it before doing anything
        // else.
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getCallback(trade_no, trade_status, new OnTResultListener<Home_CallbackBean, BaseBean>() {
            @Override
            public void onSuccess(Home_CallbackBean dataObject) {
                view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getCallback(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObjectError) {
                view.hideLoading();
                switch (codeError) {
                    // getCallback is the only method here that turns failures into text: -1 maps
                    // to string_nonetwork_content, and unlisted codes map to the server message or
                    // string_app_http_error.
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
                        view.showError((dataObjectError != null) ? dataObjectError.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }
        });
    }

    @Override
    public void getActivate(String payment_memb, String payment_code) {
        view.showLoading(R.string.string_app_http_loading);
        // Both payment values are forwarded as given; the view learns of success only through
        // getActivate with a bean whose data is non-null.
        mainModel.getActivate(payment_memb, payment_code, new OnTResultListener<Home_ActivateBean, BaseBean>() {
            @Override
            public void onSuccess(Home_ActivateBean dataObject) {
                view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getActivate(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObjectError) {
                view.hideLoading();
                switch (codeError) {
                    // After hideLoading, every code except 403 ends silently, so the indicator
                    // closes with no message.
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
        });
    }
}
