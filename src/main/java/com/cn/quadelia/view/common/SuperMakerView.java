/*
 * Callbacks that receive membership, activation and callback beans; getCallback takes the same
 * bean type as PaymentView.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_ActivateBean;
import com.cn.quadelia.bean.Home_CallbackBean;
import com.cn.quadelia.bean.Home_VipBean;

public interface SuperMakerView extends BaseView {
    void getSuperMaker(Home_VipBean bean);
    void getActivate(Home_ActivateBean bean);
    void getCallback(Home_CallbackBean bean);
}
