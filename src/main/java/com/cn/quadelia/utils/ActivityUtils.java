/*
 * Keeps a lazily created single registry of activities under caller-chosen string keys, so code
 * can finish them by one key, by several keys, all except given simple class names, all, or all
 * except MainActivity instances. Adding never replaces an existing key, so an entry has to be
 * removed through one of the finish methods before another activity can use its key. Each finish
 * method both calls finish on the activity and drops its entry.
 */
package com.cn.quadelia.utils;

import android.app.Activity;

import com.cn.quadelia.view.MainActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 系统activity堆栈管理单例
 */

public class ActivityUtils {
    /**
     * clearActivity swaps in a new map, so a reference to this map taken earlier stops seeing
     * later additions.
     */
    public Map<String, Activity> activityMap = new HashMap<>();

    private static ActivityUtils activityUtils;

    public static ActivityUtils getInstance() {
        if (activityUtils == null) {
            activityUtils = new ActivityUtils();
        }
        return activityUtils;
    }

    /**
     * 将Activity添加进堆栈,已存在相同key时不覆盖
     *
     * @param key         activity堆栈的key
     * @param curActivity 当前Activity
     */
    public void addActivity(String key, Activity curActivity) {
        // A key mapped to null counts as absent, so it can be filled again.
        if (activityMap.get(key) == null) {
            activityMap.put(key, curActivity);
        }
    }

    /**
     * 清理堆栈
     *
     * @param KEY 当Key清除堆栈里某一个Activity）
     */
    public void finishActivity(String KEY) {
        Activity activity = activityMap.get(KEY);

        if (activity != null){
            //判断此Activity是否已经销毁或正在结束
            if (activity.isDestroyed() || activity.isFinishing()) {
                activityMap.remove(KEY);
            }else {
                activity.finish();
                activityMap.remove(KEY);
            }
        }
    }

    /**
     * 清理堆栈
     *
     * @param KEYS 清除当前堆栈里多个Activity
     */
    public void finishActivity(String[] KEYS) {
        // Keys with no entry are skipped; each present one is handled exactly as in the single-key
        // version.
        for (int i = 0; i < KEYS.length; i++) {
            Activity activity = activityMap.get(KEYS[i]);

            if (activity != null){
                //判断此Activity是否已经销毁或正在结束
                if (activity.isDestroyed() || activity.isFinishing()) {
                    activityMap.remove(KEYS[i]);
                }else {
                    activity.finish();
                    activityMap.remove(KEYS[i]);
                }
            }
        }
    }

    /**
     * 将当前的Activity栈中的activity除了传入的参数以外全部清除
     *
     * @param KEYS 要保留的Activity类名
     */
    public void finishOtherActivity(String[] KEYS) {
        List<String> resultList = Arrays.asList(KEYS);

        Iterator<Map.Entry<String, Activity>> iter = activityMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Activity> entry = iter.next();
            String key = entry.getKey();

            // Only the last dot-separated part of the local class name is compared, so KEYS must
            // hold simple class names; for example "view.MainActivity" becomes "MainActivity".
            String[] classNameArray = activityMap.get(key).getLocalClassName().split("\\.");

            if (!resultList.contains(classNameArray[classNameArray.length - 1])) {
                activityMap.get(key).finish();
                // Removing through the iterator keeps the loop valid; calling activityMap.remove
                // here would raise ConcurrentModificationException.
                iter.remove();
            }
        }

    }

    /**
     * 结束并清理堆栈里的全部Activity
     */
    public void clearActivity() {
        Iterator<String> iter = activityMap.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            Activity activity = activityMap.get(key);
            if (activity != null) {
                activity.finish();
            }
        }
        activityMap.clear();

        //恢复成空的Map集合
        activityMap = new HashMap<>();
    }

    /**
     * 将除主页的任何界面清理掉
     */
    public void releaseOther(){
        Iterator<String> iter = activityMap.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            Activity activity = activityMap.get(key);

            // Entries whose value is null are neither finished nor removed, so they stay in the
            // map.
            if (!(activity instanceof MainActivity)) {
                if (activity != null) {
                    activity.finish();
                    iter.remove();
                }
            }
        }
    }
}
