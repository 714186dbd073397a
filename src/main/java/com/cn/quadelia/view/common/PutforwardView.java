/*
 * Callbacks for the withdrawal screen. The bank card list, the withdrawal page info, the
 * withdrawal result and the real-name info each arrive as their own bean. One no-argument callback
 * carries no payload at all.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Money_CashPutforwordBean;
import com.cn.quadelia.bean.Money_PutForwardBean;
import com.cn.quadelia.bean.UserInfo_BankCardListBean;
import com.cn.quadelia.bean.UserInfo_RealnameInfoBean;

public interface PutforwardView extends BaseView {
    void getUserBindBankList(UserInfo_BankCardListBean bean);//用户绑定的银行卡列表
    void getCashPutforword(Money_CashPutforwordBean bean);//用户提现页信息
    void getPutForward(Money_PutForwardBean bean);//提现
    void getRealnameInfo(UserInfo_RealnameInfoBean bean);//实名认证信息
    void showAuthentication();//设置使用
}
