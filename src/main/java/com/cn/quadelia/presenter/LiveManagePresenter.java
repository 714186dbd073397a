package com.cn.quadelia.presenter;

/**
 * Live management list request, keyed by host_id and paged by pageNum.
 */
public interface LiveManagePresenter {
    void getLiveList(String host_id, int pageNum);
}
