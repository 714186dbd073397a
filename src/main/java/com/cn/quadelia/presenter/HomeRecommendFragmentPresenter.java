package com.cn.quadelia.presenter;

/**
 * Recommended goods request, paged by now_page, with an int classify_id.
 */
public interface HomeRecommendFragmentPresenter {
    //首页推荐
    void setHomeRecommendGoods(int classify_id, int now_page);
}
