/*
 * Declares a BaseView that additionally receives a Userinfo_LogisticsQueryBean.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Userinfo_LogisticsQueryBean;

/**
 * 物流
 */
public interface ExpressLogisticsView extends BaseView{
    void getLogisticsQuery(Userinfo_LogisticsQueryBean logisticsQueryBean);
}
