package com.cn.quadelia.presenter;

/**
 * Share contract; getSaveImage takes a url, a cache file path and an order number.
 */
public interface TaoKouLingPresenter {
    //生成二维码接口
    void getSharePoster(String id);

    void getSaveImage(String url, String cacheFilePath, String orderSn);
}
