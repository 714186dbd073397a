/*
 * Declares a BaseView that receives string states from an SMS request and a mobile binding.
 */
package com.cn.quadelia.view.common;

/**
 * 绑定手机号
 */
public interface BindMobileView extends BaseView{
    void getAliyunSms(String state);
    void getBindMobile(String state);
}
