package com.cn.quadelia.presenter;

/**
 * Withdrawal contract; total_amount and cash are passed as Strings, not numbers.
 */
public interface PutforwardPresenter {
    //info
    void getUserBindBankList();

    //提现info
    void getPutForward(String total_amount);

    //提现银行卡
    void getCashPutforword(String identity, String id, String cash);

    //getRealnameInfo
    void getRealnameInfo();
}
