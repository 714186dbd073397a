/*
 * Contract for a grade request, plus callback and activation keyed by out_trade_no.
 */
package com.cn.quadelia.presenter;

public interface SuperMakerPresenter {
    //type 年月
    void getSuperMaker(String gradeId);
    //回调
    void getCallback(String out_trade_no, String is_balance);

    void getActivate(String out_trade_no, String activationCode);
}
