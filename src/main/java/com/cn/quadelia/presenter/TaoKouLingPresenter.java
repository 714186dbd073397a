package com.cn.quadelia.presenter;

/**
 * Share contract; getSaveImage takes a url, a save path and a file name.
 */
public interface TaoKouLingPresenter {
    //生成二维码接口
    void getSharePoster(String poster);

    void getSaveImage(String url, String savePath, String fileName);
}
