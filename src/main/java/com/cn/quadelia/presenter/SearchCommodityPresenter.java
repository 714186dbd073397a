package com.cn.quadelia.presenter;

/**
 * Search contract; getParsePassword takes a keyword String just like the search.
 */
public interface SearchCommodityPresenter {
    void getSearchGoods(boolean isClean, String sort, int pageNum, String keyword, String type, String source);

    void getParsePassword(String keyword);
}
