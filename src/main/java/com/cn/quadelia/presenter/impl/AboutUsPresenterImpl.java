/*
 * Starts an APK download through MainModel and passes its progress callbacks to AboutUsView as
 * percentages. Completion is reported as 100, and any error is shown as a cancel message.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;

import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.http.CustomHTTP;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.AboutUsPresenter;
import com.cn.quadelia.utils.FileUtils;
import com.cn.quadelia.view.common.AboutUsView;

public class AboutUsPresenterImpl implements AboutUsPresenter {

    private Context context;
    private MainModel mainModel;
    private AboutUsView view;

    public AboutUsPresenterImpl(Context context, AboutUsView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    /**
     * Creates the folder named by CustomConstant.APP_RENEW_APK_PATH if it does not exist, then
     * hands the download to the model. filePath and fileName are passed through unchanged.
     */
    @Override
    public void getApkDownLoad(String interfaceTxt, String filePath, String fileName) {
        // 文件夹是否存在 否则建立文件夹
        FileUtils.createDir(CustomConstant.APP_RENEW_APK_PATH);
        // 检查文件是否存在
        FileUtils.isFileExist(fileName);
        mainModel.getApkDownLoad(interfaceTxt, filePath, fileName, new CustomHTTP.DownloadProgressListener() {
            @Override
            public void getProgress(int progress) {
                view.getApkDownLoad(progress);
            }

            @Override
            public void getCompletion() {
                // Completion goes through the same progress method as a fixed 100, so the view
                // needs no separate finished callback.
                view.getApkDownLoad(100);
            }

            @Override
            public void getError() {
                view.showError("已取消升级");
            }
        });
    }
}
