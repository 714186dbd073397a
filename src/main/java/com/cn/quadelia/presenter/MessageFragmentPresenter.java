/*
 * Message-page contract; the notice-type request takes a clean flag.
 */
package com.cn.quadelia.presenter;

public interface MessageFragmentPresenter {
    //消息item数组
    void getAppMessageNoticeType(boolean isClean);

}
