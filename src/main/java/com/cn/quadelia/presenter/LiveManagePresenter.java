package com.cn.quadelia.presenter;

/**
 * Live management list request, keyed by mobile and paged by pageNum.
 */
public interface LiveManagePresenter {
    void getLiveList(String mobile, int pageNum);
}
