package com.cn.quadelia.presenter;

/**
 * Shop goods contract; every field for adding a good, order_sort included, is a String.
 */
public interface LiveGoodsPresenter {
    //小店商品管理
    void getLiveGoods(int pageNum);

    //添加商品到精选
    void addLiveGood(String selection_name,String type,String liveId,String cover_img,String order_sort);

}
