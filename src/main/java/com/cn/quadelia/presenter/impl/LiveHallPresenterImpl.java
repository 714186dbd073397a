/*
 * Serves a live-stream hall screen with three paged lists (followed, all and nearby), each loaded
 * through one LiveModelImpl and delivered to LiveHallView. Page numbers go to the model as
 * strings, and results come back asynchronously. On 403 it only posts a login refresh event and
 * does not open a login screen. 210 is silent, -1 shows the no-network text, and other codes show
 * the server message or a generic error. A result reaches the view only when both the bean and its
 * data are non-null.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Live_ListBean;
import com.cn.quadelia.model.LiveModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.LiveModelImpl;
import com.cn.quadelia.presenter.LiveHallPresenter;
import com.cn.quadelia.view.common.LiveHallView;

import org.greenrobot.eventbus.EventBus;

public class LiveHallPresenterImpl implements LiveHallPresenter {
    private Context context;
    private LiveHallView view;

    private LiveModel liveModel;

    public LiveHallPresenterImpl(Context context, LiveHallView view) {
        this.context = context;
        this.view = view;
        liveModel = new LiveModelImpl(context);
    }

    @Override
    public void getFollowLiveList(int pages) {
        liveModel.getFollowLiveList(pages + "", new OnTResultListener<Live_ListBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean data) {
                switch (codeError) {
                    // 403 only broadcasts the refresh event, so the hall stays open and no error
                    // text is shown.
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        break;
                    case 210:
                        break;
                    default:
                        view.showError(data != null ? data.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Live_ListBean data) {
                if (data == null) {
                    return;
                }
                if (data.getData() == null) {
                    return;
                }
                // Followed results go to the same view method as the full list, so the view cannot
                // tell the two apart by which callback fires.
                view.getLiveList(data);
            }
        });
    }

    @Override
    public void getLiveList(int pages) {
        // The first argument is null, so no host filter is sent, whereas LiveManagePresenterImpl
        // passes a host id in this position.
        liveModel.getLiveList(null, pages + "", new OnTResultListener<Live_ListBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean data) {
                switch (codeError) {
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        break;
                    case 210:
                        break;
                    default:
                        view.showError(data != null ? data.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Live_ListBean data) {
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

    @Override
    public void getNearbyList(int pages) {
        // The request is the same as in getLiveList, a null host and the page string. Only the
        // view callback at the end differs, getNearbyList instead of getLiveList.
        liveModel.getLiveList(null, pages + "", new OnTResultListener<Live_ListBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean data) {
                switch (codeError) {
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        break;
                    case 210:
                        break;
                    default:
                        view.showError(data != null ? data.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Live_ListBean data) {
                if (data == null) {
                    return;
                }
                if (data.getData() == null) {
                    return;
                }
                view.getNearbyList(data);
            }
        });
    }
}
