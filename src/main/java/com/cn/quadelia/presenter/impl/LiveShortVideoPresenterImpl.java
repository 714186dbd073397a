/*
 * Presenter for the short-video screen: three requests go to a MainModelImpl, and results that are
 * not null and have data are passed on to LiveShortVideoView. Only getOauthBindInfo uses the
 * loading indicator. On code 403 these callbacks post Event_LoginRefresh and open LoginActivity
 * without finishing the current screen, so the Context is never cast. A null bean or a null
 * getData() is dropped without notice in every success path.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.Live_VideoGoodsBean;
import com.cn.quadelia.bean.TaoBao_OauthBindInfoBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.LiveShortVideoPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.LiveShortVideoView;

import org.greenrobot.eventbus.EventBus;

public class LiveShortVideoPresenterImpl implements LiveShortVideoPresenter {
    private MainModel mainModel;
    private LiveShortVideoView view;
    private Context context;

    public LiveShortVideoPresenterImpl(Context context, LiveShortVideoView view) {
        this.context = context;
        this.view = view;
        // The model shares this Context, which the presenter also uses for string resources and
        // for starting LoginActivity.
        mainModel = new MainModelImpl(context);
    }

    /**
     * 获取视频宝贝
     */
    @Override
    public void getVideoGoods(int now_page) {
        // The page number is sent as text, so page 3 becomes "3". No loader is shown for paging
        // requests.
        mainModel.getVideoGoods( now_page + "",new OnTResultListener<Live_VideoGoodsBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean bean) {
                // Code 210 is silent, -1 shows the no-network text, and any other code except 403
                // shows the server message or the generic error.
                switch (codeError) {
                    case 210://登录失效
                        break;
                    case 403://用户id错误
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default://获取信息失败
                        view.showError(bean != null ? bean.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                    case -1://无网络
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Live_VideoGoodsBean dataObject) {
                if (dataObject == null) {
                    return;
                }
                // A response without data is treated as nothing to show, so an empty page does not
                // reach the view.
                if (dataObject.getData() == null) {
                    return;
                }

                view.getVideoGoods(dataObject);
            }
        });
    }

    /**
     * 获取绑定授权信息
     */
    @Override
    public void getOauthBindInfo() {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getOauthBindInfo(new OnTResultListener<TaoBao_OauthBindInfoBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean bean) {
                view.hideLoading();
                // Only 403 has an effect. Every other code, including -1, just hides the loader
                // with no message.
                switch (codeError) {
                    case 403://用户id错误
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSuccess(TaoBao_OauthBindInfoBean dataObject) {
                // Hidden before the checks, so the indicator closes even when the response has no
                // data.
                view.hideLoading();
                if (dataObject == null) {
                    return;
                }
                if (dataObject.getData() == null) {
                    return;
                }

                view.getOauthBindInfo(dataObject);
            }
        });
    }

    /**
     * Unlike the login presenters, this version sends no sync flag to the model.
     */
    @Override
    public void initSyncData() {
        //获取主页面的信息
        mainModel.initSyncData(new OnTResultListener<Home_SyncDataBean, BaseBean>() {
            // Sync failures are ignored: there is no loader to clear and no message is shown.
            @Override
            public void onError(int codeError, BaseBean bean) {
            }

            @Override
            public void onSuccess(Home_SyncDataBean dataObject) {
                if (dataObject == null) {
                    return;
                }

                if (dataObject.getData() == null) {
                    return;
                }

                // The view only receives sync data when both the bean and its data are present.
                view.initSyncData(dataObject);
            }
        });
    }
}
