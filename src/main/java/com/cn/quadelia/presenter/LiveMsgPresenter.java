package com.cn.quadelia.presenter;

/**
 * Live room info contract; the room is looked up by live_id.
 */
public interface LiveMsgPresenter {
    //直播间信息
    void getLiveInfo(String live_id);
}
