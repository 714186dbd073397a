package com.cn.quadelia.presenter;

/**
 * Login contract; getLogin takes a single code, and initSyncData takes an is_sync flag.
 */
public interface LoginPresenter {
    //获取长时间token
    void getLogin(String code);

    //微信code
    void initSyncData(boolean is_sync);
}
