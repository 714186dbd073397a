/*
 * Declares a BaseView that receives either a bill detail bean or a cash detail bean, through two
 * separate methods.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Money_BillDetailBean;
import com.cn.quadelia.bean.Money_CashDetailBean;

/**
 * 账单详情
 */
public interface BillMSGView extends BaseView{

    void getBillDetail(Money_BillDetailBean billDetailBean);
    void getCashDetailBean(Money_CashDetailBean cashDetailBean);
}
