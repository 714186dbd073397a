package com.cn.quadelia.presenter;

/**
 * Invite code contract; registering needs both client_data and referee_data.
 */
public interface InviteCodePresenter {
    //启动推荐码验证
    void initSyncData();

    //推荐码注册并登录
    void getRegister(String client_data, String referee_data);

    //获取推荐人信息
    void getRefereeInfo(String code);
}
