/*
 * Mobile-binding contract: an SMS request and a bind call taking mobile and verify_code.
 */
package com.cn.quadelia.presenter;

public interface BindMobilePresenter {
    //阿里云短信
    void getAliyunSms(String mobile, String verify_type);

    //绑定手机号码
    void getBindMobile(String mobile, String verify_code);
}
