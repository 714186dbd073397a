package com.cn.quadelia.presenter;

/**
 * Shop order contract; getOrder takes a status, the others an order_num.
 */
public interface ShopOrderPresenter {
    //待付款
    void getWaitPay(String order_num);

    //其他 跟踪　失效　已付款 待收货 全部
    void getOrder(String status, int pageNum);

    //待接单
    void getTackOrder(String order_num);

    //订单失效详情
    void getInvalidOrder(String order_num);
}
