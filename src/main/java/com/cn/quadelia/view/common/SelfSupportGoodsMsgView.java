/*
 * Callbacks for a goods detail screen that receive goods info, SKU list, SKU detail and settlement
 * beans. The interface itself fixes no order among these calls.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_GoodsMsgBean;
import com.cn.quadelia.bean.Home_GoodsSkuBean;
import com.cn.quadelia.bean.Home_SettlementBean;
import com.cn.quadelia.bean.Home_SkuInfoBean;

public interface SelfSupportGoodsMsgView extends BaseView {
    void getGoodsMsg(Home_GoodsMsgBean goodsMsgBean);
    void getGoodsSku(Home_GoodsSkuBean bean);
    void getSkuInfo(Home_SkuInfoBean bean);
    void getSettlement(Home_SettlementBean bean);
}
