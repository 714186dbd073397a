package com.cn.quadelia.presenter;

/**
 * Withdrawal contract; cash_type and money are passed as Strings, not numbers.
 */
public interface PutforwardPresenter {
    //info
    void getUserBindBankList();

    //提现info
    void getPutForward(String cash_type);

    //提现银行卡
    void getCashPutforword(String cash_type, String money, String cash_id);

    //getRealnameInfo
    void getRealnameInfo();
}
