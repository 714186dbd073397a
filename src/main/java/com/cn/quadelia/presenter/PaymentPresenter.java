/*
 * Payment contract: start, callback and order payment; trade numbers are Strings, service_charge a
 * double.
 */
package com.cn.quadelia.presenter;

public interface PaymentPresenter {
    //fromType　来源ｈｔｍｌ，web　　　小花钱包ｗａｌｌｅｔ
    void getPayment(String outTradeNo, double service_charge, int fromType, String orderSns, String html);

    void getCallback(String out_trade_no);

    void getOrderPayment(String out_trade_no, String isBalance);
}
