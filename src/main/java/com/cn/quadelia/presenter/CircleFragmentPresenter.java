package com.cn.quadelia.presenter;

/**
 * Circle page contract; getSaveImage takes a source url, a file path and a file name.
 */
public interface CircleFragmentPresenter {
    void getOauthBindInfo();

    void initSyncData();

    void getOperate(int now_page);

    void getSaveImage(String url, String filePath, String fileName);

    //生成二维码接口
    void getSharePoster(String poster);

    //生成口令接口
    void getSpinChain(String goods_id, String type);
}
