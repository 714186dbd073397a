/*
 * Live hall contract: followed, latest and nearby lists, each paged by int.
 */
package com.cn.quadelia.presenter;

public interface LiveHallPresenter {
    //关注直播间列表
    void getFollowLiveList(int pageNum);

    //最新直播列表
    void getLiveList(int pageNum);

    //附近列表
    void getNearbyList(int pageNum);
}
