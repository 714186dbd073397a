package com.cn.quadelia.presenter;

/**
 * Order state contract; every request is keyed by a String id or identity.
 */
public interface OrderStateMSGPresenter {
    //确认收货
    void getConfirmReceipt(String id);

    //待拍下页面 （等待付款）
    void getWaitPay(String identity);

    //订单失效详情
    void getInvalidOrder(String identity);

    //待收货/已付款
    void getOrderArticle(String identity);

}
