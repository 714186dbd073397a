/*
 * Event carrying the current network flag.
 */
package com.cn.quadelia.bean;

/**
 * 网络状态变化 isNet：是否有网络
 */
public class Event_Network {

    /**
     * Public and not final, so a receiver can change it.
     */
    public boolean isNet;

    public Event_Network(boolean isNet) {
        this.isNet = isNet;
    }
}
