package com.cn.quadelia.presenter;

/**
 * The position request takes two location Strings, named tecent and baidu.
 */
public interface LivePreparedPresenter {
    //输入地址
    void getPosition(String tecent, String baidu);
}
