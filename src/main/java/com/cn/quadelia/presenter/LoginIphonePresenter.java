/*
 * Phone login: SMS request, login by mobile and code, flagged sync.
 */
package com.cn.quadelia.presenter;

public interface LoginIphonePresenter {
    //发送阿里云短信
    void getAliyunSms(String mobile, String verify_type);

    void getLogin(String mobile, String mobile_code);

    void initSyncData(boolean is_sync);
}
