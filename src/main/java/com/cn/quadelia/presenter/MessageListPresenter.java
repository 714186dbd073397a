/*
 * Message-list contract; notices are requested by type with a clean flag.
 */
package com.cn.quadelia.presenter;

public interface MessageListPresenter {
    //消息item数组具体获取列表
    void getNoticeList(boolean clean, String type);

}
