package com.cn.quadelia.presenter;

/**
 * Self-support goods contract; settlement takes an int goods_id, the sku_ids and the goods_num.
 */
public interface SelfSupportGoodsPresenter {
    void setGoodsMsg(String goodsId, String type);

    void getGoodsSku(String goodsId, String sku_attr);

    //skuInfo
    void getSkuInfo(String id, String sku_attr_str);

    void getSettlement(int goods_id, String sku_ids, String goods_num);
}
