/*
 * Extends BaseView with methods receiving an address list bean and result strings for default and
 * delete, plus an error call with no arguments.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.UserInfo_AddressListBean;

public interface AddressDataView extends BaseView {
    void getAddressList(UserInfo_AddressListBean addressList);
    void getAddressDefault(String addressDefault);

    void getDeleteAddress(String deleteAddress);

    void getError();
}
