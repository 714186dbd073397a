/*
 * Single-callback view contract that receives one classify bean, extending BaseView.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_PddClassifyBean;

public interface PinDuoDuoGoodsView extends BaseView {
    void getPddClassify(Home_PddClassifyBean bean);
}
