/*
 * Requests live-position data for a longitude and latitude, which are passed as strings straight
 * to LiveModelImpl, and reports the result to a LivePreparedView. A loading indicator is shown
 * before the request and hidden first in both callbacks, so it clears whatever the outcome.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Live_PositionBean;
import com.cn.quadelia.model.LiveModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.LiveModelImpl;
import com.cn.quadelia.presenter.LivePreparedPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.LivePreparedView;

import org.greenrobot.eventbus.EventBus;

public class LivePreparedPresenterImpl implements LivePreparedPresenter {
    private Context context;
    private LivePreparedView view;
    private LiveModel liveModel;

    public LivePreparedPresenterImpl(Context context,LivePreparedView view){
        this.context=context;
        this.view=view;
        liveModel=new LiveModelImpl(context);
    }

    @Override
    public void getPosition(String lng, String lat) {
        view.showLoading(R.string.string_app_http_loading);
        liveModel.getPosition(lng, lat, new OnTResultListener<Live_PositionBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean baseBean) {
                view.hideLoading();
                // Only -1 and 403 produce a visible reaction. Any other code, even one whose
                // baseBean carries a server message, only ends with the indicator hidden.
                switch (codeError){
                    case -1: // no network
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 403: // login expired
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        // The cast that follows requires context to be a BaseActivity, or it
                        // throws ClassCastException. Finishing closes this screen once the login
                        // screen has been started.
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((BaseActivity)context).finish();
                        break;
                }
            }

            @Override
            public void onSuccess(Live_PositionBean live_positionBean) {
                view.hideLoading();
                // A null bean ends silently after the indicator is hidden, and no error is shown.
                if(live_positionBean==null){
                    return;
                }
                view.getPosition(live_positionBean);
            }
        });
    }
}
