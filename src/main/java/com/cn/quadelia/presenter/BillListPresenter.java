package com.cn.quadelia.presenter;

/**
 * The bill list is paged by pageNum and limited by a bill_type and a bill_group.
 */
public interface BillListPresenter {
    void getBillList(boolean isClean, int pageNum, String bill_type, String bill_group);
}
