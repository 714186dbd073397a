package com.cn.quadelia.view.fragment.common;

import com.cn.quadelia.bean.Home_OperateBean;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.TaoBao_OauthBindInfoBean;
import com.cn.quadelia.bean.TaoBao_SharePosterBean;
import com.cn.quadelia.bean.TaoBao_SpinChainBean;
import com.cn.quadelia.view.common.BaseView;

/**
 * interface:CircleFragment的view接口
 */

public interface CircleFragmentView extends BaseView {

    //错误信息
    void getError();

    //获取授权信息
    void getOauthBindInfo(TaoBao_OauthBindInfoBean data);
    //获取转链信息
    void getSpinChain(TaoBao_SpinChainBean data);

    //初始化同步信息
    void initSyncData(Home_SyncDataBean data);

    //主页更新维护信息展示
    void getOperate(Home_OperateBean data);

    //获取最新分享链接
    void getSharePoster(TaoBao_SharePosterBean data);

    //保存图片
    void getSaveImage(String data);
}
