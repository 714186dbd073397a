/*
 * Declares a BaseView for the live viewing screen. It receives the live list, room info, a like
 * state string, login, finish, selected goods and poster beans. The login, finish, goods-list and
 * poster methods have the same signatures as in LivePushView.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Live_FinishLiveBean;
import com.cn.quadelia.bean.Live_InfoBean;
import com.cn.quadelia.bean.Live_ListBean;
import com.cn.quadelia.bean.Live_LoginBean;
import com.cn.quadelia.bean.Live_PosterBean;
import com.cn.quadelia.bean.Live_SelectGoodListBean;

/**
 * 直播间观看
 */
public interface LivePullView extends BaseView {
    void getLiveList(Live_ListBean liveListBean);
    void getLiveInfo(Live_InfoBean liveInfoBean);
    void getLiveLike(String state);
    void getLogin(Live_LoginBean loginBean);
    void getFinishLIve(Live_FinishLiveBean finishLiveBean);
    void getLiveGoodsList(Live_SelectGoodListBean selectGoodListBean);
    void getPoster(Live_PosterBean posterBean);
}
