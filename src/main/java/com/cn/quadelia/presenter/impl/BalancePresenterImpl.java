/*
 * Fetches the finance record once and hands the whole bean to BalanceView. Failures become view
 * messages or a login redirect.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Money_FinanceBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.BalancePresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.BalanceView;

import org.greenrobot.eventbus.EventBus;

public class BalancePresenterImpl implements BalancePresenter {

    private Context context;
    private MainModel mainModel;
    private BalanceView view;

    /**
     * Builds its own MainModelImpl from the given context, so the model's lifetime follows this
     * presenter.
     */
    public BalancePresenterImpl(Context context, BalanceView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    @Override
    public void getFinance() {
        // No loading dialog is involved, so neither callback hides anything.
        mainModel.getFinance(new OnTResultListener<Money_FinanceBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean bean) {
                switch (codeError) {
                    // -1 shows the no-network string and 210 is ignored. 403 posts
                    // Event_LoginRefresh and opens LoginActivity. Any other code shows the server
                    // msg, or the generic error when there is no error body.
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
            public void onSuccess(Money_FinanceBean dataObject) {
                // A null body shows the generic error, and a body whose data is null shows its own
                // msg. So getBalanceBean only receives a bean that has data.
                if (dataObject == null) {
                    view.showError(context.getResources().getString(R.string.string_app_http_error));
                    return;
                }
                if (dataObject.getData() == null) {
                    view.showError(dataObject.getMsg());
                    return;
                }
                view.getBalanceBean(dataObject);
            }
        });
    }
}
