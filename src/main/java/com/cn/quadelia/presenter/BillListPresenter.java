package com.cn.quadelia.presenter;

/**
 * The bill list is paged by pageNum and limited by a start and end date.
 */
public interface BillListPresenter {
    void getBillList(boolean isClean, int pageNum, String startDate, String endDate);
}
