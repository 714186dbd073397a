/*
 * Bank cards: paged list with clean flag, unbind by id, real-name info.
 */
package com.cn.quadelia.presenter;

public interface BankCardPresenter {
    //info
    void getBindBankList(boolean isClean, int pageNum);

    //解绑
    void getDelBank(String id);

    //实名信息
    void getRealnameInfo();
}
