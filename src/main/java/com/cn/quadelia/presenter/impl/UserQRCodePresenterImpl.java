/*
 * Drives the QR-code screen through the model built in the constructor. getQrCode shows a loading
 * indicator, asks the model for the code and passes a result to the view only when both the bean
 * and its data are present. saveFileQRCode creates the target directory, then has the model
 * download into it, relaying progress, completion and failure to the view. Model error codes
 * become screen actions: -1 shows the no-network text, 210 shows nothing, 403 posts a
 * login-refresh event and opens the login screen, and any other code shows the server message or a
 * generic error.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_GetQrCodeBean;
import com.cn.quadelia.http.CustomHTTP;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.UserQRCodePresenter;
import com.cn.quadelia.utils.FileUtils;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.UserQRCodeView;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public class UserQRCodePresenterImpl implements UserQRCodePresenter {

    private Context context;
    private UserQRCodeView view;

    private MainModel mainModel;

    public UserQRCodePresenterImpl(Context context, UserQRCodeView view) {
        this.context = context;
        this.view = view;

        mainModel = new MainModelImpl(context);
    }

    @Override
    public void getQrCode() {
        view.showLoading(R.string.string_app_http_loading);

        mainModel.getQrCode(new OnTResultListener<Home_GetQrCodeBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean erroDataObject) {
                view.hideLoading();
                // Every error branch, including 210, has already hidden the loading indicator
                // above, so no code path leaves it on screen.
                switch (codeError) {
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    case 210:
                        break;
                    case 403:
                        // The refresh event is posted before the login screen is started, and
                        // nothing else is shown for this code.
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default:
                        // A missing error bean falls back to the generic HTTP error string, so the
                        // view always receives some text.
                        view.showError(erroDataObject != null ? erroDataObject.getMsg() :
                                context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }

            @Override
            public void onSuccess(Home_GetQrCodeBean dataObject) {
                view.hideLoading();
                // A null bean and a bean with null data both end silently after the loader is
                // hidden.
                if (dataObject == null) {
                    return;
                }
                if (dataObject.getData() == null) {
                    return;
                }
                view.getQRCode(dataObject);
            }
        });
    }

    @Override
    public void saveFileQRCode(String interfaceTxt, String filePath, String fileName) {
        // The directory must exist before the model starts writing fileName into filePath.
        FileUtils.createDir(filePath);

        mainModel.saveFileQRCode(interfaceTxt, filePath, fileName, new CustomHTTP.DownloadProgressListener() {
            @Override
            public void getProgress(int progress) {
                view.saveFileQRCode(progress);
            }

            @Override
            public void getCompletion() {
                // Completion is reported as progress 100 through the same view method, so the view
                // handles "done" as full progress.
                view.saveFileQRCode(100);
            }

            @Override
            public void getError() {
                // Failure passes the literal string shown rather than a resource text, and no
                // progress value is sent.
                view.showError("1001");
            }
        });
    }
}
