/*
 * Serves the circle fragment. It loads paged operate content, share posters, spin-chain data,
 * OAuth bind info and sync data through a MainModelImpl, and downloads images directly with
 * CustomHTTP.downFile. Results go to CircleFragmentView, mostly after checking that the response
 * and its data are non-null. Here a 403 only posts Event_LoginRefresh and never starts
 * LoginActivity. Error handling differs by request: getOperate treats the first page differently
 * from later ones, getOauthBindInfo reacts only to 403, and initSyncData ignores every error.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_OperateBean;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.TaoBao_OauthBindInfoBean;
import com.cn.quadelia.bean.TaoBao_SharePosterBean;
import com.cn.quadelia.bean.TaoBao_SpinChainBean;
import com.cn.quadelia.http.CustomHTTP;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.CircleFragmentPresenter;
import com.cn.quadelia.utils.CustomLog;
import com.cn.quadelia.view.fragment.common.CircleFragmentView;

import org.greenrobot.eventbus.EventBus;

public class CircleFragmentPresenterImpl implements CircleFragmentPresenter {
    private CircleFragmentView view;
    private MainModel mainModel;
    private Context context;

    public CircleFragmentPresenterImpl(Context context, CircleFragmentView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    /**
     * No loading indicator is shown. now_page is final because the error callback reads it to
     * choose which error path to take.
     */
    @Override
    public void getOperate(final int now_page) {
        mainModel.getOperate(now_page + "", new OnTResultListener<Home_OperateBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean t) {
                switch (codeError) {
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 210:
                        break;
                    // Posts Event_LoginRefresh only; this presenter starts no login screen.
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        break;
                    default:
                        // A failure on page 1 calls view.getError with no message. On later pages,
                        // e.g. page 3, the server message or the generic error goes through
                        // showError instead.
                        if (now_page == 1) {
                            view.getError();
                        } else {
                            view.showError(t != null ? t.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        }
                        break;
                }
            }

            @Override
            public void onSuccess(Home_OperateBean t) {
                // Unlike most callbacks here, empty results are reported. A null bean shows the
                // generic error, and a bean with null data shows the bean's own message.
                if (t == null) {
                    view.showError(context.getResources().getString(R.string.string_app_http_error));
                    return;
                }

                if (t.getData() == null) {
                    view.showError(t.getMsg());
                    return;
                }
                view.getOperate(t);
            }
        });
    }

    /**
     * Shows loading, requests the poster named by poster, and passes the bean on only when both it
     * and its data are non-null.
     */
    @Override
    public void getSharePoster(String poster) {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getSharePoster(poster, new OnTResultListener<TaoBao_SharePosterBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean t) {
                view.hideLoading();
                switch (codeError) {
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 210:
                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        break;
                    default:
                        view.showError(t != null ? t.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }

            @Override
            public void onSuccess(TaoBao_SharePosterBean t) {
                view.hideLoading();
                if (t == null) {
                    return;
                }

                if (t.getData() == null) {
                    return;
                }

                view.getSharePoster(t);
            }
        });
    }

    /**
     * Passes the three arguments straight to CustomHTTP.downFile. Progress is only logged.
     * Completion and failure both hide the indicator and report a fixed message through showError,
     * which is also used here for success.
     */
    @Override
    public void getSaveImage(String interfaceTxt, String filePath, String fileName) {
        view.showLoading(R.string.string_app_http_loading);
        CustomHTTP.downFile(interfaceTxt, filePath, fileName, new CustomHTTP.DownloadProgressListener() {
            @Override
            public void getProgress(int totalread) {
                // totalread is logged as a string and does not update the view.
                CustomLog.d("测试下载进度", totalread + "");
            }

            @Override
            public void getCompletion() {
                view.hideLoading();
                view.showError("下载成功");
            }

            @Override
            public void getError() {
                view.hideLoading();
                view.showError("下载失败，请重试");
            }
        });
    }

    /**
     * goods_id and type are passed on unchanged. The bean reaches getSpinChain only when it and
     * its data are non-null; otherwise the indicator simply disappears.
     */
    @Override
    public void getSpinChain(String goods_id, String type) {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getSpinChain(goods_id, type, new OnTResultListener<TaoBao_SpinChainBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean t) {
                view.hideLoading();
                switch (codeError) {
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 210:
                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        break;
                    default:
                        view.showError(t != null ? t.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }

            @Override
            public void onSuccess(TaoBao_SpinChainBean t) {
                view.hideLoading();

                if (t == null) {
                    return;
                }

                if (t.getData() == null) {
                    return;
                }

                view.getSpinChain(t);
            }
        });
    }

    @Override
    public void getOauthBindInfo() {
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getOauthBindInfo(new OnTResultListener<TaoBao_OauthBindInfoBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean t) {
                view.hideLoading();
                // Only 403 is handled. -1, 210 and every other code end with the indicator hidden
                // and no message shown.
                switch (codeError) {
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        break;
                }
            }

            @Override
            public void onSuccess(TaoBao_OauthBindInfoBean t) {
                view.hideLoading();

                if (t == null) {
                    return;
                }

                if (t.getData() == null) {
                    return;
                }

                view.getOauthBindInfo(t);
            }
        });
    }

    /**
     * Runs with no loading indicator and an empty error callback, so a failure leaves the view
     * unchanged. Only a non-null bean with non-null data reaches initSyncData.
     */
    @Override
    public void initSyncData() {
        mainModel.initSyncData(new OnTResultListener<Home_SyncDataBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean t) {

            }

            @Override
            public void onSuccess(Home_SyncDataBean t) {
                if (t == null) {
                    return;
                }

                if (t.getData() == null) {
                    return;
                }

                view.initSyncData(t);
            }
        });
    }
}
