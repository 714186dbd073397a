/*
 * Declares a BaseView that receives a live goods list and the result of adding a goods item.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Live_AddGoodBean;
import com.cn.quadelia.bean.Live_GoodListBean;

/**
 * 直播商品管理
 */
public interface LiveGoodsView extends BaseView{
    void getLiveGoods(Live_GoodListBean goodListBean);
    void addLiveGood(Live_AddGoodBean addGoodBean);
}
