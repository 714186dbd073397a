/*
 * Runs a Runnable on an Activity's UI thread on every executeTime-th tick of a java.util.Timer,
 * with pause, resume, count reset and stop. setDelayAndPeriod must come before startTimer to
 * change the schedule, while sleep is read again on every tick. Each tick sleeps for sleep ms and
 * keeps sleeping while paused, so pausing holds the timer thread instead of cancelling the
 * schedule. stopTimer cancels both objects and nulls them, which lets startTimer build fresh ones.
 */
package com.cn.quadelia.utils;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义定时器
 */
public class CustomTimer {
    private Timer mTimer = null;

    private TimerTask mTimerTask = null;

    private Activity activity;
    private Runnable runnable;
    private static CustomTimer customTimer;
    private int count = 0;
    private int executeTime = 0;
    /**
     * volatile so that a pause set from the caller's thread is seen by the loop running on the
     * timer thread.
     */
    private volatile boolean isPause = false;
    private int delay = 1000;//延迟时间
    private int period = 1000;//执行时间
    private int sleep = 1000;//休息时间  他取决于结束和暂停

    public CustomTimer(Activity activity, Runnable runnable, int executeTime) {
        this.activity = activity;
        this.runnable = runnable;
        this.executeTime = executeTime;
    }

    /**
     * 设置延迟时间和执行时间 或休息时间
     * @param delay 延迟时间
     * @param period 执行时间
     * @param sleep 休息时间
     */
    public void setDelayAndPeriod(int delay,int period,int sleep){
        this.delay = delay;
        this.period = period;
        this.sleep = sleep;
    }

    /**
     * 开始循环
     */
    public void startTimer() {
        // A Timer does not accept the same TimerTask twice, so startTimer must be called only once
        // between stopTimer calls.
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                private volatile boolean cancelled = false;

                @Override
                public boolean cancel() {
                    cancelled = true;
                    return super.cancel();
                }

                @Override
                public void run() {
                    //每次执行计数加一
                    count++;
                    //如果次数大于当前传入次数就执行
                    if (count >= executeTime) {
                        activity.runOnUiThread(runnable);
                        //执行完毕后清空当前次数
                        count = 0;
                    }

                    //休息,暂停时持续等待
                    do {
                        try {
                            // Timer runs its tasks one at a time, so the next tick cannot start
                            // before this sleep, and any pause wait, ends.
                            Thread.sleep(sleep);
                        } catch (InterruptedException e) {
                        }
                    } while (isPause && !cancelled);
                }
            };
        }

        //防止奔溃,看看这两个东西是否为空

        if (mTimer != null && mTimerTask != null)
            //启动循环
            mTimer.schedule(mTimerTask, delay, period);

    }

    /**
     * 只要关于继续或者重置运行的程序
     */
    public void getResume() {
        isPause = false;
    }

    /**
     * 重置运行程序
     */
    public void getAgain() {count = 0;
    }

    /**
     * 只要关于暂停运行的程序
     */
    public void getPause() {
        isPause = true;
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            // This goes through the task's own cancel, which sets cancelled so that a paused loop
            // stops waiting.
            mTimerTask.cancel();
            mTimerTask = null;
        }

        //重置计数
        count = 0;
    }
}
