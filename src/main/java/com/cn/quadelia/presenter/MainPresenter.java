package com.cn.quadelia.presenter;

/**
 * Main page contract; initSyncData takes an is_sync flag.
 */
public interface MainPresenter {
    // 设置定制信息
    void setGoodsMsg(String goodsId, String type);

    void getParsePassword(String password);

    //页面初始化请求
    void initSyncData(boolean is_sync);

    //实名状态验证
    void getRealnameInfo();

    //我要分享广告
    void getAppShare();
}
