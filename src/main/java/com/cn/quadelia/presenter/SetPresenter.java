/*
 * Settings contract of three parameterless calls: logout, bind info, and sync.
 */
package com.cn.quadelia.presenter;

public interface SetPresenter {
    //退出登录并注销token
    void getLogOut();
    //验证绑定信息
    void getOauthBindInfo();
    //拉取一次实名状态
    void initSyncData();
}
