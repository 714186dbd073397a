/*
 * Shows the super maker membership page. On create it picks the header layout from the login check
 * and the saved user_payment_state, then asks the presenter for page data. The Home_VipBean that
 * comes back through getSuperMaker fills the header, menu grid, task list, images, fee and payment
 * options. Buying or renewing runs through the payment popup, whose confirm calls getActivate on
 * the presenter. Balance payment requests the order callback at once, while WeChat payment sends a
 * PayReq and leaves onResume to check the app_wechat_payment_bool preference first. getCallback
 * broadcasts refresh events, closes the listed activities and opens a result screen, and
 * boolMultState decides whether a failed request shows the error page or a toast.
 */
package com.cn.quadelia.view.maker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_FragmentSelect;
import com.cn.quadelia.bean.Event_MainMenu;
import com.cn.quadelia.bean.Event_RefreshTool;
import com.cn.quadelia.bean.Event_RefreshUser;
import com.cn.quadelia.bean.Home_ActivateBean;
import com.cn.quadelia.bean.Home_CallbackBean;
import com.cn.quadelia.bean.Home_SettlementBean;
import com.cn.quadelia.bean.Home_VipBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.SuperMakerPresenter;
import com.cn.quadelia.presenter.impl.SuperMakerPresenterImpl;
import com.cn.quadelia.utils.ActivityUtils;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomStatusBar;
import com.cn.quadelia.utils.CustomTime;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.utils.share.CustomWXShare;
import com.cn.quadelia.view.RequestStateActivity;
import com.cn.quadelia.view.adapter.SuperMakerMenuAdapter;
import com.cn.quadelia.view.adapter.SuperMakerTaskAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.SuperMakerView;
import com.cn.quadelia.view.goods.GoodsMsgActivity;
import com.cn.quadelia.view.goods.SelfSupportGoodsActivity;
import com.cn.quadelia.view.order.PaymentActivity;
import com.cn.quadelia.view.set.UserQrcodeActivity;
import com.cn.quadelia.widget.CustomRecyclerView;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.PopWindow.CustomPopupWindow;
import com.cn.quadelia.widget.glideTransform.GlideCircleTransform;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements SuperMakerView so the presenter can push results back through getSuperMaker,
 * getActivate, getCallback and the loading and error methods. Implements View.OnClickListener for
 * the payment and confirm popup buttons.
 */
public class SuperMakerActivity extends BaseActivity implements SuperMakerView, View.OnClickListener {

    /**
     * Intent extra key whose value becomes type, which every page request sends to the presenter
     * unchanged.
     */
    public static final String INTENT_MSG_TYPE = "intent_msg_type";
    private static final String TAG = "SuperMakerActivity";

    /**
     * type comes from the intent. total_fee is set by each getSuperMaker and is both checked
     * against the balance and sent to getActivate. tutorWechatCode is shown and copied by the
     * WeChat popup. callBackType starts at "0" and takes the order type from getActivate before
     * getCallback sends it.
     */
    private String type, total_fee, tutorWechatCode, callBackType;

    private Intent intent;
    private SuperMakerPresenter superMakerPresenter;

    /**
     * True while a failed request should replace the page with the error state (first load, retry,
     * pull refresh). Item clicks set it false, so later failures only show a toast.
     */
    private boolean boolMultState;
    /**
     * These lists back the two adapters. getSuperMaker replaces them, and the click listeners
     * index into them only after a size check.
     */
    private List<Event_MainMenu> menuBeanList;

    private SuperMakerMenuAdapter superMakerMenuAdapter;

    private List<Home_VipBean.DataBean.TaskListBeanX.TaskListBean> taskBeanList;

    private SuperMakerTaskAdapter superMakerTaskAdapter;

    private Home_VipBean.DataBean.GoodsBean goodsBean;

    /**
     * goodsLinkBean drives the open and renew buttons, and explainBean drives the banner tap. Both
     * are null before the first load, which makes those clicks do nothing. Both keep their
     * previous value when a reload returns null for them.
     */
    private Event_MainMenu goodsLinkBean, explainBean;

    /**
     * Order data from the latest getActivate; onResume reads its order number once a WeChat
     * payment is marked done.
     */
    private Home_ActivateBean.DataBean activateBean;

    /**
     * Set when a WeChat payment request starts, so onResume knows to look for its result. It is
     * cleared only once that result flag is found set.
     */
    private boolean boolWechat;

    public CustomPopupWindow popupWindow_copy_wechat;      // 复制微信弹框

    /**
     * Views of the copy-WeChat popup, assigned when the popup hands its layout to getChildView.
     */
    private TextView textViewDialogCopyWechatCode,   // 教导微信
            textViewDialogCopyWechatCanel,   // 取消
            textViewDialogCopyWechatQuery;   // 确定


    @BindView(R.id.frameLayout_super_maker_top)
    FrameLayout frameLayoutSuperMakerTop;
    @BindView(R.id.relativeLayout_super_maker_top)
    RelativeLayout relativeLayoutSuperMakerTop;

    @BindView(R.id.linearLayout_super_maker_contact_mentor)
    LinearLayout linearLayoutSuperMakerContactMentor;
    @BindView(R.id.imageView_super_maker_user_login_yes_head)
    ImageView imageViewSuperMakerUserLoginYesHead;
    @BindView(R.id.textView_super_maker_user_login_yes_nickname)
    TextView textViewSuperMakerUserLoginYesNickname;
    @BindView(R.id.textView_super_maker_user_login_yes_vip)
    TextView textViewSuperMakerUserLoginYesVip;
    @BindView(R.id.linearLayout_super_maker_user_login_yes_vip)
    LinearLayout linearLayoutSuperMakerUserLoginYesVip;
    @BindView(R.id.textView_super_maker_user_login_yes_power_hint)
    TextView textViewSuperMakerUserLoginYesPowerHint;
    @BindView(R.id.textView_super_maker_user_login_yes_validity_time)
    TextView textViewSuperMakerUserLoginYesValidityTime;
    @BindView(R.id.textView_super_maker_user_login_yes_renew)
    TextView textViewSuperMakerUserLoginYesRenew;
    @BindView(R.id.relativeLayout_super_maker_user_login_yes)
    RelativeLayout relativeLayoutSuperMakerUserLoginYes;
    @BindView(R.id.textView_super_maker_user_login_no_renew)
    TextView textViewSuperMakerUserLoginNoRenew;
    @BindView(R.id.relativeLayout_super_maker_user_login_no)
    RelativeLayout relativeLayoutSuperMakerUserLoginNo;

    @BindView(R.id.textView_super_maker_commission_tips)
    TextView textViewSuperMakerCommissionTips;
    @BindView(R.id.imageView_super_maker_commission_tips_close)
    ImageView imageViewSuperMakerCommissionTipsClose;
    @BindView(R.id.relativeLayout_super_maker_commission_tips)
    RelativeLayout relativeLayoutSuperMakerCommissionTips;
    @BindView(R.id.recyclerView_super_maker_menu)
    CustomRecyclerView recyclerViewSuperMakerMenu;
    @BindView(R.id.view_super_maker_task)
    View viewSuperMakerTask;
    @BindView(R.id.textView_super_maker_task_title)
    TextView textViewSuperMakerTaskTitle;
    @BindView(R.id.textView_super_maker_task_title_hint)
    TextView textViewSuperMakerTaskTitleHint;
    @BindView(R.id.relativeLayout_super_maker_task)
    RelativeLayout relativeLayoutSuperMakerTask;
    @BindView(R.id.recyclerView_super_maker_task)
    CustomRecyclerView recyclerViewSuperMakerTask;
    @BindView(R.id.textView_super_maker_open)
    TextView textViewSuperMakerOpen;
    @BindView(R.id.imageView_super_maker_open)
    ImageView imageViewSuperMakerOpen;
    @BindView(R.id.relativeLayout_super_maker_open)
    RelativeLayout relativeLayoutSuperMakerOpen;

    @BindView(R.id.textView_super_maker_discount_hint)
    TextView textViewSuperMakerDiscountHint;
    @BindView(R.id.linearLayout_super_maker_discount)
    LinearLayout linearLayoutSuperMakerDiscount;
    @BindView(R.id.scrollView_super_maker)
    ScrollView scrollViewSuperMaker;
    @BindView(R.id.pull_down_refresh_super_maker)
    PullDownRefreshFrameLayout pullDownRefreshSuperMaker;
    @BindView(R.id.multiStateView_super_maker)
    MultiStateView multiStateViewSuperMaker;
    @BindView(R.id.imageView_super_maker_top_bg)
    ImageView imageViewSuperMakerTopBg;
    @BindView(R.id.textView_super_maker_title)
    TextView textViewSuperMakerTitle;
    @BindView(R.id.relativeLayout_super_maker_user_login_yes_head)
    RelativeLayout relativeLayoutSuperMakerUserLoginYesHead;
    @BindView(R.id.imageView_super_maker_task_hint)
    ImageView imageViewSuperMakerTaskHint;
    @BindView(R.id.imageView_super_maker_user_bg)
    ImageView imageViewSuperMakerUserBg;
    @BindView(R.id.imageView_super_maker_open_bg)
    ImageView imageViewSuperMakerOpenBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_super_maker);
        ButterKnife.bind(this);

        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(1000);
        setHeaderBack(R.drawable.home_icon_back);
        setHeaderBg(R.color.color_app_00_000);
        setHeaderTitle(R.string.string_title_super_maker, getResources().getColor(R.color.color_app_fff));

        // The copy popup is built here, before any request, because getSuperMaker writes the tutor
        // code into one of its text views.
        showUpPop_copy_wechat();
        showUpPop_query(this);
        showUpPop_payment(this);

        intent = getIntent();
    }

    @Override
    protected void initView() {

        // callBackType is reset to "0" and boolWechat cleared, so a new screen starts with no
        // pending payment.
        callBackType = "0";
        boolWechat = false;
        // Null when the extra is absent; it is passed to the presenter unchanged.
        type = intent.getStringExtra(INTENT_MSG_TYPE);

        // adjustView runs before the adapters exist and hides the menu and task lists until data
        // arrives.
        adjustView();

        menuBeanList = new ArrayList<>();
        superMakerMenuAdapter = new SuperMakerMenuAdapter(this);
        // Menu items lay out in a four-column grid, so eight entries fill two rows.
        recyclerViewSuperMakerMenu.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewSuperMakerMenu.setAdapter(superMakerMenuAdapter);
        taskBeanList = new ArrayList<>();
        superMakerTaskAdapter = new SuperMakerTaskAdapter(this);
        recyclerViewSuperMakerTask.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSuperMakerTask.setAdapter(superMakerTaskAdapter);
        superMakerPresenter = new SuperMakerPresenterImpl(this, this);
        // Set before the first request so a failed initial load shows the error page instead of a
        // toast.
        boolMultState = true;
        superMakerPresenter.getSuperMaker(type);

        // A menu tap sets boolMultState false, so a failure after this point only shows a toast
        // and leaves the page visible. The menu bean itself is posted on the EventBus for a
        // subscriber to act on.
        superMakerMenuAdapter.setOnItemClickListener(new SuperMakerMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                boolMultState = false;
                if (menuBeanList.size() > position) {
                    Event_MainMenu.LinkBean linkBean = new Event_MainMenu.LinkBean();
                    if (menuBeanList.get(position).getLink() != null) {
                        linkBean.setApply_name(menuBeanList.get(position).getLink().getApply_name());
                    }
                    EventBus.getDefault().post(menuBeanList.get(position));
                }
            }
        });
        // Task taps with no apply_link are ignored. Otherwise a new Event_MainMenu is posted that
        // carries only the link type and apply_name, so subscribers see none of the task's other
        // fields.
        superMakerTaskAdapter.setOnItemClickListener(new SuperMakerTaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                boolMultState = false;
                if (taskBeanList.size() > position) {
                    if (taskBeanList.get(position).getApply_link() == null) {
                        return;
                    }
                    Event_MainMenu.LinkBean linkBean = new Event_MainMenu.LinkBean();
                    if (taskBeanList.get(position).getApply_link().getLink() != null) {
                        linkBean.setApply_name(taskBeanList.get(position).getApply_link().getLink().getApply_name());
                    }
                    Event_MainMenu eventMainMenu = new Event_MainMenu();
                    eventMainMenu.setType(taskBeanList.get(position).getApply_link().getType());
                    eventMainMenu.setLink(linkBean);
                    EventBus.getDefault().post(eventMainMenu);
                }
            }
        });
        // Both retry buttons put the page back into loading and re-request with boolMultState
        // true, so a repeat failure returns to the error state.
        multiStateViewSuperMaker.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                multiStateViewSuperMaker.setViewState(MultiStateView.VIEW_STATE_LOADING);
                boolMultState = true;
                superMakerPresenter.getSuperMaker(type);
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewSuperMaker.setViewState(MultiStateView.VIEW_STATE_LOADING);
                boolMultState = true;
                superMakerPresenter.getSuperMaker(type);
            }
        });
        // checkCanDoRefresh tests scrollViewSuperMaker instead of the passed content view, so a
        // pull starts a refresh only when that scroll view cannot scroll further up.
        pullDownRefreshSuperMaker.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollViewSuperMaker, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh counts as a full reload, so its failure shows the error page;
                // showError closes the refresh header in either case.
                boolMultState = true;
                superMakerPresenter.getSuperMaker(type);
            }
        });
    }

    /**
     * Chooses the header before any data arrives. Only a logged-in user whose saved
     * user_payment_state is true gets the login_yes layout and hidden open image. Both other cases
     * get the login_no layout, the open image and the other title.
     */
    private void adjustView() {
        multiStateViewSuperMaker.setViewState(MultiStateView.VIEW_STATE_LOADING);
        if (getCheckLogin()) {
            if (CustomSP.getBoolean("user_payment_state")) {
                relativeLayoutSuperMakerUserLoginYes.setVisibility(View.VISIBLE);
                relativeLayoutSuperMakerUserLoginNo.setVisibility(View.GONE);
                imageViewSuperMakerOpen.setVisibility(View.GONE);
                textViewSuperMakerTitle.setText("超级创客特权");
            } else {
                relativeLayoutSuperMakerUserLoginYes.setVisibility(View.GONE);
                relativeLayoutSuperMakerUserLoginNo.setVisibility(View.VISIBLE);
                imageViewSuperMakerOpen.setVisibility(View.VISIBLE);
                textViewSuperMakerTitle.setText("开通尊享以下特权");
            }
        } else {
            relativeLayoutSuperMakerUserLoginYes.setVisibility(View.GONE);
            relativeLayoutSuperMakerUserLoginNo.setVisibility(View.VISIBLE);
            imageViewSuperMakerOpen.setVisibility(View.VISIBLE);
            textViewSuperMakerTitle.setText("开通尊享以下特权");
        }

        // The menu and task sections start hidden; getSuperMaker shows them only when the response
        // allows it.
        viewSuperMakerTask.setVisibility(View.GONE);
        relativeLayoutSuperMakerTask.setVisibility(View.GONE);
        recyclerViewSuperMakerTask.setVisibility(View.GONE);
        recyclerViewSuperMakerMenu.setVisibility(View.GONE);

        // The bar and header heights each add the status bar height to a fixed dimen. The list's
        // top margin is the header height minus y38, so the list overlaps the header by that
        // amount. With a 60 px status bar, y392 at 392 px and y38 at 38 px, the header is 452 px
        // and the margin is 414 px. The int casts truncate the float sums.
        int height = CustomStatusBar.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParamsBar = (FrameLayout.LayoutParams) frameLayoutSuperMakerTop.getLayoutParams();
        layoutParamsBar.height = (int) (getResources().getDimension(R.dimen.y88) + height);
        RelativeLayout.LayoutParams layoutParamsHead = (RelativeLayout.LayoutParams) relativeLayoutSuperMakerTop.getLayoutParams();
        layoutParamsHead.height = (int) (getResources().getDimension(R.dimen.y392) + height);
        RelativeLayout.LayoutParams layoutParamsTop = (RelativeLayout.LayoutParams) pullDownRefreshSuperMaker.getLayoutParams();
        layoutParamsTop.topMargin = (int) (getResources().getDimension(R.dimen.y392) + height - getResources().getDimension(R.dimen.y38));
        imageViewSuperMakerTopBg.setImageResource(R.drawable.me_vip_navbar_bg);

        // The params objects were edited in place; setLayoutParams hands them back so the views
        // lay out again with the new sizes.
        relativeLayoutSuperMakerTop.setLayoutParams(layoutParamsHead);
        frameLayoutSuperMakerTop.setLayoutParams(layoutParamsBar);
        pullDownRefreshSuperMaker.setLayoutParams(layoutParamsTop);
    }

    /**
     * Handles the buttons of the payment and confirm popups, both built in initBase with this
     * activity passed in. Back on the payment popup does not close it; it reuses the confirm popup
     * with the not_payment strings.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_dialog_payment_back:
                textViewDialogQueryContent.setText(getResources().getString(R.string.string_dialog_not_payment_content));
                textViewDialogQueryCanel.setText(getResources().getString(R.string.string_dialog_not_payment_canel));
                textViewDialogQueryOk.setText(getResources().getString(R.string.string_dialog_not_payment_query));
                linearLayoutDialogQueryBg.setBackgroundResource(R.color.color_app_70_000);
                popupWindow_query.showAtLocation(recyclerViewSuperMakerMenu, Gravity.CENTER, 0, 0);
                break;
            case R.id.textView_dialog_payment_query:
                // For payment type "1" (balance, as getActivate treats it), the saved user_balance
                // must pass getContrastBalance against total_fee. Otherwise the click returns and
                // the payment popup stays open.
                if (paymentTypeAdapter.getPaymentType().equals("1")) {
                    if (!getContrastBalance(CustomSP.getString("user_balance"), total_fee)) {
                        return;
                    }
                }
                popupWindow_payment.dismiss();

                // total_fee is the amount from the last getSuperMaker; the chosen payment type
                // goes with it and is read again in getActivate.
                superMakerPresenter.getActivate(total_fee, paymentTypeAdapter.getPaymentType());
                break;
            // Cancel in the confirm dialog abandons payment and closes both popups. OK closes only
            // the confirm dialog, leaving the payment popup open.
            case R.id.textView_dialog_query_canel:
                popupWindow_query.dismiss();
                popupWindow_payment.dismiss();
                break;
            case R.id.textView_dialog_query_ok:
                popupWindow_query.dismiss();
                setBackGround(0.35f);
                break;
        }
    }

    /**
     * The binder wires these six ids with debouncing, so a fast double tap runs this once.
     */
    @OnClick({R.id.linearLayout_super_maker_contact_mentor, R.id.textView_super_maker_user_login_yes_renew,
            R.id.relativeLayout_super_maker_open, R.id.textView_super_maker_user_login_no_renew, R.id.imageView_super_maker_commission_tips_close,
            R.id.imageView_super_maker_task_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_super_maker_contact_mentor:
                popupWindow_copy_wechat.showAtLocation(recyclerViewSuperMakerMenu, Gravity.CENTER, 0, 0);
                break;
            case R.id.textView_super_maker_user_login_yes_renew:// 续费
            case R.id.textView_super_maker_user_login_no_renew:
            case R.id.relativeLayout_super_maker_open:// 开通
                // getCheckLogin(this) gates the purchase, and a false result ends the click here.
                // Without goodsLinkBean, which only a successful getSuperMaker sets, the buttons
                // do nothing.
                if (!getCheckLogin(this)) {
                    return;
                }
                if (goodsLinkBean == null) {
                    return;
                }
                // An apply_name of "vip" opens the payment popup at the bottom for total_fee. For
                // any other link, a user whose user_payment_state is true goes to
                // UserQrcodeActivity, and anyone else gets the link posted on the EventBus.
                if (goodsLinkBean.getLink().getApply_name().equals("vip")) {
                    getContrastBalance(CustomSP.getString("user_balance"), total_fee);
                    popupWindow_payment.showAtLocation(recyclerViewSuperMakerMenu, Gravity.BOTTOM, 0, 0);
                } else {
                    if (CustomSP.getBoolean("user_payment_state")) {
                        startActivity(new Intent(this, UserQrcodeActivity.class));
                    } else {
                        EventBus.getDefault().post(goodsLinkBean);
                    }
                }
                break;
            case R.id.imageView_super_maker_commission_tips_close:
                // Hidden only until the next getSuperMaker, which sets this visibility again.
                relativeLayoutSuperMakerCommissionTips.setVisibility(View.GONE);
                break;
            case R.id.imageView_super_maker_task_hint:
                // Before banner data exists the tap is ignored; afterwards the explain link is
                // posted on the EventBus.
                if (explainBean == null) {
                    return;
                }
                EventBus.getDefault().post(explainBean);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // activateBean is non-null here, because boolWechat is only set in getActivate after
        // activateBean is assigned. getActivate also reset app_wechat_payment_bool to false just
        // before sending, so only a write after that point marks the payment as done.
        if (boolWechat) {
            if (CustomSP.getBoolean("app_wechat_payment_bool")) {
                boolWechat = false;
                CustomSP.putBoolean("app_wechat_payment_bool", false);
                superMakerPresenter.getCallback(activateBean.getOrder_num(), callBackType);
            } else {
                // boolWechat stays true in this branch, so each later resume checks the flag again
                // and repeats this toast until the flag is set.
                CustomToast.showLong("支付失败，请重试");
            }
        }
    }

    /**
     * Posts three events first, then finishes this activity and asks ActivityUtils to close
     * activities of the listed classes, which include this one. The result screen then starts with
     * the response message and data message as extras. finish() only schedules the close, so
     * startActivity still runs from this context.
     */
    @Override
    public void getCallback(Home_CallbackBean bean) {
        EventBus.getDefault().post(new Event_RefreshUser(true));
        EventBus.getDefault().post(new Event_RefreshTool());
        EventBus.getDefault().post(new Event_FragmentSelect(3));

        finish();
        ActivityUtils.getInstance().finishActivity(new String[]{
                GoodsMsgActivity.class.getSimpleName(),
                PaymentActivity.class.getSimpleName(),
                SelfSupportGoodsActivity.class.getSimpleName(),
                SuperMakerActivity.class.getSimpleName()});
        startActivity(new Intent(this, RequestStateActivity.class)
                .putExtra("intent_msg_btn", getResources().getString(R.string.string_app_complete))
                .putExtra("intent_msg_content", bean.getMsg())
                .putExtra("intent_msg_left", bean.getData().getMessage()));
    }

    @Override
    public void getActivate(Home_ActivateBean bean) {
        // activateBean keeps the order for onResume. callBackType is the order type turned into
        // text, so a type of 2 becomes "2".
        activateBean = bean.getData();

        callBackType = bean.getData().getType() + "";
        // Only "1" (balance) and "2" (WeChat) are handled; any other type leaves the order with no
        // callback request.
        switch (paymentTypeAdapter.getPaymentType()) {
            case "1":    //余额支付
                // Balance payment needs no outside app, so the callback is requested at once with
                // the new order number.
                superMakerPresenter.getCallback(bean.getData().getOrder_num(), callBackType);
                break;
            case "2":    //微信支付
                // boolWechat is set before the install check, so even when WeChat is missing, the
                // next onResume takes the pending-payment path and shows the failure toast.
                boolWechat = true;
                CustomSP.putBoolean("app_wechat_payment_bool", false);
                CustomSP.putString("app_wechat_payment_class", "SuperMakerActivity");

                IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                api.registerApp(bean.getData().getPayment().getAppid());
                if (!api.isWXAppInstalled()) {
                    CustomToast.showLong(this, "您未安装微信客户端");
                } else {
                    // Every PayReq field is copied from the response's payment block; timeStamp is
                    // a String in PayReq, hence the concatenation.
                    PayReq req = new PayReq();
                    req.appId = bean.getData().getPayment().getAppid();
                    req.partnerId = bean.getData().getPayment().getPartnerid();
                    req.prepayId = bean.getData().getPayment().getPrepayid();
                    req.packageValue = bean.getData().getPayment().getPackageX();
                    req.nonceStr = bean.getData().getPayment().getNoncestr();
                    req.timeStamp = bean.getData().getPayment().getTimestamp() + "";
                    req.sign = bean.getData().getPayment().getSign();
                    api.sendReq(req);
                }
                break;
        }
    }

    @Override
    public void getSuperMaker(Home_VipBean bean) {
        // Closes the pull-refresh header and shows the content before anything is read, so the
        // page leaves the loading state as soon as any response arrives.
        pullDownRefreshSuperMaker.getCloseRefresh(this);
        multiStateViewSuperMaker.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        // 计算总金额
        total_fee = "0.00";
        // total_fee stays "0.00" when goods_link, its link or the fee text is missing, and also
        // when CustomRegex.getMoney throws. A load therefore never leaves a null fee for the
        // balance check or getActivate.
        if (bean.getData().getGoods_link() != null) {
            if(bean.getData().getGoods_link().getLink() != null) {
                if (JudgeDataIsEmpty.getString(bean.getData().getGoods_link().getLink().getTotal_fee())) {
                    try {
                        total_fee = CustomRegex.getMoney(bean.getData().getGoods_link().getLink().getTotal_fee()) + "";
                    }catch (Exception e){
                        total_fee = "0.00";
                    }
                }
            }
        }

        // 支付方式数据
        List<Home_SettlementBean.DataBean.PayTypeBean> paymentBeanList = new ArrayList<>();
        // Each pay_type entry is copied into the Home_SettlementBean shape that initPaymentType
        // takes, and an entry without a link gets a null LinkBean. getPay_type() must be non-null;
        // an empty list passes an empty payment list.
        for (int i = 0; i < bean.getData().getPay_type().size(); i++) {
            Home_SettlementBean.DataBean.PayTypeBean.LinkBean linkBean = null;
            if (bean.getData().getPay_type().get(i).getLink() != null) {
                linkBean = new Home_SettlementBean.DataBean.PayTypeBean.LinkBean(
                        bean.getData().getPay_type().get(i).getLink().getApply_name(),
                        bean.getData().getPay_type().get(i).getLink().getPay_type(),
                        bean.getData().getPay_type().get(i).getLink().getDefaultX(),
                        bean.getData().getPay_type().get(i).getLink().getDisable());
            }
            paymentBeanList.add(new Home_SettlementBean.DataBean.PayTypeBean(
                    bean.getData().getPay_type().get(i).getType(), bean.getData().getPay_type().get(i).getName(),
                    bean.getData().getPay_type().get(i).getRemark(), linkBean, bean.getData().getPay_type().get(i).getImage()));
        }
        initPaymentType(this, paymentBeanList, CustomSP.getString("user_balance"));

        // 顶部背景图
        Glide.with(this).load(bean.getData().getBackground())
                .apply(new RequestOptions()
                        .error(R.drawable.me_vip_navbar_bg)
                        .placeholder(R.drawable.me_vip_navbar_bg))
                .into(imageViewSuperMakerTopBg);
        imageViewSuperMakerTopBg.setScaleType(ImageView.ScaleType.FIT_XY);

        // 开通背景图
        Glide.with(this).load(bean.getData().getButton_img())
                .apply(new RequestOptions()
                        .error(R.drawable.me_bot_btn_bg)
                        .placeholder(R.drawable.me_bot_btn_bg))
                .into(imageViewSuperMakerOpenBg);
        imageViewSuperMakerOpenBg.setScaleType(ImageView.ScaleType.FIT_XY);

        // 创客信息
        if (bean.getData().getMember_oauth_info() != null && CustomSP.getBoolean("user_payment_state")) {
            // Member details are filled only when member info is present and the saved
            // user_payment_state is true. A nickname that fails JudgeDataIsEmpty.getString shows
            // the default text instead.
            textViewSuperMakerUserLoginYesNickname.setText(JudgeDataIsEmpty.getString(bean.getData().getMember_oauth_info().getNickname())
                    ? bean.getData().getMember_oauth_info().getNickname() : "新手用户");
            Glide.with(this).load(bean.getData().getMember_oauth_info().getAvatar_url())
                    .apply(CustomConstant.options_user_head_icon.transform(new GlideCircleTransform(this)))
                    .into(imageViewSuperMakerUserLoginYesHead);
            // The long literal makes the scaling by 1000 long arithmetic, so it cannot overflow
            // int. For example, 3,000,000 × 1000 = 3,000,000,000, which is past the int maximum of
            // 2,147,483,647.
            textViewSuperMakerUserLoginYesValidityTime.setText("有效期：" + CustomTime.getFormatDateTime(bean.getData().getMember_oauth_info().getExpire_time() * 1000L));
        }

        // The open button's label and goodsLinkBean change only when goods_link is present;
        // otherwise the previous values remain.
        if (bean.getData().getGoods_link() != null) {
            goodsLinkBean = bean.getData().getGoods_link();
            textViewSuperMakerOpen.setText(bean.getData().getGoods_link().getName());
        }
        if (CustomSP.getBoolean("user_payment_state")) {
            textViewSuperMakerUserLoginYesPowerHint.setText(bean.getData().getInform());
        }

        // 优惠提示
        linearLayoutSuperMakerDiscount.setVisibility(JudgeDataIsEmpty.getString(bean.getData().getActivity_tips()) ? View.VISIBLE : View.GONE);
        // The row is shown only when activity_tips passes JudgeDataIsEmpty.getString, but the text
        // is set either way.
        textViewSuperMakerDiscountHint.setText(bean.getData().getActivity_tips());

        // 微信
        tutorWechatCode = bean.getData().getWx_name();
        // The copy popup's code view must already exist here; showUpPop_copy_wechat in initBase
        // sets it through getChildView.
        textViewDialogCopyWechatCode.setText(tutorWechatCode);

        // 佣金提示
        if(JudgeDataIsEmpty.getString("")){
            relativeLayoutSuperMakerCommissionTips.setVisibility(View.VISIBLE);
            textViewSuperMakerCommissionTips.setText("");
        }else{
            relativeLayoutSuperMakerCommissionTips.setVisibility(View.GONE);
        }

        if (bean.getData().getGoods() != null) {
            goodsBean = bean.getData().getGoods();
        }

        // 宫格菜单
        if (JudgeDataIsEmpty.getList(bean.getData().getApply_link())) {
            // The menu grid shows only for a non-empty apply_link list, and the adapter gets the
            // same list the click listener indexes.
            recyclerViewSuperMakerMenu.setVisibility(View.VISIBLE);
            menuBeanList.clear();
            menuBeanList = new ArrayList<>();
            menuBeanList.addAll(bean.getData().getApply_link());
            superMakerMenuAdapter.setList(menuBeanList);
        } else {
            recyclerViewSuperMakerMenu.setVisibility(View.GONE);
        }

        // 会员卡背景图
        RequestOptions requestOptions = new RequestOptions();
        // Users whose saved user_payment_state is true get the me_vip_card image and no task
        // section. Others get me_vip_card_wkt, and tasks show only when logged in and the response
        // flags them visible. getTask_list() is read only after getCheckLogin() passes, so a
        // logged-out user never touches it.
        if (CustomSP.getBoolean("user_payment_state")) {
            viewSuperMakerTask.setVisibility(View.GONE);
            relativeLayoutSuperMakerTask.setVisibility(View.GONE);
            recyclerViewSuperMakerTask.setVisibility(View.GONE);

            textViewSuperMakerUserLoginYesVip.setText(R.string.string_title_super_maker);
            requestOptions.placeholder(R.drawable.me_vip_card).error(R.drawable.me_vip_card);
        } else {
            requestOptions.placeholder(R.drawable.me_vip_card_wkt).error(R.drawable.me_vip_card_wkt);
            if (getCheckLogin() && bean.getData().getTask_list().isIs_show()) {
                viewSuperMakerTask.setVisibility(View.VISIBLE);
                relativeLayoutSuperMakerTask.setVisibility(View.VISIBLE);
                recyclerViewSuperMakerTask.setVisibility(View.VISIBLE);

                // 任务标题与说明
                textViewSuperMakerTaskTitle.setText(bean.getData().getTask_list().getSubtitle());
                textViewSuperMakerTaskTitleHint.setText(bean.getData().getTask_list().getRemark());

                // 获得会员包含的任务列表
                if (JudgeDataIsEmpty.getList(bean.getData().getTask_list().getTask_list())) {
                    // Tasks are replaced only for a non-empty list; an empty one leaves the
                    // adapter with the tasks from an earlier load.
                    taskBeanList.clear();
                    taskBeanList = new ArrayList<>();
                    taskBeanList.addAll(bean.getData().getTask_list().getTask_list());
                    superMakerTaskAdapter.setList(taskBeanList);
                }
            }else{
                viewSuperMakerTask.setVisibility(View.GONE);
                relativeLayoutSuperMakerTask.setVisibility(View.GONE);
                recyclerViewSuperMakerTask.setVisibility(View.GONE);
            }
        }
        // The card image uses the placeholder and error image chosen above by payment state.
        Glide.with(this).load(bean.getData().getVip_bg())
                .apply(requestOptions)
                .into(imageViewSuperMakerUserBg);
        imageViewSuperMakerUserBg.setScaleType(ImageView.ScaleType.FIT_XY);

        // explainBean and the banner image change only when explain is present; a banner tap posts
        // explainBean.
        if (bean.getData().getExplain() != null) {
            explainBean = bean.getData().getExplain();
            Glide.with(this).load(bean.getData().getExplain().getImage())
                    .apply(new RequestOptions()
                            .error(R.drawable.me_banner)
                            .placeholder(R.drawable.me_banner))
                    .into(imageViewSuperMakerTaskHint);
            imageViewSuperMakerTaskHint.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    // 复制微信
    public void showUpPop_copy_wechat() {
        // Returns early while the popup is showing, so a repeated call cannot replace a popup that
        // is on screen.
        if (popupWindow_copy_wechat != null && popupWindow_copy_wechat.isShowing()) {
            return;
        }
        popupWindow_copy_wechat = new CustomPopupWindow.Builder(this)
                .setView(R.layout.module_dialog_copy_wechat)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupWindow_Loading)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(0.35f)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    // The popup hands its inflated view here, and the three text views are found
                    // inside it and cached. getSuperMaker relies on the code view being set by
                    // this point.
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        textViewDialogCopyWechatCode = (TextView) view.findViewById(R.id.textView_dialog_copy_wechat_code);
                        textViewDialogCopyWechatCanel = (TextView) view.findViewById(R.id.textView_dialog_copy_wechat_canel);
                        textViewDialogCopyWechatQuery = (TextView) view.findViewById(R.id.textView_dialog_copy_wechat_query);

                        textViewDialogCopyWechatCanel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow_copy_wechat.dismiss();
                            }
                        });
                        textViewDialogCopyWechatQuery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirm copies the tutorWechatCode set by the latest
                                // getSuperMaker, then launches WeChat by its package name.
                                popupWindow_copy_wechat.dismiss();

                                SystemUtils.copyClipboard(SuperMakerActivity.this, tutorWechatCode);
                                CustomToast.showLong("微信号已复制到剪切板");
                                CustomWXShare.launchApp(SuperMakerActivity.this, "com.tencent.mm");
                            }
                        });
                    }
                }).create();
    }

    @Override
    public void showLoading(int msg) {
        show_Loading(msg);
    }

    @Override
    public void hideLoading(boolean bool, String msg) {
        // bool picks the success or failure icon shown with the message; updateLoading below does
        // the same.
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
        // The refresh header is closed on every error. boolMultState then chooses between the full
        // error page, whose retry buttons reload, and a toast that keeps the current content.
        pullDownRefreshSuperMaker.getCloseRefresh(this);
        if (boolMultState) {
            multiStateViewSuperMaker.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            CustomToast.showLong(msg);
        }
    }
}
