/*
 * isFastClick returns true when called within 1000 ms of the previous call. Every call records its
 * own time, including one reported as fast. The first call returns false because the stored time
 * starts at 0.
 */
package com.cn.quadelia.utils;

import java.util.Date;

public class JudgeClickShake {
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 1000;

    /**
     * 两次点击间隔小于1秒视为快速点击
     */
    public static boolean isFastClick() {
        boolean flag = true;
        //获取当前时间
        long currentClickTime = (new Date()).getTime();
        //获取当前时间和上一次点击的时间差
        long lastClickIntervalTime = currentClickTime - lastClickTime;
        if (lastClickIntervalTime >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }
}
