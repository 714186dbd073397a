package com.cn.quadelia.presenter;

/**
 * Logistics lookup contract with one query keyed by the express number.
 */
public interface ExpressLogisticsPresenter {
    void getLogisticsQuery(String express_sn);
}
