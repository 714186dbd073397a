/*
 * Loads the live streams of one host page by page through LiveModelImpl and passes results that
 * carry data to LiveManageView. On 403 it posts a login refresh event, opens LoginActivity and
 * finishes the current screen, which requires the context to be a BaseActivity. Other codes follow
 * the shared mapping: 210 is silent, -1 shows the no-network text, and the rest show the server
 * message or a generic error.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Live_ListBean;
import com.cn.quadelia.model.LiveModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.LiveModelImpl;
import com.cn.quadelia.presenter.LiveManagePresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.LiveManageView;

import org.greenrobot.eventbus.EventBus;

public class LiveManagePresenterImpl implements LiveManagePresenter {
    private Context context;
    private LiveManageView view;

    private LiveModel liveModel;

    public LiveManagePresenterImpl(Context context, LiveManageView view) {
        this.context = context;
        this.view = view;
        liveModel = new LiveModelImpl(context);
    }

    @Override
    public void getLiveList(String host_id, int pages) {
        // host_id picks whose streams are listed and is passed as given. pages is converted by
        // concatenation, so page 1 is sent as "1".
        liveModel.getLiveList(host_id, pages + "", new OnTResultListener<Live_ListBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean data) {
                switch (codeError) {
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((BaseActivity) context).finish();
                        break;
                    case 210:
                        break;
                    default:
                        // A null error body falls back to the generic HTTP error string rather
                        // than leaving the message empty.
                        view.showError(data != null ? data.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Live_ListBean data) {
                // A null bean and a bean with null data both end with no view call and no message.
                if (data == null) {
                    return;
                }
                if (data.getData() == null) {
                    return;
                }
                view.getLiveList(data);
            }
        });
    }
}
