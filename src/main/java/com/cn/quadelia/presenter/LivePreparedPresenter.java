package com.cn.quadelia.presenter;

/**
 * The position request takes two location Strings, named lng and lat.
 */
public interface LivePreparedPresenter {
    //输入地址
    void getPosition(String lng, String lat);
}
