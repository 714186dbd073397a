/*
 * Declares a BaseView for the main screen. It receives authentication prompts, real-name info,
 * sync data and app-share data. Its goods, parsed-password and errorCheck methods match
 * GoodsMsgView's.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_GoodsMsgBean;
import com.cn.quadelia.bean.Home_ParsePasswordBean;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.Main_AppShareBean;
import com.cn.quadelia.bean.UserInfo_RealnameInfoBean;

/**
 * 主界面
 */
public interface MainView extends BaseView {
    void showAuthentication();

    void getRealnameInfo(UserInfo_RealnameInfoBean realnameInfoBean);

    void initSyncData(Home_SyncDataBean syncDataBean);

    void getAppShare(Main_AppShareBean appShareBean);

    void getGoodsMsg(Home_GoodsMsgBean goodsMsgBean);

    void getParsePassword(Home_ParsePasswordBean parsePasswordBean);

    void errorCheck(String url);

}
