/*
 * Extends BaseView with four callbacks delivering the app index, classify data, an APK download
 * total and OAuth bind info.
 */
package com.cn.quadelia.view.fragment.common;

import com.cn.quadelia.bean.Home_AppIndexBean;
import com.cn.quadelia.bean.Home_TbClassifyBean;
import com.cn.quadelia.bean.TaoBao_OauthBindInfoBean;
import com.cn.quadelia.view.common.BaseView;

public interface HomeFragmentView extends BaseView {

    void getAppIndex(Home_AppIndexBean bean);

    void getTbClassify(Home_TbClassifyBean bean);

    void getApkDownLoad(int total);

    void getOauthBindInfo(TaoBao_OauthBindInfoBean bean);
}
