/*
 * Callbacks a view implements to receive a payment bean and a callback bean, extending BaseView.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_CallbackBean;
import com.cn.quadelia.bean.Home_PaymentBean;

public interface PaymentView extends BaseView {
    void getPayment(Home_PaymentBean bean);
    void getCallback(Home_CallbackBean bean);
}
