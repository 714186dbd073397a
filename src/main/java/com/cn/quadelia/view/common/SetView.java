/*
 * Settings view callbacks: a payload-free logout signal, an OAuth bind info bean and a sync data
 * bean.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.TaoBao_OauthBindInfoBean;

public interface SetView extends BaseView {
    void getLogOut();
    void getOauthBindInfo(TaoBao_OauthBindInfoBean oauthBindInfoBean);
    void initSyncData(Home_SyncDataBean initSyncDataBean);
}
