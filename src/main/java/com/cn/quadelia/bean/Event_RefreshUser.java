/*
 * Event asking for user info to refresh. The no-argument constructor leaves the background flag
 * false.
 */
package com.cn.quadelia.bean;

/**
 * 刷新用户信息 boolRefreshUserBg：是否刷新背景
 */
public class Event_RefreshUser {

    /**
     * False unless the one-argument constructor set it, so a plain refresh skips the background.
     */
    private boolean boolRefreshUserBg;

    public Event_RefreshUser() {
    }

    public Event_RefreshUser(boolean boolRefreshUserBg) {
        this.boolRefreshUserBg = boolRefreshUserBg;
    }

    public boolean isBoolRefreshUserBg() {
        return boolRefreshUserBg;
    }
}
