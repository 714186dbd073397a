package com.cn.quadelia.presenter;

/**
 * Bill details are looked up by bill_id and cash details by id.
 */
public interface BillMSGPresenter {
    void getBillDetail(String bill_id);

    void getCashDetail(String id);
}
