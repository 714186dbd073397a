package com.cn.quadelia.presenter;

/**
 * Live room info contract; the room is looked up by mobile.
 */
public interface LiveMsgPresenter {
    //直播间信息
    void getLiveInfo(String mobile);
}
