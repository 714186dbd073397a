/*
 * Relays home-screen requests from a MainView to a MainModelImpl built from the same Context, and
 * turns each asynchronous reply into one call back on the view. Every method hands the model an
 * anonymous OnTResultListener. On success, replies whose bean or getData() is null are dropped, so
 * the view only receives populated beans. Failures are handled per method: getParsePassword
 * returns the password through errorCheck, setGoodsMsg shows the message and then hides the loader
 * after a delay, initSyncData ignores errors, and getRealnameInfo and getAppShare map codes -1,
 * 403 and 210 to separate view actions. In every method but initSyncData, code 403 posts an
 * Event_LoginRefresh on the default EventBus.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_GoodsMsgBean;
import com.cn.quadelia.bean.Home_ParsePasswordBean;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.Main_AppShareBean;
import com.cn.quadelia.bean.UserInfo_RealnameInfoBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.MainPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.MainView;

import org.greenrobot.eventbus.EventBus;

public class MainPresenterImpl implements MainPresenter {
    /**
     * Read for string resources, and used to start LoginActivity on code 403 in getRealnameInfo
     * and getAppShare.
     */
    private Context context;
    private MainView view;
    private MainModel mainModel;

    public MainPresenterImpl(Context context, MainView view) {
        this.context = context;
        this.view = view;
        // The model is created here rather than passed in, so each presenter instance gets its
        // own.
        mainModel = new MainModelImpl(context);
    }

    @Override
    public void getParsePassword(final String password) {
        // No loader is shown for this request. The password is final so that onError can pass it
        // back to the view.
        mainModel.getParsePassword(password, new OnTResultListener<Home_ParsePasswordBean, BaseBean>() {
            @Override
            public void onSuccess(Home_ParsePasswordBean dataObject) {
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getParsePassword(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObject) {
                // errorCheck receives the password that failed, not the code or message. It runs
                // for every error code, including 403, before the event is posted.
                view.errorCheck(password);
                // On 403 only the login-refresh event is posted. Unlike getRealnameInfo and
                // getAppShare, no LoginActivity is started here.
                if (codeError == 403){
                    EventBus.getDefault().post(new Event_LoginRefresh());
                }
            }
        });
    }

    @Override
    public void setGoodsMsg(String goodsId, String user_type) {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.setGoodsMsg(goodsId, user_type, new OnTResultListener<Home_GoodsMsgBean, BaseBean>() {
            @Override
            public void onSuccess(Home_GoodsMsgBean dataObject) {
                // The loader is hidden before the null checks, so it also clears when an empty
                // reply is dropped.
                view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getGoodsMsg(dataObject);
            }

            @Override
            public void onError(final int codeError, BaseBean dataObject) {
                // Turns the loader into a failure state carrying the server's message, or the
                // generic string_app_http_error text when no bean arrived.
                view.updateLoading(false, dataObject != null ? dataObject.getMsg() :
                        context.getResources().getString(R.string.string_app_http_error));
                // The 500 ms delay keeps the failure message on screen before hideLoading. The 403
                // event is also posted only after the delay. The Handler binds to the Looper of
                // the thread running onError, and codeError is final so the Runnable can read it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        if (codeError == 403){
                            EventBus.getDefault().post(new Event_LoginRefresh());
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initSyncData(boolean is_sync) {
        // No loader is shown, and is_sync is passed to the model unchanged.
        mainModel.initSyncData(is_sync,new OnTResultListener<Home_SyncDataBean, BaseBean>() {
            @Override
            public void onSuccess(Home_SyncDataBean dataObject) {
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.initSyncData(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObject) {
            }
        });
    }

    @Override
    public void getRealnameInfo() {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getRealnameInfo(new OnTResultListener<UserInfo_RealnameInfoBean, BaseBean>() {
            @Override
            public void onSuccess(UserInfo_RealnameInfoBean dataObject) {
                view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getRealnameInfo(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObject) {
                view.hideLoading();
                // -1 shows the no-network text. 403 posts the refresh event and opens
                // LoginActivity. 210 calls showAuthentication. Any other code falls to default.
                switch (codeError) {
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case 210:
                        view.showAuthentication();
                        break;
                    default:
                        // For example, code 500 with a bean shows that bean's getMsg(), and code
                        // 500 with a null bean shows string_app_http_error.
                        view.showError(dataObject != null ? dataObject.getMsg() :
                                context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }
        });
    }

    @Override
    public void getAppShare() {
        view.showLoading(R.string.string_app_http_loading);
        // Same flow and error mapping as getRealnameInfo. Only the bean type and the view callback
        // differ.
        mainModel.getAppShare(new OnTResultListener<Main_AppShareBean, BaseBean>() {
            @Override
            public void onSuccess(Main_AppShareBean dataObject) {
                view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getAppShare(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObject) {
                view.hideLoading();
                switch (codeError) {
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case 210:
                        view.showAuthentication();
                        break;
                    default:
                        view.showError(dataObject != null ? dataObject.getMsg() :
                                context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }
        });
    }
}
