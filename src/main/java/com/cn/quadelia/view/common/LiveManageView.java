/*
 * Declares a BaseView that additionally receives a Live_ListBean.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Live_ListBean;

/**
 * 直播管理
 */
public interface LiveManageView extends BaseView {
    void getLiveList(Live_ListBean liveListBean);
}
