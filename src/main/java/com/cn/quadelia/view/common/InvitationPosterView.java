/*
 * Declares a BaseView that additionally receives a Home_RefereeShareBean.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_RefereeShareBean;

/**
 * 邀请海报生成
 */
public interface InvitationPosterView extends BaseView{
    void getRefereeShare(Home_RefereeShareBean refereeShareBean);
}
