/*
 * Declares a BaseView that additionally receives a Money_BillListBean.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Money_BillListBean;

/**
 * 账单
 */
public interface BillListView extends BaseView{
    void getBillList(Money_BillListBean billListBean);
}
