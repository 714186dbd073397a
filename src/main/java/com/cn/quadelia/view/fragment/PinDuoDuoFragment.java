/*
 * Shows a paged, pull-to-refresh list of goods for one category and opens a detail screen when an
 * item is tapped. onCreateView binds the views and calls initView. initView builds the adapter and
 * presenter, requests page 1, and sets up click, scroll-end, retry and pull listeners that all
 * request pages through the same presenter. Results arrive through the view methods getPddGoods
 * and showError, which reset or extend the shared goodsBeanList and the multi-state view.
 * onDestroyView unbinds the views, and those callbacks then find null fields and skip view work.
 */
package com.cn.quadelia.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.bean.Home_PddGoodsBean;
import com.cn.quadelia.presenter.PinDuoDuoFragmentPresenter;
import com.cn.quadelia.presenter.impl.PinDuoDuoFragmentPresenterImpl;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.recycler_listener.EndlessRecyclerOnScrollListener;
import com.cn.quadelia.view.adapter.PddGoodsAdapter;
import com.cn.quadelia.view.fragment.common.BaseFragment;
import com.cn.quadelia.view.fragment.common.PinDuoDuoFragmentView;
import com.cn.quadelia.view.goods.GoodsMsgActivity;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PinDuoDuoFragment extends BaseFragment implements PinDuoDuoFragmentView {
    private static final String TAG = PinDuoDuoFragment.class.getSimpleName();

    // 视图由 PinDuoDuoFragment$$ViewBinder 绑定
    RecyclerView recyclerViewFragmentPinDuoDuo;
    PullDownRefreshFrameLayout pullDownRefreshFragmentPinDuoDuo;
    MultiStateView multiStateViewFragmentPinDuoDuo;
    /**
     * Kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    private PinDuoDuoFragmentPresenter pinDuoDuoFragmentPresenter;
    private PddGoodsAdapter pddGoodsAdapter;
    /**
     * Collects items across loaded pages. Item clicks index into it by adapter position, so it
     * must match what the adapter shows.
     */
    private List<Home_PddGoodsBean.DataBean.ListBean> goodsBeanList;
    private static final String INTENT_MSG_CLASSIFY = "intent_msg_classify";
    /**
     * Holds the page last requested, or the page reported by the last non-empty response. A value
     * of 1 means a fresh list.
     */
    private int nowPage = 0;
    private String classify;


    /**
     * Stores the category in the arguments bundle rather than in a field, so the system restores
     * it when it recreates the fragment.
     */
    public static PinDuoDuoFragment newInstance(String classify) {
        PinDuoDuoFragment pinDuoDuoFragment = new PinDuoDuoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_MSG_CLASSIFY, classify);
        pinDuoDuoFragment.setArguments(bundle);
        return pinDuoDuoFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_fragment_pin_duo_duo, container, false);
        // Binding must happen before initView, which uses the bound fields right away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @Override
    protected void initView() {
        // Without arguments, classify stays null and that null is passed to every request.
        if (getArguments() != null) {
            classify = getArguments().getString(INTENT_MSG_CLASSIFY);
        }
        // The loading state stays until a response switches it to content, empty or error.
        multiStateViewFragmentPinDuoDuo.setViewState(MultiStateView.VIEW_STATE_LOADING);
        nowPage = 1;
        goodsBeanList = new ArrayList<>();
        pddGoodsAdapter = new PddGoodsAdapter(getContext());
        recyclerViewFragmentPinDuoDuo.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewFragmentPinDuoDuo.setAdapter(pddGoodsAdapter);
        pinDuoDuoFragmentPresenter = new PinDuoDuoFragmentPresenterImpl(getContext(), this);
        //请求商品数据
        pinDuoDuoFragmentPresenter.getPddGoods(classify, nowPage);
        pddGoodsAdapter.setOnItemClickListener(new PddGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Copies the tapped item's fields into the goods bean type the detail screen reads
                // from the intent extra. Volume becomes a string, so 250 becomes "250".
                Home_GoodsBean.DataBean.ListBean listBean = new Home_GoodsBean.DataBean.ListBean();
                listBean.setTao_id(goodsBeanList.get(position).getTao_id());
                listBean.setTitle(goodsBeanList.get(position).getTao_title());
                listBean.setTao_title(goodsBeanList.get(position).getTao_title());
                listBean.setUser_type(goodsBeanList.get(position).getUser_type());
                listBean.setSize(goodsBeanList.get(position).getSize());
                listBean.setQuanhou_jiage(goodsBeanList.get(position).getQuanhou_jiage());
                listBean.setCoupon_info_money(goodsBeanList.get(position).getCoupon_info_money());
                listBean.setVolume(goodsBeanList.get(position).getVolume() + "");
                listBean.setTkfee3(goodsBeanList.get(position).getTkfee3());
                listBean.setShop_title(goodsBeanList.get(position).getShop_title());
                listBean.setPict_url(goodsBeanList.get(position).getPict_url());
                listBean.setSmall_images(goodsBeanList.get(position).getSmall_images());
                listBean.setZhibo_url(goodsBeanList.get(position).getZhibo_url());
                listBean.setCoupon_end_time(goodsBeanList.get(position).getCoupon_end_time());
                listBean.setUser_type_logo(goodsBeanList.get(position).getUser_type_logo());
                listBean.setType_name(goodsBeanList.get(position).getType_name());
                listBean.setVolume_suffix(goodsBeanList.get(position).getVolume_suffix());
                listBean.setMember_reward(goodsBeanList.get(position).getMember_reward());
                listBean.setLowest_member_reward(goodsBeanList.get(position).getLowest_member_reward());
                listBean.setPredict_money(goodsBeanList.get(position).getPredict_money());
                startActivity(new Intent(getContext(), GoodsMsgActivity.class).putExtra("intent_msg_bean", listBean));
            }

            @Override
            public void onLoadMoreClick() {
                // Requests only when the adapter's load state equals LOADING_COMPLETE. Any other
                // state, such as LOADING_END after an empty page, leaves nowPage unchanged.
                if (pddGoodsAdapter.getLoadState() == pddGoodsAdapter.LOADING_COMPLETE) {
                    //请求更多数据
                    nowPage++;
                    pinDuoDuoFragmentPresenter.getPddGoods(classify, nowPage);
                }

            }
        });


        multiStateViewFragmentPinDuoDuo.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {//网络加载异常点击
                // A retry after a failure restarts from page 1, so a successful response replaces
                // the whole list.
                multiStateViewFragmentPinDuoDuo.setViewState(MultiStateView.VIEW_STATE_LOADING);
                nowPage = 1;
                pinDuoDuoFragmentPresenter.getPddGoods(classify, nowPage);
            }

            @Override
            public void onNetWorkClick() {//网络不可用点击
                // Does the same reset as onErrorClick, for the no-network state.
                multiStateViewFragmentPinDuoDuo.setViewState(MultiStateView.VIEW_STATE_LOADING);
                nowPage = 1;
                pinDuoDuoFragmentPresenter.getPddGoods(classify, nowPage);
            }
        });

        recyclerViewFragmentPinDuoDuo.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Uses the same guard as the load-more footer. Both paths increment nowPage before
                // the response arrives.
                if (pddGoodsAdapter.getLoadState() == pddGoodsAdapter.LOADING_COMPLETE) {
                    nowPage++;
                    pinDuoDuoFragmentPresenter.getPddGoods(classify, nowPage);
                }
            }
        });
        pullDownRefreshFragmentPinDuoDuo.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the recycler view rather than the passed content view, so a pull starts a
                // refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewFragmentPinDuoDuo, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reloads page 1. The list is replaced only when a non-empty response arrives, and
                // an empty one switches to the empty state.
                nowPage = 1;
                pinDuoDuoFragmentPresenter.getPddGoods(classify, nowPage);
            }
        });
    }

    @Override
    public void getPddGoods(Home_PddGoodsBean home_pddGoodsBean) {
        // A null view means onDestroyView has already unbound the views, so a late response is
        // dropped.
        if (pullDownRefreshFragmentPinDuoDuo == null) {
            return;
        }
        // Closes the refresh indicator on every response, whether or not it carries items.
        pullDownRefreshFragmentPinDuoDuo.getCloseRefresh(getActivity());
        if (home_pddGoodsBean.getData().getList().size() > 0) {
            multiStateViewFragmentPinDuoDuo.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // From here nowPage follows the page the server reports; after a scroll request for
            // page 3, the response sets it to whatever page it carries.
            nowPage = home_pddGoodsBean.getData().getPage();
            // Page 1 starts a new list, so a refresh or retry replaces earlier pages instead of
            // appending to them.
            if (nowPage == 1) {//当前是新的请求并且有数据
                //清除上一次加载的数据
                goodsBeanList.clear();
                goodsBeanList = new ArrayList<>();
            }
            goodsBeanList.addAll(home_pddGoodsBean.getData().getList());
            pddGoodsAdapter.setList(goodsBeanList);
        } else {//没有数据了
            pddGoodsAdapter.setLoadState(pddGoodsAdapter.LOADING_END);
            if (nowPage == 1) {//当前是新的请求并且没有数据
                //清除上一次加载的数据
                goodsBeanList.clear();
                goodsBeanList = new ArrayList<>();
                multiStateViewFragmentPinDuoDuo.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }


    /**
     * 加载的UI界面
     */
    @Override
    public void showLoading(int msg) {
        show_Loading(msg);
    }


    /**
     * 加载成功关闭UI界面
     */
    @Override
    public void hideLoading(boolean isSuccess, String msg) {
        // Passes the base class's dismiss routine the message plus the success icon when isSuccess
        // is true, otherwise the failure icon.
        cancel_loading(msg, isSuccess ? com.cn.quadelia.R.drawable.icon_toast_succeed :
                R.drawable.icon_toast_defeat);
    }


    /**
     * 更新loading
     */
    @Override
    public void updateLoading(boolean isSuccess, String msg) {
        // Makes the same icon choice as hideLoading, but updates the loading UI instead of
        // dismissing it.
        update_loading(msg, isSuccess ? com.cn.quadelia.R.drawable.icon_toast_succeed :
                R.drawable.icon_toast_defeat);
    }


    /**
     * 加载完成关闭当前的LOADING UI界面
     */
    @Override
    public void hideLoading() {
        cancel_loading();
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showError(String message) {
        // This can arrive after the views are unbound; the toast is still shown in that case.
        if (multiStateViewFragmentPinDuoDuo != null) {
            multiStateViewFragmentPinDuoDuo.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        CustomToast.showLong(message);
    }


    /**
     * 销毁当前的View
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which getPddGoods and showError test before they use them.
        unbinder.unbind();
    }
}
