/*
 * Extends BaseView with a callback delivering a Home_GoodsBean and one for a no-network state.
 */
package com.cn.quadelia.view.fragment.common;

import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.view.common.BaseView;

public interface HomeRecommendFragmentView extends BaseView {
    void initNoNetwork();

    void setHomeRecommendGoods(Home_GoodsBean home_goodsBean);
}
