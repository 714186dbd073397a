/*
 * Shows one paged list of orders for a status string passed in the arguments, with data coming
 * from a presenter whose replies arrive through the ShopOrderView methods. onCreateView binds the
 * views, registers on EventBus, hands itself to the two popups as click listener, and calls
 * initView, which builds the adapter and presenter, asks for page 1 and wires item clicks,
 * end-of-list paging, pull refresh and error retry. The fields now_page, position and popHint_type
 * are shared between clicks, popups and replies: a row click stores position, and a later dialog
 * button or payment reply reads the same row back. Cancel and receipt results update stored counts
 * in CustomSP and post events.
 */
package com.cn.quadelia.view.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_OrderSelect;
import com.cn.quadelia.bean.Event_RefreshOrderNum;
import com.cn.quadelia.bean.Event_WaitPayRefresh;
import com.cn.quadelia.bean.Home_OrderBean;
import com.cn.quadelia.bean.Home_WaitPayBean;
import com.cn.quadelia.presenter.ShopOrderPresenter;
import com.cn.quadelia.presenter.impl.ShopOrderPresenterImpl;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.recycler_listener.EndlessRecyclerOnScrollListener;
import com.cn.quadelia.view.adapter.ShopOrderAdapter;
import com.cn.quadelia.view.fragment.common.BaseFragment;
import com.cn.quadelia.view.fragment.common.ShopOrderView;
import com.cn.quadelia.view.order.ExpressLogisticsActivity;
import com.cn.quadelia.view.order.OrderStateMSGActivity;
import com.cn.quadelia.view.order.PaymentActivity;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopOrderFragment extends BaseFragment implements ShopOrderView, View.OnClickListener {
    @BindView(R.id.recyclerView_shop_order)
    RecyclerView recyclerViewShopOrder;
    @BindView(R.id.multiStateView_shop_order)
    MultiStateView multiStateViewShopOrder;
    @BindView(R.id.pull_down_refresh_shop_order)
    PullDownRefreshFrameLayout pullDownRefreshShopOrder;
    Unbinder unbinder;
    /**
     * Key under which newInstance stores the status and onCreateView reads it back.
     */
    public static final String INTENT_MSG_TYPE = "intent_msg_type";
    private ShopOrderAdapter shopOrderAdapter;
    private ShopOrderPresenter shopOrderPresenter;
    /**
     * Status sent with every page request; "0" also reloads on Event_WaitPayRefresh, and "-1"
     * turns on the adapter's boolean flag.
     */
    private String type;
    /**
     * Rows handed to the adapter: a page-1 reply replaces them and any later page is appended.
     */
    private List<Home_OrderBean.DataBean.ListBean> orderBeanList;
    /**
     * Index of the row last acted on, kept so the dialog buttons and getWaitPay can find that row
     * after the popup or server reply.
     */
    private int position;
    /**
     * Page last requested, or after a non-empty reply the page number the server reports.
     */
    private int now_page;
    /**
     * Chooses what the hint popup's OK button does: 2 confirms receipt, and any other value only
     * closes the popup.
     */
    private int popHint_type;

    public static ShopOrderFragment newInstance(String type) {
        ShopOrderFragment fragment = new ShopOrderFragment();
        Bundle args = new Bundle();
        args.putString(INTENT_MSG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public ShopOrderFragment() {
        popHint_type = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_fragment_shop_order, container, false);
        // Binding must come before initView, which uses the bound views at once.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // The arguments set by newInstance are needed, since initView and the event handler
            // call type.equals.
            type = getArguments().getString(INTENT_MSG_TYPE);
        }
        // EventBus rejects a second register of the same subscriber, so the check keeps a
        // recreated view from failing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }

        // Passing this routes the popups' button clicks to onClick below.
        showUpPop_query(this);
        showUpPop_hint(this);
        initView();
        return view;
    }

    /**
     * Only the "0" status reloads on this event, and it reloads page 1.
     */
    @Subscribe
    public void onEventWaitPayRefresh(Event_WaitPayRefresh event) {
        if (type.equals("0")) {
            now_page = 1;
            shopOrderPresenter.getOrder(type, now_page);
        }
    }

    /**
     * Loads page 1 again, for a page the list switches to after a cancel or a receipt. A page
     * whose view is not made yet does nothing here: onCreateView loads it.
     */
    public void refresh() {
        if (getView() == null) return;
        now_page = 1;
        shopOrderPresenter.getOrder(type, now_page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which is why getOrder and showError return early
        // when pullDownRefreshShopOrder is null.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initView() {
        now_page = 1;
        orderBeanList = new ArrayList<>();
        // The adapter's flag is true only for status "-1".
        shopOrderAdapter = new ShopOrderAdapter(getContext(), type.equals("-1"));
        recyclerViewShopOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewShopOrder.setAdapter(shopOrderAdapter);
        shopOrderPresenter = new ShopOrderPresenterImpl(getContext(), this);

        // First load; the result lands in getOrder on success or in showError on failure.
        shopOrderPresenter.getOrder(type, now_page);


        shopOrderAdapter.setOnItemClickListener(new ShopOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Home_OrderBean.DataBean.ListBean bean = orderBeanList.get(position);
                // Kept for onClick, which reads it once the user confirms in the query popup.
                ShopOrderFragment.this.position = position;
                startActivity(new Intent(getContext(), OrderStateMSGActivity.class).putExtra("intent_msg_order_num", orderBeanList.get(position).getOrder_num()));
            }

            @Override
            public void onCanelOrderItemClick(int position) {
                Home_OrderBean.DataBean.ListBean bean = orderBeanList.get(position);
                ShopOrderFragment.this.position = position;
                textViewDialogQueryContent.setText("确认取消订单？");
                // The query popup's OK button cancels this row's order through getInvalidOrder.
                popupWindow_query.showAtLocation(recyclerViewShopOrder, Gravity.BOTTOM, 0, 0);
            }

            @Override
            public void onGoPaymentItemClick(int position) {
                Home_OrderBean.DataBean.ListBean bean = orderBeanList.get(position);
                ShopOrderFragment.this.position = position;
                // The reply arrives in getWaitPay, which reads position again to get the order
                // number.
                shopOrderPresenter.getWaitPay(orderBeanList.get(position).getOrder_num());
            }

            @Override
            public void onLooklogisticsItemClick(int position) {
                Home_OrderBean.DataBean.ListBean bean = orderBeanList.get(position);
                ShopOrderFragment.this.position = position;
                // The logistics number is sent empty; only the order number identifies the
                // shipment.
                startActivity(new Intent(getContext(), ExpressLogisticsActivity.class).putExtra("intent_msg_order_num", orderBeanList.get(position).getOrder_num()).putExtra("intent_msg_logistics_num", ""));
            }

            @Override
            public void onQueryReceivingItemClick(int position) {
                Home_OrderBean.DataBean.ListBean bean = orderBeanList.get(position);
                ShopOrderFragment.this.position = position;
                // Setting 2 makes the hint popup's OK button confirm receipt for this row.
                popHint_type = 2;
                textViewDialogHintContent.setText("确认收货？");
                popupWindow_hint.showAtLocation(recyclerViewShopOrder, Gravity.CENTER, 0, 0);
            }

            @Override
            public void onLoadMoreClick() {
                // Pages only when the adapter is idle: LOADING blocks a second request while one
                // is pending, and LOADING_END stops paging. For example, with page 2 shown and
                // state LOADING_COMPLETE, this sets LOADING, moves now_page to 3 and asks for page
                // 3.
                if (shopOrderAdapter.getLoadState() == shopOrderAdapter.LOADING_COMPLETE) {
                    shopOrderAdapter.setLoadState(shopOrderAdapter.LOADING);
                    now_page++;
                    shopOrderPresenter.getOrder(type, now_page);
                }
            }
        });
        multiStateViewShopOrder.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                // Retrying from the error or network state shows the loading state and starts
                // again from page 1.
                multiStateViewShopOrder.setViewState(MultiStateView.VIEW_STATE_LOADING);
                now_page = 1;
                shopOrderPresenter.getOrder(type, now_page);
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewShopOrder.setViewState(MultiStateView.VIEW_STATE_LOADING);
                now_page = 1;
                shopOrderPresenter.getOrder(type, now_page);
            }
        });
        recyclerViewShopOrder.addOnScrollListener(new EndlessRecyclerOnScrollListener() {


            @Override
            public void onLoadMore() {
                // Same guard as onLoadMoreClick, triggered by scrolling to the end of the list
                // instead of a tap.
                if (shopOrderAdapter.getLoadState() == shopOrderAdapter.LOADING_COMPLETE) {
                    shopOrderAdapter.setLoadState(shopOrderAdapter.LOADING);
                    now_page++;
                    shopOrderPresenter.getOrder(type, now_page);
                }
            }
        });
        pullDownRefreshShopOrder.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // Tests the RecyclerView rather than the passed content, so a pull starts a
                // refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewShopOrder, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A page-1 reply replaces all rows in getOrder, so a refresh drops any later pages
                // that were loaded.
                now_page = 1;
                shopOrderPresenter.getOrder(type, now_page);
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView_dialog_query_canel:
                popupWindow_query.dismiss();
                break;
            case R.id.textView_dialog_query_ok:
                popupWindow_query.dismiss();
                // The row is the one stored by onCanelOrderItemClick when the popup was opened.
                if (orderBeanList.get(position) == null) {
                    return;
                }
                shopOrderPresenter.getInvalidOrder(orderBeanList.get(position).getOrder_num());
                break;
            case R.id.textView_dialog_hint_canel:
                popupWindow_hint.dismiss();
                break;
            case R.id.textView_dialog_hint_ok:
                popupWindow_hint.dismiss();
                // Only value 2 has an action; any other value just closes the popup.
                switch (popHint_type) {
                    case 2:
                        shopOrderPresenter.getTackOrder(orderBeanList.get(position).getOrder_num());
                        break;
                }
                break;
        }
    }

    @Override
    public void getOrder(Home_OrderBean bean) {
        // A reply that comes after the view is gone has nothing to show.
        if (pullDownRefreshShopOrder == null) {
            return;
        }
        // The pull indicator is stopped for every reply, whether it came from a pull or not.
        pullDownRefreshShopOrder.refreshComplete();
        // Returning to LOADING_COMPLETE lets the next scroll or tap request another page.
        if (shopOrderAdapter.getLoadState() == shopOrderAdapter.LOADING) {
            shopOrderAdapter.setLoadState(shopOrderAdapter.LOADING_COMPLETE);
        }
        if (bean.getData().getList().size() > 0) {
            multiStateViewShopOrder.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The server's page number replaces the local one, so the next page is counted from
            // what was actually returned.
            now_page = bean.getData().getPage();
            if (now_page == 1) {
                // On page 1 the list is replaced, not appended to; for example, with 10 rows each,
                // pages 1 then 2 give 20 rows, while a later refresh brings it back to 10.
                orderBeanList.clear();
                orderBeanList = new ArrayList<>();
            }
            orderBeanList.addAll(bean.getData().getList());
            shopOrderAdapter.setList(orderBeanList);
        } else {
            // An empty page after the first marks the end of the list and stops paging; an empty
            // first page shows the empty state instead.
            if (now_page > 1) {
                shopOrderAdapter.setLoadState(shopOrderAdapter.LOADING_END);
            } else {
                multiStateViewShopOrder.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }

    @Override
    public void getInvalidOrder(String msg) {
        CustomToast.showLong(msg);
        postInvalidOrder();
    }

    /**
     * After a cancel, here or on the order's detail screen: the cached count under "wait_pay"
     * drops by one and is posted for status "0" so listeners can update their number, and the
     * order list switches to 已失效.
     */
    public static void postInvalidOrder() {
        int numOrder = CustomSP.getInt("wait_pay");
        numOrder--;
        CustomSP.putInt("wait_pay", numOrder);
        EventBus.getDefault().post(new Event_RefreshOrderNum("0", numOrder));
        EventBus.getDefault().post(new Event_OrderSelect("invalid_order"));
    }

    @Override
    public void getWaitPay(Home_WaitPayBean bean) {
        // The payment screen gets a settlement bean built from the reply and the order number of
        // the row stored in position.
        startActivity(new Intent(getContext(), PaymentActivity.class).putExtra("intent_msg_payment_order_type", true).putExtra("intent_msg_payment_bean", PaymentActivity.getSettlementBean(bean)).putExtra("intent_msg_payment_order_num", orderBeanList.get(position).getOrder_num()));
    }

    @Override
    public void getTackOrder(String msg) {
        CustomToast.showLong(msg);
        postTackOrder();
    }

    /**
     * After receipt is confirmed, here or on the order's detail screen: the decremented count is
     * stored and posted for status "3", and the order list switches to 待评价.
     */
    public static void postTackOrder() {
        int numOrder = CustomSP.getInt("wait_receive");
        numOrder--;
        CustomSP.putInt("wait_receive", numOrder);
        EventBus.getDefault().post(new Event_RefreshOrderNum("3", numOrder));
        EventBus.getDefault().post(new Event_OrderSelect("wait_evaluate"));
    }

    @Override
    public void showLoading(int msg) {
        show_Loading(msg);
    }

    @Override
    public void hideLoading(boolean bool, String msg) {
        // The icon shows success when bool is true and failure otherwise.
        cancel_loading(msg, bool ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean bool, String msg) {
        update_loading(msg, bool ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String msg) {
        if (pullDownRefreshShopOrder == null) {
            return;
        }
        // A failed later page keeps the shown rows and is asked for again on the next load.
        // Otherwise the pull indicator is stopped when page 1 fails, and the whole view switches
        // to the error state.
        if (shopOrderAdapter.getLoadState() == shopOrderAdapter.LOADING) {
            // Example: a request for page 3 (now_page 3) fails, now_page drops back to 2, and the
            // next scroll asks for page 3 again.
            now_page--;
            shopOrderAdapter.setLoadState(shopOrderAdapter.LOADING_COMPLETE);
            CustomToast.showLong(msg);
            return;
        }
        if (now_page == 1) {
            pullDownRefreshShopOrder.refreshComplete();
        }
        multiStateViewShopOrder.setViewState(MultiStateView.VIEW_STATE_ERROR);
        CustomToast.showLong(msg);
    }


}
