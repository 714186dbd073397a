package com.cn.quadelia.presenter;

/**
 * Pull-side contract; getFinishLive here takes only a live_id, unlike the push side.
 */
public interface LivePullPresenter {
    void getLogin();

    //商品列表
    void getLiveGoodsList(String live_id, int pageNum, String is_anchor);

    //直播间信息
    void getLiveInfo(String live_id);

    //点赞请求
    void getLiveLike(String type, String host_id, String live_id);

    //互动列表
    void getLiveList(String host_id, int pageNum);

    //海报分享
    void getPoster(String live_id, String goods_url);

    //结束直播
    void getFinishLive(String live_id);
}
