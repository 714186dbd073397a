/*
 * Declares a BaseView that receives sync data, Taobao binding info and a video goods bean, through
 * separate methods.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.Live_VideoGoodsBean;
import com.cn.quadelia.bean.TaoBao_OauthBindInfoBean;

/**
 * 短视频发布
 */
public interface LiveShortVideoView extends BaseView{
    void initSyncData(Home_SyncDataBean syncDataBean);
    void getOauthBindInfo(TaoBao_OauthBindInfoBean oauthBindInfoBean);
    void getVideoGoods(Live_VideoGoodsBean goodsBean);
}
