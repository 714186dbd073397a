/*
 * Fetches notice types for the message fragment through its own MainModelImpl and passes the reply
 * to MessageFragment.getMessage. No loader is shown. Unlike the other presenters, the reply gets
 * no null checks, so getMessage receives whatever bean the model delivers, including null. On
 * error, only code 403 is handled, by posting Event_LoginRefresh. Other failures are not reported
 * to the fragment.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;

import com.cn.quadelia.bean.AppMessage_NoticeTypeBean;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.MessageFragmentPresenter;
import com.cn.quadelia.view.fragment.main.MessageFragment;

import org.greenrobot.eventbus.EventBus;

public class MessageFragmentPresenterImpl implements MessageFragmentPresenter {
    private Context context;
    /**
     * Typed as the concrete MessageFragment rather than a view interface.
     */
    private MessageFragment view;
    private MainModel mainModel;

    public MessageFragmentPresenterImpl(Context context, MessageFragment view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    @Override
    public void getAppMessageNoticeType(boolean boolAnimation) {
        mainModel.getNoticeType(new OnTResultListener<AppMessage_NoticeTypeBean, BaseBean>() {
            @Override
            public void onSuccess(AppMessage_NoticeTypeBean dataObject) {
                view.getMessage(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObject) {
                // No LoginActivity is started here, only the event is posted.
                if (codeError == 403) {// token过期
                    EventBus.getDefault().post(new Event_LoginRefresh());
                }
            }
        });
    }
}
