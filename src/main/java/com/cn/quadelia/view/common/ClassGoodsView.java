/*
 * Declares a BaseView that additionally receives a Home_ClassGoodsBean.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_ClassGoodsBean;

/**
 * 全网滚动分类商品
 */
public interface ClassGoodsView extends BaseView{
    void getClassGoods(Home_ClassGoodsBean classGoodsBean);
}
