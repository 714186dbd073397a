package com.cn.quadelia.bean;

/**
 * 首页头部刷新
 */
public class Event_HomeHeadRefresh {
}
