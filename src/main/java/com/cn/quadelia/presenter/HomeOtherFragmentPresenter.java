package com.cn.quadelia.presenter;

/**
 * The other home tabs page by pageNum; sort and category_id are Strings, type is an int.
 */
public interface HomeOtherFragmentPresenter {
    void setHomeOtherGoods(boolean isClean, int pageNum, String sort, int type, String category_id);
}
