// Stand-in for the Alibaba Baichuan trade SDK (shop trade and sign-in service), which cannot be had here.
package com.alibaba.baichuan.trade.biz.login;

/**
 * 登录结果回调
 */
public interface AlibcLoginCallback {
    void onSuccess(int loginResult, String userOpenId, String openCode);

    void onFailure(int code, String msg);
}
