package com.cn.quadelia.bean;

/**
 * 切换到直播大厅
 */
public class Event_SelectLiveHall {
}
