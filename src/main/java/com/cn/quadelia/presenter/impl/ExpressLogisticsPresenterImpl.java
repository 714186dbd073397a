/*
 * Fetches the tracking record for one order number and passes it to an ExpressLogisticsView. The
 * model call is asynchronous. Its success callback forwards only responses that carry data, and
 * its error callback reacts to 403 alone, by posting Event_LoginRefresh and opening the login
 * screen.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Userinfo_LogisticsQueryBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.ExpressLogisticsPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.ExpressLogisticsView;

import org.greenrobot.eventbus.EventBus;

/**
 * 物流信息
 */
public class ExpressLogisticsPresenterImpl implements ExpressLogisticsPresenter {

    private MainModel mainModel;
    private ExpressLogisticsView view;
    private Context context;

    public ExpressLogisticsPresenterImpl(Context context, ExpressLogisticsView view) {
        this.context = context;
        this.view = view;
        this.mainModel = new MainModelImpl(context);
    }

    @Override
    public void getLogisticsQuery(String order_num) {
        mainModel.getLogisticsQuery(order_num, new OnTResultListener<Userinfo_LogisticsQueryBean, BaseBean>() {
            @Override
            public void onSuccess(Userinfo_LogisticsQueryBean dataObject) {
                // Null or data-less responses are dropped, so the view gets no call at all in that
                // case.
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getLogisticsQuery(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean errorObject) {
                // Every code except 403 is ignored here, including -1 for no network, so the user
                // sees no message when a tracking lookup fails.
                if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }
}
