/*
 * Loads one page of goods for a category and passes it to a ClassGoodsView. The presenter builds
 * its own MainModelImpl from the given context and hands each request to it with a callback. The
 * callback either forwards a result that carries data to the view, or turns the error code into
 * one of four outcomes: a message, silence, a return to login, or the server's message.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_ClassGoodsBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.ClassGoodsPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.ClassGoodsView;

import org.greenrobot.eventbus.EventBus;

/**
 * @function     分类商品
 */
public class ClassGoodsPresenterImpl implements ClassGoodsPresenter {

    private MainModel mainModel;
    private ClassGoodsView view;
    private Context context;

    /**
     * The context is used for resource strings and for starting LoginActivity, so it must still be
     * usable when the asynchronous callbacks run.
     */
    public ClassGoodsPresenterImpl(Context context, ClassGoodsView view) {
        this.context = context;
        this.view = view;
        this.mainModel = new MainModelImpl(context);
    }

    @Override
    public void getClassGoods(String type, int now_page, String classify) {
        // The page number is sent as text, e.g. page 3 becomes "3"; type and classify go to the
        // model unchanged.
        mainModel.getClassGoods(type, now_page + "", classify, new OnTResultListener<Home_ClassGoodsBean, BaseBean>() {
            @Override
            public void onSuccess(Home_ClassGoodsBean dataObject) {
                // A null response, or one without data, never reaches the view, and no error is
                // shown for it either.
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.getClassGoods(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean errorObject) {
                switch (codeError) {
                    case -1:       //网络错误
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                    // Code 210 ends here with no message and no navigation.
                    case 210:
                        break;
                    case 403:
                        // Posting Event_LoginRefresh lets subscribers react to the lost session,
                        // and then the login screen is started from the stored context.
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default:
                        // The fallback covers a missing error body, e.g. code 500 with errorObject
                        // null shows string_app_http_error.
                        view.showError(errorObject != null ? errorObject.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }
        });
    }
}
