/*
 * Address-form contract: read an address by int id, list regions by parent id, and save; update
 * takes create's fields plus a String id first.
 */
package com.cn.quadelia.presenter;

public interface AddressAddPresenter {
    //读取地址信息
    void getReadAddress(int addressId);

    //地区选择
    void getRegion(int parentId);

    //编辑收货地址（保存）
    void getUpdateAddress(String id, String realname, String mobile, String region_path_id,
                          String region_path_name, String address, String is_default);

    //创建收货地址（保存）
    void getCreateAddress(String realname, String mobile, String region_path_id,
                          String region_path_name, String address, String is_default);

}
