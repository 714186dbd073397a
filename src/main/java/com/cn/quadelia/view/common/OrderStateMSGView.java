/*
 * Callbacks a view implements to receive order results on top of BaseView: two arrive as typed
 * beans and two as plain strings.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_OrderarticleBean;
import com.cn.quadelia.bean.Home_WaitPayBean;

public interface OrderStateMSGView extends BaseView {
    void getOrderArticle(Home_OrderarticleBean bean);
    void getWaitPay(Home_WaitPayBean bean);
    void getInvalidOrder(String bean);
    void getConfirmReceipt(String bean);
}
