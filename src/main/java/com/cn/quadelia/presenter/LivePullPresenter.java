package com.cn.quadelia.presenter;

/**
 * Pull-side contract; getFinishLive here takes a path, unlike the push side.
 */
public interface LivePullPresenter {
    void getLogin();

    //商品列表
    void getLiveGoodsList(String mobile, int pageNum, String goods_name);

    //直播间信息
    void getLiveInfo(String mobile);

    //点赞请求
    void getLiveLike(String id, String text, String url);

    //互动列表
    void getLiveList(String type, int pageNum);

    //海报分享
    void getPoster(String type, String liveId);

    //结束直播
    void getFinishLive(String path);
}
