/*
 * User-page contract with two parameterless requests, getUser and getMytool.
 */
package com.cn.quadelia.presenter;

public interface UserFragmentPresenter {
    //user
    void getUser();

    //会员等级切换
    void getMytool();
}
