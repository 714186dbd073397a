package com.cn.quadelia.presenter;

/**
 * The fan list is filtered by identity_group_id and keywords, paged, and takes a clean flag.
 */
public interface FansCustomerPresenter {
    void getCustomList(boolean clean, int pageNum, String identity_group_id, String keywords);

    //我邀请的粉丝注册和实名人数
    void getIdentityCount();
}
