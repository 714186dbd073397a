/*
 * Serves a share-poster screen: getSharePoster asks MainModel for poster data, and getSaveImage
 * downloads an image file through CustomHTTP.downFile. Both show a loading indicator first, hide
 * it in every completion path and report to TaoKouLingView. The poster call maps model error codes
 * to messages, while the download reports completion and failure as two fixed texts through
 * showError.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.TaoBao_SharePosterBean;
import com.cn.quadelia.http.CustomHTTP;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.TaoKouLingPresenter;
import com.cn.quadelia.utils.CustomLog;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.TaoKouLingView;

import org.greenrobot.eventbus.EventBus;

public class TaoKouLingPresenterImpl implements TaoKouLingPresenter {

    private Context context;
    private TaoKouLingView view;
    private MainModel mainModel;

    public TaoKouLingPresenterImpl(Context context, TaoKouLingView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }


    @Override
    public void getSharePoster(String poster) {
        view.showLoading(R.string.string_app_http_loading);
        // The poster value is passed through unchanged, and the view only receives a bean whose
        // data is non-null.
        mainModel.getSharePoster(poster, new OnTResultListener<TaoBao_SharePosterBean, BaseBean>() {
            @Override
            public void onSuccess(TaoBao_SharePosterBean dataObject) {
                view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getSharePoster(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObjectError) {
                view.hideLoading();
                switch (codeError) {
                    // Code -1 shows string_nonetwork_content and 210 is ignored. Code 403 posts
                    // Event_LoginRefresh and opens LoginActivity, and other codes show the server
                    // message or string_app_http_error.
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 210:

                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default:
                        view.showError((dataObjectError != null) ? dataObjectError.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }
        });
    }

    @Override
    public void getSaveImage(String path, String savePath, String fileName) {
        view.showLoading(R.string.string_app_http_loading);
        // The remote path, target folder and file name go straight to the downloader; this
        // presenter neither checks them nor builds the final file path.
        CustomHTTP.downFile(path, savePath, fileName, new CustomHTTP.DownloadProgressListener() {
            @Override
            public void getProgress(int process) {
                // Progress is only written to the log with CustomLog.d; the view is not updated
                // during the download.
                CustomLog.d("测试下载进度", process + "");

            }

            @Override
            public void getCompletion() {
                view.hideLoading();
                // Success is also reported through showError, with a fixed text, after the
                // indicator is hidden.
                view.showError("下载成功");
            }

            @Override
            public void getError() {
                view.hideLoading();
                // Failure shows a different fixed text, and no error detail from the downloader
                // reaches the view.
                view.showError("下载失败，请重试");
            }
        });
    }


}
