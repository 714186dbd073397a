/*
 * Extends BaseView with two callbacks delivering a Home_UserBean and a Home_MytoolBean to the user
 * view.
 */
package com.cn.quadelia.view.fragment.common;

import com.cn.quadelia.bean.Home_MytoolBean;
import com.cn.quadelia.bean.Home_UserBean;
import com.cn.quadelia.view.common.BaseView;

public interface UserFragmentView extends BaseView {

    void getUser(Home_UserBean bean);

    void getMytool(Home_MytoolBean bean);
}
