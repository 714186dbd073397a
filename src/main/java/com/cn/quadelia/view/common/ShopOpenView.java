/*
 * Callbacks that receive a store-creation result bean and a store info bean, extending BaseView.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_StoreBean;
import com.cn.quadelia.bean.Home_StoreCreateBean;

public interface ShopOpenView extends BaseView {
    void getStoreCreate(Home_StoreCreateBean homeStoreCreateBean);
    void getStore(Home_StoreBean homeStoreBean);
}
