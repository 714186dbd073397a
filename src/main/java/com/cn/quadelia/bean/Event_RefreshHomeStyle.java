/*
 * Event carrying the colours for the home header gradient.
 */
package com.cn.quadelia.bean;

/**
 * 首页头部背景渐变色
 */
public class Event_RefreshHomeStyle {

    private int[] vibrantColors;

    public Event_RefreshHomeStyle(int[] vibrantColors) {
        // The array is kept by reference. A receiver that changes it changes it for every other
        // receiver of the same event.
        this.vibrantColors = vibrantColors;
    }

    public int[] getVibrantColors() {
        return vibrantColors;
    }
}
