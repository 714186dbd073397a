package com.cn.quadelia.presenter;

/**
 * Search contract; getParsePassword takes a password String, just as the search takes a keyword.
 */
public interface SearchCommodityPresenter {
    void getSearchGoods(boolean isClean, String keyword, int pageNum, String mall_type, String sort, String youquan);

    void getParsePassword(String password);
}
