package com.cn.quadelia.presenter;

/**
 * Recommended goods request, paged by pageNum, with an int type.
 */
public interface HomeRecommendFragmentPresenter {
    //首页推荐
    void setHomeRecommendGoods(int pageNum, int type);
}
