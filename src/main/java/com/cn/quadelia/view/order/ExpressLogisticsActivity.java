/*
 * Shows the shipping and order details for one order. The order number arrives through the intent,
 * and a presenter is asked for the logistics record. While the request runs, the multi-state view
 * shows loading. getLogisticsQuery fills the header, shows either the logistics block or the order
 * block, and hands the tracking entries to the adapter; showError switches to the error state,
 * where a tap repeats the same query. The response data is kept in callbackBean so the two copy
 * buttons can put the logistics or order number on the clipboard.
 */
package com.cn.quadelia.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Userinfo_LogisticsQueryBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.ExpressLogisticsPresenter;
import com.cn.quadelia.presenter.impl.ExpressLogisticsPresenterImpl;
import com.cn.quadelia.utils.CustomTime;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.view.adapter.ExpressLogisticsAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.ExpressLogisticsView;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.glideTransform.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class ExpressLogisticsActivity extends BaseActivity implements ExpressLogisticsView {
    /**
     * Assigned by the view binder during ButterKnife.bind and set back to null on unbind, so they
     * are usable only between those calls; package visibility lets the binder in the same package
     * assign them.
     */
    ImageView imageViewExpressLogisticsCommodity;
    TextView textViewExpressLogisticsOrderCommodityNumber;
    TextView textViewExpressLogisticsCompanyName;
    TextView textViewExpressLogisticsLogisticsNumber;
    TextView textViewExpressLogisticsCopy;
    TextView textViewExpressLogisticsMobileHint;
    TextView textViewExpressLogisticsMobile;
    LinearLayout linearLayoutExpressLogistics;
    TextView textViewExpressLogisticsOrderNumber;
    TextView textViewExpressLogisticsOrderTime;
    LinearLayout linearLayoutExpressLogisticsOrder;
    RecyclerView recyclerViewExpressLogistics;
    MultiStateView multiStateViewFansExpressLogistics;
    TextView textViewExpressLogisticsOrderNumberCopy;

    private static final String TAG = "ExpressLogisticsActivity";
    /**
     * Intent extra keys: callers put the order number under the first key and the logistics number
     * under the second.
     */
    public static final String INTENT_MSG_ORDER_NUM = "intent_msg_order_num";
    public static final String INTENT_MSG_LOGISTICS_NUM = "intent_msg_logistics_num";

    private Intent intent;//Intent数据
    private String order_num;
    private String logistics_num;
    private ExpressLogisticsAdapter expressLogisticsAdapter;
    private List<Userinfo_LogisticsQueryBean.DataBean.LogisticsListBean> beanList;
    private ExpressLogisticsPresenter expressLogisticsPresenter;
    /**
     * Stays null until the first successful response; onViewClicked checks it before copying.
     */
    private Userinfo_LogisticsQueryBean.DataBean callbackBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind looks up views, and
        // initBase must run before initView because it stores the intent that initView reads.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_activity_express_logistics);
        ButterKnife.bind(this);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(getResources().getString(R.string.string_title_express_logistics));
        intent = getIntent();
    }

    @Override
    protected void initView() {
        // 3 = loading state
        multiStateViewFansExpressLogistics.setViewState(MultiStateView.VIEW_STATE_LOADING);
        //1、取出Intent中的数据
        order_num = intent.getStringExtra(INTENT_MSG_ORDER_NUM);
        // The logistics number is read here, but the query below sends only the order number.
        logistics_num = intent.getStringExtra(INTENT_MSG_LOGISTICS_NUM);
        // Collects the entries handed to the adapter; it is created empty before any response
        // arrives.
        beanList = new ArrayList<>();

        //3、初始化RecyclerView
        expressLogisticsAdapter = new ExpressLogisticsAdapter(this);
        recyclerViewExpressLogistics.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewExpressLogistics.setAdapter(expressLogisticsAdapter);

        expressLogisticsPresenter = new ExpressLogisticsPresenterImpl(this, this);
        // The request starts only after the adapter is attached, so the callback finds the
        // RecyclerView ready.
        expressLogisticsPresenter.getLogisticsQuery(order_num);

        // Both error variants reset the view to loading and repeat the request with the same order
        // number.
        multiStateViewFansExpressLogistics.setOnClickListener(new MultiStateView.OnClickListener() {
            /**错误点击事件*/
            @Override
            public void onErrorClick() {
                multiStateViewFansExpressLogistics.setViewState(MultiStateView.VIEW_STATE_LOADING);
                expressLogisticsPresenter.getLogisticsQuery(order_num);
            }

            /**网络错误点击事件*/
            @Override
            public void onNetWorkClick() {
                multiStateViewFansExpressLogistics.setViewState(MultiStateView.VIEW_STATE_LOADING);
                expressLogisticsPresenter.getLogisticsQuery(order_num);
            }
        });
    }

    /**获取物流查询数据后回调*/
    @Override
    public void getLogisticsQuery(Userinfo_LogisticsQueryBean bean) {
        // 0 = content state
        multiStateViewFansExpressLogistics.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Stored for the copy buttons in onViewClicked.
        callbackBean = bean.getData();
        Glide.with(this)
                .load(bean.getData().getGoods_img())
                .apply(CustomConstant.options_goods_small_preview.transform(new GlideRoundTransform(this, (int) getResources().getDimension(R.dimen.x4))))
                .into(imageViewExpressLogisticsCommodity);

        // Exactly one of the two layouts is visible after either branch: the logistics block needs
        // is_logistics equal to 1 and a logistics number that JudgeDataIsEmpty.getString accepts;
        // any other response shows the order block.
        if (bean.getData().getIs_logistics() == 1 && JudgeDataIsEmpty.getString(bean.getData().getLogistics_num())) {
            linearLayoutExpressLogisticsOrder.setVisibility(View.GONE);
            linearLayoutExpressLogistics.setVisibility(View.VISIBLE);
            textViewExpressLogisticsMobileHint.setText("物流状态：");
        } else {
            linearLayoutExpressLogisticsOrder.setVisibility(View.VISIBLE);
            linearLayoutExpressLogistics.setVisibility(View.GONE);
            textViewExpressLogisticsMobileHint.setText("订单状态：");
        }
        // Builds the goods-count label, e.g. goods_buy_num 3 gives 共3件商品.
        textViewExpressLogisticsOrderCommodityNumber.setText("共" + bean.getData().getGoods_buy_num() + "件商品");
        // Order numbers longer than 16 characters are cut to the first 16 plus "...", so a
        // 20-character number shows as 19 characters; 16 or fewer are shown unchanged.
        textViewExpressLogisticsOrderNumber.setText(bean.getData().getOrder_num().length() > 16 ? (bean.getData().getOrder_num().substring(0, 16) + "...") : bean.getData().getOrder_num());
        // pay_time is scaled by 1000 before formatting, and the long literal keeps the product in
        // long arithmetic, so 1700000000 gives 1700000000000 instead of wrapping around as an int
        // product would.
        textViewExpressLogisticsOrderTime.setText(CustomTime.getFormatDateTime(bean.getData().getPay_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));


        textViewExpressLogisticsCompanyName.setText(bean.getData().getKuaidi_name());
        // Same 16-character truncation rule as the order number above.
        textViewExpressLogisticsLogisticsNumber.setText(bean.getData().getLogistics_num().length() > 16 ? (bean.getData().getLogistics_num().substring(0, 16) + "...") : bean.getData().getLogistics_num());
        textViewExpressLogisticsMobile.setText(bean.getData().getLogistics_status());

        // When the response carries tracking entries, they are appended and passed to the adapter
        // together with logistics_state; otherwise two placeholder entries stamped with the pay
        // time are added, with the preparing message ahead of the order-submitted message.
        if (JudgeDataIsEmpty.getList(bean.getData().getLogistics_list())) {
            beanList.addAll(bean.getData().getLogistics_list());
            expressLogisticsAdapter.setList(bean.getData().getLogistics_state(), beanList);
        } else {
            beanList.add(new Userinfo_LogisticsQueryBean.DataBean.LogisticsListBean(CustomTime.getFormatDateTime(bean.getData().getPay_time() * 1000L), CustomTime.getFormatDateTime(bean.getData().getPay_time() * 1000L), "正在为您准备商品，请耐心等待"));
            beanList.add(new Userinfo_LogisticsQueryBean.DataBean.LogisticsListBean(CustomTime.getFormatDateTime(bean.getData().getPay_time() * 1000L), CustomTime.getFormatDateTime(bean.getData().getPay_time() * 1000L), "您已提交了订单，请等待系统确认"));
            expressLogisticsAdapter.setList(bean.getData().getLogistics_state(), beanList);
        }
    }

    /**
     * Both copy views reach this method through the binder. It switches on the view id and does
     * nothing until a response has set callbackBean, so taps made during loading are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_express_logistics_copy:
                if (callbackBean != null) {
                    SystemUtils.copyClipboard(this, callbackBean.getLogistics_num());
                    CustomToast.showLong("物流单号已复制到剪切板");
                }
                break;
            case R.id.textView_express_logistics_order_number_copy:
                if (callbackBean != null) {
                    SystemUtils.copyClipboard(this, callbackBean.getOrder_num());
                    CustomToast.showLong("订单编号已复制到剪切板");
                }
                break;
        }
    }

    /**错误信息后回调*/
    @Override
    public void showError(String msg) {
        // 1 = error state
        multiStateViewFansExpressLogistics.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // After the state switch, the view's error taps reach the retry listener registered in
        // initView; the message is also shown as a toast.
        CustomToast.showLong(msg);
    }

    @Override
    public void showLoading(int msg) {
        // Delegates to the inherited loading dialog, passing the resource id through unchanged.
        show_Loading(msg);
    }

    @Override
    public void hideLoading(boolean bool, String msg) {
        // bool picks the succeed icon when true and the defeat icon when false; the icon and msg
        // go to cancel_loading.
        cancel_loading(msg, bool ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean bool, String msg) {
        // Same icon choice as hideLoading, but the icon and msg go to update_loading instead of
        // cancel_loading.
        update_loading(msg, bool ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        // Uses the no-argument cancel_loading, so no message or icon is passed.
        cancel_loading();
    }
}
