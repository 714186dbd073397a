/*
 * Shows one section of the live hall as a two-column grid of live rooms, loaded page by page
 * through a presenter. The type value read from the arguments picks which presenter request
 * getRequestData sends. The presenter answers through the LiveHallView callbacks: page 1 replaces
 * the list and later pages append to it. Pull-to-refresh, error retry and returning OK from a live
 * room all reset now_page to 1 before requesting, while scrolling to the end or tapping load-more
 * advances it. The view bindings and the EventBus registration are created in onCreateView and
 * released in onDestroyView.
 */
package com.cn.quadelia.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Live_ListBean;
import com.cn.quadelia.presenter.LiveHallPresenter;
import com.cn.quadelia.presenter.impl.LiveHallPresenterImpl;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.recycler_listener.EndlessRecyclerOnScrollListener;
import com.cn.quadelia.view.adapter.LiveHallItemAdapter;
import com.cn.quadelia.view.common.LiveHallView;
import com.cn.quadelia.view.fragment.common.BaseFragment;
import com.cn.quadelia.view.live.LivePullActivity;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveHallItemFragment extends BaseFragment implements LiveHallView {

    private static final String TAG = "LiveHallItemFragment";
    /*------------------------------------ 常量 END ----------------------------------------------*/

    private static final String INTENT_MSG_TYPE = "intent_msg_type";
    /*------------------------------------ Intent传来的数据 END ----------------------------------------------*/

    RecyclerView recyclerViewFragmentLiveHallItem;
    /**
     * These fields stay package-visible because the binder in the same package assigns them and
     * nulls them. They are null before onCreateView and again after onDestroyView.
     */
    PullDownRefreshFrameLayout pullDownRefreshFragmentLiveHallItem;
    MultiStateView multiStateViewFragmentLiveHallItem;

    /**
     * Set in onCreateView and used in onDestroyView to null the view fields.
     */
    Unbinder unbinder;
    /*------------------------------------ 控件 END ----------------------------------------------*/

    private LiveHallPresenter liveHallPresenter;

    /**
     * Any value other than 0, 1 or 2 makes getRequestData send nothing, so the grid is never
     * filled.
     */
    private int type;//首页的状态 0、关注 1、最新 2、附近

    private LiveHallItemAdapter liveHallItemAdapter;//适配器

    /**
     * Backing list handed to the adapter through setList. A page-1 reply replaces it with a fresh
     * instance, so the adapter must be given the list again each time.
     */
    private List<Live_ListBean.DataBean.LiveListBean> liveBeanList;

    /**
     * The callbacks read this when a reply arrives, not when the request is sent: a value of 1
     * means replace the list, anything higher means append.
     */
    private int now_page;//当前页
    /*------------------------------------ 数据变量 END ----------------------------------------------*/

    private static final int REQUEST_REFRESH = 1001;//直播页返回后刷新的请求码

    /**
     * 开启LiveHallItemFragment
     *
     * @param type 当前状态
     */
    public static LiveHallItemFragment newInstance(int type) {
        LiveHallItemFragment fragment = new LiveHallItemFragment();
        Bundle bundle = new Bundle();
        // Stored in the arguments rather than in a field, so the type survives when the system
        // recreates the fragment and initView can read it back.
        bundle.putInt(INTENT_MSG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_fragment_live_hall_item, container, false);
        // Binding must come before initView, because initView immediately uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Registered once per view creation; onDestroyView unregisters it. EventBus rejects
        // registering the same subscriber twice, so these two calls must stay paired.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        // Without arguments, type keeps its default of 0 and the fragment behaves as the follow
        // list.
        if (getArguments() != null) {
            type = getArguments().getInt(INTENT_MSG_TYPE);
        }
        // Reset on every view creation, so a recreated view starts again from page 1 with an empty
        // list.
        now_page = 1;//当前页
        liveBeanList = new ArrayList<>();
        liveHallItemAdapter = new LiveHallItemAdapter(getContext());
        recyclerViewFragmentLiveHallItem.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewFragmentLiveHallItem.setAdapter(liveHallItemAdapter);

        liveHallPresenter = new LiveHallPresenterImpl(getContext(), this);
        // Initial page-1 request. For type 0 when not logged in, it sets the empty state instead
        // of sending anything.
        getRequestData();
        //item点击事件
        liveHallItemAdapter.setOnItemClickListener(new LiveHallItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens a room only when the login check passes. The request code brings the user
                // back to onActivityResult, which reloads page 1 on RESULT_OK.
                if (getCheckLogin(getActivity())) {
                    // The live id is passed as a string, converted by concatenation.
                    startActivityForResult(new Intent(getContext(), LivePullActivity.class)
                            .putExtra("intent_msg_live_id", liveBeanList.get(position).getLive_id() + ""), REQUEST_REFRESH);
                }
            }

            //点击加载更多
            @Override
            public void onLoadMoreClick() {
                // The page advances only while the adapter reports LOADING_COMPLETE. Any other
                // state, such as the LOADING_END set by an empty reply, leaves now_page unchanged
                // and sends no request.
                if (liveHallItemAdapter.getLoadState() == liveHallItemAdapter.LOADING_COMPLETE) {
                    now_page++;
                    getRequestData();
                }
            }
        });

        //空白页的点击事件
        multiStateViewFragmentLiveHallItem.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                // Shows the loading state before asking again for page 1, so the error view is not
                // left on screen while the retry runs.
                multiStateViewFragmentLiveHallItem.setViewState(MultiStateView.VIEW_STATE_LOADING);
                now_page = 1;
                getRequestData();
            }

            //点击网络空白页的点击事件
            @Override
            public void onNetWorkClick() {
                // Same recovery as the error retry: switch to loading, reset to page 1, request
                // again.
                multiStateViewFragmentLiveHallItem.setViewState(MultiStateView.VIEW_STATE_LOADING);
                now_page = 1;
                getRequestData();
            }
        });

        //recyclerView上拉监听
        recyclerViewFragmentLiveHallItem.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The same guard as the load-more click, so scrolling and tapping follow one
                // paging rule.
                if (liveHallItemAdapter.getLoadState() == liveHallItemAdapter.LOADING_COMPLETE) {
                    now_page++;
                    getRequestData();
                }
            }
        });

        //下拉刷新监听
        pullDownRefreshFragmentLiveHallItem.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the RecyclerView rather than the content view passed in, so a pull starts
                // only when the grid is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewFragmentLiveHallItem, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Only the page is reset here; the page-1 reply in the callback is what replaces
                // the old list.
                now_page = 1;
                getRequestData();
            }
        });
    }

    //未登陆页面在其它跳转页面返回，进行的重新刷新数据
    @Subscribe
    public void onEventNotLoggedIn(Event_LoginRefresh event) {
        //如果type等于零的话，说明为关注刷新数据
        if (type == 0) {
            // Requests the current now_page without resetting it. If the user has paged to 3, the
            // reply for page 3 is appended; a reply for page 1 replaces the list.
            if (getCheckLogin()) {
                liveHallPresenter.getFollowLiveList(now_page);
            } else {
                multiStateViewFragmentLiveHallItem.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }

    //根据type判断是请求那个界面的数据
    private void getRequestData() {
        // Routes the request by type: 0 needs a login, while 1 and 2 request straight away.
        switch (type) {
            case 0:
                if (getCheckLogin()) {
                    liveHallPresenter.getFollowLiveList(now_page);
                } else {
                    // No request is sent here, so no callback will follow to change this state.
                    multiStateViewFragmentLiveHallItem.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
                break;
            case 1:
                liveHallPresenter.getLiveList(now_page);
                break;
            case 2:
                liveHallPresenter.getNearbyList(now_page);
                break;
        }
    }

    @Override
    public void getFollowLiveList(Live_ListBean bean) {//关注列表
        // A reply that comes after the view is gone has nothing to show.
        if (pullDownRefreshFragmentLiveHallItem == null) {
            return;
        }
        // The refresh header is closed before the result is checked, so it closes for both content
        // and empty replies.
        pullDownRefreshFragmentLiveHallItem.getCloseRefresh(getActivity());
        // Example: page 1 returns 10 rooms, so the list holds 10. Page 2 returns 10 more and
        // setList receives all 20. An empty page 3 then keeps the 20 and marks LOADING_END.
        if (bean.getData().getLive_list().size() > 0) {
            multiStateViewFragmentLiveHallItem.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // Clearing and then reallocating means the old list object is emptied as well. The
            // adapter receives the new instance only in setList below.
            if (now_page == 1) {
                liveBeanList.clear();
                liveBeanList = new ArrayList<>();
            }
            liveBeanList.addAll(bean.getData().getLive_list());
            //设置适配器
            liveHallItemAdapter.setList(liveBeanList);
        } else {
            // An empty reply marks the end of the data, which blocks both load-more paths. On page
            // 1 it also switches the state view to empty.
            liveHallItemAdapter.setLoadState(liveHallItemAdapter.LOADING_END);
            if (now_page == 1) {
                liveBeanList.clear();
                liveBeanList = new ArrayList<>();
                // The adapter is not given the new empty list here; only the state view changes to
                // empty.
                multiStateViewFragmentLiveHallItem.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }

    @Override
    public void getLiveList(Live_ListBean bean) {//最新
        // Same late-reply guard as in the follow callback.
        if (pullDownRefreshFragmentLiveHallItem == null) {
            return;
        }
        pullDownRefreshFragmentLiveHallItem.getCloseRefresh(getActivity());
        // Here the content branch is chosen by JudgeDataIsEmpty.getList, while the other two
        // callbacks test size() > 0. Otherwise the page handling is the same.
        if (JudgeDataIsEmpty.getList(bean.getData().getLive_list())) {
            multiStateViewFragmentLiveHallItem.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            if (now_page == 1) {
                liveBeanList.clear();
                liveBeanList = new ArrayList<>();
            }
            liveBeanList.addAll(bean.getData().getLive_list());
            //设置适配器
            liveHallItemAdapter.setList(liveBeanList);
        } else {
            liveHallItemAdapter.setLoadState(liveHallItemAdapter.LOADING_END);
            if (now_page == 1) {
                liveBeanList.clear();
                liveBeanList = new ArrayList<>();
                multiStateViewFragmentLiveHallItem.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }

    @Override
    public void getNearbyList(Live_ListBean bean) {//附近
        // Same late-reply guard and the same replace-or-append logic as the follow callback.
        if (pullDownRefreshFragmentLiveHallItem == null) {
            return;
        }
        pullDownRefreshFragmentLiveHallItem.getCloseRefresh(getActivity());
        if (bean.getData().getLive_list().size() > 0) {
            multiStateViewFragmentLiveHallItem.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            if (now_page == 1) {
                liveBeanList.clear();
                liveBeanList = new ArrayList<>();
            }
            liveBeanList.addAll(bean.getData().getLive_list());
            //设置适配器
            liveHallItemAdapter.setList(liveBeanList);
        } else {
            liveHallItemAdapter.setLoadState(liveHallItemAdapter.LOADING_END);
            if (now_page == 1) {
                liveBeanList.clear();
                liveBeanList = new ArrayList<>();
                multiStateViewFragmentLiveHallItem.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK reloads the grid; a cancelled return leaves the current list and page as
        // they are.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_REFRESH:
                    // Resets to page 1, then dispatches by type exactly as getRequestData does.
                    now_page = 1;//当前页
                    //根据type判断是请求那个界面的数据
                    switch (type) {
                        case 0:
                            if (getCheckLogin()) {
                                liveHallPresenter.getFollowLiveList(now_page);
                            } else {
                                multiStateViewFragmentLiveHallItem.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            }
                            break;
                        case 1:
                            liveHallPresenter.getLiveList(now_page);
                            break;
                        case 2:
                            liveHallPresenter.getNearbyList(now_page);
                            break;
                    }
                    break;
            }
        }
        // Called for every request code and result, so the base class still sees results this
        // fragment ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading(int msg) {
        show_Loading(msg);
    }

    @Override
    public void hideLoading(boolean bool, String msg) {
        // The flag picks either the success icon or the failure icon for the closing toast.
        cancel_loading(msg, bool ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean bool, String msg) {
        // Same icon choice as hideLoading, applied to a toast that is still showing.
        update_loading(msg, bool ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String msg) {
        // Errors that arrive after onDestroyView find the view fields null, so they stop here.
        if (pullDownRefreshFragmentLiveHallItem == null) {
            return;
        }
        pullDownRefreshFragmentLiveHallItem.getCloseRefresh(getActivity());
        // The error state's click handler retries from page 1, so this is how the user recovers.
        multiStateViewFragmentLiveHallItem.setViewState(MultiStateView.VIEW_STATE_ERROR);
        CustomToast.showLong(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the null checks in the callbacks depend on.
        unbinder.unbind();
        // Matches the register call in onCreateView, so the next view creation can register again
        // and this fragment stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
