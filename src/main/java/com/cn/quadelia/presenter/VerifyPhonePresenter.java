/*
 * Phone verification: an SMS request and a verify call, both taking mobile.
 */
package com.cn.quadelia.presenter;

public interface VerifyPhonePresenter {
    void getAliyunSms(String mobile, String verify_type);

    void getVerifySms(String mobile, String verify_code);
}
