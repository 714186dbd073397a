package com.cn.quadelia.presenter;

/**
 * Checking a card takes only the number; binding also needs realname, mobile and id_card.
 */
public interface BankCardAddPresenter {

    //校验银行卡
    void setCheckBank(String number);

    //银行卡绑定
    void setBindBank(String realname, String bank_card, String mobile, String id_card);

}
