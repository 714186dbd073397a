package com.cn.quadelia.presenter;

/**
 * Goods list request by type, page number and classify.
 */
public interface ClassGoodsPresenter {
    //获取商品列表
    void getClassGoods(String type, int pageNum, String classify);
}
