/*
 * Groups runtime permission names into presets and checks or requests them through the support
 * library. getDeniedPermissions filters a list down to the permissions not yet granted, and
 * hasPermission reduces that result to a yes or no. requestPermissions hands a list to the system,
 * which answers later in the Activity's onRequestPermissionsResult with the same request code.
 */
package com.cn.quadelia.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限
 */
public class PermissionUtil {

    /**
     * 常用权限组
     */
    public static class Preset {
        /** 相机（拍照文件写在外部存储） */
        public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        /** 存储 */
        public static final String[] PERMISSION_FILE = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        /** 直播：相机和麦克风 */
        public static final String[] PERMISSION_LIVE = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        /** 定位 */
        public static final String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /**
     * 未授予的权限，全部已授予时返回null
     */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        // Keeps the input order and any duplicates; an empty input array yields null, the same
        // result as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // null, not an empty array, marks all granted, so callers test for null, as hasPermission
        // does.
        return denied.isEmpty() ? null : denied.toArray(new String[denied.size()]);
    }

    /**
     * 是否已授予全部权限
     */
    public static boolean hasPermission(Context context, String[] permissions) {
        return getDeniedPermissions(context, permissions) == null;
    }

    /**
     * 申请权限，结果回到activity的onRequestPermissionsResult
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
