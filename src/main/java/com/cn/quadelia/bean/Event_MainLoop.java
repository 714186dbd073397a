/*
 * Event for the home carousel. The constructor sets only loopState; stopState stays false until
 * setStopState is called.
 */
package com.cn.quadelia.bean;

/**
 * 首页轮播 loopState：开始/暂停  stopState：停止
 */
public class Event_MainLoop {

    private boolean loopState;
    /**
     * Separate from loopState, so one event can pause the carousel and also ask it to stop.
     */
    private boolean stopState;

    public Event_MainLoop(boolean loopState) {
        this.loopState = loopState;
    }

    public boolean isLoopState() {
        return loopState;
    }

    public boolean isStopState() {
        return stopState;
    }

    public void setStopState(boolean stopState) {
        this.stopState = stopState;
    }
}
