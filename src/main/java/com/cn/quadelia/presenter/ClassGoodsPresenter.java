package com.cn.quadelia.presenter;

/**
 * Goods list request by keyword, page number and category id.
 */
public interface ClassGoodsPresenter {
    //获取商品列表
    void getClassGoods(String keyword, int pageNum, String category_id);
}
