/*
 * Loads the Pdd goods category list for a PinDuoDuoGoodsView behind a loader. The loader is hidden
 * first in both callbacks, so it clears even when a reply is dropped. Only a bean with non-null
 * getData() reaches getPddClassify. On 403, the login-refresh event is posted and LoginActivity
 * started. Other errors end with just the loader hidden and no message.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_PddClassifyBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.PinDuoDuoGoodsPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.PinDuoDuoGoodsView;

import org.greenrobot.eventbus.EventBus;

public class PinDuoDuoGoodsPresenterImpl implements PinDuoDuoGoodsPresenter {
    private Context context;
    private PinDuoDuoGoodsView view;
    private MainModel mainModel;

    public PinDuoDuoGoodsPresenterImpl(Context context, PinDuoDuoGoodsView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    @Override
    public void getPddClassify() {
        view.showLoading(R.string.string_app_http_loading);
        // The request takes no arguments and fetches the whole category list in one call.
        mainModel.getPddClassify(new OnTResultListener<Home_PddClassifyBean, BaseBean>() {
            @Override
            public void onSuccess(Home_PddClassifyBean dataObject) {
                view.hideLoading();
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getPddClassify(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObject) {
                // Hiding comes before the code check, so the loader is gone before LoginActivity
                // starts on 403.
                view.hideLoading();
                if (codeError == 403) {// token过期
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }
}
