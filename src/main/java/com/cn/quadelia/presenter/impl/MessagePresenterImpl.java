/*
 * Loads notice types for a MessageView with the same split as the notice list: boolAnimation true
 * shows a loader, false loads silently. On success, the bean goes to getMessage with no null
 * checks, so the view may receive null. On failure, 403 posts Event_LoginRefresh and opens
 * LoginActivity. Other errors reach the view through hideLoading(false, msg) or showError,
 * depending on the mode the request started in.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.AppMessage_NoticeTypeBean;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.MessagePresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.MessageView;

import org.greenrobot.eventbus.EventBus;

public class MessagePresenterImpl implements MessagePresenter {
    private Context context;
    private MessageView view;
    private MainModel mainModel;

    public MessagePresenterImpl(Context context, MessageView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    @Override
    public void getAppMessageNoticeType(final boolean boolAnimation) {
        // boolAnimation is final so the callbacks can repeat this check and hide only a loader
        // that was actually shown.
        if (boolAnimation) {
            view.showLoading(R.string.string_app_http_loading);
        }
        mainModel.getNoticeType(new OnTResultListener<AppMessage_NoticeTypeBean, BaseBean>() {
            @Override
            public void onSuccess(AppMessage_NoticeTypeBean dataObject) {
                if (boolAnimation) {
                    view.hideLoading();
                }
                view.getMessage(dataObject);
            }

            @Override
            public void onError(final int codeError, BaseBean dataObject) {
                if (boolAnimation) {
                    // Shown only when the loader was shown. A silent refresh gets showError
                    // below instead.
                    view.hideLoading(false, dataObject != null ? dataObject.getMsg() :
                            context.getResources().getString(R.string.string_app_http_error));
                }
                // In loader mode the failure message has already gone through hideLoading before
                // this redirect.
                if (codeError == 403) {// token过期
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else if (!boolAnimation) {
                    // A silent load or refresh learns of the failure here, which ends its pull
                    // indicator.
                    view.showError(dataObject != null ? dataObject.getMsg() :
                            context.getResources().getString(R.string.string_app_http_error));
                }
            }
        });
    }
}
