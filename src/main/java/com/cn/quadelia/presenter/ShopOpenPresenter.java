/*
 * Shop-open contract: read the store, or create one from five String fields.
 */
package com.cn.quadelia.presenter;

public interface ShopOpenPresenter {
    //readstore
    void getStore();


    //创建一个小店
    void getStoreCreate(String store_name, String store_logo, String store_company_auth_type, String store_classify_id, String store_classify_name);
}
