/*
 * Lists pages of goods for a live stream and adds selected goods to a room through LiveModelImpl,
 * reporting both to LiveGoodsView. Listing runs without a loading indicator, while adding wraps
 * its request in showLoading and hides it in both callbacks. Both share one error mapping: 403
 * posts a login refresh and opens LoginActivity, 210 is silent, -1 shows the no-network text and
 * any other code shows the server message or a generic error.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Live_AddGoodBean;
import com.cn.quadelia.bean.Live_GoodListBean;
import com.cn.quadelia.model.LiveModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.LiveModelImpl;
import com.cn.quadelia.presenter.LiveGoodsPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.LiveGoodsView;

import org.greenrobot.eventbus.EventBus;

public class LiveGoodsPresenterImpl implements LiveGoodsPresenter {
    private Context context;
    private LiveGoodsView view;

    private LiveModel liveModel;

    public LiveGoodsPresenterImpl(Context context, LiveGoodsView view) {
        this.context = context;
        this.view = view;
        liveModel = new LiveModelImpl(context);
    }

    @Override
    public void getLiveGoods(int now_page) {
        // The page number is sent as a string, so 3 becomes "3". Paging state is kept by the
        // caller, not here.
        liveModel.getLiveGoods(now_page + "", new OnTResultListener<Live_GoodListBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean data) {
                switch (codeError) {
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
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
            public void onSuccess(Live_GoodListBean data) {
                if (data == null) {
                    return;
                }
                // A page without a data payload is dropped silently, and the view gets no callback
                // for it.
                if (data.getData() == null) {
                    return;
                }
                view.getLiveGoods(data);
            }
        });
    }

    @Override
    public void addLiveGood(String mall_type, String goods_ids, String room_id, String room_alias, String room_group) {
        // goods_ids, room_id, room_alias and room_group are passed through unchanged, and nothing
        // here checks or splits them.
        view.showLoading(R.string.string_app_http_loading);
        liveModel.addLiveGood(mall_type, goods_ids, room_id, room_alias, room_group, new OnTResultListener<Live_AddGoodBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean data) {
                view.hideLoading();
                switch (codeError) {
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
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
            public void onSuccess(Live_AddGoodBean data) {
                // Hidden before the null check so the indicator closes even when no result reaches
                // the view.
                view.hideLoading();
                if (data == null) {
                    return;
                }
                view.addLiveGood(data);
            }
        });
    }
}
