// Stand-in for the Alibaba Baichuan trade SDK (shop trade and sign-in service), which cannot be had here.
package com.alibaba.baichuan.trade.biz.login;

/**
 * 登录入口：服务不可用，直接回调失败
 */
public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(-1, "淘宝登录服务不可用");
    }
}
