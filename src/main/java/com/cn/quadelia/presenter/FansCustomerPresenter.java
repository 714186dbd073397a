package com.cn.quadelia.presenter;

/**
 * The fan list is filtered by mobile and is_vip, paged, and takes a clean flag.
 */
public interface FansCustomerPresenter {
    void getCustomList(boolean clean, int pageNum, String mobile, String is_vip);

    //我邀请的粉丝注册和实名人数
    void getIdentityCount();
}
