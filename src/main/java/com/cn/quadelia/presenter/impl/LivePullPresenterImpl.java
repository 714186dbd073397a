/*
 * Drives a LivePullView with seven requests to one LiveModelImpl: login data, session info, liking
 * a host, a paged session list, finishing a session, a poster, and a paged goods list. Each method
 * has the same shape. It calls the model and hands a non-null bean to the matching view method. It
 * maps -1 to the no-network message, and maps 403 to posting Event_LoginRefresh, opening
 * LoginActivity and finishing the current screen. Only getLiveLike, getFinishLive and getPoster
 * wrap their request in showLoading and hideLoading; the other four run without an indicator.
 * Error codes other than -1 and 403 lead to no view call at all.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Live_FinishLiveBean;
import com.cn.quadelia.bean.Live_InfoBean;
import com.cn.quadelia.bean.Live_ListBean;
import com.cn.quadelia.bean.Live_LoginBean;
import com.cn.quadelia.bean.Live_PosterBean;
import com.cn.quadelia.bean.Live_SelectGoodListBean;
import com.cn.quadelia.model.LiveModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.LiveModelImpl;
import com.cn.quadelia.presenter.LivePullPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.LivePullView;

import org.greenrobot.eventbus.EventBus;

public class LivePullPresenterImpl implements LivePullPresenter {
    private Context context;
    private LivePullView view;
    private LiveModel liveModel;

    /**
     * Every 403 branch below casts this context to BaseActivity to finish the screen. Any other
     * Context works only until a 403 arrives, and then it throws.
     */
    public LivePullPresenterImpl(Context context,LivePullView view){
        this.context=context;
        this.view=view;
        liveModel=new LiveModelImpl(context);
    }


    @Override
    public void getLogin() {
        liveModel.getLogin(new OnTResultListener<Live_LoginBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean baseBean) {
                // Codes other than -1 and 403 are dropped, so a failed login fetch can leave the
                // view with neither data nor a message.
                switch (codeError){
                    case -1: // no network
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 403: // login expired
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((BaseActivity)context).finish();
                        break;
                }
            }

            @Override
            public void onSuccess(Live_LoginBean live_loginBean) {
                // view.getLogin is called only with a non-null bean, and a null result ends the
                // call silently.
                if(live_loginBean==null){
                    return;
                }
                view.getLogin(live_loginBean);
            }
        });
    }

    @Override
    public void getLiveInfo(String live_id) {
        // Unlike LiveMsgPresenterImpl.getLiveInfo, this checks only the bean itself. The view can
        // therefore receive a bean whose data or live_info is null.
        liveModel.getLiveinfo(live_id, new OnTResultListener<Live_InfoBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean baseBean) {
                switch (codeError){
                    case -1: // no network
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 403: // login expired
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((BaseActivity)context).finish();
                        break;
                }
            }

            @Override
            public void onSuccess(Live_InfoBean live_infoBean) {
                if(live_infoBean==null){
                    return;
                }
                view.getLiveInfo(live_infoBean);
            }
        });
    }

    @Override
    public void getLiveLike(String type, String host_id, String live_id) {
        view.showLoading(R.string.string_app_http_loading);
        // type, host_id and live_id go to the model unchanged. On success the view receives only
        // the server's message text, not the bean.
        liveModel.getLiveLike(type, host_id, live_id, new OnTResultListener<BaseBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean baseBean) {
                // Hiding the indicator first in both callbacks means it never stays on screen,
                // including after error codes the switch ignores.
                view.hideLoading();
                switch (codeError){
                    case -1: // no network
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 403: // login expired
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((BaseActivity)context).finish();
                        break;
                }
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                view.hideLoading();
                // With a null bean the indicator is already hidden, but getLiveLike on the view is
                // never called.
                if(baseBean==null){
                    return;
                }
                view.getLiveLike(baseBean.getMsg());
            }
        });
    }

    @Override
    public void getLiveList(String host_id, int pages) {
        // The page number is turned into a string by concatenation, so pages 3 becomes "3". There
        // is no range check, so 0 or a negative value reaches the model as it is.
        liveModel.getLiveList(host_id, pages+"", new OnTResultListener<Live_ListBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean baseBean) {
                switch (codeError){
                    case -1: // no network
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 403: // login expired
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((BaseActivity)context).finish();
                        break;
                }
            }

            @Override
            public void onSuccess(Live_ListBean live_listBean) {
                if(live_listBean==null){
                    return;
                }
                view.getLiveList(live_listBean);
            }
        });
    }

    @Override
    public void getFinishLive(String live_id) {
        view.showLoading(R.string.string_app_http_loading);
        // The boolean argument is fixed at false for every call from this presenter.
        liveModel.getFinishLIve(live_id, false, new OnTResultListener<Live_FinishLiveBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean baseBean) {
                view.hideLoading();
                switch (codeError){
                    case -1: // no network
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 403: // login expired
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((BaseActivity)context).finish();
                        break;
                }
            }

            @Override
            public void onSuccess(Live_FinishLiveBean live_finishLiveBean) {
                // Success hides the indicator before the null check, so a null bean leaves no
                // indicator and no view update.
                view.hideLoading();
                if(live_finishLiveBean==null){
                    return;
                }
                view.getFinishLIve(live_finishLiveBean);
            }
        });
    }

    @Override
    public void getPoster(String live_id, String goods_url) {
        view.showLoading(R.string.string_app_http_loading);
        // live_id and goods_url pass through to the model unchanged.
        liveModel.getPoster(live_id, goods_url, new OnTResultListener<Live_PosterBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean baseBean) {
                view.hideLoading();
                switch (codeError){
                    case -1: // no network
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 403: // login expired
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((BaseActivity)context).finish();
                        break;
                }
            }

            @Override
            public void onSuccess(Live_PosterBean live_posterBean) {
                // A null poster bean hides the indicator and shows nothing else.
                view.hideLoading();
                if(live_posterBean==null){
                    return;
                }
                view.getPoster(live_posterBean);
            }
        });
    }

    @Override
    public void getLiveGoodsList(String live_id, int now_page, String is_anchor) {
        // now_page is turned into a string the same way as the list page, so 1 becomes "1".
        // is_anchor is already a string and is passed as it is.
        liveModel.getLiveGoodsList(live_id, now_page+"", is_anchor, new OnTResultListener<Live_SelectGoodListBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean baseBean) {
                switch (codeError){
                    case -1: // no network
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 403: // login expired
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((BaseActivity)context).finish();
                        break;
                }
            }

            @Override
            public void onSuccess(Live_SelectGoodListBean live_selectGoodListBean) {
                // A null result returns without calling the view, so the caller gets no signal for
                // that page.
                if(live_selectGoodListBean==null){
                    return;
                }
                view.getLiveGoodsList(live_selectGoodListBean);
            }
        });
    }
}
