package com.cn.quadelia.presenter;

/**
 * Circle page contract; getSaveImage takes a source url, a cache path and an order number.
 */
public interface CircleFragmentPresenter {
    void getOauthBindInfo();

    void initSyncData();

    void getOperate(int i);

    void getSaveImage(String url, String cacheFilePath, String orderSn);

    //生成二维码接口
    void getSharePoster(String url);

    //生成口令接口
    void getSpinChain(String goods_id, String type);
}
