/*
 * Declares a BaseView that receives a new-user bean, a login bean and sync data, through separate
 * methods.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.Home_newLoginBean;
import com.cn.quadelia.bean.Login_IphoneBean;

/**
 * 登录注册
 */
public interface LoginView extends BaseView {
    void getNewUser(Home_newLoginBean newLoginBean);

    void getLogin(Login_IphoneBean iphoneBean);

    void initSyncData(Home_SyncDataBean syncDataBean);
}
