package com.cn.quadelia.bean;

/**
 * 刷新待付款订单
 */
public class Event_WaitPayRefresh {
}
