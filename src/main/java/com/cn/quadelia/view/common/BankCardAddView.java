/*
 * Extends BaseView with a string-code method and one receiving a UserInfo_CheckBankBean.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.UserInfo_CheckBankBean;

public interface BankCardAddView extends BaseView{

    void getBindBank(String code);

    void getCheckBank(UserInfo_CheckBankBean checkBankBean);
}
