/*
 * Declares a BaseView that additionally receives an AppMessage_NoticeListBean.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.AppMessage_NoticeListBean;

/**
 * 消息列表
 */
public interface MessageListView extends BaseView{
    void getMessageList(AppMessage_NoticeListBean noticeListBean);
}
