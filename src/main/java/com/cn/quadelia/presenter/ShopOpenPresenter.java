package com.cn.quadelia.presenter;

/**
 * Shop open contract; creating a shop passes every field as a String.
 */
public interface ShopOpenPresenter {
    //readstore
    void getStore();


    //创建一个小店
    void getStoreCreate(String logo, String store_name, String services_tell, String store_address, String store_description);
}
