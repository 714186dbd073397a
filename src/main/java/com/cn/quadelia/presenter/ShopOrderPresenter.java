package com.cn.quadelia.presenter;

/**
 * Shop order contract; getTackOrder takes an order id, the others an identity or status.
 */
public interface ShopOrderPresenter {
    //待付款
    void getWaitPay(String identity);

    //其他 跟踪　失效　已付款 待收货 全部
    void getOrder(String status, int pageNum);

    //待接单
    void getTackOrder(String orderId);

    //订单失效详情
    void getInvalidOrder(String identity);
}
