/*
 * Requests one page of Pdd goods for a classify id and hands populated replies to
 * PinDuoDuoFragmentView.getPddGoods. No loader is shown. The page number is sent as its decimal
 * string, so page 2 becomes "2". Replies with a null bean or null getData() are dropped without
 * notifying the view.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_PddGoodsBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.PinDuoDuoFragmentPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.fragment.common.PinDuoDuoFragmentView;

import org.greenrobot.eventbus.EventBus;

public class PinDuoDuoFragmentPresenterImpl implements PinDuoDuoFragmentPresenter {
    private Context context;
    private PinDuoDuoFragmentView view;
    private MainModel mainModel;

    public PinDuoDuoFragmentPresenterImpl(Context context, PinDuoDuoFragmentView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    @Override
    public void getPddGoods(String classify_id, int now_page) {
        // now_page + "" turns the int into its decimal text before it is passed to the model.
        mainModel.getPddGoods(classify_id, now_page + "", new OnTResultListener<Home_PddGoodsBean, BaseBean>() {
            @Override
            public void onSuccess(Home_PddGoodsBean dataObject) {
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getPddGoods(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean dataObject) {
                // Only 403 is handled, by posting the event and opening LoginActivity. Every other
                // error leaves the fragment unaware of the failure.
                if (codeError == 403) {// token过期
                    EventBus.getDefault().post(new Event_LoginRefresh());
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }
}
