/*
 * Loads the notice list of one notice type for a MessageListView. boolAnimation chooses between a
 * visible loader and a silent load, and it is final so both callbacks can tell which mode started
 * the request. A reply reaches getMessageList only when the bean, its data and its noticle list
 * are all non-null. On error, 403 posts Event_LoginRefresh and starts LoginActivity. Other errors
 * are shown through hideLoading(false, msg) in loader mode or through showError in silent mode.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.AppMessage_NoticeListBean;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.MessageListPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.MessageListView;

import org.greenrobot.eventbus.EventBus;

public class MessageListPresenterImpl implements MessageListPresenter {
    private Context context;
    private MessageListView view;
    private MainModel mainModel;

    public MessageListPresenterImpl(Context context, MessageListView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }


    @Override
    public void getNoticeList(final boolean boolAnimation, String notice_type_id) {
        if (boolAnimation) {
            view.showLoading(R.string.string_app_http_loading);
        }
        mainModel.getNoticeList(notice_type_id, new OnTResultListener<AppMessage_NoticeListBean, BaseBean>() {
            @Override
            public void onSuccess(AppMessage_NoticeListBean dataObject) {
                if (boolAnimation) {
                    // The loader is hidden before the null checks, so a dropped reply still clears
                    // it.
                    view.hideLoading();
                }
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                // Only a null list is dropped. An empty but non-null list still reaches the view.
                if (dataObject.getData().getNoticle_list() == null) return;
                view.getMessageList(dataObject);
            }

            @Override
            public void onError(final int codeError, BaseBean dataObject) {
                if (boolAnimation) {
                    // In loader mode this runs for every error, 403 included. The text is the
                    // bean's getMsg() or, with no bean, string_app_http_error.
                    view.hideLoading(false, dataObject != null ? dataObject.getMsg() :
                            context.getResources().getString(R.string.string_app_http_error));
                }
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
