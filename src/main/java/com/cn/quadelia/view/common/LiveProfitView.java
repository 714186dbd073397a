/*
 * Declares a BaseView that additionally receives a Live_IncomeBean.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Live_IncomeBean;

/**
 * 直播收益
 */
public interface LiveProfitView extends BaseView {
    void getLiveIncome(Live_IncomeBean incomeBean);
}
