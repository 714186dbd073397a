/*
 * Event carrying the index of the chosen bottom tab; the index is set once and has no range check.
 */
package com.cn.quadelia.bean;

/**
 * 首页底部导航切换
 */
public class Event_FragmentSelect {

    private int fragmentIndex;

    public Event_FragmentSelect(int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
    }

    public int getFragmentIndex() {
        return fragmentIndex;
    }
}
