package com.cn.quadelia.presenter;

/**
 * Logistics lookup contract with one query keyed by the order number.
 */
public interface ExpressLogisticsPresenter {
    void getLogisticsQuery(String order_num);
}
