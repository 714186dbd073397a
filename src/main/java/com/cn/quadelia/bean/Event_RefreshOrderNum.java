/*
 * Event pairing an order status string with its count, so a list can update the number on the
 * matching tab.
 */
package com.cn.quadelia.bean;

/**
 * 刷新订单数量 orderType：订单状态  total_num：数量
 */
public class Event_RefreshOrderNum {

    private String orderType;
    /**
     * An int fixed at construction; negative values are not rejected.
     */
    private int total_num;

    public Event_RefreshOrderNum(String orderType, int total_num) {
        this.orderType = orderType;
        this.total_num = total_num;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getTotal_num() {
        return total_num;
    }
}
