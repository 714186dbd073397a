/*
 * Declares the same clean-flag notice-type request as MessageFragmentPresenter.
 */
package com.cn.quadelia.presenter;

public interface MessagePresenter {
    //消息item数组
    void getAppMessageNoticeType(boolean isClean);

}
