/*
 * Adds to BaseView a single method, getApkDownLoad, taking an int code.
 */
package com.cn.quadelia.view.common;

public interface AboutUsView extends BaseView{

    void getApkDownLoad(int Code);
}
