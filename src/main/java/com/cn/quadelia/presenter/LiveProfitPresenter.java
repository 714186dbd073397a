/*
 * Live-profit contract with one parameterless request for live income.
 */
package com.cn.quadelia.presenter;

public interface LiveProfitPresenter {
    void getLiveIncome();
}
