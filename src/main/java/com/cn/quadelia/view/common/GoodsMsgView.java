/*
 * Declares a BaseView for the goods screen. It receives sync data, goods details, parsed-password
 * results, an error URL, Taobao binding info and a spin-chain result. MainView shares the goods,
 * password and errorCheck methods.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_GoodsMsgBean;
import com.cn.quadelia.bean.Home_ParsePasswordBean;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.TaoBao_OauthBindInfoBean;
import com.cn.quadelia.bean.TaoBao_SpinChainBean;

/**
 * 商品详情
 */
public interface GoodsMsgView extends BaseView {
    /**
     * Takes the same Home_SyncDataBean type that BaseActivity.cacheSyncData stores into CustomSP.
     */
    void initSyncData(Home_SyncDataBean syncDataBean);

    void getGoodsMsg(Home_GoodsMsgBean goodsMsgBean);

    void getParsePassword(Home_ParsePasswordBean parsePasswordBean);

    void errorCheck(String url);

    void getOauthBindInfo(TaoBao_OauthBindInfoBean oauthBindInfoBean);

    void getSpinChain(TaoBao_SpinChainBean spinChainBean);

}
