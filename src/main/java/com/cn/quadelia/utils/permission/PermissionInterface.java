/*
 * A contract by which an implementer supplies a request code and the permissions to ask for, then
 * gets a success or failure callback.
 */
package com.cn.quadelia.utils.permission;

public interface PermissionInterface {
    /**
     * @return 请求权限的请求码
     */
    int getPermissionsRequestCode();
    
    /**
     * @return 请求的权限
     */
    String[] getPermissions();
    
    /**
     * 请求权限成功
     */
    void requestPermissionsSuccess();
    
    /**
     * 请求权限失败
     */
    void requestPermissionsFail();
}
