/*
 * Lists the current user's live sessions page by page, with pull-to-refresh, endless scrolling and
 * retry from the error view. Every load goes through LiveManagePresenter.getLiveList with the
 * stored user_id and nowPage, and the presenter answers through the LiveManageView callbacks,
 * chiefly getLiveList(bean) and showError. nowPage is the shared state: refresh and retry reset it
 * to 1, load-more raises it only when the adapter's load state is LOADING_COMPLETE, and the result
 * callback uses it to choose between replacing and appending rows. The header icon opens
 * LiveProfitActivity and the add button opens LivePreparedActivity.
 */
package com.cn.quadelia.view.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Live_ListBean;
import com.cn.quadelia.presenter.LiveManagePresenter;
import com.cn.quadelia.presenter.impl.LiveManagePresenterImpl;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.recycler_listener.EndlessRecyclerOnScrollListener;
import com.cn.quadelia.view.adapter.LiveManageAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.LiveManageView;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播管理
 */
public class LiveManageActivity extends BaseActivity implements LiveManageView, View.OnClickListener {
    private static final String TAG = "LiveManageActivity";

    RecyclerView recyclerViewLiveManage;
    LinearLayout linearLayoutLiveManageAdd;
    PullDownRefreshFrameLayout pullDownRefreshLiveManage;
    MultiStateView multiStateViewLiveManage;
    /**
     * Rows gathered across every page loaded so far; the adapter is given this list, so positions
     * from item clicks index into it.
     */
    private List<Live_ListBean.DataBean.LiveListBean> beanList;
    private LiveManageAdapter liveManageAdapter;
    private LiveManagePresenter liveManagepresenter;
    /**
     * Page number of the latest request, starting at 1.
     */
    private int nowPage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_live_manage);
        ButterKnife.bind(this);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(R.string.string_app_title_live_manage);
        setHeaderRightIcon(R.drawable.icon_live_manage_wallet, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveManageActivity.this.startActivity(new Intent(LiveManageActivity.this, LiveProfitActivity.class));
            }
        });
        // The activity implements View.OnClickListener, and its onClick handles the query dialog's
        // ok and cancel ids.
        showUpPop_query(LiveManageActivity.this);
    }

    @Override
    protected void initView() {
        //初始化
        nowPage = 1;
        // Created before the first request, so the result callback can append to it directly.
        beanList = new ArrayList<>();
        liveManageAdapter = new LiveManageAdapter(this);
        recyclerViewLiveManage.setLayoutManager(new LinearLayoutManager(LiveManageActivity.this));
        recyclerViewLiveManage.setAdapter(liveManageAdapter);

        //P层初始化
        liveManagepresenter = new LiveManagePresenterImpl(this, LiveManageActivity.this);
        liveManagepresenter.getLiveList(CustomSP.getString("user_id"), nowPage);

        liveManageAdapter.setOnItemClickListener(new LiveManageAdapter.OnItemClickListener() {

            @Override
            public void onWatchClick(int position) {
                // Concatenating with an empty string turns live_id into the String extra that
                // LiveMsgActivity receives.
                startActivity(new Intent(LiveManageActivity.this, LiveMsgActivity.class).putExtra("intent_msg_live_id", "" + beanList.get(position).getLive_id()));
            }

            @Override
            public void onDeleteClick(int position) {
                textViewDialogQueryContent.setText(R.string.string_app_query_delete);
                // Shows the query popup centred over the list with the delete prompt.
                popupWindow_query.showAtLocation(recyclerViewLiveManage, Gravity.CENTER, 0, 0);
            }

            @Override
            public void onLoadMoreClick() {
                // Only a LOADING_COMPLETE state allows the next page, so after an empty page sets
                // LOADING_END further taps request nothing. For example, with page 2 loaded and
                // the state complete, a tap sets nowPage to 3 and requests page 3.
                if (liveManageAdapter.getLoadState() == liveManageAdapter.LOADING_COMPLETE) {
                    nowPage = nowPage + 1;
                    liveManagepresenter.getLiveList(CustomSP.getString("user_id"), nowPage);
                }
            }
        });

        //多状态
        multiStateViewLiveManage.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {

                // Retrying from either the error or the network state shows loading and restarts
                // at page 1, so the result replaces the list.
                multiStateViewLiveManage.setViewState(MultiStateView.VIEW_STATE_LOADING);
                nowPage = 1;
                liveManagepresenter.getLiveList(CustomSP.getString("user_id"), nowPage);
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewLiveManage.setViewState(MultiStateView.VIEW_STATE_LOADING);
                nowPage = 1;
                liveManagepresenter.getLiveList(CustomSP.getString("user_id"), nowPage);
            }
        });

        //滑动监听
        recyclerViewLiveManage.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (liveManageAdapter.getLoadState() == liveManageAdapter.LOADING_COMPLETE) {
                    nowPage = nowPage + 1;
                    liveManagepresenter.getLiveList(CustomSP.getString("user_id"), nowPage);
                }
            }
        });

        //下拉刷新
        pullDownRefreshLiveManage.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the RecyclerView itself rather than the content view, so a pull starts a
                // refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewLiveManage, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh resets to page 1; getLiveList then clears and replaces the rows instead
                // of appending.
                nowPage = 1;
                liveManagepresenter.getLiveList(CustomSP.getString("user_id"), nowPage);
            }
        });
    }


    /**
     * Called from the binder's click listener; only the add button's id leads anywhere.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_live_manage_add:
                startActivity(new Intent(LiveManageActivity.this, LivePreparedActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_dialog_query_ok:
                // Both dialog buttons simply dismiss the popup.
                popupWindow_query.dismiss();
                break;
            case R.id.textView_dialog_query_canel:
                popupWindow_query.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void getLiveList(Live_ListBean bean) {
        // Every result ends any pull-to-refresh in progress, whether or not rows came back.
        pullDownRefreshLiveManage.getCloseRefresh(LiveManageActivity.this);
        // Example: page 1 with 10 rows replaces the list, page 2 with 10 rows appends to make 20,
        // and an empty page 3 sets LOADING_END while the 20 rows and the content state stay.
        if (bean.getData().getLive_list().size() > 0) {
            multiStateViewLiveManage.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            if (nowPage == 1) {
                // Clearing empties the list the adapter was last given; a fresh list then collects
                // page 1 before setList hands it over.
                beanList.clear();
                beanList = new ArrayList<>();
            }
            beanList.addAll(bean.getData().getLive_list());
            liveManageAdapter.setList(beanList);
        } else {
            // An empty page marks the end of paging, which blocks both load-more paths.
            liveManageAdapter.setLoadState(liveManageAdapter.LOADING_END);
            if (nowPage == 1) {
                beanList.clear();
                beanList = new ArrayList<>();
                // The empty state appears only when the first page has no rows; an empty later
                // page leaves the existing list on screen.
                multiStateViewLiveManage.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }

    @Override
    public void showLoading(int textType) {
        show_Loading(textType);
    }

    @Override
    public void hideLoading(boolean type, String message) {
        // The flag picks the success or failure icon shown with the message.
        cancel_loading(message, type ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean type, String message) {
        update_loading(message, type ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String error) {
        // On failure the refresh is closed and the error state shown, whose retry clicks restart
        // from page 1.
        pullDownRefreshLiveManage.getCloseRefresh(LiveManageActivity.this);
        multiStateViewLiveManage.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }
}
