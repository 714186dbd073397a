/*
 * Presenter for an income-order list screen that forwards paging requests to a MainModelImpl built
 * from the context and sends the model's asynchronous result to the IncomeOrderFragmentView.
 * Errors are sorted by code. 403 posts a login refresh event, opens LoginActivity and closes the
 * hosting IncomeOrderActivity. 210 is ignored, -1 shows the no-network text, and any other code
 * shows the server message or a generic error.
 */
package com.cn.quadelia.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.TaoBao_GatherOrderListBean;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.presenter.IncomeOrderFragmentPresenter;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.fragment.common.IncomeOrderFragmentView;
import com.cn.quadelia.view.order.IncomeOrderActivity;

import org.greenrobot.eventbus.EventBus;

public class IncomeOrderFragmentPresenterImpl implements IncomeOrderFragmentPresenter {
    /**
     * Used to read string resources and start activities, and on a 403 it is cast to
     * IncomeOrderActivity, so for that path it must be that activity or a ClassCastException is
     * thrown.
     */
    private Context context;
    private IncomeOrderFragmentView view;

    private MainModel mainModel;

    public IncomeOrderFragmentPresenterImpl(Context context, IncomeOrderFragmentView view) {
        this.context = context;
        this.view = view;
        mainModel = new MainModelImpl(context);
    }

    @Override
    public void getGatherGoodsDetail(String tao_id) {
        view.showLoading(R.string.string_app_http_loading);

    }

    @Override
    public void getGatherOrderList(String group_id, String status, int now_page) {
        // now_page is sent as its decimal string, so page 2 becomes "2". The result comes back
        // later through the listener, not as a return value.
        mainModel.getGatherOrderList(group_id, status, now_page + "", new OnTResultListener<TaoBao_GatherOrderListBean, BaseBean>() {
            @Override
            public void onError(int codeError, BaseBean data) {
                switch (codeError) {
                    case 403:
                        EventBus.getDefault().post(new Event_LoginRefresh());
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((IncomeOrderActivity) context).finish();
                        break;
                    case 210:
                        break;
                    // The default label sits before case -1, but Java still sends -1 to its own
                    // case, so default only takes codes that are not listed. A null error body
                    // falls back to the generic HTTP error string.
                    default:
                        view.showError(data != null ? data.getMsg() : context.getResources().getString(R.string.string_app_http_error));
                        break;
                    case -1:
                        view.showError(context.getResources().getString(R.string.string_nonetwork_content));
                        break;
                }
            }

            @Override
            public void onSuccess(TaoBao_GatherOrderListBean data) {
                // A null bean and a bean without data both count as failures, and in the second
                // case the server's msg is shown instead of the generic text.
                if (data == null) {
                    view.showError(context.getResources().getString(R.string.string_app_http_error));
                } else if (data.getData() == null) {
                    view.showError(data.getMsg());
                } else {
                    view.getGatherOrderList(data);
                }
            }
        });
    }
}
