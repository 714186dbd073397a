package com.cn.quadelia.presenter;

/**
 * Shop goods contract; every field for adding a good, room_group included, is a String.
 */
public interface LiveGoodsPresenter {
    //小店商品管理
    void getLiveGoods(int pageNum);

    //添加商品到精选
    void addLiveGood(String mall_type,String goods_ids,String room_id,String room_alias,String room_group);

}
