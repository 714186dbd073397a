/*
 * Search presenter: getSearchGoods sends a keyword query with page, mall type, sort and youquan
 * values through MainModelImpl, and getParsePassword forwards a password string; both report to a
 * SearchCommodityView. Search can run with or without a loader depending on its bool flag, which
 * the callbacks reuse so they only hide a loader that was shown. A 403 error on either call posts
 * Event_LoginRefresh and starts LoginActivity.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_ParsePasswordBean;
import com.cn.quadelia.bean.Home_SearchGoodsBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.SearchCommodityPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.SearchCommodityView;

import org.greenrobot.eventbus.EventBus;

public class SearchCommodityPresenterImpl implements SearchCommodityPresenter {

    private Context context;

    private SearchCommodityView view;

    private MainModel mainModel;

    public SearchCommodityPresenterImpl(Context context,  SearchCommodityView view) {
        this.context = context;
        this.view = view;

        this.mainModel = new MainModelImpl(context);
    }

    @Override
    public void getSearchGoods(final boolean bool, String keyword, int now_page, String mall_type, String sort, String youquan) {
        // bool is final so the callbacks can read it; pass false to run with no loader, and both
        // callbacks then skip hideLoading too.
        if (bool) view.showLoading(R.string.string_app_http_loading);
        // Keywords are percent-encoded with Uri.encode for every mall_type except "pdd", which
        // gets the raw text; for example, "red shoe" becomes "red%20shoe". mall_type must be
        // non-null, or equals throws NullPointerException.
        if (!mall_type.equals("pdd")) keyword = Uri.encode(keyword);
        // now_page is turned into a string, so page 3 is sent as "3".
        mainModel.getSearchGoods(keyword, now_page+"", mall_type, sort, youquan, new OnTResultListener<Home_SearchGoodsBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean errorObject) {
                if (bool) view.hideLoading();
                // -1 shows the string_nonetwork_content message, 210 ends with only the loader
                // handled, 403 redirects to login, and any other code shows the server's message
                // or the generic error string.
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
            public void onSuccess(Home_SearchGoodsBean dataObject) {
                if (bool) view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getSearchGoods(dataObject);
            }
        });
    }

    @Override
    public void getParsePassword(final String password) {
        mainModel.getParsePassword(password, new OnTResultListener<Home_ParsePasswordBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean errorObject) {
                // Every failure, including 403, first hands the original password back to the view
                // through errorCheck.
                view.errorCheck(password);
                if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }

            @Override
            public void onSuccess(Home_ParsePasswordBean dataObject) {
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getParsePassword(dataObject);
            }
        });
    }

}
