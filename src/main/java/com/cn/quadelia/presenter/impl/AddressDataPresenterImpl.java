/*
 * Backs the address list screen: it pages through saved addresses, marks one as the default and
 * deletes one. Each call goes through MainModelImpl with an OnTResultListener that feeds
 * AddressDataView. All three calls map error codes the same way, except that a failure on the
 * first page of the list becomes a whole-screen error. The default and delete calls wrap the
 * request in a loading dialog, and every callback closes it first.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.UserInfo_AddressListBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.AddressDataPresenter;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.AddressDataView;

import org.greenrobot.eventbus.EventBus;

public class AddressDataPresenterImpl implements AddressDataPresenter {

    /**
     * Used for string resources and to start LoginActivity on a 403 response.
     */
    private Context context;
    private MainModel mainModel;
    private AddressDataView view;

    public AddressDataPresenterImpl(Context context, AddressDataView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    @Override
    public void getAddressList(final int now_page) {
        // No loading dialog is shown for the list, so the error branches only report. The page
        // number is sent as a string.
        mainModel.getAddressList(now_page + "", new OnTResultListener<UserInfo_AddressListBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean bean) {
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
                        // A failure on page 1 calls getError, so the view can replace the whole
                        // list. Later pages only show a message: on page 3, for example, the
                        // server msg or the generic error is shown.
                        if (now_page == 1) {
                            view.getError();
                        } else {
                            view.showError(bean != null ? bean.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        }
                        break;
                }
            }

            @Override
            public void onSuccess(UserInfo_AddressListBean dataObject) {
                // A null body and a body without data both go to showError. The first uses the
                // generic string and the second uses the server msg.
                if (dataObject == null) {
                    view.showError(context.getResources().getString(R.string.string_app_http_error));
                    return;
                }
                if (dataObject.getData() == null) {
                    view.showError(dataObject.getMsg());
                    return;
                }
                view.getAddressList(dataObject);
            }
        });
    }

    @Override
    public void getAddressDefault(String member_address_id) {
        view.showLoading(R.string.string_app_http_loading);
        // 403 opens the login screen. Other failures close the dialog and show a message.
        mainModel.getDefaultAddress(member_address_id, new OnTResultListener<BaseBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean bean) {
                view.hideLoading();
                switch (codeError) {
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    // 210 closes the dialog and shows nothing.
                    case 210:
                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default:
                        // Other codes show the server msg, falling back to the generic error
                        // string when the error body is null.
                        view.showError(bean != null ? bean.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }

            @Override
            public void onSuccess(BaseBean dataObject) {
                view.hideLoading();
                // A null body closes the dialog with no feedback. The view hears of success only
                // through getAddressDefault with the server msg.
                if (dataObject == null) {
                    return;
                }
                view.getAddressDefault(dataObject.getMsg());
            }
        });
    }

    @Override
    public void getDeleteAddress(String member_address_id) {
        view.showLoading(R.string.string_app_http_loading);
        // Uses the same code mapping as the default call. member_address_id is forwarded as given.
        mainModel.getDeleteAddress(member_address_id, new OnTResultListener<BaseBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean bean) {
                view.hideLoading();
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
                        view.showError(bean != null ? bean.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }

            @Override
            public void onSuccess(BaseBean dataObject) {
                view.hideLoading();
                // Unlike the default call, a null body here produces a toast with the generic
                // error.
                if (dataObject == null) {
                    CustomToast.showLong(context, context.getResources().getString(R.string.string_app_http_error));
                    return;
                }
                view.getDeleteAddress(dataObject.getMsg());
            }
        });
    }
}
