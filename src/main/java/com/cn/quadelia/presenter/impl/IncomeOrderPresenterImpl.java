/*
 * Loads order groups for an income-order screen through MainModelImpl and hands a non-null result
 * to IncomeOrderView. On 403 it posts a login refresh event and opens LoginActivity without
 * finishing the current screen. -1 shows the no-network text, and every other error code is
 * dropped with no feedback.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_OrderGroupBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.IncomeOrderPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.IncomeOrderView;

import org.greenrobot.eventbus.EventBus;

public class IncomeOrderPresenterImpl implements IncomeOrderPresenter {
    private Context context;
    private IncomeOrderView view;

    private MainModel mainModel;

    public IncomeOrderPresenterImpl(Context context, IncomeOrderView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    @Override
    public void getOrderGroup() {
        mainModel.getOrderGroup(new OnTResultListener<Home_OrderGroupBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean baseBean) {
                // Only two codes are handled and there is no default, so the message in the
                // BaseBean is never shown.
                switch (codeError) {
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Home_OrderGroupBean data) {
                // A null result ends silently, and the inner data field is not checked before the
                // bean reaches the view.
                if (data == null) {
                    return;
                }
                view.getOrderGroup(data);
            }
        });
    }
}
