/*
 * Declares a BaseView that additionally receives an AppMessage_NoticeTypeBean.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.AppMessage_NoticeTypeBean;

/**
 * 消息
 */
public interface MessageView extends BaseView{
    void getMessage(AppMessage_NoticeTypeBean noticeTypeBean);
}
