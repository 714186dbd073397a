package com.cn.quadelia.bean;

/**
 * 同步用户数据
 */
public class Event_SyncData {
}
