/*
 * Holds one process-wide status value in a static instance, so each new process starts with
 * STATUS_RECYCLE until setAppStatus changes it.
 */
package com.cn.quadelia.utils;

import com.cn.quadelia.http.CustomConstant;

/**
 * app状态：进程被回收重建后为-1（STATUS_RECYCLE），启动页设置为1（STATUS_NORMAL）
 */
public class AppStatusManager {
    private static AppStatusManager appStatusManager;

    private int appStatus = CustomConstant.STATUS_RECYCLE;

    public static AppStatusManager getInstance() {
        if (appStatusManager == null) {
            appStatusManager = new AppStatusManager();
        }
        return appStatusManager;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
