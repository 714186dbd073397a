package com.cn.quadelia.presenter;

/**
 * Push-side contract; getFinishLive takes a live_id String and an is_playback flag, unlike the pull
 * side.
 */
public interface LivePushPresenter {
    //直播的同时定位
    void getPosition(String lng, String lat);

    //签到和登录
    void getLogin();

    //直播列表
    void getLiveGoodsList(String live_id, int pageNum, String is_anchor);

    //关播
    void getFinishLive(String live_id, boolean is_playback);

    //开始直播
    void getStartlive(String live_id, String room_alias);

    //创建直播的传输数据
    void createdLive(String title, String front_cover, String lng, String lat);

    //海报分享
    void getPoster(String live_id, String goods_url);
}
