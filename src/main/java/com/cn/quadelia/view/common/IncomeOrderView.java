/*
 * Declares a BaseView that additionally receives a Home_OrderGroupBean.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_OrderGroupBean;

/**
 * 获取收益订单中分类的订单
 */
public interface IncomeOrderView extends BaseView{
    void getOrderGroup(Home_OrderGroupBean orderGroupBean);
}
