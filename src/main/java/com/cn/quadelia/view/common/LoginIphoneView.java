/*
 * Declares a BaseView that receives an SMS state string, a login bean, a no-argument WeChat
 * callback and sync data.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.Login_IphoneBean;

/**
 * 阿里云短信接口
 */
public interface LoginIphoneView extends BaseView {
    void getAliyunSms(String state);

    void getLogin(Login_IphoneBean iphoneBean);

    void getWechat();

    void initSyncData(Home_SyncDataBean syncDataBean);
}
