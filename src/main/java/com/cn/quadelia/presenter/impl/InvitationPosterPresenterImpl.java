/*
 * Fetches sharing data for an invitation poster through MainModelImpl and forwards it to
 * InvitationPosterView. The shareTag integer goes to the model as a string, and the callback
 * arrives asynchronously. Failures follow the same mapping as the other presenters: 403 goes to
 * LoginActivity after a refresh event, 210 is silent, -1 shows a network message and other codes
 * show the server text.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_RefereeShareBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.InvitationPosterPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.InvitationPosterView;

import org.greenrobot.eventbus.EventBus;

public class InvitationPosterPresenterImpl implements InvitationPosterPresenter {
    private Context context;
    private InvitationPosterView view;

    private MainModel mainModel;

    public InvitationPosterPresenterImpl(Context context, InvitationPosterView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    @Override
    public void getRefereeShare(int shareTag) {
        // shareTag is turned into text by string concatenation, so 0 is sent as "0", and no range
        // check is done here.
        mainModel.getRefereeShare(shareTag + "", new OnTResultListener<Home_RefereeShareBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean baseBean) {
                switch (codeError) {
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case 210:
                        break;
                    default:
                        // When the error body is null, the generic HTTP error string is shown
                        // instead of a server message.
                        view.showError(baseBean != null ? baseBean.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(Home_RefereeShareBean data) {
                // Only a null bean is filtered out, so a bean whose inner data is null still
                // reaches the view, which must handle it.
                if (data == null) {
                    return;
                }
                view.getRefereeShare(data);
            }
        });
    }
}
