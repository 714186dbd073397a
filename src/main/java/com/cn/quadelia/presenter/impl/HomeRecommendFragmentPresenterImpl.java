/*
 * Loads one page of recommended goods for a category and passes it to a HomeRecommendFragmentView.
 * It uses the two-argument setGoodsList overload and shows no loading indicator. Responses without
 * data are dropped. Errors become a no-network state, silence, a return to login, or the server's
 * message.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.HomeRecommendFragmentPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.fragment.common.HomeRecommendFragmentView;

import org.greenrobot.eventbus.EventBus;

public class HomeRecommendFragmentPresenterImpl implements HomeRecommendFragmentPresenter {

    private MainModel mainModel;
    private HomeRecommendFragmentView view;
    private Context context;

    public HomeRecommendFragmentPresenterImpl(Context context, HomeRecommendFragmentView view) {
        this.context = context;
        this.view = view;
        this.mainModel = new MainModelImpl(context);
    }

    @Override
    public void setHomeRecommendGoods(int classify_id, int now_page) {
        mainModel.setGoodsList(classify_id+"",now_page+"", new OnTResultListener<Home_GoodsBean, BaseBean>() {
            @Override
            public void onSuccess(Home_GoodsBean dataObject) {
                // A null response or missing data leaves the view uncalled, with no error shown.
                if (dataObject == null) return;
                if (dataObject.getData() == null) return;
                view.setHomeRecommendGoods(dataObject);
            }

            @Override
            public void onError(int codeError, BaseBean errorObject) {
                // Codes without a case show the server's message, and 210 shows nothing.
                switch (codeError) {
                    case -1:       //网络错误
                        // No network calls initNoNetwork rather than showing a text message,
                        // unlike the other presenters here.
                        view.initNoNetwork();
                        break;
                    case 210:
                        break;
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        // The refresh event is posted first, then the login screen is started from
                        // the stored context.
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default:
                        view.showError(errorObject != null ? errorObject.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                }
            }
        });
    }
}
