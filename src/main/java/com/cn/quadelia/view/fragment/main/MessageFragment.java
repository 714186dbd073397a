package com.cn.quadelia.view.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.AppMessage_NoticeTypeBean;
import com.cn.quadelia.presenter.MessageFragmentPresenter;
import com.cn.quadelia.presenter.impl.MessageFragmentPresenterImpl;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.view.adapter.MessageRecyclerAdapter;
import com.cn.quadelia.view.fragment.common.BaseFragment;
import com.cn.quadelia.view.fragment.common.MessageFragmentView;
import com.cn.quadelia.view.message.MessageListActivity;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows the notice types as a list. Tapping a row opens MessageListActivity, and on return that
 * row's read_count is lowered by the number the list screen reports back.
 */
public class MessageFragment extends BaseFragment implements MessageFragmentView {

    private static final String TAG = "MessageFragment";
    /**
     * onActivityResult acts only on this request code and RESULT_OK, so results from other
     * launched screens are ignored.
     */
    private static final int REQUEST_READNUM = 1001;

    @BindView(R.id.recyclerView_message)
    RecyclerView recyclerViewMessage;
    @BindView(R.id.pull_down_refresh_message)
    PullDownRefreshFrameLayout pullDownRefreshMessage;
    @BindView(R.id.multiStateView_message)
    MultiStateView multiStateViewMessage;
    Unbinder unbinder;
    /**
     * Index of the last tapped row. onActivityResult uses it to pick the entry whose count it
     * changes.
     */
    private int position;
    private List<AppMessage_NoticeTypeBean.DataBean.NoticleTypeBean> noticleTypeBeans;
    private MessageRecyclerAdapter messageRecyclerAdapter;
    private MessageFragmentPresenter messageFragmentPresenter;

    public static MessageFragment newInstance(){
        return new MessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_activity_message, container, false);

        TextView textViewCommonHeaderTitle = view.findViewById(R.id.textView_common_header_title);
        textViewCommonHeaderTitle.setVisibility(View.VISIBLE);
        textViewCommonHeaderTitle.setText(getResources().getString(R.string.string_title_message));

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {

        noticleTypeBeans = new ArrayList<>();
        //获取资讯列表适配器
        messageRecyclerAdapter = new MessageRecyclerAdapter(getContext());
        recyclerViewMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewMessage.setAdapter(messageRecyclerAdapter);

        messageFragmentPresenter = new MessageFragmentPresenterImpl(getContext(), this);

        final Timer timer = new Timer();
        // The first getCheckLogin call runs 500 ms after initView, not inside it.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // TimerTask.run executes on the Timer's own background thread, so the call is
                // handed to the UI thread before it touches views.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getCheckLogin(getActivity());
                    }
                });
            }
        }, 500);

        messageRecyclerAdapter.setOnItemClickListener(new MessageRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Saved before launching so the returned read count is applied to this same row.
                MessageFragment.this.position = position;
                // The type id is sent as a string, so id 3 arrives as "3".
                startActivityForResult(new Intent(getContext(), MessageListActivity.class)
                        .putExtra("intent_message_type", noticleTypeBeans.get(position).getId() + "")
                        .putExtra("intent_message_title", noticleTypeBeans.get(position).getName()),REQUEST_READNUM);
            }
        });

        //重试事件
        multiStateViewMessage.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                // The error and no-network retries do the same thing: show loading and request the
                // types again with false.
                multiStateViewMessage.setViewState(MultiStateView.VIEW_STATE_LOADING);
                messageFragmentPresenter.getAppMessageNoticeType(false);
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewMessage.setViewState(MultiStateView.VIEW_STATE_LOADING);
                messageFragmentPresenter.getAppMessageNoticeType(false);
            }
        });

        pullDownRefreshMessage.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the RecyclerView is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewMessage, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                messageFragmentPresenter.getAppMessageNoticeType(false);
            }
        });
    }

    @Override
    public void getMessage(AppMessage_NoticeTypeBean appMessage_noticeTypeBean) {
        // The refresh header is closed on every result, including an empty one.
        pullDownRefreshMessage.getCloseRefresh(getActivity());
        // An empty type list shows the empty state and leaves the adapter's previous rows in
        // place.
        if (appMessage_noticeTypeBean.getData().getNoticle_type().size() > 0) {
            multiStateViewMessage.setViewState(MultiStateView.VIEW_STATE_CONTENT);

            noticleTypeBeans.clear();
            noticleTypeBeans = new ArrayList<>();
            noticleTypeBeans.addAll(appMessage_noticeTypeBean.getData().getNoticle_type());
            messageRecyclerAdapter.setList(noticleTypeBeans);
        }else {
            multiStateViewMessage.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_READNUM){
            int readNum = data.getIntExtra("intent_message_readnum", 0);
            Log.d(TAG, "readNum:" + readNum);
            int i;
            // The count is clamped at zero. With read_count 5, readNum 2 gives 3, while readNum 5
            // or 7 gives 0.
            if (noticleTypeBeans.get(position).getNotice().getRead_count() - readNum > 0){
                i = noticleTypeBeans.get(position).getNotice().getRead_count() - readNum;
            }else {
                i = 0;
            }
            noticleTypeBeans.get(position).getNotice().setRead_count(i);
            // The same list is passed back so the adapter redraws the changed count.
            messageRecyclerAdapter.setList(noticleTypeBeans);
        }
    }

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
        // The error state replaces the list. Tapping it retries through the listener set in
        // initView.
        multiStateViewMessage.setViewState(MultiStateView.VIEW_STATE_ERROR);
        CustomToast.showLong(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the three bound view fields are null.
        unbinder.unbind();
    }
}
