/*
 * Extends BaseView with one method receiving a Money_FinanceBean.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Money_FinanceBean;

public interface BalanceView extends BaseView {
    void getBalanceBean(Money_FinanceBean balanceBean);
}
