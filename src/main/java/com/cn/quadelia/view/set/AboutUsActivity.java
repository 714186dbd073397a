/*
 * Shows the app version, the customer-service number and the update state, and lets the user dial
 * the number or download and install a new APK. The update flag, version and download URL are read
 * from CustomSP, where they are stored elsewhere; this screen only reads them. A tap on the update
 * line starts AboutUsPresenter.getApkDownLoad, which reports progress through getApkDownLoad(int),
 * and at 100 the downloaded file is handed to the package installer. boolDownload ties these steps
 * together: it is set when a download starts and cleared on install or in showError.
 */
package com.cn.quadelia.view.set;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.AboutUsPresenter;
import com.cn.quadelia.presenter.impl.AboutUsPresenterImpl;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.view.common.AboutUsView;
import com.cn.quadelia.view.common.BaseActivity;

import java.io.File;

/**
 * 关于我们 版本、客服电话、版本更新（首页检查到的新版本）
 */
public class AboutUsActivity extends BaseActivity implements AboutUsView, View.OnClickListener {

    TextView textViewAboutUsVersion;
    TextView textViewAboutUsService;
    TextView textViewAboutUsUpdate;

    private AboutUsPresenter aboutUsPresenter;
    /**
     * 正在下载 不重复下载
     */
    private boolean boolDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_about_us);
        textViewAboutUsVersion = findViewById(R.id.textView_about_us_version);
        textViewAboutUsService = findViewById(R.id.textView_about_us_service);
        textViewAboutUsUpdate = findViewById(R.id.textView_about_us_update);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle("关于我们");
    }

    @Override
    protected void initView() {
        try {
            // A failed package lookup is only logged, and the version text stays as it was.
            textViewAboutUsVersion.setText("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cached service number fills the placeholder in the format string resource.
        textViewAboutUsService.setText(String.format(getResources().getString(R.string.string_app_about_us_dialog_service_telephone_hint),
                CustomSP.getString("app_official_service_number")));
        //首页检查到新版本时 显示新版本号
        textViewAboutUsUpdate.setText(CustomSP.getBoolean(CustomConstant.APP_UPDATE_MSG_STATE) ?
                "发现新版本 v" + CustomSP.getString(CustomConstant.APP_UPDATE_MSG_VERSION) : "已是最新版本");
        textViewAboutUsService.setOnClickListener(this);
        textViewAboutUsUpdate.setOnClickListener(this);
        aboutUsPresenter = new AboutUsPresenterImpl(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_about_us_service:
                // Dials only when JudgeDataIsEmpty.getString accepts the stored number;
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission.
                if (JudgeDataIsEmpty.getString(CustomSP.getString("app_official_service_number"))) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + CustomSP.getString("app_official_service_number"))));
                }
                break;
            case R.id.textView_about_us_update:
                String url = CustomSP.getString(CustomConstant.APP_UPDATE_MSG_URL);
                // Three conditions must all hold: no download already running, a new version
                // flagged, and a URL that JudgeDataIsEmpty.getString accepts. The flag is set
                // before the request, so further taps while it runs are ignored.
                if (!boolDownload && CustomSP.getBoolean(CustomConstant.APP_UPDATE_MSG_STATE) && JudgeDataIsEmpty.getString(url)) {
                    boolDownload = true;
                    aboutUsPresenter.getApkDownLoad(url, CustomConstant.APP_RENEW_APK_PATH, CustomConstant.APP_RENEW_APK_FILE_NAME);
                }
                break;
        }
    }

    /**
     * 下载进度 100 时安装（完成时可能再次收到 100，只安装一次）
     */
    @Override
    public void getApkDownLoad(int num) {
        textViewAboutUsUpdate.setText("正在下载 " + num + "%");
        // The progress text above updates on every report, including any that arrive after the
        // install has been started.
        if (num == 100 && boolDownload) {
            boolDownload = false;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the installer start in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Built from the same path and file-name constants passed to the download request, so
            // the installer gets the file that was just written.
            File file = new File(CustomConstant.APP_RENEW_APK_PATH + CustomConstant.APP_RENEW_APK_FILE_NAME);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(this, "com.cn.quadelia.fileprovider", file), "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            startActivity(intent);
        }
    }

    @Override
    public void showLoading(int types) {
        show_Loading(types);
    }

    @Override
    public void hideLoading(boolean b, String msg) {
        cancel_loading(msg, b ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean b, String msg) {
        update_loading(msg, b ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String msg) {
        // Clearing the flag lets the user tap again to retry, and the error text replaces the
        // progress text.
        boolDownload = false;
        textViewAboutUsUpdate.setText(msg);
        CustomToast.showLong(msg);
    }
}
