package com.cn.quadelia.presenter;

/**
 * The other home tabs page by now_page; classify_name and sort are Strings, classify_id is an int.
 */
public interface HomeOtherFragmentPresenter {
    void setHomeOtherGoods(boolean isClean, int classify_id, String classify_name, int now_page, String sort);
}
