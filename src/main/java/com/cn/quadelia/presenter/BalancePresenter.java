/*
 * Finance-centre contract with one parameterless request for balance information.
 */
package com.cn.quadelia.presenter;

public interface BalancePresenter {
    //财务中心info
    void getFinance();
}
