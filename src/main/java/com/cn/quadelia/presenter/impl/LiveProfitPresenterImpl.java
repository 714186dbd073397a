/*
 * Requests the current user's live income through LiveModelImpl and passes a non-null result to a
 * LiveProfitView. This presenter never shows or hides a loading indicator.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Live_IncomeBean;
import com.cn.quadelia.model.LiveModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.LiveModelImpl;
import com.cn.quadelia.presenter.LiveProfitPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.LiveProfitView;

import org.greenrobot.eventbus.EventBus;

public class LiveProfitPresenterImpl implements LiveProfitPresenter{
    private Context context;
    private LiveProfitView view;
    private LiveModel liveModel;

    public LiveProfitPresenterImpl(Context context,LiveProfitView view){
        this.context=context;
        this.view=view;
        liveModel=new LiveModelImpl(context);
    }

    @Override
    public void getLiveIncome() {
        liveModel.getLiveIncome(new OnTResultListener<Live_IncomeBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean baseBean) {
                // Codes other than -1 and 403 are dropped, so an error carrying a server message
                // in baseBean never reaches the view.
                switch (codeError){
                    case -1: // no network
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 403: // login expired
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        // The cast that follows requires context to be a BaseActivity, or it
                        // throws. The screen is closed after the login screen is started.
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((BaseActivity)context).finish();
                        break;
                }
            }

            @Override
            public void onSuccess(Live_IncomeBean live_incomeBean) {
                // A null result is ignored without any feedback to the view.
                if(live_incomeBean==null){
                    return;
                }
                view.getLiveIncome(live_incomeBean);
            }
        });
    }
}
