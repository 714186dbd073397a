/*
 * Goods-detail contract; setGoodsMsg and getSpinChain both take a goods id plus a String type.
 */
package com.cn.quadelia.presenter;

public interface GoodsMsgPresenter {
    //启动时自动登录
    void initSyncData();

    void setGoodsMsg(String goodsId, String type);

    void getParsePassword(String content);

    //生成口令接口
    void getSpinChain(String goods_id, String type);

    void getOauthBindInfo();
}
