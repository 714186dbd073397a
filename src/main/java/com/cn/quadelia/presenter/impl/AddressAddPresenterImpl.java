/*
 * Drives the address edit screen: it loads region levels, reads an existing address, and creates
 * or updates one. Each call goes through MainModelImpl with an OnTResultListener whose callbacks
 * update AddressAddView. Failures share a pattern: -1 shows the string_nonetwork_content text, 403
 * posts Event_LoginRefresh on EventBus and opens LoginActivity, and some codes are ignored. Calls
 * that open a loading dialog close or update it in every callback path before reporting. Update
 * differs from create: it shows the result inside the dialog and closes it half a second later.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.AppMessage_RegionBean;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Userinfo_ReadAddressBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.AddressAddPresenter;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.AddressAddView;

import org.greenrobot.eventbus.EventBus;

public class AddressAddPresenterImpl implements AddressAddPresenter {

    /**
     * Used both to read string resources and to start LoginActivity when the server answers 403.
     */
    private Context context;
    private MainModel mainModel;
    private AddressAddView view;

    public AddressAddPresenterImpl(Context context, AddressAddView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    @Override
    public void getRegion(int parent_id) {
        // The region id is sent as a string. No loading dialog is shown here, so the error path
        // has nothing to hide.
        mainModel.getRegion(parent_id + "", new OnTResultListener<AppMessage_RegionBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean msg) {
                switch (codeError) {
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    // Any other code, including 210, is dropped without feedback for region
                    // lookups.
                    default:
                        break;
                }
            }

            @Override
            public void onSuccess(AppMessage_RegionBean dataObject) {
                // A null body shows as a toast rather than going through the view. A body without
                // data shows its own msg as the error.
                if (dataObject == null) {
                    CustomToast.showLong(context, context.getResources().getString(R.string.string_app_http_error));
                    return;
                }
                if (dataObject.getData() == null) {
                    view.showError(dataObject.getMsg());
                    return;
                }
                view.getRegion(dataObject);
            }
        });
    }

    @Override
    public void getCreateAddress(String realname, String mobile, String region_path_id, String region_path_name, String address, String is_default) {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getAddAddress(realname, mobile, region_path_id, region_path_name, address, is_default, new OnTResultListener<BaseBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean bean) {
                view.hideLoading();
                switch (codeError) {
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    // 210 and 402 end silently once the dialog has closed. Other unknown codes
                    // show the server msg, or a generic error.
                    case 210:
                    case 402:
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
                // A null body closes the dialog without notifying the view, so the screen gets no
                // confirmation.
                if (dataObject == null) {
                    return;
                }
                view.getCreateAddress(dataObject.getMsg());
            }
        });
    }

    @Override
    public void getReadAddress(int addressId) {
        view.showLoading(R.string.string_app_http_loading);
        // addressId is sent as its decimal string, so 42 becomes "42".
        mainModel.getAddressMsg(addressId + "", new OnTResultListener<Userinfo_ReadAddressBean, BaseBean>() {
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
            public void onSuccess(Userinfo_ReadAddressBean dataObject) {
                view.hideLoading();
                if (dataObject == null) {
                    CustomToast.showLong(context, context.getResources().getString(R.string.string_app_http_error));
                    return;
                }
                if (dataObject.getData() == null) {
                    view.showError(dataObject.getMsg());
                    return;
                }
                // Only a body with non-null data reaches the view, so getReadAddress never
                // receives an empty result.
                view.getReadAddress(dataObject);
            }
        });
    }

    @Override
    public void getUpdateAddress(String id, final String realname, final String mobile, final String region_path_id, final String region_path_name, final String address, final String is_default) {
        view.showLoading(R.string.string_app_http_loading);

        mainModel.getUpdateAddress(id, realname, mobile, region_path_id, region_path_name, address, is_default, new OnTResultListener<BaseBean, BaseBean>() {
            @Override
            public void onError(final int codeError, BaseBean bean) {
                // The failure text (server msg or generic error) is shown inside the dialog rather
                // than through showError. -1 and every other code except 403 end with only that
                // text.
                view.updateLoading(false, bean != null ? bean.getMsg() : context.getResources().getString(R.string.string_app_http_error));

                // The 500 ms delay keeps the message visible before the dialog closes. The
                // no-argument Handler binds to the looper of the thread running this callback, so
                // that thread must have one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        switch (codeError) {
                            case 403:
                                EventBus.getDefault().post(new Event_LoginRefresh());
                                context.startActivity(new Intent(context, LoginActivity.class));
                                break;
                        }

                    }
                }, 500);
            }

            @Override
            public void onSuccess(final BaseBean dataObject) {
                // Success also goes through updateLoading, with true. When the body is null it
                // falls back to the generic error string.
                view.updateLoading(true, dataObject != null ? dataObject.getMsg() : context.getResources().getString(R.string.string_app_http_error));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        if (dataObject == null) {
                            return;
                        }
                        // An update reports completion through the same view method as create, so
                        // the screen handles both with one callback.
                        view.getCreateAddress(dataObject.getMsg());
                    }
                }, 500);
            }
        });
    }
}
