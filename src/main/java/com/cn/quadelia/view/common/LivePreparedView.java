/*
 * Declares a BaseView that additionally receives a Live_PositionBean.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Live_PositionBean;

/**
 * 直播间准备
 */
public interface LivePreparedView extends BaseView{
    void getPosition(Live_PositionBean positionBean);
}
