/*
 * Extends BaseView with one callback delivering a Home_PddGoodsBean of goods.
 */
package com.cn.quadelia.view.fragment.common;

import com.cn.quadelia.bean.Home_PddGoodsBean;
import com.cn.quadelia.view.common.BaseView;

public interface PinDuoDuoFragmentView extends BaseView {

    void getPddGoods(Home_PddGoodsBean goodsBean);
}
