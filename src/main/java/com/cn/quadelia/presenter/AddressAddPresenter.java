package com.cn.quadelia.presenter;

/**
 * Reading an address takes an int id, while updating one takes a String id.
 */
public interface AddressAddPresenter {
    //读取地址信息
    void getReadAddress(int addressId);

    //地区选择
    void getRegion(int parentId);

    //编辑收货地址（保存）
    void getUpdateAddress(String id, String realName, String cellPhone, String address,
                          String detailAddress, String postcode, String isSetDefault);

    //创建收货地址（保存）
    void getCreateAddress(String realName, String cellPhone, String address,
                          String detailAddress, String postcode, String isSetDefault);

}
