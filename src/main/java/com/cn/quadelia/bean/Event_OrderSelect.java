/*
 * Event carrying the chosen order type as a string, set once.
 */
package com.cn.quadelia.bean;

/**
 * 订单类型切换
 */
public class Event_OrderSelect {

    private String orderType;

    public Event_OrderSelect(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }
}
