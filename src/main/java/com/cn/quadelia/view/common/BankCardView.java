/*
 * Extends BaseView with methods receiving a bank card list bean, a real-name info bean and a
 * delete code string, plus two calls with no arguments, showEmpty and showAuthentication.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.UserInfo_BankCardListBean;
import com.cn.quadelia.bean.UserInfo_RealnameInfoBean;

public interface BankCardView extends BaseView {


    void getBankCardList(UserInfo_BankCardListBean bankCardListBean);
    void getRealnameInfo(UserInfo_RealnameInfoBean realnameInfoBean);

    void showEmpty();

    void showAuthentication();

    void getDelBank(String code);
}
