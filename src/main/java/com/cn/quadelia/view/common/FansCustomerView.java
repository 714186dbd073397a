/*
 * Declares a BaseView that receives a customer list bean and an identity count bean, through
 * separate methods.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Userinfo_FansCustomerBean;
import com.cn.quadelia.bean.Userinfo_IdentityCountBean;

/**
 * 分享客户
 */
public interface FansCustomerView extends BaseView{
    void getCustomList(Userinfo_FansCustomerBean customerBean);
    void getIdentityCount(Userinfo_IdentityCountBean identityCountBean);
}
