package com.cn.quadelia.presenter;

/**
 * Order state contract; every request is keyed by a String order_num.
 */
public interface OrderStateMSGPresenter {
    //确认收货
    void getConfirmReceipt(String order_num);

    //待拍下页面 （等待付款）
    void getWaitPay(String order_num);

    //订单失效详情
    void getInvalidOrder(String order_num);

    //待收货/已付款
    void getOrderArticle(String order_num);

}
