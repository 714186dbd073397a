/*
 * Short-video contract: sync, paged video goods, and bind-info requests.
 */
package com.cn.quadelia.presenter;

public interface LiveShortVideoPresenter {
    //page自动显示　初始化　验证并登录　、
    void initSyncData();

    void getVideoGoods(int pageNum);

    void getOauthBindInfo();

}
