/*
 * Shows a paged list of fans and customers, filtered by identity group and a search keyword, with
 * a bottom popup that lists the groups. The request state lives in now_page, identity_group_id and
 * editTextKeyword. Each trigger (group pick, load-more click or scroll, search key, clear icon,
 * retry) sets these fields and calls the presenter's getCustomList. The presenter answers through
 * the FansCustomerView callbacks: getIdentityCount fills the group popup and its label,
 * getCustomList replaces or appends pages, and showError rolls back a failed next page. A next
 * page is requested only while the list adapter's load state is LOADING_COMPLETE.
 */
package com.cn.quadelia.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Userinfo_FansCustomerBean;
import com.cn.quadelia.bean.Userinfo_IdentityCountBean;
import com.cn.quadelia.presenter.FansCustomerPresenter;
import com.cn.quadelia.presenter.impl.FansCustomerPresenterImpl;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.EditTextChangeListener;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.utils.recycler_listener.EndlessRecyclerOnScrollListener;
import com.cn.quadelia.view.adapter.FansCustomerAdapter;
import com.cn.quadelia.view.adapter.FansCustomerTypeAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.FansCustomerView;
import com.cn.quadelia.widget.MultiStateView;

import java.util.ArrayList;
import java.util.List;

public class FansCustomerActivity extends BaseActivity implements FansCustomerView, View.OnClickListener {

    private static final String TAG = "FansCustomerActivity";
    EditText editTextFansCustomer;
    TextView textViewFansCustomerType;
    TextView textViewFansCustomerScreen;
    RecyclerView recyclerViewFansCustomer;
    MultiStateView multiStateViewFansCustomer;
    ImageView imageViewFansCustomerSearchClear;
    LinearLayout linearLayoutFansCustomerScreen;
    private RecyclerView recyclerDialogFansCustomer;
    private TextView textViewDialogFansCustomerCancel;

    /**
     * Keyword sent with each list request; it tracks the edit box on every text change but is only
     * sent when some trigger issues a request.
     */
    private String editTextKeyword;
    /**
     * Empty until a list response supplies search text; once it is non-empty, later responses no
     * longer touch the hint.
     */
    private String editTextHint;
    /**
     * The page last requested, or after a successful response the page the server reported; a
     * value of 1 means the list is replaced rather than appended.
     */
    private int now_page = 0;
    private FansCustomerPresenter fansCustomerPresenter;

    /**
     * Groups from the last identity-count response; their positions match the popup adapter's
     * rows, which onSelectTypeClick relies on when it indexes by position.
     */
    private List<Userinfo_IdentityCountBean.DataBean> callbackBeanList;
    private FansCustomerTypeAdapter fansCustomerTypeAdapter;
    /**
     * Group filter as text; "0" is both the starting and the cleared value, and it is compared
     * with each group's id converted to text to choose the label.
     */
    private String identity_group_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_fans_customer);
        // Binding must come before initView, which dereferences the bound view fields.
        ButterKnife.bind(this);
        initBase();
        initView();
        SystemUtils.hideKeyboard(this, editTextFansCustomer);
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderTitle(getResources().getString(R.string.string_title_fans_customer));
        setHeaderBack();
        showUpPop_view(R.style.PopupWindow_Bottom);
    }

    private List<Userinfo_FansCustomerBean.DataBean.ListBean> customBeanList;
    private FansCustomerAdapter fansCustomerAdapter;

    @Override
    protected void initView() {
        // Starting state for the first request: page 1, no keyword, group "0".
        editTextKeyword = "";
        editTextHint = "";
        now_page = 1;
        identity_group_id = "0";

        //初始化弹窗view内容
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.module_dialog_custom_view_fans_customer, null, false);
        // The inflated group picker fills the base-class dialog container, which the screen and
        // cancel handlers then show and dismiss as popupWindow_view.
        linearLayoutDialogCustomView.addView(viewDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayoutDialogCustomView.setGravity(Gravity.FILL_HORIZONTAL);
        recyclerDialogFansCustomer = (RecyclerView) viewDialog.findViewById(R.id.recycler_dialog_fans_customer);
        textViewDialogFansCustomerCancel = (TextView) viewDialog.findViewById(R.id.textView_dialog_fans_customer_cancel);
        textViewDialogFansCustomerCancel.setOnClickListener(this);

        callbackBeanList = new ArrayList<>();
        fansCustomerTypeAdapter = new FansCustomerTypeAdapter(this);
        //设置适配器及布局管理器
        recyclerDialogFansCustomer.setLayoutManager(new LinearLayoutManager(this));
        recyclerDialogFansCustomer.setAdapter(fansCustomerTypeAdapter);

        customBeanList = new ArrayList<>();
        fansCustomerAdapter = new FansCustomerAdapter(this);
        //设置适配器及布局管理器
        recyclerViewFansCustomer.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewFansCustomer.setAdapter(fansCustomerAdapter);

        //先获取身份分组
        fansCustomerPresenter = new FansCustomerPresenterImpl(this, this);
        // The two requests are issued back to back; their results come back separately through the
        // getIdentityCount and getCustomList callbacks below.
        fansCustomerPresenter.getIdentityCount();
        //再获取粉丝客户列表
        fansCustomerPresenter.getCustomList(false, now_page, identity_group_id, editTextKeyword);

        fansCustomerTypeAdapter.setOnItemClickListener(new FansCustomerTypeAdapter.OnItemClickListener() {
            @Override
            public void onSelectTypeClick(int position) {
                // Picking a group clears the keyword and the clear icon and restarts at page 1;
                // the label reads name(total), so a group named A with total 12 shows A(12).
                identity_group_id = callbackBeanList.get(position).getGroup_id() + "";
                popupWindow_view.dismiss();
                now_page = 1;
                editTextKeyword = "";
                editTextFansCustomer.setText(editTextKeyword);
                imageViewFansCustomerSearchClear.setVisibility(View.GONE);
                fansCustomerPresenter.getCustomList(true, now_page, identity_group_id, editTextKeyword);
                textViewFansCustomerType.setText(callbackBeanList.get(position).getName() + "(" + callbackBeanList.get(position).getGroup_total() + ")");

            }
        });

        fansCustomerAdapter.setOnItemClickListener(new FansCustomerAdapter.OnItemClickListener() {
            @Override
            public void onLoadMoreClick() {
                //加载状态: 1 加载中, 2 可加载更多
                if (fansCustomerAdapter.getLoadState() == fansCustomerAdapter.LOADING_COMPLETE) {
                    // Worked example: with page 1 loaded and state LOADING_COMPLETE, a click sets
                    // LOADING and requests page 2; further clicks or scrolls are ignored until
                    // getCustomList or showError changes the state.
                    fansCustomerAdapter.setLoadState(fansCustomerAdapter.LOADING);
                    now_page = now_page + 1;
                    fansCustomerPresenter.getCustomList(false, now_page, identity_group_id, editTextKeyword);
                }
            }

            @Override
            public void onItemClick(int position) {
            }
        });

        recyclerViewFansCustomer.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Uses the same state gate as the load-more click, so a scroll and a click cannot
                // both request the same page.
                if (fansCustomerAdapter.getLoadState() == fansCustomerAdapter.LOADING_COMPLETE) {
                    fansCustomerAdapter.setLoadState(fansCustomerAdapter.LOADING);
                    now_page = now_page + 1;
                    fansCustomerPresenter.getCustomList(false, now_page, identity_group_id, editTextKeyword);
                }
            }
        });

        multiStateViewFansCustomer.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                //3: 加载中
                multiStateViewFansCustomer.setViewState(MultiStateView.VIEW_STATE_LOADING);
                // Retry from the error or network state reloads page 1 with the current group and
                // keyword.
                now_page = 1;
                fansCustomerPresenter.getCustomList(false, now_page, identity_group_id, editTextKeyword);
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewFansCustomer.setViewState(MultiStateView.VIEW_STATE_LOADING);
                now_page = 1;
                fansCustomerPresenter.getCustomList(false, now_page, identity_group_id, editTextKeyword);
            }
        });

        //编辑框内容改变监听
        EditTextChangeListener editTextChangeListener = new EditTextChangeListener();
        editTextChangeListener.getListener(new EditTextChangeListener.EditorLister() {
            @Override
            public void onListener(String name) {
                // The keyword is re-read from the field and trimmed; the clear icon is shown only
                // when JudgeDataIsEmpty.getString accepts it.
                editTextKeyword = editTextFansCustomer.getText().toString().trim();
                imageViewFansCustomerSearchClear.setVisibility(JudgeDataIsEmpty.getString(editTextKeyword) ? View.VISIBLE : View.GONE);
            }
        });
        editTextFansCustomer.addTextChangedListener(editTextChangeListener);
        editTextFansCustomer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //发送键、完成键或回车键
                if ((actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) && JudgeDataIsEmpty.getString(editTextKeyword)) {
                    SystemUtils.hideKeyboard(FansCustomerActivity.this, editTextFansCustomer);
                    now_page = 1;
                    fansCustomerPresenter.getCustomList(false, now_page, identity_group_id, editTextKeyword);
                }
                return false;
            }
        });
    }

    //用户身份分组数量回调
    @Override
    public void getIdentityCount(Userinfo_IdentityCountBean bean) {
        // Replaces the group list as a whole. The loop does not stop at the first match, so the
        // last group whose id text equals identity_group_id sets the label. If no group matches,
        // the label is left as it was.
        callbackBeanList = bean.getData();
        //显示当前选中身份分组的名称及数量
        if (JudgeDataIsEmpty.getList(callbackBeanList)) {
            for (int i = 0; i < callbackBeanList.size(); i++) {
                if (identity_group_id.equals(callbackBeanList.get(i).getGroup_id() + "")) {
                    textViewFansCustomerType.setText(callbackBeanList.get(i).getName() + "(" + callbackBeanList.get(i).getGroup_total() + ")");
                }
            }
        }
        fansCustomerTypeAdapter.setList(callbackBeanList);
    }

    //粉丝客户列表回调
    @Override
    public void getCustomList(Userinfo_FansCustomerBean bean) {
        // The hint is taken once from the first response whose search text is non-empty.
        if (editTextHint.equals("")) {
            editTextHint = bean.getData().getSearch_txt();
            editTextFansCustomer.setHint(editTextHint);
        }

        if (JudgeDataIsEmpty.getList(bean.getData().getList())) {
            //0: 内容
            multiStateViewFansCustomer.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The server's page overrides the local counter; page 1 discards the old items, so a
            // new filter or search replaces the list while later pages append to it.
            now_page = bean.getData().getPage();
            if (now_page == 1) {
                customBeanList.clear();
                customBeanList = new ArrayList<>();
            }
            customBeanList.addAll(bean.getData().getList());
            fansCustomerAdapter.setList(customBeanList);
            // Returning to LOADING_COMPLETE reopens the gate used by the scroll and load-more
            // handlers.
            if (fansCustomerAdapter.getLoadState() == fansCustomerAdapter.LOADING) {
                fansCustomerAdapter.setLoadState(fansCustomerAdapter.LOADING_COMPLETE);
            }
        } else if (now_page > 1) {
            //3: 没有更多数据
            fansCustomerAdapter.setLoadState(fansCustomerAdapter.LOADING_END);
        } else {
            //2: 空数据
            multiStateViewFansCustomer.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    /**
     * Receives both bound clicks. The screen text opens the group popup at the bottom. The clear
     * icon resets the keyword and the group to "0", reloads page 1, and restores the group-"0"
     * label from the cached groups.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_fans_customer_screen:
            case R.id.textView_fans_customer_screen:
                popupWindow_view.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.imageView_fans_customer_search_clear:
                now_page = 1;
                identity_group_id = "0";
                editTextKeyword = "";
                editTextFansCustomer.setText("");
                imageViewFansCustomerSearchClear.setVisibility(View.GONE);
                fansCustomerPresenter.getCustomList(false, now_page, identity_group_id, editTextKeyword);
                if (JudgeDataIsEmpty.getList(callbackBeanList)) {
                    for (int i = 0; i < callbackBeanList.size(); i++) {
                        if (identity_group_id.equals(callbackBeanList.get(i).getGroup_id() + "")) {
                            textViewFansCustomerType.setText(callbackBeanList.get(i).getName() + "(" + callbackBeanList.get(i).getGroup_total() + ")");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_dialog_fans_customer_cancel:
                popupWindow_view.dismiss();
                break;
        }
    }

    @Override
    public void showLoading(int msg) {
        show_Loading(msg);
    }

    @Override
    public void hideLoading(boolean success, String error) {
        // The success flag picks the succeed or defeat icon shown as the loading toast closes with
        // the given message.
        cancel_loading(error, success ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean success, String msg) {
        update_loading(msg, success ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String msg) {
        // A first-page failure replaces the content with the error state, whose retry handlers
        // reload page 1. A later-page failure steps the page back and shows a toast, so loaded
        // items stay visible.
        if (now_page == 1) {
            //1: 错误
            multiStateViewFansCustomer.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            // Worked example: if the request for page 2 fails while loading, now_page goes back to
            // 1 and the state returns to LOADING_COMPLETE, so the next scroll asks for page 2
            // again.
            if (fansCustomerAdapter.getLoadState() == fansCustomerAdapter.LOADING) {
                now_page = now_page - 1;
                fansCustomerAdapter.setLoadState(fansCustomerAdapter.LOADING_COMPLETE);
            }
            CustomToast.showLong(msg);
        }
    }
}
