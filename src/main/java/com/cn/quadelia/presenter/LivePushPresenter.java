package com.cn.quadelia.presenter;

/**
 * Push-side contract; getFinishLive takes a num String and a default_save flag, unlike the pull
 * side.
 */
public interface LivePushPresenter {
    //直播的同时定位
    void getPosition(String tecent, String baidu);

    //签到和登录
    void getLogin();

    //直播列表
    void getLiveGoodsList(String mobile, int pageNum, String goods_name);

    //关播
    void getFinishLive(String num, boolean default_save);

    //开始直播
    void getStartlive(String code, String position);

    //创建直播的传输数据
    void createdLive(String roomid, String param, String coverPic, String time);

    //海报分享
    void getPoster(String type, String liveId);
}
