package com.cn.quadelia.presenter;

/**
 * The order list takes status and keyword Strings plus a page number.
 */
public interface IncomeOrderFragmentPresenter {
    //其他 跟踪　失效　已付款 待收货 全部
    void getGatherOrderList(String status, String keyword, int pageNum);

    //其他 跟踪　失效　已付款 待收货 全部 title list   根据item　
    void getGatherGoodsDetail(String mobile);
}
