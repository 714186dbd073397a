/*
 * Declares a BaseView that receives referee info, a registration result and sync data.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_RefereeInfoBean;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.Login_IphoneBean;

/**
 * 校验邀请码
 */
public interface InviteCodeView extends BaseView {
    /**
     * Redeclares BaseView.hideLoading with the same signature. Only the parameter name differs, so
     * implementers see no change.
     */
    @Override
    void hideLoading(boolean javabean, String message);

    void getRefereeInfo(Home_RefereeInfoBean refereeInfoBean);

    void getRegister(Login_IphoneBean iphoneBean);

    void initSyncData(Home_SyncDataBean syncDataBean);
}
