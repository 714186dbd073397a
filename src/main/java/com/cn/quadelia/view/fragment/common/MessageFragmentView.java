/*
 * Extends BaseView with a single callback through which the view receives an
 * AppMessage_NoticeTypeBean of message data.
 */
package com.cn.quadelia.view.fragment.common;

import com.cn.quadelia.bean.AppMessage_NoticeTypeBean;
import com.cn.quadelia.view.common.BaseView;

public interface MessageFragmentView extends BaseView {
    //获取消息数据
    void getMessage(AppMessage_NoticeTypeBean appMessage_noticeTypeBean);
}
