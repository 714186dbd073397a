package com.cn.quadelia.presenter;

/**
 * Bill details are looked up by identity and cash details by id.
 */
public interface BillMSGPresenter {
    void getBillDetail(String identity);

    void getCashDetail(String id);
}
