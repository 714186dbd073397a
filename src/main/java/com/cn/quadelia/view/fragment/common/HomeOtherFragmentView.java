/*
 * Extends BaseView with one callback that hands the view a Home_GoodsBean of goods.
 */
package com.cn.quadelia.view.fragment.common;

import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.view.common.BaseView;

public interface HomeOtherFragmentView extends BaseView {
    //设置其他商品列表数据
    void setHomeOtherGoods(Home_GoodsBean home_goodsBean);
}
