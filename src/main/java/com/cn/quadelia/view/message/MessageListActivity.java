/*
 * Shows the notices of one message type in a pull-to-refresh list, opens a tapped notice's article
 * in a web view, and reports back how many unread notices were opened. onCreate binds the views,
 * initBase stores the launching Intent, and initView reads the type and title from it and asks the
 * presenter for the list. The presenter answers through getMessageList or showError, and both
 * close the refresh header and switch the MultiStateView. noticleListBeanList is shared by the
 * item click handler and getMessageList, and getFinsh returns msgReadNum as the activity result on
 * both exit paths.
 */
package com.cn.quadelia.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.AppMessage_NoticeListBean;
import com.cn.quadelia.presenter.MessageListPresenter;
import com.cn.quadelia.presenter.impl.MessageListPresenterImpl;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.view.WebViewActivity;
import com.cn.quadelia.view.adapter.MessageListRecyclerAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.MessageListView;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:消息列表
 */
public class MessageListActivity extends BaseActivity implements MessageListView {
    public static final String INTENT_MESSAGE_TITLE = "intent_message_title";
    public static final String INTENT_MESSAGE_TYPE = "intent_message_type";
    /**
     * Result extra that carries msgReadNum back to the caller.
     */
    public static final String INTENT_MESSAGE_READNUM = "intent_message_readnum";
    RecyclerView recyclerViewMessageList;
    PullDownRefreshFrameLayout pullDownRefreshMessageList;
    MultiStateView multiStateViewMessageList;
    private String typeMessage;//消息类型
    private Intent intent;
    private MessageListPresenter messageListPresenter;
    private MessageListRecyclerAdapter messageListRecyclerAdapter;
    private List<AppMessage_NoticeListBean.DataBean.NoticleListBean> noticleListBeanList;
    /**
     * Counts notices switched from unread to read during this visit, starting at 0 in initView.
     */
    private int msgReadNum;//消息已读的数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_message_list);
        ButterKnife.bind(this);
        // initBase must run before initView, because initView dereferences the intent field that
        // initBase assigns.
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFinsh();
            }
        });
        intent = getIntent();
    }

    @Override
    protected void initView() {
        msgReadNum = 0;
        typeMessage = intent.getStringExtra(INTENT_MESSAGE_TYPE);
        setHeaderTitle(intent.getStringExtra(INTENT_MESSAGE_TITLE));
        noticleListBeanList = new ArrayList<>();
        messageListRecyclerAdapter = new MessageListRecyclerAdapter(this);
        recyclerViewMessageList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMessageList.setAdapter(messageListRecyclerAdapter);
        messageListPresenter = new MessageListPresenterImpl(this, this);//消息列表
        messageListPresenter.getNoticeList(false, typeMessage);
        messageListRecyclerAdapter.setOnItemClickListener(new MessageListRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only an unread item (is_read 0) changes the counters; tapping an item that is
                // already read just opens it.
                if (noticleListBeanList.get(position).getIs_read() == 0) {
                    msgReadNum++;
                    noticleListBeanList.get(position).setIs_read(1);
                    // Lowers the stored unread badge count by one, clamped at zero: a stored 3
                    // becomes 2, and a stored 1, 0 or negative value becomes 0.
                    int msgNum = CustomSP.getInt("app_message_number");
                    if (msgNum - 1 <= 0) {
                        msgNum = 0;
                    } else {
                        msgNum = msgNum - 1;
                    }
                    CustomSP.putInt("app_message_number", msgNum);//消息未读数量
                    // Hands the list to the adapter again so the item is redrawn as read.
                    messageListRecyclerAdapter.setList(noticleListBeanList);
                }
                // The article opens whether or not the notice was unread, using the item's
                // notice_article as the web view URL.
                startActivity(new Intent(MessageListActivity.this, WebViewActivity.class).
                        putExtra("webview_title", getResources().getString(R.string.string_title_message_detail))
                        .putExtra("webview_url", noticleListBeanList.get(position).getNotice_article()));
            }
        });
        // Error and network retry behave the same: show the loading state, then request the list
        // again.
        multiStateViewMessageList.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                multiStateViewMessageList.setViewState(MultiStateView.VIEW_STATE_LOADING);
                messageListPresenter.getNoticeList(false, typeMessage);
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewMessageList.setViewState(MultiStateView.VIEW_STATE_LOADING);
                messageListPresenter.getNoticeList(false, typeMessage);
            }
        });
        pullDownRefreshMessageList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The RecyclerView, not the content argument, decides whether a pull may start, so
                // a refresh begins only when the list cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewMessageList, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh repeats the same request as the first load.
                messageListPresenter.getNoticeList(false, typeMessage);
            }
        });
    }

    @Override
    public void getMessageList(AppMessage_NoticeListBean bean) {
        // The refresh header is closed first, so it stops on both the non-empty and the empty
        // answer.
        pullDownRefreshMessageList.getCloseRefresh(this);
        // An empty answer only switches to the empty state; the previous items stay in
        // noticleListBeanList and in the adapter.
        if (bean.getData().getNoticle_list().size() > 0) {
            multiStateViewMessageList.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            noticleListBeanList.clear();
            // The field now points to a new list, and the adapter receives this new reference
            // through setList.
            noticleListBeanList = new ArrayList<>();
            noticleListBeanList.addAll(bean.getData().getNoticle_list());
            messageListRecyclerAdapter.setList(noticleListBeanList);
        } else {
            multiStateViewMessageList.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the header back button, so the read count is always
        // returned; super is not called for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getFinsh();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The result is always RESULT_OK, even when msgReadNum is 0.
     */
    private void getFinsh() {
        Intent intent = new Intent();
        intent.putExtra(INTENT_MESSAGE_READNUM, msgReadNum);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showLoading(int types) {
        show_Loading(types);
    }

    @Override
    public void hideLoading(boolean b, String msg) {
        // b selects the success or the failure icon shown with msg.
        cancel_loading(msg, b ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean b, String msg) {
        update_loading(msg, b ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String msg) {
        // An error closes the refresh, shows the error state whose click handlers retry the load,
        // and shows the message in a toast.
        pullDownRefreshMessageList.getCloseRefresh(this);
        multiStateViewMessageList.setViewState(MultiStateView.VIEW_STATE_ERROR);
        CustomToast.showLong(msg);
    }
}
