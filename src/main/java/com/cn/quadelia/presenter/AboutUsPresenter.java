/*
 * About-page contract: download from a url to a path and file name.
 */
package com.cn.quadelia.presenter;

public interface AboutUsPresenter {
    //apk下载
    void getApkDownLoad(String url, String filePath, String fileName);
}
