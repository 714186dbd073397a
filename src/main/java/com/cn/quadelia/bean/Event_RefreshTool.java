package com.cn.quadelia.bean;

/**
 * 刷新我的工具
 */
public class Event_RefreshTool {
}
