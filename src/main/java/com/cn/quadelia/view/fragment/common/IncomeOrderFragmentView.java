/*
 * Extends BaseView with two result callbacks: one receives a TaoBao_GatherOrderListBean order
 * list, the other a Home_GoodsMsgBean goods detail.
 */
package com.cn.quadelia.view.fragment.common;

import com.cn.quadelia.bean.Home_GoodsMsgBean;
import com.cn.quadelia.bean.TaoBao_GatherOrderListBean;
import com.cn.quadelia.view.common.BaseView;

public interface IncomeOrderFragmentView extends BaseView {

    void getGatherOrderList(TaoBao_GatherOrderListBean bean);

    void getGatherGoodsDetail(Home_GoodsMsgBean bean);
}
