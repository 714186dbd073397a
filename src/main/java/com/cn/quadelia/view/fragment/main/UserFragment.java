/*
 * Shows the user profile page: header, balance and income figures, a tool grid and an order-status
 * row, switched between logged-in and logged-out layouts. initView builds both adapters and the
 * presenter, then initLoginStateView paints cached values from CustomSP and asks the presenter for
 * fresh data. That data comes back through getUser and getMytool. EventBus events from other
 * screens trigger reloads or count updates, while onResume repaints from the cache without
 * fetching. Bound clicks reach onViewClicked, which copies the invitation code, posts the
 * membership apply link, launches a mini program or opens an activity, mostly after a login check.
 */
package com.cn.quadelia.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Event_MainMenu;
import com.cn.quadelia.bean.Event_RefreshOrderNum;
import com.cn.quadelia.bean.Event_RefreshTool;
import com.cn.quadelia.bean.Event_RefreshUser;
import com.cn.quadelia.bean.Home_MytoolBean;
import com.cn.quadelia.bean.Home_UserBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.UserFragmentPresenter;
import com.cn.quadelia.presenter.impl.UserFragmentPresenterImpl;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomStatusBar;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.utils.share.CustomWXShare;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.adapter.UserFragmentMytoolAdapter;
import com.cn.quadelia.view.adapter.UserOrderAdapter;
import com.cn.quadelia.view.bill.BillListActivity;
import com.cn.quadelia.view.fragment.common.BaseFragment;
import com.cn.quadelia.view.fragment.common.UserFragmentView;
import com.cn.quadelia.view.money.BalanceActivity;
import com.cn.quadelia.view.order.IncomeOrderActivity;
import com.cn.quadelia.view.order.ShopOrderActivity;
import com.cn.quadelia.view.set.SetActivity;
import com.cn.quadelia.view.set.UserMsgActivity;
import com.cn.quadelia.view.set.UserQrcodeActivity;
import com.cn.quadelia.widget.CustomRecyclerView;
import com.cn.quadelia.widget.CustomScrollView;
import com.cn.quadelia.widget.glideTransform.GlideCircleTransform;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * UserFragmentView is the presenter's callback interface. OnClickListener is used only for the
 * membership badge, which is registered at runtime rather than by the binder.
 */
public class UserFragment extends BaseFragment implements UserFragmentView, View.OnClickListener {

    private static final String TAG = "UserFragment";
    /**
     * This field and the other view fields down to relativeLayoutUserinfoProfitProblem are filled
     * by the view binder in onCreateView. They are null again after onDestroyView.
     */
    ImageView imageViewUserinfoHeadicon;
    TextView textViewUserinfoNickname;
    TextView textViewUserinfoCode;
    TextView textViewUserinfoCodeCopy;
    LinearLayout linearLayoutUserinfoCode;
    ImageView imageViewUserinfoSet;
    LinearLayout linearLayoutUserinfoQrcode;
    TextView textViewUserinfoBalance;
    LinearLayout linearLayoutUserinfoBalance;
    TextView textViewUserinfoAccumulatedIncome;
    LinearLayout linearLayoutUserinfoAccumulatedIncome;
    TextView textViewUserinfoXibi;
    LinearLayout linearLayoutUserinfoXibi;
    TextView textViewUserinfoProfitToday;
    LinearLayout linearLayoutUserinfoProfitToday;
    TextView textViewUserinfoProfitYesterday;
    LinearLayout linearLayoutUserinfoProfitYesterday;
    TextView textViewUserinfoProfitMonth;
    LinearLayout linearLayoutUserinfoProfitMonth;
    TextView textViewUserinfoProfitNoSettled;
    LinearLayout linearLayoutUserinfoProfitNoSettled;
    LinearLayout linearLayoutUserinfoOrderAll;
    TextView textViewUserinfoLogin;
    RelativeLayout relativeLayoutUserinfoBg;
    ImageView imageViewUserinfoBalanceHint;
    ImageView imageViewUserinfoAccumulatedIncomeHint;
    ImageView imageViewUserinfoXibiHint;
    ImageView imageViewUserinfoProfitTodayHint;
    ImageView imageViewUserinfoProfitYesterdayHint;
    ImageView imageViewUserinfoProfitMonthHint;
    ImageView imageViewUserinfoProfitNoSettledHint;
    CustomScrollView scrollViewUserinfo;
    PullDownRefreshFrameLayout pullDownRefreshUserinfo;
    LinearLayout linearLayoutUserinfoProfitProblem;
    LinearLayout linearLayoutUserinfoProfitOrderMsg;
    CustomRecyclerView recyclerViewUserFragmentOrder;
    RelativeLayout relativeLayoutUserFragmentOrder;
    View viewUserFragmentOrder;
    View viewUserFragmentOrderEnd;
    ImageView imageViewUserinfoVip;
    TextView textViewUserinfoVip;
    LinearLayout linearLayoutUserinfoVip;
    TextView textViewUserinfoLevelTitle;
    TextView textViewUserinfoLevelContent;
    TextView textViewUserinfoLevelQuery;
    CustomRecyclerView recyclerViewUserFragmentMytool;
    TextView textViewUserFragmentMytool;
    View viewUserFragmentMytool;
    TextView textViewUserinfoOrderAll;
    ImageView imageViewUserinfoLevelBg;
    FrameLayout frameLayoutUserinfoLevel;
    ImageView imageViewUserinfoBg;
    TextView textViewUserOfficialAccountContent;
    TextView textViewUserOfficialAccountNow;
    LinearLayout linearLayoutUserOfficialAccount;
    RelativeLayout relativeLayoutUserinfoProfitProblem;

    private UserFragmentPresenter userFragmentPresenter;
    private UserOrderAdapter userOrderAdapter;
    /**
     * Order-status entries shown in the order grid, capped at five by getMytool. getUser and
     * onEventRefreshOrderNum update counts in place rather than replacing entries.
     */
    private List<Home_MytoolBean.DataBean.OrderListBean.DataListBean> orderGroupBeanList;

    Unbinder unbinder;
    private UserFragmentMytoolAdapter userFragmentMytoolAdapter;
    /**
     * Tool items in adapter order. The item click listener posts the entry at the clicked
     * position, so this must stay in sync with what the adapter was given.
     */
    private List<Event_MainMenu> mytoolBeanList;
    private Home_UserBean.DataBean.VipBean vipBean;  //超级创客信息
    /**
     * Latest subscription block from getUser. The official-account click handler reads it.
     */
    private Home_UserBean.DataBean.SubscribeBean subscribeBean;
    private boolean isBoolRealName;
    /**
     * Kept so the accumulated-income click can pass the bill filter. It is null until getUser
     * delivers a history total.
     */
    private Home_UserBean.DataBean.HistoryTotalBean historyTotalBean;
    /**
     * One-shot flag set by a refresh event. getUser reads it to force a fresh background image and
     * then resets it.
     */
    private boolean boolRefreshUserBg;

    public static UserFragment newInstance() {
        UserFragment mUserFragment = new UserFragment();
        return mUserFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.module_fragment_user, container, false);
        // Binding must come before initView, which dereferences the bound fields straight away.
        unbinder = ButterKnife.bind(this, view);
        // Registered after binding so that handlers which touch bound views and the presenter only
        // run once both exist. The fragment stays registered while its view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Sets up adapters, the presenter and listeners, and starts the first data load.
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy rather than onDestroyView, matching the isRegistered guard
        // that avoids a second registration when the view is rebuilt.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEventNotLoggedIn(Event_LoginRefresh event_loginRefresh) {
        // A false state clears all stored user values, so the repaint below takes the logged-out
        // branch whenever getCheckLogin depends on them.
        if (!event_loginRefresh.isStateBool())
            CustomSP.clearDate();
        // Without a view, onResume redraws the header from the stored values.
        if (getView() == null) return;
        // Repaints with isGetData true; when still logged in this also refetches user data.
        initLoginStateView();
    }

    @Subscribe
    public void onEventRefreshUser(Event_RefreshUser event_refreshUser) {
        // Stored before the view check so a rebuilt view still cache-busts the background on its
        // next getUser.
        boolRefreshUserBg = event_refreshUser.isBoolRefreshUserBg();
        // Without a view, initView loads the user again when the view is rebuilt.
        if (getView() == null) return;
        userFragmentPresenter.getUser();
    }

    @Subscribe
    public void onEventRefreshTool(Event_RefreshTool event_refreshTool) {
        // Skipped when there is no view, because getMytool would write into unbound fields.
        // initView fetches tools anyway when the view is rebuilt.
        if (getView() == null) return;
        userFragmentPresenter.getMytool();
    }

    @Subscribe
    public void onEventRefreshOrderNum(Event_RefreshOrderNum event_refreshOrderNum) {
        // Compares the event's type string with each entry's numeric status as text, so status 2
        // matches "2". Only the first match is updated, and an unmatched type changes nothing.
        for (int i = 0; i < orderGroupBeanList.size(); i++) {
            if (event_refreshOrderNum.getOrderType().equals("" + orderGroupBeanList.get(i).getStatus())) {
                orderGroupBeanList.get(i).setTotal_num(event_refreshOrderNum.getTotal_num());
                userOrderAdapter.setList(orderGroupBeanList);
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // false repaints from cached CustomSP values only, so returning to the page makes no
        // network request.
        initLoginStateView(false);
    }

    @Override
    protected void initView() {
        // Fresh lists are created on every view creation, so data from a previous view is not
        // reused.
        mytoolBeanList = new ArrayList<>();
        userFragmentMytoolAdapter = new UserFragmentMytoolAdapter(getContext());
        // Tool grid with four columns.
        recyclerViewUserFragmentMytool.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewUserFragmentMytool.setAdapter(userFragmentMytoolAdapter);

        // Created before initLoginStateView below, which may call userFragmentPresenter.getUser.
        userFragmentPresenter = new UserFragmentPresenterImpl(getContext(), this);

        orderGroupBeanList = new ArrayList<>();
        userOrderAdapter = new UserOrderAdapter(getContext(), orderGroupBeanList);
        // Five columns, matching the five-entry cap that getMytool applies to the order list.
        recyclerViewUserFragmentOrder.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerViewUserFragmentOrder.setAdapter(userOrderAdapter);
        // mytoolBeanList is still empty here, so initLoginStateView does not request tools itself.
        // The explicit getMytool call on the next line makes the first request.
        initLoginStateView();
        userFragmentPresenter.getMytool();
        userFragmentMytoolAdapter.setOnItemClickListener(new UserFragmentMytoolAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards against a click on a position the list no longer holds after getMytool
                // replaced it.
                if (mytoolBeanList.size() > position)
                    EventBus.getDefault().post(mytoolBeanList.get(position));
            }
        });
        pullDownRefreshUserinfo.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the scroll view instead of the content argument, so a pull starts only
                // when the scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollViewUserinfo, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull while logged out ends immediately, because that branch closes and
                // disables the refresh layout.
                initLoginStateView();
            }
        });
        userOrderAdapter.setOnItemClickListener(new UserOrderAdapter.OnItemClickListener() {
            @Override
            public void onHomeMenuClick(int position, Home_MytoolBean.DataBean.OrderListBean.DataListBean dataListBean) {
                // The order screen opens only when getCheckLogin(getActivity()) returns true.
                if (getCheckLogin(getActivity())) {
                    Intent intent = new Intent(getContext(), ShopOrderActivity.class);
                    // Maps statuses 0 to 7 to the order-type extra; for example status 3 sends
                    // "wait_receive". Any other status opens the order screen with no type extra.
                    switch (dataListBean.getStatus()) {
                        case 0:  // wait_pay: 待付款
                            intent.putExtra("intent_msg_order_type", "wait_pay");
                            break;
                        case 1:  // wait_support: 待成团
                            intent.putExtra("intent_msg_order_type", "wait_support");
                            break;
                        case 2:  // wait_delivery: 待发货
                            intent.putExtra("intent_msg_order_type", "wait_delivery");
                            break;
                        case 3:  // wait_receive: 待收货
                            intent.putExtra("intent_msg_order_type", "wait_receive");
                            break;
                        case 4:  // wait_evaluate: 待评价
                            intent.putExtra("intent_msg_order_type", "wait_evaluate");
                            break;
                        case 5:  // customer_service: 售后
                            intent.putExtra("intent_msg_order_type", "customer_service");
                            break;
                        case 6:  // completed: 已完成
                            intent.putExtra("intent_msg_order_type", "completed");
                            break;
                        case 7:  // invalid_order
                            intent.putExtra("intent_msg_order_type", "invalid_order");
                            break;
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Flips each element between its logged-in and logged-out form. Values, nickname, code,
     * settings, QR and badge show when logged in; the login prompt and the seven hint images show
     * when logged out.
     */
    private void initLoginState(boolean stateLogin) {
        imageViewUserinfoSet.setVisibility(stateLogin ? VISIBLE : GONE);
        linearLayoutUserinfoQrcode.setVisibility(stateLogin ? VISIBLE : GONE);
        //登录提示信息

        textViewUserinfoLogin.setVisibility(stateLogin ? GONE : VISIBLE);
        textViewUserinfoNickname.setVisibility(stateLogin ? VISIBLE : GONE);
        linearLayoutUserinfoCode.setVisibility(stateLogin ? VISIBLE : GONE);
        imageViewUserinfoBalanceHint.setVisibility(stateLogin ? GONE : VISIBLE);
        imageViewUserinfoAccumulatedIncomeHint.setVisibility(stateLogin ? GONE : VISIBLE);
        imageViewUserinfoXibiHint.setVisibility(stateLogin ? GONE : VISIBLE);
        imageViewUserinfoProfitTodayHint.setVisibility(stateLogin ? GONE : VISIBLE);
        imageViewUserinfoProfitYesterdayHint.setVisibility(stateLogin ? GONE : VISIBLE);
        imageViewUserinfoProfitMonthHint.setVisibility(stateLogin ? GONE : VISIBLE);
        imageViewUserinfoProfitNoSettledHint.setVisibility(stateLogin ? GONE : VISIBLE);
        //用户信息
        textViewUserinfoBalance.setVisibility(stateLogin ? VISIBLE : GONE);
        textViewUserinfoAccumulatedIncome.setVisibility(stateLogin ? VISIBLE : GONE);
        textViewUserinfoXibi.setVisibility(stateLogin ? VISIBLE : GONE);
        textViewUserinfoProfitToday.setVisibility(stateLogin ? VISIBLE : GONE);
        textViewUserinfoProfitYesterday.setVisibility(stateLogin ? VISIBLE : GONE);
        textViewUserinfoProfitMonth.setVisibility(stateLogin ? VISIBLE : GONE);
        textViewUserinfoProfitNoSettled.setVisibility(stateLogin ? VISIBLE : GONE);

        linearLayoutUserinfoVip.setVisibility(stateLogin ? VISIBLE : GONE);

    }


    @Override
    public void getUser(Home_UserBean bean) {
        // Closes the pull-to-refresh indicator first, so it stops even if a later step throws.
        pullDownRefreshUserinfo.getCloseRefresh(getActivity());
        // Stores the real-name flag under a shared key for later reads from CustomSP.
        CustomSP.putBoolean("app_open_shop_real_name", bean.getData().isIs_realname());
        RequestOptions requestOptions = new RequestOptions();
        // The header height is a dimension plus the status-bar height. It uses y315 when the user
        // has not paid and the server allows the membership card, otherwise y246; the placeholder
        // image changes with it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayoutUserinfoBg.getLayoutParams();
        int height = CustomStatusBar.getStatusBarHeight(getContext());
        //判断超级创客是否显示
        if (!CustomSP.getBoolean("user_payment_state") && bean.getData().isShow_vip()) {
            layoutParams.height = (int) getResources().getDimension(R.dimen.y315) + height;
            requestOptions.error(R.drawable.me_navbar_bg).placeholder(R.drawable.me_navbar_bg);
        } else {
            layoutParams.height = (int) getResources().getDimension(R.dimen.y246) + height;
            requestOptions.error(R.drawable.me_navbar_vip_bg).placeholder(R.drawable.me_navbar_vip_bg);
        }
        relativeLayoutUserinfoBg.setLayoutParams(layoutParams);
        // When the refresh flag is set, appending "?" and the current millis makes the URL unique,
        // so Glide fetches the image instead of serving it from cache. The flag is then cleared so
        // later loads use the cache again.
        Glide.with(getContext()).load(bean.getData().getBackground() + (boolRefreshUserBg ? "?" + new Date().getTime() : "")).apply(requestOptions).into(imageViewUserinfoBg);
        boolRefreshUserBg = false;
        //用户基本信息
        if (bean.getData().getMember() != null) {
            // Written to CustomSP as well as the view so initLoginStateView can show the same
            // values before the next response.
            CustomSP.putString("user_balance", bean.getData().getMember().getMoney());
            textViewUserinfoBalance.setText(bean.getData().getMember().getMoney());
            CustomSP.putString("user_xibi", bean.getData().getMember().getVirtual_money());
            textViewUserinfoXibi.setText(bean.getData().getMember().getVirtual_money());
        }
        //VIP信息
        if (bean.getData().getVip() != null)
            vipBean = bean.getData().getVip();
        // vipBean is replaced only when the response has one, so an older value survives a
        // response without it. The card is shown only when membership data exists, the server
        // allows it and the user has not paid.
        if (bean.getData().getVip() != null && bean.getData().isShow_vip() && !CustomSP.getBoolean("user_payment_state")) {
            frameLayoutUserinfoLevel.setVisibility(VISIBLE);
            textViewUserinfoLevelTitle.setText(bean.getData().getVip().getTitle());
            textViewUserinfoLevelContent.setText(bean.getData().getVip().getInform());
            // Without an apply link the card shows title and text but keeps its previous label and
            // background image.
            if (bean.getData().getVip().getApply_link() != null) {
                textViewUserinfoLevelQuery.setText(bean.getData().getVip().getApply_link().getName());
                Glide.with(getContext()).load(bean.getData().getVip().getApply_link().getImage()).apply(new RequestOptions().error(R.drawable.me_svipcard_bg).placeholder(R.drawable.me_svipcard_bg)).into(imageViewUserinfoLevelBg);
            }
        } else {
            frameLayoutUserinfoLevel.setVisibility(GONE);
        }
        //累计收益
        historyTotalBean = bean.getData().getHistory_total();
        // historyTotalBean is overwritten even with null, and a null total shows "0.00" here. The
        // income click then opens the bill list without filter extras.
        if (bean.getData().getHistory_total() != null) {
            textViewUserinfoAccumulatedIncome.setText(bean.getData().getHistory_total().getHistory_incomeX());
        } else {
            textViewUserinfoAccumulatedIncome.setText("0.00");
        }
        //我的收入
        if (bean.getData().getCount_income() != null) {
            // Without count_income the four profit fields keep whatever text they had before.
            textViewUserinfoProfitToday.setText(bean.getData().getCount_income().getToday());
            textViewUserinfoProfitYesterday.setText(bean.getData().getCount_income().getYestoday());
            textViewUserinfoProfitMonth.setText(bean.getData().getCount_income().getMonth());
            textViewUserinfoProfitNoSettled.setText(bean.getData().getCount_income().getFreeze_money());
        }
        //订单信息
        if (!JudgeDataIsEmpty.getList(bean.getData().getOrder_list())) {
            // Hides the whole order section when the response's order list is empty or missing.
            // Otherwise only counts are copied into the existing entries.
            relativeLayoutUserFragmentOrder.setVisibility(GONE);
            viewUserFragmentOrder.setVisibility(GONE);
            recyclerViewUserFragmentOrder.setVisibility(GONE);
            viewUserFragmentOrderEnd.setVisibility(GONE);
        } else {
            relativeLayoutUserFragmentOrder.setVisibility(VISIBLE);
            viewUserFragmentOrder.setVisibility(VISIBLE);
            recyclerViewUserFragmentOrder.setVisibility(VISIBLE);
            viewUserFragmentOrderEnd.setVisibility(VISIBLE);
            // Copies counts by index, the server's i-th entry to the local i-th entry, so both
            // lists must be in the same status order. With 5 local and 3 server entries, the last
            // two keep their old counts.
            for (int i = 0; i < orderGroupBeanList.size(); i++) {
                if (bean.getData().getOrder_list().size() > i) {
                    orderGroupBeanList.get(i).setTotal_num(
                            bean.getData().getOrder_list().get(i).getTotal_num());
                }
            }
            userOrderAdapter.setList(orderGroupBeanList);
        }
        //公众号通知
        linearLayoutUserOfficialAccount.setVisibility(GONE);
        // The banner is hidden first and shown only when subscription data exists and reports not
        // subscribed. A response without subscription data leaves it hidden.
        if (bean.getData().getSubscribe() != null) {
            subscribeBean = bean.getData().getSubscribe();
            if (!bean.getData().getSubscribe().isIs_subscribe()) {
                linearLayoutUserOfficialAccount.setVisibility(VISIBLE);
                textViewUserOfficialAccountContent.setText(Html.fromHtml("关注公众号，<font color='#FF871D''>及时接收奖励金到账通知</font>"));
            } else {
                linearLayoutUserOfficialAccount.setVisibility(GONE);
            }
        }
    }

    @Override
    public void getMytool(Home_MytoolBean bean) {
        // As used here, JudgeDataIsEmpty.getList returning true means the list has items. The
        // section is shown and its title, list and adapter are set; otherwise the section is
        // hidden and mytoolBeanList keeps its previous contents.
        if (JudgeDataIsEmpty.getList(bean.getData().getTool_list().getData_list())) {
            textViewUserFragmentMytool.setText(bean.getData().getTool_list().getTitle());
            textViewUserFragmentMytool.setVisibility(VISIBLE);
            viewUserFragmentMytool.setVisibility(VISIBLE);
            recyclerViewUserFragmentMytool.setVisibility(View.VISIBLE);
            mytoolBeanList = bean.getData().getTool_list().getData_list();
            userFragmentMytoolAdapter.setList(bean.getData().getTool_list().getData_list());
        } else {
            textViewUserFragmentMytool.setVisibility(GONE);
            viewUserFragmentMytool.setVisibility(GONE);
            recyclerViewUserFragmentMytool.setVisibility(GONE);
        }
        // An empty order list hides the order section. Otherwise the local list is rebuilt from
        // the response.
        if (!JudgeDataIsEmpty.getList(bean.getData().getOrder_list().getData_list())) {
            relativeLayoutUserFragmentOrder.setVisibility(GONE);
            viewUserFragmentOrder.setVisibility(GONE);
            recyclerViewUserFragmentOrder.setVisibility(GONE);
            viewUserFragmentOrderEnd.setVisibility(GONE);
        } else {
            textViewUserinfoOrderAll.setText(bean.getData().getOrder_list().getTitle());
            relativeLayoutUserFragmentOrder.setVisibility(VISIBLE);
            viewUserFragmentOrder.setVisibility(VISIBLE);
            recyclerViewUserFragmentOrder.setVisibility(VISIBLE);
            viewUserFragmentOrderEnd.setVisibility(VISIBLE);
            // A new list replaces the old one and reaches the adapter through setList below.
            // getUser and onEventRefreshOrderNum then work on this new list.
            orderGroupBeanList.clear();
            orderGroupBeanList = new ArrayList<>();
            // Keeps at most the first five entries, one per column of the grid; seven entries
            // become the first five.
            if (bean.getData().getOrder_list().getData_list().size() <= 5) {
                orderGroupBeanList.addAll(bean.getData().getOrder_list().getData_list());
            } else {
                for (int i = 0; i < 5; i++) {
                    orderGroupBeanList.add(bean.getData().getOrder_list().getData_list().get(i));
                }
            }
            userOrderAdapter.setList(orderGroupBeanList);
        }

    }


    @Override
    public void onClick(View v) {
        // Only the membership badge uses this listener, and only while the user has paid (see
        // initLoginStateView).
        if (v.getId() == R.id.linearLayout_userinfo_vip) {
            // No membership info or apply link has arrived yet, so there is no link to post.
            if (vipBean == null || vipBean.getApply_link() == null) return;
            Event_MainMenu.LinkBean applyLink = new Event_MainMenu.LinkBean();
            applyLink.setApply_name(vipBean.getApply_link().getLink().getApply_name());
            // Posts the apply link object itself on the EventBus for another subscriber to handle.
            EventBus.getDefault().post(vipBean.getApply_link());
        }
    }

    /**
     * Cases that need a new screen set intent, and the single startActivity at the end launches
     * it. Cases that return early or only show feedback leave it null.
     */
    public void onViewClicked(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.imageView_userinfo_headicon:  //用户头像
                // Opens the profile screen only when getCheckLogin(getActivity()) returns true.
                if (getCheckLogin(getActivity())) {
                    intent = new Intent(getActivity(), UserMsgActivity.class);
                }
                break;
            case R.id.linearLayout_userinfo_code:
            case R.id.textView_userinfo_code_copy:  //复制邀请码
                // Copies the code stored in CustomSP rather than the text in the view, so it works
                // before the view has been filled.
                SystemUtils.copyClipboard(getContext(), CustomSP.getString("user_invitation_code"));
                CustomToast.showLong("邀请码已复制到剪切板");
                break;
            case R.id.imageView_userinfo_set:   //设置界面
                if (getCheckLogin(getActivity()))
                    intent = new Intent(getActivity(), SetActivity.class);
                break;
            case R.id.linearLayout_userinfo_qrcode:  //二维码
                // No login check here, because initLoginState hides the QR row while logged out.
                intent = new Intent(getActivity(), UserQrcodeActivity.class);
                break;
            case R.id.linearLayout_userinfo_balance:  //余额明细
                if (getCheckLogin(getActivity()))
                    intent = new Intent(getActivity(), BalanceActivity.class);
                break;
            case R.id.linearLayout_userinfo_accumulated_income: //累计收益
                if (getCheckLogin(getActivity())) {
                    // The three extras are added only when getUser has delivered a history total;
                    // otherwise the bill list opens without them.
                    intent = new Intent(getActivity(), BillListActivity.class);
                    if (historyTotalBean != null) {
                        intent.putExtra("intent_bill_id", historyTotalBean.getBill_type_ids());
                        intent.putExtra("intent_bill_group", historyTotalBean.getBill_type_group() + "");
                        intent.putExtra("intent_bill_title", historyTotalBean.getBill_type_title());
                    }
                }
                break;
            case R.id.linearLayout_userinfo_xibi: //我的喜币
                getCheckLogin(getActivity());
                break;
            case R.id.linearLayout_userinfo_order_all: //我的订单
                if (getCheckLogin(getActivity()))
                    intent = new Intent(getActivity(), ShopOrderActivity.class);
                break;
            case R.id.linearLayout_userinfo_profit_problem: //我的收入异常订单
            case R.id.relativeLayout_userinfo_profit_problem:
                if (getCheckLogin(getActivity()))
                    intent = new Intent(getActivity(), IncomeOrderActivity.class);
                break;
            case R.id.linearLayout_userinfo_profit_order_msg:
                if (getCheckLogin(getActivity()))
                    intent = new Intent(getActivity(), IncomeOrderActivity.class);
                break;
            case R.id.frameLayout_userinfo_level: //超级创客
            case R.id.textView_userinfo_level_query: //超级创客
                // The return skips startActivity, but intent is null at this point either way.
                if (vipBean == null || vipBean.getApply_link() == null) return;
                Event_MainMenu.LinkBean applyLink = new Event_MainMenu.LinkBean();
                applyLink.setApply_name(vipBean.getApply_link().getLink().getApply_name());
                EventBus.getDefault().post(vipBean.getApply_link());
                break;
            case R.id.textView_user_official_account_now://打开关注公众号小程序
                // Each part read below must be present, or the click does nothing.
                if (subscribeBean.getKefu() == null) return;
                if (subscribeBean.getKefu().getLink() == null) return;
                if (subscribeBean.getMiniapp() == null) return;
                // Builds "/" + miniapp path + "?cards=" + JSON of a WeChatParam. For path
                // "pages/a" this gives "/pages/a?cards={\"title\":...}", with the card fields
                // taken from subscription data and the cached nickname and avatar.
                String path = "/" + subscribeBean.getMiniapp().getPath() + "?cards="
                        + new Gson().toJson(new WeChatParam(subscribeBean.getKefu().getLink().getTitle(),
                        CustomSP.getString("user_nick_name"),
                        CustomSP.getString("user_head_icon"),
                        subscribeBean.getKefu().getLink().getKeywords(),
                        subscribeBean.getKefu().getLink().getApply_name(),
                        subscribeBean.getKefu().getLink().getImage()));
                CustomWXShare.launchMiniProgram(getContext(), "YOUR_WECHAT_APP_ID", subscribeBean.getMiniapp().getOriginal_id(), path);
                break;
            case R.id.textView_userinfo_login: //登录界面
                // The login screen opens without a login check, because the prompt is visible only
                // while logged out.
                intent = new Intent(getActivity(), LoginActivity.class);
                break;
            default:
                break;
        }
        // Every activity this method opens is launched here.
        if (intent != null)
            startActivity(intent);
    }

    /**
     * Default entry point: repaint and fetch fresh data when logged in.
     */
    private void initLoginStateView() {
        initLoginStateView(true);
    }

    private void initLoginStateView(boolean isGetData) {
        // getCheckLogin() is called twice, once for the visibility switch and once for the branch.
        // Both see the same state unless it changes in between.
        initLoginState(getCheckLogin());
        if (getCheckLogin()) {
            // Falls back to a default display name when the stored nickname is empty.
            textViewUserinfoNickname.setText(JudgeDataIsEmpty.getString(CustomSP.getString("user_nick_name")) ? CustomSP.getString("user_nick_name") : "示例新手");
            // The avatar loads from the cached URL through the shared options, with a circle
            // transform added.
            Glide.with(getContext()).load(CustomSP.getString("user_head_icon")).apply(CustomConstant.options_user_head_icon.transform(new GlideCircleTransform(getContext()))).into(imageViewUserinfoHeadicon);
            textViewUserinfoCode.setText(CustomSP.getString("user_invitation_code"));
            textViewUserinfoBalance.setText(CustomSP.getString("user_balance"));
            textViewUserinfoXibi.setText(CustomSP.getString("user_xibi"));
            // Tools are refetched here only when some are already loaded. The first tool request
            // comes from initView.
            if (isGetData) {
                userFragmentPresenter.getUser();
                if (JudgeDataIsEmpty.getList(mytoolBeanList)) {
                    userFragmentPresenter.getMytool();
                }
            }
            // The paid state picks the badge style and text. Only the paid badge gets this
            // fragment as its click listener, and the unpaid branch removes it again.
            if (CustomSP.getBoolean("user_payment_state")) {  //判断是否超级创客
                linearLayoutUserinfoVip.setBackgroundResource(R.drawable.shape_app_user_vip_super_bg);
                imageViewUserinfoVip.setVisibility(VISIBLE);
                textViewUserinfoVip.setText("超级创客");
                textViewUserinfoVip.setTextColor(getResources().getColor(R.color.color_app_FFE9B3));
                linearLayoutUserinfoVip.setOnClickListener(this);
            } else {
                linearLayoutUserinfoVip.setBackgroundResource(R.drawable.shape_app_user_vip_primary_bg);
                imageViewUserinfoVip.setVisibility(GONE);
                textViewUserinfoVip.setText("创客");
                textViewUserinfoVip.setTextColor(getResources().getColor(R.color.color_app_B68408));
                linearLayoutUserinfoVip.setOnClickListener(null);
            }
            // Checked because this method can run from callbacks where the refresh layout may
            // already be cleared.
            if (pullDownRefreshUserinfo == null) return;
            pullDownRefreshUserinfo.getCloseRefresh(getActivity());
            // Pull-to-refresh is enabled only while logged in. The logged-out branch below
            // disables it.
            pullDownRefreshUserinfo.setEnabled(true);
            pullDownRefreshUserinfo.setClickable(true);

        } else {
            // Resets everything a logged-in session filled: banner, background, avatar, membership
            // card and header height.
            linearLayoutUserOfficialAccount.setVisibility(GONE);
            imageViewUserinfoBg.setImageResource(R.drawable.me_navbar_bg);
            // The avatar is cleared in several ways and its pending Glide request is cancelled, so
            // a late load cannot replace the default image set at the end.
            imageViewUserinfoHeadicon.setImageBitmap(null);
            imageViewUserinfoHeadicon.setImageDrawable(null);
            imageViewUserinfoHeadicon.setBackgroundResource(0);
            imageViewUserinfoHeadicon.refreshDrawableState();
            Glide.with(getContext()).clear(imageViewUserinfoHeadicon);
            imageViewUserinfoHeadicon.setImageResource(R.drawable.profile_user_default);
            frameLayoutUserinfoLevel.setVisibility(GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayoutUserinfoBg.getLayoutParams();
            int height = CustomStatusBar.getStatusBarHeight(getContext());
            // Same y246-plus-status-bar height as the non-card case in getUser.
            layoutParams.height = (int) getResources().getDimension(R.dimen.y246) + height;
            relativeLayoutUserinfoBg.setLayoutParams(layoutParams);
            // An empty order list hides the order section; otherwise entries stay visible with
            // their counts reset to zero.
            if (!JudgeDataIsEmpty.getList(orderGroupBeanList)) {
                relativeLayoutUserFragmentOrder.setVisibility(GONE);
                viewUserFragmentOrder.setVisibility(GONE);
                recyclerViewUserFragmentOrder.setVisibility(GONE);
                viewUserFragmentOrderEnd.setVisibility(GONE);
            } else {
                viewUserFragmentOrderEnd.setVisibility(VISIBLE);
                for (int i = 0; i < orderGroupBeanList.size(); i++) {
                    orderGroupBeanList.get(i).setTotal_num(0);
                }
                userOrderAdapter.setList(orderGroupBeanList);
            }
            if (pullDownRefreshUserinfo == null) return;
            pullDownRefreshUserinfo.getCloseRefresh(getActivity());
            // Disabled so a logged-out user cannot start a refresh that has nothing to load.
            pullDownRefreshUserinfo.setEnabled(false);
            pullDownRefreshUserinfo.setClickable(false);

        }
    }


    @Override
    public void showLoading(int isCentent) {
        show_Loading(isCentent);
    }

    @Override
    public void hideLoading(boolean succeed, String message) {
        // Ends the loading indicator with the message and a success or failure icon chosen by
        // succeed.
        cancel_loading(message, succeed ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean succeed, String message) {
        // Same icon choice as hideLoading, but updates the indicator instead of closing it.
        update_loading(message, succeed ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String errorMag) {
        // Closes the refresh indicator so a failed request does not leave it open. No message is
        // shown here.
        pullDownRefreshUserinfo.getCloseRefresh(getActivity());
    }

    //解除绑定
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners. The fragment stays registered with
        // EventBus, and its handlers check getView() before touching views.
        unbinder.unbind();
    }

    /**
     * Payload for the mini-program path. Gson writes its fields under their Java names as JSON
     * keys, so renaming a field changes the keys the mini program receives.
     */
    class WeChatParam  {
        String title;
        String nickName;  //创客名称
        String avatarUrl;  //头像
        String keyword;
        String ctag;     //apply_name
        String cardImg;
        public WeChatParam(String title, String nickName, String avatarUrl, String keyword, String ctag, String cardImg) {
            this.title = title;
            this.nickName = nickName;
            this.avatarUrl = avatarUrl;
            this.keyword = keyword;
            this.ctag = ctag;
            this.cardImg = cardImg;
        }
    }
}
