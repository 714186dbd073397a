/*
 * Supplies the home screen with its index data, the category list, the OAuth binding info, and an
 * APK download with progress. The three data requests forward only responses that carry data to
 * the HomeFragmentView. On 403 they only post Event_LoginRefresh and do not open the login screen.
 * The download first creates the target directory, then relays the model's progress callbacks to
 * the view as integers, with completion reported as 100.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_AppIndexBean;
import com.cn.quadelia.bean.Home_TbClassifyBean;
import com.cn.quadelia.bean.TaoBao_OauthBindInfoBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.http.CustomHTTP;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.HomeFragmentPresenter;
import com.cn.quadelia.utils.FileUtils;
import com.cn.quadelia.view.fragment.common.HomeFragmentView;

import org.greenrobot.eventbus.EventBus;

/**
 * @function     首页
 */
public class HomeFragmentPresenterImpl implements HomeFragmentPresenter {

    private MainModel mainModel;
    private HomeFragmentView view;
    private Context context;

    public HomeFragmentPresenterImpl(Context context, HomeFragmentView view) {
        this.context = context;
        this.view = view;
        this.mainModel = new MainModelImpl(context);
    }

    @Override
    public void getAppIndex() {
        mainModel.getAppIndex(new OnTResultListener<Home_AppIndexBean, BaseBean>() {
            @Override
            public void onSuccess(Home_AppIndexBean dataObject) {
                // A null or data-less index response leaves the view uncalled.
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getAppIndex(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean errorObject) {
                // Other codes, including -1 for no network, are ignored.
                if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                }
            }
        });
    }

    @Override
    public void getTbClassify() {
        mainModel.getTbClassify(new OnTResultListener<Home_TbClassifyBean, BaseBean>() {

            @Override
            public void onSuccess(Home_TbClassifyBean dataObject) {
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getTbClassify(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean errorObject) {
                // As with the index request, only 403 is acted on, and it opens no login screen.
                if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                }
            }
        });
    }

    @Override
    public void getOauthBindInfo() {
        // The loading indicator is closed first in both callbacks, so every outcome dismisses it.
        view.showLoading(R.string.string_app_http_loading);
        mainModel.getOauthBindInfo(new OnTResultListener<TaoBao_OauthBindInfoBean, BaseBean>() {
            @Override
            public void onSuccess(TaoBao_OauthBindInfoBean dataObject) {
                view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getOauthBindInfo(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean errorObject) {
                view.hideLoading();
                if (codeError == 403) {
                    EventBus.getDefault().post(new Event_LoginRefresh());
                }
            }
        });
    }

    @Override
    public void getApkDownLoad(String apk_url,String path_str,final String name_str) {
        //新建目录
        FileUtils.createDir(CustomConstant.APP_RENEW_APK_PATH);
        FileUtils.isFileExist(name_str);//判断文件是否存在
        // The download starts only after the target directory has been created above; apk_url,
        // path_str and name_str go to the model unchanged.
        mainModel.getApkDownLoad(apk_url, path_str, name_str,new CustomHTTP.DownloadProgressListener() {
            @Override
            public void getProgress(int progress) {
                // Progress values from the model are passed straight to the view without scaling.
                view.getApkDownLoad(progress);
            }

            @Override
            public void getCompletion() {
                // Completion is reported as progress 100, so the view gets a final 100 even if the
                // model's last progress value was lower.
                view.getApkDownLoad(100);
            }

            @Override
            public void getError() {
                // Any download error is shown as a fixed cancellation message rather than a reason
                // from the model.
                view.showError("已取消升级");
            }
        });
    }
}
