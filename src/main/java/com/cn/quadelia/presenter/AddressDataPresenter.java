/*
 * Paged address list, with delete and set-default keyed by String id.
 */
package com.cn.quadelia.presenter;

public interface AddressDataPresenter {
    //收货地址列表
    void getAddressList(int pageNum);

    //删除收货地址
    void getDeleteAddress(String id);

    //设置默认收货地址
    void getAddressDefault(String id);
}
