/*
 * Shows recommended goods in a two-column grid that loads page by page, with pull-to-refresh,
 * load-more and a retry screen. initView wires up the adapter, the presenter and the listeners,
 * then requests page 1. The presenter answers through setHomeRecommendGoods, initNoNetwork or
 * showError, which update the shared nowPage, goodsBeanList and the adapter's load state. The load
 * state acts as a lock: load-more requests a next page only in LOADING_COMPLETE, and every result
 * or failure moves the state out of LOADING. The view fields are set only between onCreateView and
 * onDestroyView, so most callbacks check them for null.
 */
package com.cn.quadelia.view.fragment.home;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_HomeHeadRefresh;
import com.cn.quadelia.bean.Event_RefreshHomeStyle;
import com.cn.quadelia.bean.Home_AppIndexBean;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.presenter.HomeRecommendFragmentPresenter;
import com.cn.quadelia.presenter.impl.HomeRecommendFragmentPresenterImpl;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.recycler_listener.EndlessRecyclerOnScrollListener;
import com.cn.quadelia.view.adapter.home.HomeRecommendFragmentAdapter;
import com.cn.quadelia.view.fragment.common.BaseFragment;
import com.cn.quadelia.view.fragment.common.HomeRecommendFragmentView;
import com.cn.quadelia.view.goods.GoodsMsgActivity;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeRecommendFragment  extends BaseFragment implements HomeRecommendFragmentView {
    private static final String TAG = "HomeRecommendFragment";
    Unbinder unbinder;
    // Views are bound by HomeRecommendFragment$$ViewBinder
    RecyclerView recyclerViewHomeFragmentRecommend;
    PullDownRefreshFrameLayout pullDownRefreshHomeFragmentRecommend;
    MultiStateView multiStateViewHomeFragmentRecommend;
    /**
     * Items from every page loaded since the last page-1 result; onItemClick indexes it directly
     * by the position the adapter reports.
     */
    private List<Home_GoodsBean.DataBean.ListBean> goodsBeanList;
    private HomeRecommendFragmentAdapter homeRecommendFragmentAdapter;
    private HomeRecommendFragmentPresenter homeRecommendFragmentPresenter;
    /**
     * Page being requested or confirmed by the server: set to 1 on refresh and in initView, raised
     * before a load-more request and lowered again if that request fails.
     */
    private int nowPage = 0;
    /**
     * Header data kept here because setHeadeDate may run before initView has created the adapter.
     */
    private Home_AppIndexBean.DataBean.ApplyLinkBeanX mainHeadBean;


    public static HomeRecommendFragment newInstance() {
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_fragment_home_recommend,container,false);
        // Binding must come before initView, which uses the bound view fields at once.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields; presenter callbacks that arrive later return early through their
        // null checks.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // Each new view starts again at page 1 with an empty list, because it also gets a fresh
        // adapter.
        nowPage = 1;
        goodsBeanList = new ArrayList<>();
        homeRecommendFragmentAdapter = new HomeRecommendFragmentAdapter(getContext(),getChildFragmentManager());
        // Reapplies header data that arrived before this view existed.
        if(mainHeadBean != null)homeRecommendFragmentAdapter.setHeadDate(mainHeadBean);
        recyclerViewHomeFragmentRecommend.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerViewHomeFragmentRecommend.setAdapter(homeRecommendFragmentAdapter);
        homeRecommendFragmentPresenter = new HomeRecommendFragmentPresenterImpl(getContext(),this);
        // The answer arrives in setHomeRecommendGoods, or in initNoNetwork or showError on
        // failure.
        homeRecommendFragmentPresenter.setHomeRecommendGoods(0,nowPage);
        homeRecommendFragmentAdapter.setOnItemClickListener(new HomeRecommendFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked item is passed as a Serializable extra, so the cast fails unless the
                // item type implements Serializable.
                startActivity(new Intent(getActivity(),GoodsMsgActivity.class)
                        .putExtra("intent_msg_bean",(Serializable) goodsBeanList.get(position)));
            }

            @Override
            public void onLoadMoreClick() {
                // Moves the state to LOADING before the request, so a second click or scroll
                // cannot start another load-more while one is pending.
                if(homeRecommendFragmentAdapter.getLoadState() == homeRecommendFragmentAdapter.LOADING_COMPLETE){
                    homeRecommendFragmentAdapter.setLoadState(homeRecommendFragmentAdapter.LOADING);
                    nowPage++;
                    homeRecommendFragmentPresenter.setHomeRecommendGoods(0,nowPage);
                }
            }
        });

        recyclerViewHomeFragmentRecommend.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if(homeRecommendFragmentAdapter.getLoadState() == homeRecommendFragmentAdapter.LOADING_COMPLETE){
                    homeRecommendFragmentAdapter.setLoadState(homeRecommendFragmentAdapter.LOADING);
                    nowPage++;
                    homeRecommendFragmentPresenter.setHomeRecommendGoods(0,nowPage);
                }
            }
        });
        pullDownRefreshHomeFragmentRecommend.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only while the grid is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewHomeFragmentRecommend, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Notifies Event_HomeHeadRefresh subscribers, then reloads from page 1.
                EventBus.getDefault().post(new Event_HomeHeadRefresh());
                nowPage = 1;
                homeRecommendFragmentPresenter.setHomeRecommendGoods(0,nowPage);
            }
        });

        multiStateViewHomeFragmentRecommend.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onNetWorkClick() {
                // Retrying from the no-network or error screen restarts at page 1, the same way a
                // pull refresh does.
                showLoading(R.string.string_app_http_login_loading);
                nowPage = 1;
                EventBus.getDefault().post(new Event_HomeHeadRefresh());
                homeRecommendFragmentPresenter.setHomeRecommendGoods(0,nowPage);
            }

            @Override
            public void onErrorClick() {
                showLoading(R.string.string_app_http_login_loading);
                nowPage = 1;
                EventBus.getDefault().post(new Event_HomeHeadRefresh());
                homeRecommendFragmentPresenter.setHomeRecommendGoods(0,nowPage);
            }
        });
    }

    @Override
    public void setHomeRecommendGoods(Home_GoodsBean home_goodsBean) {
        // Returns early if the view was destroyed before the response arrived.
        if(pullDownRefreshHomeFragmentRecommend == null)return;
        pullDownRefreshHomeFragmentRecommend.getCloseRefresh(getActivity());
        if(home_goodsBean.getData().getList().size() > 0){
            // A non-empty page opens load-more again and shows the content.
            homeRecommendFragmentAdapter.setLoadState(homeRecommendFragmentAdapter.LOADING_COMPLETE);
            multiStateViewHomeFragmentRecommend.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            //有数据
            nowPage = home_goodsBean.getData().getPage();
            //如果是第一页，清空以前的数据
            if(nowPage == 1){
                // nowPage now holds the page number the server reported. A page-1 result replaces
                // the list; later pages are appended, so 20 items plus a page 2 with 10 items
                // gives 30.
                goodsBeanList.clear();
                goodsBeanList = new ArrayList<>();
            }
            goodsBeanList.addAll(home_goodsBean.getData().getList());
            homeRecommendFragmentAdapter.setList(goodsBeanList);
        }else {
            // LOADING_END is not LOADING_COMPLETE, so neither listener asks for more until a later
            // result with data restores the state.
            homeRecommendFragmentAdapter.setLoadState(homeRecommendFragmentAdapter.LOADING_END);
            // Here nowPage is not taken from the response. When it is 1, the old items are dropped
            // so the grid shows nothing.
            if(nowPage == 1){
                goodsBeanList.clear();
                goodsBeanList = new ArrayList<>();
                homeRecommendFragmentAdapter.setList(goodsBeanList);
            }
        }

    }

    @Override
    public void initNoNetwork() {
        if(multiStateViewHomeFragmentRecommend == null || pullDownRefreshHomeFragmentRecommend == null)return;
        multiStateViewHomeFragmentRecommend.setViewState(4);
        pullDownRefreshHomeFragmentRecommend.getCloseRefresh(getActivity());
        // Rolls back any pending load-more so it can be tried again.
        onLoadMoreFailed();
    }

    /**
     * Undoes a load-more only while the state is LOADING. For example, nowPage 3 becomes 2 and the
     * state goes back to LOADING_COMPLETE, so the next scroll requests page 3 again. Page 1 is
     * never lowered.
     */
    private void onLoadMoreFailed() {
        if(homeRecommendFragmentAdapter != null && homeRecommendFragmentAdapter.getLoadState() == homeRecommendFragmentAdapter.LOADING){
            if(nowPage > 1)nowPage--;
            homeRecommendFragmentAdapter.setLoadState(homeRecommendFragmentAdapter.LOADING_COMPLETE);
        }
    }

    /**
     * Turns pull-to-refresh on or off; does nothing while the view does not exist.
     */
    public void getRefresh(boolean b) {
        if(pullDownRefreshHomeFragmentRecommend == null)return;
        pullDownRefreshHomeFragmentRecommend.setEnabled(b);
        pullDownRefreshHomeFragmentRecommend.setClickable(b);
    }

    /**
     * Stores the header before passing it on, so an adapter created later in initView still
     * receives it.
     */
    public void setHeadeDate(Home_AppIndexBean.DataBean.ApplyLinkBeanX applyLinkBeanX) {
        this.mainHeadBean = applyLinkBeanX;
        if(homeRecommendFragmentAdapter != null)homeRecommendFragmentAdapter.setHeadDate(mainHeadBean);
    }

    /**
     * Paints the refresh layout with a left-to-right gradient built from the colors carried by the
     * event.
     */
    @Subscribe
    public void onEventRefreshHomeStyle(Event_RefreshHomeStyle event_refreshHomeStyle) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColors(event_refreshHomeStyle.getVibrantColors());
        gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        pullDownRefreshHomeFragmentRecommend.setBackground(gd);
    }

    @Override
    public void showLoading(int stringId) {
        show_Loading(stringId);
    }

    @Override
    public void hideLoading(boolean b, String networkMsg) {
        if (pullDownRefreshHomeFragmentRecommend != null)pullDownRefreshHomeFragmentRecommend.getCloseRefresh(getActivity());
    }

    @Override
    public void updateLoading(boolean b, String networkMsg) {
        // Chooses the icon from b: the success icon when true, the failure icon when false.
        update_loading(networkMsg,b?R.drawable.icon_toast_succeed:R.drawable.icon_toast_defeat);
    }


    @Override
    public void hideLoading() {
        if(pullDownRefreshHomeFragmentRecommend != null)pullDownRefreshHomeFragmentRecommend.getCloseRefresh(getActivity());
    }

    @Override
    public void showError(String msg) {
        // Only a failure on page 1 switches the grid to the error state; a failed later page keeps
        // the items already shown.
        if(nowPage == 1){
            if(multiStateViewHomeFragmentRecommend != null)multiStateViewHomeFragmentRecommend.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        onLoadMoreFailed();
        CustomToast.showLong(msg);
    }
}
