package com.cn.quadelia.presenter;

/**
 * The order list takes group_id and status Strings plus a page number.
 */
public interface IncomeOrderFragmentPresenter {
    //其他 跟踪　失效　已付款 待收货 全部
    void getGatherOrderList(String group_id, String status, int pageNum);

    //其他 跟踪　失效　已付款 待收货 全部 title list   根据item　
    void getGatherGoodsDetail(String tao_id);
}
