/*
 * Extends BaseView with order-screen callbacks: order and wait-pay results arrive as beans, while
 * the invalid-order and tack-order results arrive as plain strings.
 */
package com.cn.quadelia.view.fragment.common;

import com.cn.quadelia.bean.Home_OrderBean;
import com.cn.quadelia.bean.Home_WaitPayBean;
import com.cn.quadelia.view.common.BaseView;

public interface ShopOrderView extends BaseView {
    //获取订单列表数据
    void getOrder(Home_OrderBean bean);

    void getInvalidOrder(String bean);

    void getWaitPay(Home_WaitPayBean bean);

    void getTackOrder(String bean);
}
