package com.cn.quadelia.presenter;

/**
 * Checking a card takes only the number; binding also needs realname_order_id and mobile.
 */
public interface BankCardAddPresenter {

    //校验银行卡
    void setCheckBank(String number);

    //银行卡绑定
    void setBindBank(String realname_order_id, String bank_code, String number, String mobile);

}
