package com.cn.quadelia.presenter;

/**
 * Self-support goods contract; settlement takes an int num, a sku id and a promo code.
 */
public interface SelfSupportGoodsPresenter {
    void setGoodsMsg(String goodsId, String type);

    void getGoodsSku(String goodsId, String name);

    //skuInfo
    void getSkuInfo(String id, String skuName);

    void getSettlement(int num, String skuId, String promoCode);
}
