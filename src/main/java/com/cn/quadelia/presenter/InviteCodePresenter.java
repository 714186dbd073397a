package com.cn.quadelia.presenter;

/**
 * Invite code contract; registering needs both the code and a signature.
 */
public interface InviteCodePresenter {
    //启动推荐码验证
    void initSyncData();

    //推荐码注册并登录
    void getRegister(String code, String signature);

    //获取推荐人信息
    void getRefereeInfo(String code);
}
