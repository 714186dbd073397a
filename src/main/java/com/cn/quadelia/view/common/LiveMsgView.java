/*
 * Declares a BaseView that additionally receives a Live_InfoBean.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Live_InfoBean;

/**
 * 直播间信息
 */
public interface LiveMsgView extends BaseView {
    void getLiveInfo(Live_InfoBean liveInfoBean);
}
