/*
 * Shows one order type's paged order list inside an IncomeOrderActivity, which supplies the group
 * id and receives the question link from each response. lazyLoad binds the views, reads the order
 * type that newInstance stored in the arguments, and calls initView, which builds the adapter and
 * presenter and requests page 1. Page requests come from the first load, the error and network
 * retry taps, pull-to-refresh, getRefresh, scrolling to the end and the footer's load-more tap.
 * Each sends the group id, order type and now_page to the presenter. The presenter answers through
 * getGatherOrderList or showError, where now_page and networkBool decide how the result or error
 * is shown.
 */
package com.cn.quadelia.view.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.bean.Home_GoodsMsgBean;
import com.cn.quadelia.bean.TaoBao_GatherOrderListBean;
import com.cn.quadelia.presenter.IncomeOrderFragmentPresenter;
import com.cn.quadelia.presenter.impl.IncomeOrderFragmentPresenterImpl;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.recycler_listener.EndlessRecyclerOnScrollListener;
import com.cn.quadelia.view.adapter.IncomeOrderAdapter;
import com.cn.quadelia.view.fragment.common.BaseLazyFragment;
import com.cn.quadelia.view.fragment.common.IncomeOrderFragmentView;
import com.cn.quadelia.view.goods.GoodsMsgActivity;
import com.cn.quadelia.view.order.IncomeOrderActivity;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class IncomeOrderFragment extends BaseLazyFragment implements IncomeOrderFragmentView {

    private static final String TAG = "IncomeOrderFragment";
    /**
     * Argument key under which newInstance stores the order type; lazyLoad reads it back with the
     * same key.
     */
    public static final String INTENT_MSG_ORDER_TYPE = "intent_msg_order_type";

    @BindView(R.id.recyclerView_fragment_income_order)
    RecyclerView recyclerViewFragmentIncomeOrder;
    @BindView(R.id.multiStateView_fragment_income_order)
    MultiStateView multiStateViewFragmentIncomeOrder;
    @BindView(R.id.pull_down_refresh_fragment_income_order)
    PullDownRefreshFrameLayout pullDownRefreshFragmentIncomeOrder;
    Unbinder unbinder;
    private String order_type;
    private IncomeOrderFragmentPresenter incomeOrderFragmentPresenter;
    /**
     * Set to 1 by initView, by every refresh and by every retry. Load-more adds 1, a non-empty
     * response overwrites it with the page the server reports, and a failed later page subtracts
     * 1.
     */
    private int now_page = 0;
    private IncomeOrderAdapter incomeOrderAdapter;
    private List<TaoBao_GatherOrderListBean.DataBean.ListBean> incomeOrderList;
    /**
     * false while only list requests have run, so their errors go to the state view. An item tap
     * sets it to true, and initView, a refresh or a load-more sets it back to false.
     */
    private boolean networkBool;
    /**
     * Position of the last tapped non-null row; only the two item click callbacks write it.
     */
    private int orderIndex;

    /**
     * The order type travels in the arguments Bundle, so lazyLoad can read it back through
     * getArguments.
     */
    public static IncomeOrderFragment newInstance(String order_type) {
        IncomeOrderFragment localOrderVpFragment = new IncomeOrderFragment();
        Bundle localBundle = new Bundle();
        localBundle.putString(INTENT_MSG_ORDER_TYPE, order_type);
        localOrderVpFragment.setArguments(localBundle);
        return localOrderVpFragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.module_fragment_income_order;
    }

    @Override
    protected void lazyLoad() {
        // Views are bound only here, so initView must run after this call. Without arguments,
        // order_type stays null and is passed as is to the adapter and to every request.
        ButterKnife.bind(this, getContentView());
        if (getArguments() != null){
            order_type = getArguments().getString(INTENT_MSG_ORDER_TYPE);
        }
        initView();
    }

    @Override
    protected void initView() {
        now_page = 1;
        incomeOrderList = new ArrayList<>();
        incomeOrderAdapter = new IncomeOrderAdapter(getContext(),order_type);
        recyclerViewFragmentIncomeOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewFragmentIncomeOrder.setAdapter(incomeOrderAdapter);
        incomeOrderFragmentPresenter = new IncomeOrderFragmentPresenterImpl(getContext(),this);

        networkBool = false;
        // This cast requires the host to be an IncomeOrderActivity; every request below and
        // getGatherOrderList make the same cast.
        incomeOrderFragmentPresenter.getGatherOrderList(((IncomeOrderActivity)getActivity()).getGroupId(), order_type,now_page);

        // Both retry taps show the loading state and start again from page 1, leaving networkBool
        // as it was.
        multiStateViewFragmentIncomeOrder.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                multiStateViewFragmentIncomeOrder.setViewState(MultiStateView.VIEW_STATE_LOADING);
                now_page = 1;
                incomeOrderFragmentPresenter.getGatherOrderList(((IncomeOrderActivity)getActivity()).getGroupId(), order_type,now_page);
            }
            @Override
            public void onNetWorkClick() {
                multiStateViewFragmentIncomeOrder.setViewState(MultiStateView.VIEW_STATE_LOADING);
                now_page = 1;
                incomeOrderFragmentPresenter.getGatherOrderList(((IncomeOrderActivity)getActivity()).getGroupId(), order_type,now_page);
            }
        });
        recyclerViewFragmentIncomeOrder.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The LOADING_COMPLETE check lets only one page request run at a time. The state
                // becomes LOADING here and returns to LOADING_COMPLETE on a non-empty response or
                // on showError. An empty response sets LOADING_END, which stops further load-more.
                // Example: with now_page 2, scrolling to the end requests page 3, and an empty
                // answer for page 3 sets LOADING_END.
                if (incomeOrderAdapter.getLoadState() == incomeOrderAdapter.LOADING_COMPLETE) {
                    incomeOrderAdapter.setLoadState(incomeOrderAdapter.LOADING);
                    now_page += 1;
                    networkBool = false;
                    incomeOrderFragmentPresenter.getGatherOrderList(((IncomeOrderActivity)getActivity()).getGroupId(), order_type,now_page);
                }
            }
        });
        incomeOrderAdapter.setOnItemClickListener(new IncomeOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Set before the null check, so even a tap on a null row switches errors to toasts
                // until the next refresh or load-more.
                networkBool = true;
                if (incomeOrderList.get(position) == null){
                    return;
                }
                orderIndex = position;
            }

            @Override
            public void onCommodityItemClick(int position) {
                networkBool = true;
                if (incomeOrderList.get(position) == null){
                    return;
                }
                orderIndex = position;
            }

            @Override
            public void onLoadMoreClick() {
                // A footer tap takes the same guarded step as scrolling to the end, so a tap while
                // a page is loading is ignored.
                if (incomeOrderAdapter.getLoadState() == incomeOrderAdapter.LOADING_COMPLETE) {
                    incomeOrderAdapter.setLoadState(incomeOrderAdapter.LOADING);
                    now_page += 1;
                    networkBool = false;
                    incomeOrderFragmentPresenter.getGatherOrderList(((IncomeOrderActivity)getActivity()).getGroupId(), order_type,now_page);
                }
            }
        });
        pullDownRefreshFragmentIncomeOrder.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down may start only when the RecyclerView is at its top; the check uses the
                // list rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewFragmentIncomeOrder, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                now_page = 1;
                networkBool = false;
                incomeOrderFragmentPresenter.getGatherOrderList(((IncomeOrderActivity)getActivity()).getGroupId(), order_type,now_page);
            }
        });
    }

    /**
     * Public reload of page 1 for callers outside this fragment. It needs initView to have run,
     * because it uses the presenter created there.
     */
    public void getRefresh() {
        now_page = 1;
        networkBool = false;
        incomeOrderFragmentPresenter.getGatherOrderList(((IncomeOrderActivity)getActivity()).getGroupId(), order_type,now_page);
    }

    /**
     * Copies the goods fields into a Home_GoodsBean.DataBean.ListBean and opens GoodsMsgActivity
     * with it under intent_msg_bean; when the data is null, nothing happens.
     */
    @Override
    public void getGatherGoodsDetail(Home_GoodsMsgBean homeGoodsMsgBean) {
        if (homeGoodsMsgBean.getData() != null){
            Home_GoodsBean.DataBean.ListBean listBeans = new Home_GoodsBean.DataBean.ListBean();
            listBeans.setTao_id(homeGoodsMsgBean.getData().getTao_id());
            listBeans.setTitle(homeGoodsMsgBean.getData().getTitle());
            listBeans.setTao_title(homeGoodsMsgBean.getData().getTao_title());
            // Integer.parseInt throws NumberFormatException when user_type is null or not a whole
            // number, and then no activity is started.
            listBeans.setUser_type(Integer.parseInt(homeGoodsMsgBean.getData().getUser_type()));
            listBeans.setSize(homeGoodsMsgBean.getData().getSize());
            listBeans.setQuanhou_jiage(homeGoodsMsgBean.getData().getQuanhou_jiage());
            listBeans.setCoupon_info_money(homeGoodsMsgBean.getData().getCoupon_info_money());
            // Appending an empty string turns volume into the String that the setter takes.
            listBeans.setVolume(homeGoodsMsgBean.getData().getVolume()+"");
            listBeans.setTkfee3(homeGoodsMsgBean.getData().getTkfee3());
            listBeans.setShop_title(homeGoodsMsgBean.getData().getShop_title());
            listBeans.setPict_url(homeGoodsMsgBean.getData().getPict_url());
            listBeans.setSmall_images(homeGoodsMsgBean.getData().getSmall_images());
            listBeans.setZhibo_url(homeGoodsMsgBean.getData().getZhibo_url());
            listBeans.setCoupon_info(homeGoodsMsgBean.getData().getCoupon_info());
            listBeans.setCoupon_end_time(homeGoodsMsgBean.getData().getCoupon_end_time());
            listBeans.setMember_reward(homeGoodsMsgBean.getData().getMember_reward());
            listBeans.setLowest_member_reward(homeGoodsMsgBean.getData().getLowest_member_reward());
            startActivity(new Intent(getContext(),GoodsMsgActivity.class)
                    .putExtra("intent_msg_bean",listBeans));
        }
    }

    @Override
    public void getGatherOrderList(TaoBao_GatherOrderListBean taoBao_gatherOrderListBean) {
        // The pull-to-refresh animation ends on every response, whichever request caused it. The
        // question url and text go to the activity before the list is examined.
        pullDownRefreshFragmentIncomeOrder.refreshComplete();
        ((IncomeOrderActivity)getActivity()).getWeb(taoBao_gatherOrderListBean.getData().getQuestion().getUrl(),taoBao_gatherOrderListBean.getData().getQuestion().getText());
        if (taoBao_gatherOrderListBean.getData().getList().size() >0){
            multiStateViewFragmentIncomeOrder.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // now_page follows the page the server reports, so an answer for page 1 replaces the
            // list and any other page appends to it. Example: rows for page 3 are added after the
            // rows already shown.
            now_page = taoBao_gatherOrderListBean.getData().getPage();
            if (now_page == 1){
                incomeOrderList.clear();
                incomeOrderList = new ArrayList<>();
            }
            incomeOrderList.addAll(taoBao_gatherOrderListBean.getData().getList());
            incomeOrderAdapter.setList(incomeOrderList);
            // Reopening LOADING_COMPLETE lets the next scroll or footer tap request the following
            // page.
            incomeOrderAdapter.setLoadState(incomeOrderAdapter.LOADING_COMPLETE);
        }else {
            // now_page still holds the requested page here, because it is overwritten only when
            // rows arrive.
            if (now_page> 1){//如果页数大于1则是加载更多时返回为空
                incomeOrderAdapter.setLoadState(incomeOrderAdapter.LOADING_END);
            }else {
                multiStateViewFragmentIncomeOrder.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }

    /**
     * The four loading methods pass straight to the BaseLazyFragment dialog helpers, choosing the
     * success or failure icon from isOk.
     */
    @Override
    public void showLoading(int resID) {
        super.show_Loading(resID);
    }

    @Override
    public void hideLoading(boolean isOk, String content) {
        super.cancel_loading(content, (isOk ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat));
    }

    @Override
    public void updateLoading(boolean isOk, String content) {
        super.update_loading(content, (isOk ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat));
    }

    @Override
    public void hideLoading() {
        super.cancel_loading();
    }

    @Override
    public void showError(String msg) {
        // A failed list request on page 1 shows the error state. A failed later page toasts and
        // steps the page back, so rows already loaded stay visible.
        if (!networkBool){//获取列表错误
            // Example: a failed page 1 from a refresh closes the pull header and shows the error
            // state, whose taps retry page 1.
            if (now_page == 1){
                pullDownRefreshFragmentIncomeOrder.refreshComplete();
                multiStateViewFragmentIncomeOrder.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }else {
                // Example: load-more raised now_page from 2 to 3 and page 3 failed. now_page
                // returns to 2 and the footer reopens, so the next load-more asks for page 3
                // again.
                now_page -= 1;
                incomeOrderAdapter.setLoadState(incomeOrderAdapter.LOADING_COMPLETE);
                CustomToast.showLong(msg);
            }
        }else {
            // After an item tap, any error is only toasted, including one from a retry tap,
            // because the retry taps leave networkBool unchanged.
            CustomToast.showLong(msg);
        }
    }
}
