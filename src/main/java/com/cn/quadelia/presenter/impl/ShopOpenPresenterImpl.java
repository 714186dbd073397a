/*
 * Connects a shop-opening screen to MainModel. getStore loads the current store record, and
 * getStoreCreate submits the fields for a new store. Each passes an anonymous listener that routes
 * the model's answer back to ShopOpenView. Both callbacks use the same error mapping by numeric
 * code, and only getStoreCreate wraps its request in showLoading and hideLoading.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_StoreBean;
import com.cn.quadelia.bean.Home_StoreCreateBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.ShopOpenPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.ShopOpenView;

import org.greenrobot.eventbus.EventBus;

public class ShopOpenPresenterImpl implements ShopOpenPresenter {

    /**
     * Used both for resource lookups in the error messages and to start LoginActivity on code 403.
     */
    private Context context;
    private ShopOpenView view;
    private MainModel mainModel;

    public ShopOpenPresenterImpl(Context context, ShopOpenView view) {
        this.context = context;
        this.view = view;
        // The model is created here from the context, so it exists before any request method can
        // be called.
        mainModel = new MainModelImpl(context);
    }


    @Override
    public void getStore() {
        // No loading indicator is shown for this request, so the view gets no hideLoading call
        // from it.
        mainModel.getStore(new OnTResultListener<Home_StoreBean, BaseBean>() {
            @Override
            public void onSuccess(Home_StoreBean dataObject) {
                // A null bean, or a bean whose getData() is null, ends the call silently; the view
                // then receives neither data nor an error.
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getStore(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObjectError) {
                switch (codeError) {
                    // Code -1 shows the string resource string_nonetwork_content.
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    // Code 210 is absorbed with no view callback at all.
                    case 210:

                        break;
                    case 403:
                        // Event_LoginRefresh is posted on the default EventBus so its subscribers
                        // can react, then LoginActivity is started from the stored context;
                        // nothing is shown on this view for this code.
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default:
                        // Any other code shows the server message from the error bean, or the
                        // string resource string_app_http_error when that bean is null.
                        view.showError((dataObjectError != null) ? dataObjectError.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }
        });
    }

    @Override
    public void getStoreCreate(String store_name, String store_logo, String store_company_auth_type, String store_classify_id, String store_classify_name) {
        // Loading is shown before the request and hidden first in both callbacks, so it also ends
        // when the null checks below drop the result.
        view.showLoading(R.string.string_app_http_loading);
        // All five store fields are passed through unchanged; this presenter does no validation or
        // trimming of them.
        mainModel.getStoreCreate(store_name, store_logo, store_company_auth_type, store_classify_id, store_classify_name, new OnTResultListener<Home_StoreCreateBean, BaseBean>() {
            @Override
            public void onSuccess(Home_StoreCreateBean dataObject) {
                view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getStoreCreate(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObjectError) {
                view.hideLoading();
                switch (codeError) {
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    // As in getStore, code 210 only ends the loading state.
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
}
