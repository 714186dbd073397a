/*
 * Income-order contract with one parameterless request for the order groups.
 */
package com.cn.quadelia.presenter;

public interface IncomeOrderPresenter {
    void getOrderGroup();
}
