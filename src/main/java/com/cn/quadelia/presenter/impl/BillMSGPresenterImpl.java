/*
 * Fetches the detail of one bill, either as a cash detail bean or as a bill detail bean, and
 * passes the result to BillMSGView. Neither request shows or hides a loading indicator. The view
 * hears about errors only through showError and about results only through getCashDetailBean or
 * getBillDetail. Both callbacks handle errors the same way: -1 shows the no-network string, 210 is
 * ignored, 403 posts Event_LoginRefresh and opens LoginActivity, and other codes show the server
 * message or a generic error.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Money_BillDetailBean;
import com.cn.quadelia.bean.Money_CashDetailBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.BillMSGPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.BillMSGView;

import org.greenrobot.eventbus.EventBus;

public class BillMSGPresenterImpl implements BillMSGPresenter {

    private BillMSGView view;
    private MainModel mainModel;
    private Context context;

    public BillMSGPresenterImpl(Context context, BillMSGView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    /**
     * Both methods take the same bill_id and differ only in the model call and the view method
     * they feed. Either one can be called without the other.
     */
    @Override
    public void getCashDetail(String bill_id) {
        mainModel.getCashDetail(bill_id, new OnTResultListener<Money_CashDetailBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean t) {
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
                        view.showError(t != null ? t.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }

            @Override
            public void onSuccess(Money_CashDetailBean t) {
                // A null response or null data returns with no error shown, so the view may
                // receive nothing at all for a request.
                if (t == null) {
                    return;
                }

                if (t.getData() == null) {
                    return;
                }

                view.getCashDetailBean(t);
            }
        });
    }

    @Override
    public void getBillDetail(String bill_id) {

        mainModel.getBillDetail(bill_id, new OnTResultListener<Money_BillDetailBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean t) {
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
                        // t can be null here, so the generic error string is used when there is no
                        // server message.
                        view.showError(t != null ? t.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }

            @Override
            public void onSuccess(Money_BillDetailBean t) {
                if (t == null) {
                    return;
                }

                if (t.getData() == null) {
                    return;
                }

                view.getBillDetail(t);
            }
        });
    }
}
