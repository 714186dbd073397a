/*
 * Goods list request by String category_id, paged by int page number.
 */
package com.cn.quadelia.presenter;

public interface PinDuoDuoFragmentPresenter {
    void getPddGoods(String category_id, int pageNum);
}
