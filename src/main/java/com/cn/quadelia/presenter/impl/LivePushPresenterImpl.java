/*
 * Presenter for the live broadcast screen: each public method hands its arguments to a
 * LiveModelImpl built from the same Context and passes the model's asynchronous result on to the
 * LivePushView. Every callback handles errors the same way. Code 403 posts Event_LoginRefresh,
 * opens LoginActivity and finishes the hosting activity, and code -1 shows the no-network text.
 * Only getPoster reports any other code to the user. The loading indicator is shown by getLogin,
 * getPoster, getFinishLive and getPosition. getLogin and createdLive hide it only on error or a
 * null result, while getStartlive hides it on every outcome.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Live_CreatedLiveBean;
import com.cn.quadelia.bean.Live_FinishLiveBean;
import com.cn.quadelia.bean.Live_LoginBean;
import com.cn.quadelia.bean.Live_PositionBean;
import com.cn.quadelia.bean.Live_PosterBean;
import com.cn.quadelia.bean.Live_SelectGoodListBean;
import com.cn.quadelia.bean.Live_StartliveBean;
import com.cn.quadelia.model.LiveModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.LiveModelImpl;
import com.cn.quadelia.presenter.LivePushPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.LivePushView;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no request state of its own, so overlapping calls share the one view and its single
 * loading indicator.
 */
public class LivePushPresenterImpl implements LivePushPresenter {
    /**
     * Receives every success bean, error message and loading show or hide that the callbacks
     * produce.
     */
    private LivePushView view;
    private LiveModel liveModel;
    /**
     * Used for resource strings and for starting LoginActivity. On code 403 it is cast to
     * BaseActivity, so it must be one, or that path throws ClassCastException.
     */
    private Context context;

    public LivePushPresenterImpl(Context context, LivePushView view) {
        this.context = context;
        this.view = view;
        // The model gets the same Context, so both objects are tied to the same screen.
        liveModel = new LiveModelImpl(context);
    }

    /**
     * 获取login信息
     */
    @Override
    public void getLogin() {
        // This loader is shown here, but the success path below never hides it; only errors and
        // null beans clear it.
        view.showLoading(R.string.string_app_http_loading);
        liveModel.getLogin(new OnTResultListener<Live_LoginBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean bean) {
                view.hideLoading();
                // Only 403 and -1 are handled. Any other code, such as 500, just hides the loader
                // and shows nothing.
                switch (codeError) {
                    case 403://用户id错误
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        // Opening LoginActivity and then finishing the current screen sends the
                        // user to log in again with nothing left behind to return to.
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((BaseActivity) context).finish();
                        break;
                    case -1://无网络
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Live_LoginBean dataObject) {
                // A null bean ends the call and its loader; the view gets no result. Otherwise the
                // loader stays up until the broadcast has started.
                if (dataObject == null) {
                    view.hideLoading();
                    return;
                }

                view.getLogin(dataObject);
            }
        });
    }

    /**
     * 创建直播间信息
     *
     * @param title
     */
    @Override
    public void createdLive(String title, String front_cover, String lng, String lat) {
        // This call does not show a loader. On success it leaves any visible indicator alone;
        // errors and null results hide it.
        liveModel.createdLive(title, front_cover, lng, lat, new OnTResultListener<Live_CreatedLiveBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean bean) {
                view.hideLoading();
                switch (codeError) {
                    case 403://用户id错误
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((BaseActivity) context).finish();
                        break;
                    case -1://无网络
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Live_CreatedLiveBean dataObject) {
                if (dataObject == null) {
                    view.hideLoading();
                    return;
                }

                // Like getLogin, a successful result reaches the view with hideLoading not called.
                view.createdLive(dataObject);
            }
        });
    }

    /**
     * 获取开始直播状态
     *
     * @param live_id
     * @param room_alias
     */
    @Override
    public void getStartlive(String live_id, String room_alias) {
        // No loader is shown here, but both callbacks hide it, so this is the step that clears an
        // indicator left up by getLogin or createdLive.
        liveModel.getStartlive(live_id, room_alias, new OnTResultListener<Live_StartliveBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean bean) {
                view.hideLoading();
                switch (codeError) {
                    case 403://用户id错误
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((BaseActivity) context).finish();
                        break;
                    case -1://无网络
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Live_StartliveBean dataObject) {
                // Hiding before the null check clears the loader even when the bean is null and
                // the view gets nothing.
                view.hideLoading();
                if (dataObject == null) {
                    return;
                }

                view.getStartLive(dataObject);
            }
        });
    }

    /**
     * 获取商品海报
     */
    @Override
    public void getPoster(String live_id, String goods_url) {
        view.showLoading(R.string.string_app_http_loading);
        liveModel.getPoster(live_id, goods_url, new OnTResultListener<Live_PosterBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean bean) {
                view.hideLoading();
                // The default label sits before case -1, but Java matches case labels regardless
                // of order. So -1 still gets the no-network text, and only unlisted codes such as
                // 500 fall to default.
                switch (codeError) {
                    // Code 210 hides the loader and returns with no message and no redirect.
                    case 210://登录失效
                        break;
                    case 403://用户id错误
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((BaseActivity) context).finish();
                        break;
                    default://获取信息失败
                        // Prefers the server's message from the error bean. A null bean falls back
                        // to the generic HTTP error string.
                        view.showError(bean != null ? bean.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                    case -1://无网络
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Live_PosterBean dataObject) {
                view.hideLoading();
                if (dataObject == null) {
                    return;
                }

                view.getPoster(dataObject);
            }
        });
    }

    /**
     * 获取直播宝贝集合
     *
     * @param now_page
     * @param is_anchor
     */
    @Override
    public void getLiveGoodsList(String live_id, int now_page, String is_anchor) {
        // The page number is turned into text by concatenation, so 2 is sent as "2". This request
        // neither shows nor hides the loader.
        liveModel.getLiveGoodsList( live_id,now_page + "", is_anchor, new OnTResultListener<Live_SelectGoodListBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean bean) {
                // There is no hideLoading in this error path, which is consistent with no loader
                // being shown for this request.
                switch (codeError) {
                    case 403://用户id错误
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((BaseActivity) context).finish();
                        break;
                    case -1://无网络
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Live_SelectGoodListBean dataObject) {
                if (dataObject == null) {
                    return;
                }
                // A response whose data is null is dropped silently, so the view only receives
                // lists that have a data part.
                if (dataObject.getData() == null) {
                    return;
                }

                view.getLiveGoodsList(dataObject);
            }
        });

    }

    /**
     * 获取结束直播内容
     */
    @Override
    public void getFinishLive(String live_id, boolean is_playback) {
        view.showLoading(R.string.string_app_http_loading);
        // is_playback is passed to the model unchanged. The view is told the outcome only through
        // the bean or the error text.
        liveModel.getFinishLIve( live_id,is_playback, new OnTResultListener<Live_FinishLiveBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean bean) {
                view.hideLoading();
                switch (codeError) {
                    case 403://用户id错误
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((BaseActivity) context).finish();
                        break;
                    case -1://无网络
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Live_FinishLiveBean dataObject) {
                // The loader is cleared before the null check, so a null result ends the finish
                // request without feedback.
                view.hideLoading();
                if (dataObject == null) {
                    return;
                }

                view.getFinishLIve(dataObject);
            }
        });
    }

    /**
     * 获取位置信息
     */
    @Override
    public void getPosition(String lng, String lat) {
        view.showLoading(R.string.string_app_http_loading);
        // The coordinates go to the model as strings unchanged. On success the view receives the
        // position bean after the loader is hidden.
        liveModel.getPosition(lng, lat, new OnTResultListener<Live_PositionBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean bean) {
                view.hideLoading();
                switch (codeError) {
                    case 403://用户id错误
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((BaseActivity) context).finish();
                        break;
                    case -1://无网络
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Live_PositionBean dataObject) {
                view.hideLoading();
                if (dataObject == null) {
                    return;
                }

                view.getPosition(dataObject);
            }
        });
    }


}
