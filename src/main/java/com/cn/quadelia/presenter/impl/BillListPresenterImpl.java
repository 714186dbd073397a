/*
 * Loads one page of bills filtered by type and group and passes the result to BillListView. It may
 * show a loading indicator, switches on the numeric code in its error callback, and drops null
 * responses without a message. The model is a MainModelImpl created for each presenter instance
 * from the context.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Money_BillListBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.BillListPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.BillListView;

import org.greenrobot.eventbus.EventBus;

public class BillListPresenterImpl implements BillListPresenter {

    private BillListView view;
    private MainModel mainModel;
    private Context context;

    public BillListPresenterImpl(Context context, BillListView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    /**
     * now_page is sent as a string, e.g. 3 becomes "3". The model call takes the group before the
     * type, so the two are passed in the opposite order from this method's parameters.
     */
    @Override
    public void getBillList(final boolean boolAnimation, int now_page, String bill_type, String bill_group) {
        if (boolAnimation) {
            view.showLoading(R.string.string_app_http_loading);
        }
        mainModel.getBillList(now_page + "", bill_group, bill_type, new OnTResultListener<Money_BillListBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean t) {
                if (boolAnimation) {
                    view.hideLoading();
                }
                switch (codeError) {
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    // Code 210 is dropped without a message.
                    case 210:
                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default:
                        view.showError(t != null ? t.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }

            @Override
            public void onSuccess(Money_BillListBean t) {
                // The indicator is hidden before the null checks, so an empty response still
                // dismisses it.
                if (boolAnimation) {
                    view.hideLoading();
                }
                if (t == null) {
                    return;
                }

                if (t.getData() == null) {
                    return;
                }

                view.getBillList(t);
            }
        });
    }
}
