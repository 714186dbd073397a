/*
 * Declares a BaseView with three callbacks that all take a Live_ListBean, one per list kind.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Live_ListBean;

/**
 * 直播大厅
 */
public interface LiveHallView extends BaseView {
    void getLiveList(Live_ListBean liveListBean);
    void getFollowLiveList(Live_ListBean liveListBean);
    void getNearbyList(Live_ListBean liveListBean);
}
