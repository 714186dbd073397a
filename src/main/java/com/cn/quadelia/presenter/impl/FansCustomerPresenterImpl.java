/*
 * Loads the paged fan list, filtered by identity group and keywords, and the per-group counts, and
 * passes each to a FansCustomerView. Both requests go through one MainModelImpl. The list request
 * can show a loading indicator, which both of its callbacks hide. Unlike the other presenters
 * here, a success response that is null or has no data becomes an error message. On 403 both
 * requests post Event_LoginRefresh and open login, and the list request also finishes the hosting
 * screen.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Userinfo_FansCustomerBean;
import com.cn.quadelia.bean.Userinfo_IdentityCountBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.FansCustomerPresenter;
import com.cn.quadelia.view.FansCustomerActivity;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.FansCustomerView;

import org.greenrobot.eventbus.EventBus;

/**
 * @function     粉丝
 */
public class FansCustomerPresenterImpl implements FansCustomerPresenter {

    private MainModel mainModel;
    private FansCustomerView view;
    private Context context;

    public FansCustomerPresenterImpl(Context context, FansCustomerView view) {
        this.context = context;
        this.view = view;
        this.mainModel = new MainModelImpl(context);
    }

    @Override
    public void getCustomList(final boolean bool, int now_page, String identity_group_id, String keywords) {
        if (bool) view.showLoading(R.string.string_app_http_loading);
        // Keywords are percent-encoded before sending, e.g. "red shoe" becomes "red%20shoe", so
        // spaces and non-ASCII text survive in the request.
        keywords = Uri.encode(keywords);
        // now_page is sent as text, e.g. 1 becomes "1".
        mainModel.getFansList(now_page+"", identity_group_id, keywords, new OnTResultListener<Userinfo_FansCustomerBean, BaseBean>() {
            @Override
            public void onSuccess(Userinfo_FansCustomerBean dataObject) {
                // Hiding first means the indicator closes on every success path, including both
                // early returns below.
                if (bool) view.hideLoading();
                if (dataObject == null) {
                    view.showError(context.getResources().getString(R.string.string_app_http_error));
                    return;
                }
                // A response without data shows its own message instead of the generic HTTP error
                // text.
                if (dataObject.getData() == null) {
                    view.showError(dataObject.getMsg());
                    return;
                }
                view.getCustomList(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean errorObject) {
                // Hiding before the switch closes the indicator for every error code.
                if (bool) view.hideLoading();
                switch (codeError) {
                    case -1:       //网络错误
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 210:
                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((FansCustomerActivity)context).finish();
                        break;
                    default:
                        view.showError(errorObject != null ? errorObject.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }
        });
    }

    @Override
    public void getIdentityCount() {
        mainModel.getFansGroup(new OnTResultListener<Userinfo_IdentityCountBean, BaseBean>() {
            @Override
            public void onSuccess(Userinfo_IdentityCountBean dataObject) {
                if (dataObject == null) {
                    view.showError(context.getResources().getString(R.string.string_app_http_error));
                    return;
                }
                if (dataObject.getData() == null) {
                    view.showError(dataObject.getMsg());
                    return;
                }
                view.getIdentityCount(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean errorObject) {
                // This switch has no default, so codes other than -1, 210 and 403 show nothing,
                // and 403 opens login without finishing the screen.
                switch (codeError) {
                    case -1:       //网络错误
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 210:
                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                }
            }
        });
    }
}
