/*
 * Event carrying the chosen cash-back order type as a string; the value is fixed at construction.
 */
package com.cn.quadelia.bean;

/**
 * 返佣订单类型切换
 */
public class Event_CashBackSelect {

    private String orderType;

    public Event_CashBackSelect(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }
}
