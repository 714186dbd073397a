/*
 * Event carrying a login flag. The no-argument constructor leaves it false, the same as not logged
 * in.
 */
package com.cn.quadelia.bean;

/**
 * 登录状态刷新 stateBool：true 登录成功，false 未登录
 */
public class Event_LoginRefresh {

    private boolean stateBool;

    public Event_LoginRefresh() {
    }

    public Event_LoginRefresh(boolean stateBool) {
        this.stateBool = stateBool;
    }

    public boolean isStateBool() {
        return stateBool;
    }
}
