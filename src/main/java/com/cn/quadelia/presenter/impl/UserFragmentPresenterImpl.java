/*
 * Loads the data for a user page: getUser fetches the member's profile and getMytool the tool
 * list, each forwarding its result to UserFragmentView. Neither call shows a loading indicator or
 * any error text. On code 403 both only post Event_LoginRefresh on the default EventBus, and
 * neither starts LoginActivity.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;

import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_MytoolBean;
import com.cn.quadelia.bean.Home_UserBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.UserFragmentPresenter;
import com.cn.quadelia.view.fragment.common.UserFragmentView;

import org.greenrobot.eventbus.EventBus;

public class UserFragmentPresenterImpl implements UserFragmentPresenter {

    private Context context;
    private UserFragmentView view;
    private MainModel mainModel;

    public UserFragmentPresenterImpl(Context context, UserFragmentView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }


//    ####################################################### 会员个人信息接口  ##################################################


    @Override
    public void getUser() {
        mainModel.getUser(new OnTResultListener<Home_UserBean, BaseBean>() {
            @Override
            public void onSuccess(Home_UserBean dataObject) {
                // Only the bean is null-checked here, so a bean whose getData() is null still
                // reaches view.getUser, and the view must cope with it.
                if (dataObject == null) return;
                view.getUser(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObjectError) {
                switch (codeError) {
                    // Codes -1 and 210 and unlisted codes are ignored, so a failed profile load
                    // leaves the fragment showing whatever it had.
                    case -1:

                        break;
                    case 210:

                        break;
                    case 403:
                        // Code 403 posts only Event_LoginRefresh; no activity is started from
                        // here.
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        break;
                    default:

                        break;
                }
            }
        });
    }

    @Override
    public void getMytool() {
        mainModel.getMytool(new OnTResultListener<Home_MytoolBean, BaseBean>() {
            @Override
            public void onSuccess(Home_MytoolBean dataObject) {
                // Unlike getUser, getMytool also drops a bean with null data, so the view gets no
                // call in that case.
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getMytool(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObjectError) {
                // Error handling mirrors getUser: every code except 403 is silently ignored.
                switch (codeError) {
                    case -1:

                        break;
                    case 210:

                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        break;
                    default:

                        break;
                }
            }
        });
    }


}
