/*
 * Declares a BaseView for the live pushing screen. It receives the created-live, start-live,
 * login, position, selected goods, finish and poster beans. The last four share their signatures
 * with LivePullView's login, goods-list, finish and poster methods.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Live_CreatedLiveBean;
import com.cn.quadelia.bean.Live_FinishLiveBean;
import com.cn.quadelia.bean.Live_LoginBean;
import com.cn.quadelia.bean.Live_PositionBean;
import com.cn.quadelia.bean.Live_PosterBean;
import com.cn.quadelia.bean.Live_SelectGoodListBean;
import com.cn.quadelia.bean.Live_StartliveBean;

/**
 * 直播推流
 */
public interface LivePushView extends BaseView {
    /**
     * Takes the created-live result, a different bean from the Live_StartliveBean that
     * getStartLive receives.
     */
    void createdLive(Live_CreatedLiveBean createdLiveBean);
    void getStartLive(Live_StartliveBean startLiveBean);
    void getLogin(Live_LoginBean loginBeanLive);
    void getPosition(Live_PositionBean positionBean);
    void getLiveGoodsList(Live_SelectGoodListBean selectGoodListBean);
    void getFinishLIve(Live_FinishLiveBean finishLiveBean);
    void getPoster(Live_PosterBean posterBean);
}
