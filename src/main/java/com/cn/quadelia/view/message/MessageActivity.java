/*
 * Shows the message centre: a list of notice types loaded through the presenter, which can be
 * reloaded by a pull-down or by tapping the error or network state of the MultiStateView.
 * getMessage fills the adapter or shows the empty state, while showError only ends the refresh and
 * shows a toast. Tapping a row records its position and opens MessageListActivity for a result,
 * and the returned read number is then subtracted from that row's count. Half a second after
 * setup, a one-shot timer also runs getCheckLogin on the UI thread.
 */
package com.cn.quadelia.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.AppMessage_NoticeTypeBean;
import com.cn.quadelia.presenter.MessagePresenter;
import com.cn.quadelia.presenter.impl.MessagePresenterImpl;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.view.adapter.MessageRecyclerAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.MessageView;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity implements MessageView {

    private static final String TAG = "MessageActivity";

    RecyclerView recyclerViewMessage;
    MultiStateView multiStateViewMessage;
    PullDownRefreshFrameLayout pullDownRefreshMessage;

    private MessagePresenter messagePresenter;
    /**
     * Backs the adapter. getMessage replaces its contents and onActivityResult edits the entry at
     * position.
     */
    private List<AppMessage_NoticeTypeBean.DataBean.NoticleTypeBean> noticleTypeBeans;
    private MessageRecyclerAdapter messageRecyclerAdapter;
    /**
     * Only results that carry this request code are applied to the row's count.
     */
    private final static int REQUEST_READNUM = 1001;
    /**
     * Index of the row tapped last. The list is not searched again when the result arrives, so
     * this index must still point at the same entry.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_message);
        ButterKnife.bind(this);

        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(getResources().getString(R.string.string_title_message));
    }

    @Override
    protected void initView() {
        noticleTypeBeans = new ArrayList<>();
        messageRecyclerAdapter = new MessageRecyclerAdapter(this);
        recyclerViewMessage.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMessage.setAdapter(messageRecyclerAdapter);
        messagePresenter = new MessagePresenterImpl(MessageActivity.this, this);
        messagePresenter.getAppMessageNoticeType(true);


        // Timer runs its task on a background thread, hence the runOnUiThread. Cancelling inside
        // run ends the timer's thread after this single execution.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getCheckLogin(MessageActivity.this);
                    }
                });
            }
        }, 500);


        messageRecyclerAdapter.setOnItemClickListener(new MessageRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {//消息列表
                MessageActivity.this.position = position;
                // The position is stored first because onActivityResult receives no row index; the
                // type id is sent as a String built by concatenation with an empty string.
                startActivityForResult(new Intent(MessageActivity.this, MessageListActivity.class)
                        .putExtra("intent_message_type", noticleTypeBeans.get(position).getId() + "")
                        .putExtra("intent_message_title", noticleTypeBeans.get(position).getName()), REQUEST_READNUM);
            }
        });

        multiStateViewMessage.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                // 3: loading state
                multiStateViewMessage.setViewState(MultiStateView.VIEW_STATE_LOADING);
                // Retrying from either the error state or the network state reloads with false,
                // the same argument the pull refresh uses, whereas the first load in initView
                // passes true.
                messagePresenter.getAppMessageNoticeType(false);
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewMessage.setViewState(MultiStateView.VIEW_STATE_LOADING);
                messagePresenter.getAppMessageNoticeType(false);
            }
        });

        pullDownRefreshMessage.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when recyclerViewMessage cannot scroll further up; the
                // check uses it rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewMessage, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                messagePresenter.getAppMessageNoticeType(false);
            }
        });
    }

    @Override
    public void getMessage(AppMessage_NoticeTypeBean bean) {
        // The refresh indicator is closed first so that it ends whether or not the response holds
        // any types.
        pullDownRefreshMessage.getCloseRefresh(this);
        if (bean.getData().getNoticle_type().size() > 0) {
            // 0: content state
            multiStateViewMessage.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The list is rebuilt from the response and handed to the adapter. An empty response
            // leaves the old entries in noticleTypeBeans and only switches the view state.
            noticleTypeBeans.clear();
            noticleTypeBeans = new ArrayList<>();
            noticleTypeBeans.addAll(bean.getData().getNoticle_type());
            messageRecyclerAdapter.setList(noticleTypeBeans);
        } else {
            // 2: empty state
            multiStateViewMessage.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result, or one with another request code, changes nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_READNUM) {
            int readNum = data.getIntExtra("intent_message_readnum", 0);
            Log.d(TAG, "readNum:" + readNum);

            int num = 0;
            // The count is clamped at zero: with a stored count of 5 and readNum 3 it becomes 2,
            // and with readNum 7 it becomes 0 rather than -2.
            if (noticleTypeBeans.get(position).getNotice().getRead_count() - readNum > 0) {
                num = noticleTypeBeans.get(position).getNotice().getRead_count() - readNum;
            }
            noticleTypeBeans.get(position).getNotice().setRead_count(num);
            // The edited list is handed back to the adapter so the row reflects the new count.
            messageRecyclerAdapter.setList(noticleTypeBeans);
        }
    }

    @Override
    public void showLoading(int resId) {
        show_Loading(resId);
    }

    @Override
    public void hideLoading(boolean ok, String content) {
        // ok chooses the success or failure icon that is passed with content to cancel_loading.
        cancel_loading(content, ok ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean ok, String content) {
        update_loading(content, ok ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String msg) {
        // Unlike a failed load in LiveProfitActivity, an error here only ends the pull indicator,
        // shows a toast and keeps the current view state.
        pullDownRefreshMessage.getCloseRefresh(this);
        CustomToast.showLong(msg);
    }

}
