/*
 * Fetches the details of one live session through LiveModelImpl and turns the outcome into one
 * call on a LiveMsgView. A usable bean goes to view.getLiveInfo, and anything else goes to
 * view.showError. The constructor builds its own model from the context it keeps. That same
 * context supplies the resource strings and starts the login screen. Unlike the other presenters
 * here, this one shows no loading indicator and leaves the current screen open when a 403 sends
 * the user to login.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Live_InfoBean;
import com.cn.quadelia.model.LiveModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.LiveModelImpl;
import com.cn.quadelia.presenter.LiveMsgPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.LiveMsgView;

import org.greenrobot.eventbus.EventBus;

public class LiveMsgPresenterImpl implements LiveMsgPresenter{
    private LiveMsgView view;
    private Context context;
    private LiveModel liveModel;

    public LiveMsgPresenterImpl(Context context,LiveMsgView view){
        this.context=context;
        this.view=view;
        // A new model is built for each presenter instance from the same context.
        liveModel=new LiveModelImpl(context);
    }

    @Override
    public void getLiveInfo(final String live_id) {
        liveModel.getLiveinfo(live_id, new OnTResultListener<Live_InfoBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean baseBean) {
                // baseBean may be null here, so the default branch falls back to the generic HTTP
                // error string.
                switch (codeError){
                    case -1: // no network
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 403: // login expired
                        // The refresh event is posted before the login screen is launched.
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case 210: // ignored silently
                        break;
                    default:
                        view.showError(baseBean!=null?baseBean.getMsg():context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }

            @Override
            public void onSuccess(Live_InfoBean live_infoBean) {
                // The checks run bean, then data, then live_info, so no getter below runs on a
                // null. With a null bean, this ternary always yields the generic error string.
                if(live_infoBean==null){
                    view.showError(live_infoBean!=null?live_infoBean.getMsg():context.getResources().getString(R.string.string_app_http_error));
                    return;
                }
                if(live_infoBean.getData()==null){
                    // The bean is known to be non-null here, so the user sees the server's getMsg
                    // text when data is missing.
                    view.showError(live_infoBean!=null?live_infoBean.getMsg():context.getResources().getString(R.string.string_app_http_error));
                    return;
                }
                if(live_infoBean.getData().getLive_info()==null){
                    view.showError(live_infoBean!=null?live_infoBean.getMsg():context.getResources().getString(R.string.string_app_http_error));
                    return;
                }
                // This is reached only when live_info is non-null, so the view can read it without
                // checks.
                view.getLiveInfo(live_infoBean);
            }
        });
    }
}
