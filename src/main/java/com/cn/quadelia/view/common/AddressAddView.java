/*
 * Extends BaseView with four methods: two receive a region or an address bean, and two receive
 * strings from address creation and update.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.AppMessage_RegionBean;
import com.cn.quadelia.bean.Userinfo_ReadAddressBean;

public interface AddressAddView extends BaseView {
    void getRegion(AppMessage_RegionBean regionBean);
    void getCreateAddress(String createAddress);
    void getReadAddress(Userinfo_ReadAddressBean readAddressBean);

    void getUpdateAddress(String updateAddress);
}
