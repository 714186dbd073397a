/*
 * Callbacks that receive the results of two SMS requests, each as a plain string.
 */
package com.cn.quadelia.view.common;

public interface VerifyPhoneView extends BaseView {
    void getVerifySms(String obj);
    void getAliyunSms(String obj);
}
