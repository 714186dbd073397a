/*
 * Loads one page of goods for a chosen category, sorted as requested, and passes it to a
 * HomeOtherFragmentView. An optional loading indicator is opened before the request and closed in
 * both callbacks. Successful responses without data are dropped. Errors lead to one of four
 * outcomes: a no-network message, silence for 210, a return to login for 403, or the server's
 * message.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.HomeOtherFragmentPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.fragment.common.HomeOtherFragmentView;

import org.greenrobot.eventbus.EventBus;

public class HomeOtherFragmentPresenterImpl implements HomeOtherFragmentPresenter {

    private MainModel mainModel;
    private HomeOtherFragmentView view;
    private Context context;

    public HomeOtherFragmentPresenterImpl(Context context, HomeOtherFragmentView view) {
        this.context = context;
        this.view = view;
        this.mainModel = new MainModelImpl(context);
    }

    @Override
    public void setHomeOtherGoods(final boolean bool, int classify_id, String classify_name, int now_page, String sort) {
        if (bool) view.showLoading(R.string.string_app_http_loading);
        // Numeric arguments are sent as text, e.g. classify_id 12 and now_page 2 become "12" and
        // "2"; classify_name and sort pass through unchanged.
        mainModel.setGoodsList(classify_id+"", classify_name, now_page+"", sort, new OnTResultListener<Home_GoodsBean, BaseBean>() {
            @Override
            public void onSuccess(Home_GoodsBean dataObject) {
                // Hiding before the null checks closes the indicator even when the response is
                // empty.
                if (bool) view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.setHomeOtherGoods(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean errorObject) {
                if (bool) view.hideLoading();
                // Codes other than -1, 210 and 403 show the server's message, so a page request
                // that fails always reaches the view.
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
                    default:
                        // When the server sent no error body, e.g. code 500 with errorObject null,
                        // the generic HTTP error text is shown.
                        view.showError(errorObject != null ? errorObject.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }
        });
    }
}
