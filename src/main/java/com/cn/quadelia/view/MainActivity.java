/*
 * Runs the main screen: a ViewPager of four fragments switched from a bottom tab bar, a live
 * button that animates a floating menu open and closed, and pop-ups driven by clipboard text.
 * onCreate binds the views and then calls initBase and initView. After that, click handlers,
 * EventBus subscribers and presenter callbacks all read and write page_index, boolLiveAnimation
 * and parsePasswordBean. The lifecycle methods post Event_MainLoop: true on restart, false on
 * pause, and false with the stop state set on destroy.
 */
package com.cn.quadelia.view;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.application.MyApplication;
import com.cn.quadelia.bean.Event_FragmentSelect;
import com.cn.quadelia.bean.Event_MainLoop;
import com.cn.quadelia.bean.Event_MainMenu;
import com.cn.quadelia.bean.Event_SyncData;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.bean.Home_GoodsMsgBean;
import com.cn.quadelia.bean.Home_ParsePasswordBean;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.Main_AppShareBean;
import com.cn.quadelia.bean.UserInfo_RealnameInfoBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.MainPresenter;
import com.cn.quadelia.presenter.impl.MainPresenterImpl;
import com.cn.quadelia.utils.ActivityUtils;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomStatusBar;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.DensityUtil;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.utils.share.CustomWXShare;
import com.cn.quadelia.view.adapter.FragmentAdapter;
import com.cn.quadelia.view.address.AddressDataActivity;
import com.cn.quadelia.view.money.BankCardActivity;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.MainView;
import com.cn.quadelia.view.fragment.main.CircleFragment;
import com.cn.quadelia.view.fragment.main.HomeFragment;
import com.cn.quadelia.view.fragment.main.LiveHallFragment;
import com.cn.quadelia.view.fragment.main.MessageFragment;
import com.cn.quadelia.view.fragment.main.UserFragment;
import com.cn.quadelia.view.goods.ClassGoodsActivity;
import com.cn.quadelia.view.goods.GoodsMsgActivity;
import com.cn.quadelia.view.goods.PinDuoDuoGoodsActivity;
import com.cn.quadelia.view.goods.SearchActivity;
import com.cn.quadelia.view.live.LiveIntroduceActivity;
import com.cn.quadelia.view.live.LiveManageActivity;
import com.cn.quadelia.view.live.LivePreparedActivity;
import com.cn.quadelia.view.live.LiveShortVideoActivity;
import com.cn.quadelia.view.maker.ShopJumpWXActivity;
import com.cn.quadelia.view.maker.ShopOpenActivity;
import com.cn.quadelia.view.maker.SuperMakerActivity;
import com.cn.quadelia.view.set.InvitationPosterActivity;
import com.cn.quadelia.view.set.RealNameAuthenticationActivity;
import com.cn.quadelia.view.set.SetActivity;
import com.cn.quadelia.widget.ControlScrollViewPager;
import com.cn.quadelia.widget.glideTransform.GlideRoundTransform;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements BaseActivity.OnShearPlateListener, View.OnClickListener, MainView {
    private static final String TAG = "MainActivity";
    /* 首页 */
    public int stateBarheight;
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint.
     */
    private long clickTime = 0;//再按一次退出程序
    /* 导航栏 */
    private List<Fragment> fragmentList;
    private FragmentAdapter fragmentAdapter;
    /**
     * Updated only by this activity's own tab-switch code. No page-change listener is set here, so
     * this code never syncs it from the pager.
     */
    private int page_index = 0;//0首页，1直播大厅，2圈子，3用户
    ControlScrollViewPager viewPagerMain;
    ImageView imageViewMainBottom1, imageViewMainBottom2, imageViewMainBottom3, imageViewMainBottom4;
    TextView textViewMainBottom1, textViewMainBottom2, textViewMainBottom3, textViewMainBottom4;
    LinearLayout linearLayoutMainBottom, linearLayoutMainBottom1, linearLayoutMainBottom2, linearLayoutMainBottom3, linearLayoutMainBottom4;
    RelativeLayout relativeLayoutMainBottomLive;
    View viewMain;
    ImageView imageViewMainBottomLive;
    View viewMainLiveMenu;
    LinearLayout linearLayoutMainBottomMenuLive;
    LinearLayout linearLayoutMainBottomMenuLiveNow;
    LinearLayout linearLayoutMainBottomMenuLiveRelease;
    /**
     * True while the live menu is open. Every caller sets this flag first and then calls
     * getAnimation, which reads it to choose the open or close animations.
     */
    private boolean boolLiveAnimation;
    /* Fragment */
    private HomeFragment homeFragment;
    private MessageFragment messageFragment;
    private LiveHallFragment liveHallFragment;
    private CircleFragment circleFragment;
    private UserFragment userFragment;
    /**
     * Set to the category name of the latest clipboard parse result in getParsePassword.
     */
    private String seatrchHot;
    /* 接口 */
    private MainPresenter mainPresenter;
    /**
     * The latest result from getParsePassword. It is null until one arrives, and the pop-up
     * buttons return early while it is null.
     */
    private Home_ParsePasswordBean.DataBean parsePasswordBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_main);
        // Binding must come after setContentView and before initView, because initView
        // dereferences the bound fields. The returned Unbinder is not stored.
        ButterKnife.bind(this);
        // initBase runs its showUpPop_ calls before initView starts the clipboard check, whose
        // callbacks dismiss and show the popupWindow_ fields.
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        showUpPop_TaoKouLing(this);
        showUpPop_ShearPlate(this);
        showUpPop_query(this);
        showUpPop_authentication(this);
    }

    @Override
    protected void initView() {
        stateBarheight = CustomStatusBar.getStatusBarHeight(this);
        /* 实时直播浮动按钮组 */
        viewMainLiveMenu.setVisibility(View.GONE);
        linearLayoutMainBottomMenuLive.setVisibility(View.GONE);
        boolLiveAnimation = false;
        /* 接口 */
        mainPresenter = new MainPresenterImpl(this, this);
        /* Fragment */
        homeFragment = HomeFragment.newInstance();
        messageFragment = MessageFragment.newInstance();
        liveHallFragment = LiveHallFragment.newInstance();
        circleFragment = CircleFragment.newInstance();
        userFragment = UserFragment.newInstance();
        // Home is position 0, the live hall 1, the circle 2 and the user page 3, matching the
        // bottom tabs 1 to 4.
        fragmentList = new ArrayList<>();
        fragmentList.add(homeFragment);
        fragmentList.add(liveHallFragment);
        fragmentList.add(circleFragment);
        fragmentList.add(userFragment);
        textViewMainBottom1.setText(R.string.string_app_main_1);
        textViewMainBottom2.setText(R.string.string_app_main_2);
        textViewMainBottom3.setText(R.string.string_app_main_3);
        textViewMainBottom4.setText(R.string.string_app_main_4);
        // Page titles are read back from the tab labels set just above, so the labels must be set
        // first for the titles to match the bottom bar.
        fragmentAdapter = new FragmentAdapter(this, getSupportFragmentManager(), fragmentList, Arrays.asList(textViewMainBottom1.getText().toString(), textViewMainBottom2.getText().toString(), textViewMainBottom3.getText().toString(), textViewMainBottom4.getText().toString()));
        viewPagerMain.setAdapter(fragmentAdapter);
        // With four pages, a limit of 4 keeps every page other than the current one alive, so
        // switching tabs does not rebuild fragments.
        viewPagerMain.setOffscreenPageLimit(4);
        // false switches without the scroll animation; page_index and the tab highlight are then
        // set to match position 0.
        viewPagerMain.setCurrentItem(0, false);//默认展示的第一页（item）
        page_index = 0;
        getIntoBottom(R.id.linearLayout_main_bottom_1);
        getStatusBar(1000);
        /* 剪切板数据解析解析 */
        checkShearPlate(this);
    }

    /**
     * Returns the last index set by a tab switch in this class.
     */
    public int getPage_index() {
        return page_index;
    }

    @Override
    protected void onRestart() {
        // Runs when the user returns from another activity, so the clipboard is checked again for
        // text copied in the meantime.
        super.onRestart();
        /* 开启视频播放 */
        EventBus.getDefault().post(new Event_MainLoop(true));
        /* 剪切板数据解析解析 */
        checkShearPlate(this);
        /* 清空退出集合 */
        ActivityUtils.getInstance().releaseOther();
        // A direct call into HomeFragment made from here; support Fragments have no onRestart
        // callback of their own.
        homeFragment.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        /* 暂停视频播放 */
        EventBus.getDefault().post(new Event_MainLoop(false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /* 关闭视频播放 */
        Event_MainLoop eventMainLoop = new Event_MainLoop(false);
        // The stop state marks a final teardown, unlike onPause, which posts the same event type
        // without it.
        eventMainLoop.setStopState(true);
        EventBus.getDefault().post(eventMainLoop);
    }

    /* 剪切板数据解析解析 */
    @Override
    public void getCheck(boolean state, String strCheckData) {
        if (state) {
            mainPresenter.getParsePassword(strCheckData);
        } else {
            textViewDialogShearplateContent.setText(strCheckData);
            shearplateContent = strCheckData;
            // Timer tasks run on a background thread, so the pop-up work is posted back with
            // runOnUiThread. Cancelling inside run ends the timer thread after its single task.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A screen that closed during the wait has no window left to show it in.
                            if (isFinishing()) {
                                return;
                            }
                            // The other three pop-ups are closed first so only the shearplate one
                            // shows; viewPagerMain only supplies the window to attach to.
                            popupWindow_taokouling.dismiss();
                            popupWindow_query.dismiss();
                            popupWindow_authentication.dismiss();
                            popupWindow_shearplate.showAtLocation(viewPagerMain, Gravity.CENTER, 0, 0);
                        }
                    });
                }
            }, 1000);
        }
    }

    /**
     * Shows the text the same way getCheck does when state is false: stored, then shown in the
     * shearplate pop-up after 1000 ms on the UI thread.
     */
    @Override
    public void errorCheck(String strCheckData) {
        textViewDialogShearplateContent.setText(strCheckData);
        shearplateContent = strCheckData;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A screen that closed during the wait has no window left to show it in.
                        if (isFinishing()) {
                            return;
                        }
                        popupWindow_taokouling.dismiss();
                        popupWindow_query.dismiss();
                        popupWindow_authentication.dismiss();
                        popupWindow_shearplate.showAtLocation(viewPagerMain, Gravity.CENTER, 0, 0);
                    }
                });
            }
        }, 1000);
    }

    /**
     * Copies the parse result into the given bean and returns that same bean. The caller must
     * check parsePasswordBean for null first. user_type goes through Integer.parseInt, so "1"
     * becomes 1, while null or non-numeric text throws NumberFormatException. volume is turned
     * into a String by appending "".
     */
    private Home_GoodsBean.DataBean.ListBean getInitGoodBean(Home_GoodsBean.DataBean.ListBean bean) {
        bean.setTao_id(parsePasswordBean.getTao_id());
        bean.setTitle(parsePasswordBean.getTitle());
        bean.setTao_title(parsePasswordBean.getTao_title());
        bean.setUser_type(Integer.parseInt(parsePasswordBean.getUser_type()));
        bean.setSize(parsePasswordBean.getSize());
        bean.setQuanhou_jiage(parsePasswordBean.getQuanhou_jiage());
        bean.setCoupon_info_money(parsePasswordBean.getCoupon_info_money());
        bean.setVolume(parsePasswordBean.getVolume() + "");
        bean.setVolume_suffix(parsePasswordBean.getVolume_suffix());
        bean.setTkfee3(parsePasswordBean.getTkfee3());
        bean.setShop_title(parsePasswordBean.getShop_title());
        bean.setPict_url(parsePasswordBean.getPict_url());
        bean.setSmall_images(parsePasswordBean.getSmall_images());
        bean.setZhibo_url(parsePasswordBean.getZhibo_url());
        bean.setCoupon_info(parsePasswordBean.getCoupon_info());
        bean.setCoupon_end_time(parsePasswordBean.getCoupon_end_time());
        bean.setMember_reward(parsePasswordBean.getMember_reward());
        bean.setLowest_member_reward(parsePasswordBean.getLowest_member_reward());
        bean.setPredict_money(parsePasswordBean.getPredict_money());
        bean.setPredict_text(parsePasswordBean.getPredict_text());
        return bean;
    }

    //BaseActivity启动的Dialog//剪切板
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.imageView_dialog_taokouling_commodity_close:
                popupWindow_taokouling.dismiss();
                SystemUtils.clearClipboard();
                break;
            case R.id.linearLayout_dialog_taokouling_commodity_receive:
                popupWindow_taokouling.dismiss();
                // If getCheckLogin returns false, break leaves intent null: nothing starts, and
                // the clipboard is not cleared on this path.
                if (!getCheckLogin(this)) {
                    break;
                }
                SystemUtils.clearClipboard();
                // No parse result has arrived, so there is no item to open.
                if (parsePasswordBean == null) {
                    return;
                }
                // intent_msg_share is what sets this button apart from searchmore, which sends the
                // same bean and type extra but not this flag.
                intent = new Intent(this, GoodsMsgActivity.class)//商品详情界面
                        .putExtra("intent_msg_bean", getInitGoodBean(new Home_GoodsBean.DataBean.ListBean()))
                        .putExtra("intent_msg_share", true)
                        .putExtra("intent_msg_type", true);
                break;
            case R.id.textView_dialog_query_authentication_canel:
                popupWindow_authentication.dismiss();
                break;
            case R.id.textView_dialog_query_authentication_ok:
                /* 跳转实名认证页面 */
                popupWindow_authentication.dismiss();
                intent = new Intent(this, RealNameAuthenticationActivity.class);
                break;
            case R.id.textView_dialog_query_canel:
                popupWindow_query.dismiss();
                break;
            case R.id.textView_dialog_query_ok:
                popupWindow_query.dismiss();
                // ACTION_DIAL opens the dialer with the stored service number filled in; it does
                // not place the call.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + CustomSP.getString("app_official_service_number")));
                break;
            case R.id.textView_dialog_shearplate_canel:
                popupWindow_shearplate.dismiss();
                SystemUtils.clearClipboard();
                break;
            // The clipboard is cleared, but its text was already saved in shearplateContent by
            // getCheck or errorCheck, so the search still gets it.
            case R.id.textView_dialog_shearplate_search:
                popupWindow_shearplate.dismiss();
                SystemUtils.clearClipboard();
                intent = new Intent(this, SearchActivity.class);//搜索界面
                intent.putExtra("intent_msg_search_now", true);//用于标记是剪切板跳转搜索
                intent.putExtra("intent_msg_search_keyword", shearplateContent);//搜索栏默认显示字符
                break;
            case R.id.textView_dialog_taokouling_commodity_searchmore:
                popupWindow_taokouling.dismiss();
                SystemUtils.clearClipboard();
                if (parsePasswordBean == null) {
                    return;
                }
                intent = new Intent(this, GoodsMsgActivity.class)//商品详情界面
                        .putExtra("intent_msg_bean", getInitGoodBean(new Home_GoodsBean.DataBean.ListBean()))
                        .putExtra("intent_msg_type", true);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * The single click target for all eight bound views, told apart by id. circleFragment.getClose
     * runs first on every click, whatever view was tapped.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        circleFragment.getClose();//属性动画界面关闭
        switch (view.getId()) {
            case R.id.view_main_live_menu:
                // Tapping the overlay always closes the menu.
                boolLiveAnimation = false;
                getAnimation();
                break;
            case R.id.linearLayout_main_bottom_1:
                getIntoBottom(R.id.linearLayout_main_bottom_1);
                viewPagerMain.setCurrentItem(0, false);
                page_index = 0;
                // Tabs 1 and 4 call getStatusBar(1000). Tabs 2 and 3 pass false as well and also
                // call setAndroidNativeLightStatusBar.
                getStatusBar(1000);
                break;
            case R.id.linearLayout_main_bottom_2:
                // For tabs 2 to 4, page_index is set first and then passed to setCurrentItem; tab
                // 1 uses a literal 0.
                page_index = 1;
                getIntoBottom(R.id.linearLayout_main_bottom_2);
                viewPagerMain.setCurrentItem(page_index, false);
                getStatusBar(1000, false);
                setAndroidNativeLightStatusBar(this, true, true);
                break;
            case R.id.linearLayout_main_bottom_3://圈子
                page_index = 2;
                getIntoBottom(R.id.linearLayout_main_bottom_3);
                viewPagerMain.setCurrentItem(page_index, false);
                getStatusBar(1000, false);
                setAndroidNativeLightStatusBar(this, true, true);
                break;
            case R.id.linearLayout_main_bottom_4:
                page_index = 3;
                getIntoBottom(R.id.linearLayout_main_bottom_4);
                viewPagerMain.setCurrentItem(page_index, false);
                getStatusBar(1000);
                break;
            case R.id.relativeLayout_main_bottom_live:
                // Toggles the flag, so the first tap opens the menu and the next tap closes it.
                boolLiveAnimation = !boolLiveAnimation;
                getAnimation();
                break;
            case R.id.linearLayout_main_bottom_menu_live_now:
                // The menu closes before the login check, so it closes even when getCheckLogin
                // returns false and the method returns.
                boolLiveAnimation = false;
                getAnimation();
                /* 跳转登录界面 */
                if (!getCheckLogin(this)) {
                    return;
                }
                // The stored user_payment_state chooses which of the two live screens opens.
                if (CustomSP.getBoolean("user_payment_state")) {
                    intent = new Intent(this, LivePreparedActivity.class);//跳转实时直播界面
                } else {
                    intent = new Intent(this, LiveIntroduceActivity.class);//跳转实时直播引荐界面
                }
                break;
            case R.id.linearLayout_main_bottom_menu_live_release:
                boolLiveAnimation = false;
                getAnimation();
                /* 跳转登录界面 */
                if (!getCheckLogin(this)) {
                    return;
                }
                // Only a toast is shown; intent stays null and nothing starts.
                CustomToast.showLong("暂未开放");
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Resets all four tabs to their unselected icon and grey text, then highlights only the tab
     * whose id is passed; an id outside the switch leaves all four unselected. It also closes an
     * open live menu, so no tab switch leaves the menu showing.
     */
    private void getIntoBottom(int type) {
        imageViewMainBottom1.setBackgroundResource(R.drawable.tab_icon_home_nsel);
        imageViewMainBottom2.setBackgroundResource(R.drawable.tab_icon_dr_nsel);
        imageViewMainBottom3.setBackgroundResource(R.drawable.tab_icon_fq_nsel);
        imageViewMainBottom4.setBackgroundResource(R.drawable.tab_icon_mine_nsel);
        textViewMainBottom1.setTextColor(getResources().getColor(R.color.color_app_666));
        textViewMainBottom2.setTextColor(getResources().getColor(R.color.color_app_666));
        textViewMainBottom3.setTextColor(getResources().getColor(R.color.color_app_666));
        textViewMainBottom4.setTextColor(getResources().getColor(R.color.color_app_666));
        if (boolLiveAnimation) {
            boolLiveAnimation = false;
            getAnimation();
        }
        switch (type) {
            case R.id.linearLayout_main_bottom_1:
                imageViewMainBottom1.setBackgroundResource(R.drawable.tab_icon_home_sel);
                textViewMainBottom1.setTextColor(getResources().getColor(R.color.color_app_text));
                break;
            case R.id.linearLayout_main_bottom_2:
                imageViewMainBottom2.setBackgroundResource(R.drawable.tab_icon_dr_sel);
                textViewMainBottom2.setTextColor(getResources().getColor(R.color.color_app_text));
                break;
            case R.id.linearLayout_main_bottom_3: //圈子
                imageViewMainBottom3.setBackgroundResource(R.drawable.tab_icon_fq_sel);
                textViewMainBottom3.setTextColor(getResources().getColor(R.color.color_app_text));
                break;
            case R.id.linearLayout_main_bottom_4:
                imageViewMainBottom4.setBackgroundResource(R.drawable.tab_icon_mine_sel);
                textViewMainBottom4.setTextColor(getResources().getColor(R.color.color_app_text));
                break;
        }
    }

    /**
     * Back first closes an open live menu. Otherwise two presses within 2000 ms exit: a press at
     * 10000 shows the hint and stores 10000; a press at 11500 gives 1500, so the activity
     * finishes; a press at 12500 instead gives 2500, so the hint shows again and the time is
     * reset.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (boolLiveAnimation) {
                boolLiveAnimation = false;
                getAnimation();
                return false;
            }
            if ((System.currentTimeMillis() - clickTime) > 2000) {
                CustomToast.showLong(MyApplication.getApplication().getContext(), getResources().getString(R.string.string_onkeydown_back));
                clickTime = System.currentTimeMillis();
            } else {
                circleFragment.getClose();
                /* 清空退出集合 */
                ActivityUtils.getInstance().clearActivity();
                finish();
            }
            // super is skipped for back, so the default back handling never runs and only the code
            // above decides.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the thread that posted the event, EventBus's default, and it touches views, so these
     * events must be posted from the main thread. Type 1 picks an in-app destination by
     * apply_name, type 2 opens apply_name as a URL in WebViewActivity, and any other type does
     * nothing.
     */
    @Subscribe
    public void onEventMainMenu(Event_MainMenu eventMainMenu) {
        Logger.t("全局按钮跳转").d(eventMainMenu.toString());
        if (eventMainMenu == null) {
            return;
        }
        // Every branch reads the link, so a missing link ends handling here.
        if (eventMainMenu.getLink() == null) {
            return;
        }
        Intent intent = null;
        switch (eventMainMenu.getType()) {
            case 1://程序跳转
                switch (eventMainMenu.getLink().getApply_name()) {
                    case "kefu"://客服
                        // Uses the stored app_telephone_tips when JudgeDataIsEmpty.getString
                        // accepts it; otherwise the string resource is formatted with the stored
                        // service number.
                        String tips = String.format(getResources().getString(R.string.string_app_about_us_dialog_service_telephone_hint), CustomSP.getString("app_official_service_number"));
                        textViewDialogQueryContent.setText(JudgeDataIsEmpty.getString(CustomSP.getString("app_telephone_tips")) ? CustomSP.getString("app_telephone_tips") : tips);
                        popupWindow_query.showAtLocation(viewPagerMain, Gravity.CENTER, 0, 0);
                        break;
                    case "realname"://实名认证
                        if (getCheckLogin(this)) {
                            intent = new Intent(MainActivity.this, RealNameAuthenticationActivity.class);
                        }
                        break;
                    case "setting"://设置
                        if (getCheckLogin(this)) {
                            intent = new Intent(MainActivity.this, SetActivity.class);
                        }
                        break;
                    case "openlive"://开通直播
                        if (getCheckLogin(this)) {
                            intent = new Intent(MainActivity.this, LivePreparedActivity.class);
                        }
                        break;
                    case "live"://直播管理
                        if (getCheckLogin(this)) {
                            intent = new Intent(MainActivity.this, LiveManageActivity.class);
                        }
                        break;
                    case "store"://我的店铺
                        if (getCheckLogin(this)) {
                            // When app_open_shop_real_name is true, a user with
                            // user_realname_state false gets the authentication pop-up instead of
                            // the shop screen. When it is false, the shop screen opens directly.
                            if (CustomSP.getBoolean("app_open_shop_real_name")) {
                                if (CustomSP.getBoolean("user_realname_state")) {
                                    intent = new Intent(MainActivity.this, ShopOpenActivity.class);
                                } else {
                                    popupWindow_authentication.showAtLocation(viewPagerMain, Gravity.CENTER, 0, 0);
                                }
                            } else {
                                intent = new Intent(MainActivity.this, ShopOpenActivity.class);
                            }
                        }
                        break;
                    case "mall"://小程序微城
                        if (getCheckLogin(this)) {
                            intent = new Intent(MainActivity.this, ShopJumpWXActivity.class);
                            intent.putExtra("intent_msg_stateBool", true);
                            intent.putExtra("intent_msg_mallUrl", eventMainMenu.getLink().getMall_url());
                            intent.putExtra("intent_msg_pageUrl", eventMainMenu.getLink().getUrl_path());
                            intent.putExtra("intent_msg_programId", eventMainMenu.getLink().getAppid());
                        }
                        break;
                    case "address"://地址管理
                        if (getCheckLogin(this)) {
                            intent = new Intent(MainActivity.this, AddressDataActivity.class);
                        }
                        break;
                    case "team"://粉丝与微信
                        if (getCheckLogin(this)) {
                            intent = new Intent(MainActivity.this, FansCustomerActivity.class);
                        }
                        break;
                    case "wechat"://添加微信
                        // The result of getCheckLogin is ignored here and no intent is set.
                        getCheckLogin(this);
                        break;
                    case "bank"://银行卡
                        if (getCheckLogin(this)) {
                            intent = new Intent(MainActivity.this, BankCardActivity.class);
                        }
                        break;
                    case "class"://平台分类
                        // Link type "pdd" opens PinDuoDuoGoodsActivity with the home fragment's
                        // search keyword and hint; any other type opens ClassGoodsActivity with
                        // that type. Both get the menu name as title and the theme image.
                        if (eventMainMenu.getLink().getType().equals("pdd")) {
                            intent = new Intent(this, PinDuoDuoGoodsActivity.class);
                            intent.putExtra("intent_msg_search_keyword", homeFragment.search_keyword);
                            intent.putExtra("intent_msg_search_hint", homeFragment.search_txt);
                        } else {
                            intent = new Intent(this, ClassGoodsActivity.class);
                            intent.putExtra("intent_msg_type", eventMainMenu.getLink().getType());
                        }
                        intent.putExtra("intent_msg_title", eventMainMenu.getName());
                        intent.putExtra("intent_msg_image", eventMainMenu.getLink().getTheme_img());
                        break;
                    case "product"://商品拼接
                        /* 跳转商品详情 */
                        mainPresenter.setGoodsMsg(eventMainMenu.getLink().getTao_id(), eventMainMenu.getLink().getUser_type());
                        break;
                    case "buyvip":
                        intent = new Intent(this, SuperMakerActivity.class);
                        intent.putExtra("intent_msg_type", eventMainMenu.getLink().getType());
                        break;
                    case "miniapp":
                        if (!getCheckLogin(this)) {
                            break;
                        }
                        //在线小程序
                        CustomWXShare.launchMiniProgram(this, "YOUR_WX_APP_ID", eventMainMenu.getLink().getOriginal_id(), eventMainMenu.getLink().getPath());
                        break;
                    case "invite"://邀请得海报
                        break;
                    case "poster"://商品海报
                        if (getCheckLogin(this)) {
                            intent = new Intent(MainActivity.this, InvitationPosterActivity.class);
                        }
                        break;
                    case "app"://全局分享
                        /* 获得分享信息 */
                        mainPresenter.getAppShare();
                        break;
                    case "video"://商家直播
                        intent = new Intent(MainActivity.this, LiveShortVideoActivity.class);
                        break;
                }
                break;
            case 2:
                // An apply_name rejected by JudgeDataIsEmpty.getString ends handling with no
                // screen opened.
                if (JudgeDataIsEmpty.getString(eventMainMenu.getLink().getApply_name())) {
                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("webview_title", eventMainMenu.getName());
                    intent.putExtra("webview_url", eventMainMenu.getLink().getApply_name());
                } else {
                    return;
                }
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Subscribe
    public void onUserFragmentSelect(Event_FragmentSelect fragmentSelect) {
        switch (fragmentSelect.getFragmentIndex()) {
            case 0:
                page_index = 0;
                getIntoBottom(R.id.linearLayout_main_bottom_1);
                viewPagerMain.setCurrentItem(0, false);
                getStatusBar(1000);
                break;
            case 1:
                page_index = 1;
                getIntoBottom(R.id.linearLayout_main_bottom_2);
                viewPagerMain.setCurrentItem(1, false);
                getStatusBar(1000, true);
                break;
            case 2: //圈子
                page_index = 2;
                getIntoBottom(R.id.linearLayout_main_bottom_3);
                viewPagerMain.setCurrentItem(2, false);
                getStatusBar(1000, true);
                break;
            case 3:
                page_index = 3;
                getIntoBottom(R.id.linearLayout_main_bottom_4);
                viewPagerMain.setCurrentItem(3, false);
                getStatusBar(1000);
                break;
        }
    }

    @Subscribe
    public void onEventSyncData(Event_SyncData event) {
        // Asks the presenter to sync again; the result comes back through
        // initSyncData(Home_SyncDataBean).
        mainPresenter.initSyncData(true);
    }

    @Override
    public void initSyncData(Home_SyncDataBean bean) {
        // Caches the data before reading user_taobao_state below. The home fragment's flag is
        // cleared on first use, so the empower layout is updated once for each time the fragment
        // sets the flag.
        cacheSyncData(bean);
        if (homeFragment.boolRefreshTaoBao) {
            homeFragment.boolRefreshTaoBao = false;
            if (CustomSP.getBoolean("user_taobao_state")) {
                homeFragment.relativeLayoutHomeFragmentLoginEmpower.setVisibility(View.GONE);
            } else {
                homeFragment.relativeLayoutHomeFragmentLoginEmpower.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getParsePassword(Home_ParsePasswordBean bean) {
        // Without data no pop-up is shown, and parsePasswordBean keeps its previous value.
        if (bean.getData() == null) {
            return;
        }
        // Stored in the field before the pop-up shows, because the pop-up's buttons build the
        // goods bean from it in onClick.
        final Home_ParsePasswordBean.DataBean dataBean = parsePasswordBean = bean.getData();
        popupWindow_shearplate.dismiss();
        popupWindow_query.dismiss();
        popupWindow_authentication.dismiss();
        popupWindow_taokouling.showAtLocation(viewPagerMain, Gravity.CENTER, 0, 0);
        // The corner radius is the x12 dimension converted from px to dp and truncated to int.
        Glide.with(this).load(dataBean.getPict_url())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, (int) DensityUtil.px2dp(this, getResources().getDimension(R.dimen.x12)))))
                .into(imageViewDialogTaokoulingCommodity);
        imageViewDialogTaokoulingCommodity.setTag(dataBean.getPict_url());
        // Titles longer than 21 characters are cut to their first 21 plus "...": a 30-character
        // title shows as 24 characters, and a 21-character title is shown whole.
        if (dataBean.getTitle().length() > 21) {
            String s = dataBean.getTitle().substring(0, 21);
            textViewDialogTaokoulingCommodityNickname.setText(s + "...");
        } else {
            textViewDialogTaokoulingCommodityNickname.setText(dataBean.getTitle());
        }
        textViewDialogTaokoulingCommodityPrice.setText(dataBean.getQuanhou_jiage());
        // setFlags replaces every paint flag with strike-through alone, so antialiasing is
        // switched back on in the next line.
        textViewDialogTaokoulingCommodityTianmaoPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置文字中横线
        textViewDialogTaokoulingCommodityTianmaoPrice.getPaint().setAntiAlias(true);
        textViewDialogTaokoulingCommodityTianmaoPrice.setText("￥" + dataBean.getSize());
        // The coupon row shows only when CustomRegex.getMoney returns more than 0 for the coupon
        // amount.
        linearLayoutDialogTaokoulingCommodityQuan.setVisibility(CustomRegex.getMoney(dataBean.getCoupon_info_money()) > 0 ? View.VISIBLE : View.GONE);
        textViewDialogTaokoulingCommodityQuan.setText(dataBean.getCoupon_info_money() + "元");
        String fanliFormat = getResources().getString(R.string.string_app_home_goods_fanli);
        // The predicted money fills the resource's format string for the fanli label, and the
        // receive label shows the raw value.
        String fanliString = String.format(fanliFormat, dataBean.getPredict_money());
        textViewDialogTaokoulingCommodityFanli.setText(fanliString);
        textViewDialogTaokoulingCommodityReceive.setText(dataBean.getPredict_money());
        Glide.with(this).load(dataBean.getShopIcon())
                .apply(CustomConstant.options_shop_head_icon)
                .transition(CustomConstant.drawableTransitionOptions)
                .into(imageViewDialogTaokoulingCommodityShop);
        textViewDialogTaokoulingCommodityShopName.setText(dataBean.getShop_title());
        seatrchHot = bean.getData().getCategory_name();
    }

    @Override
    public void getGoodsMsg(Home_GoodsMsgBean bean) {
        Home_GoodsBean.DataBean.ListBean listBean = new Home_GoodsBean.DataBean.ListBean();
        listBean.setTao_id(bean.getData().getTao_id());
        listBean.setTitle(bean.getData().getTitle());
        listBean.setTao_title(bean.getData().getTao_title());
        listBean.setUser_type(Integer.parseInt(bean.getData().getUser_type()));
        listBean.setSize(bean.getData().getSize());
        listBean.setQuanhou_jiage(bean.getData().getQuanhou_jiage());
        listBean.setCoupon_info_money(bean.getData().getCoupon_info_money());
        listBean.setVolume(bean.getData().getVolume() + "");
        listBean.setTkfee3(bean.getData().getTkfee3());
        listBean.setShop_title(bean.getData().getShop_title());
        listBean.setPict_url(bean.getData().getPict_url());
        listBean.setSmall_images(bean.getData().getSmall_images());
        listBean.setZhibo_url(bean.getData().getZhibo_url());
        listBean.setCoupon_info(bean.getData().getCoupon_info());
        listBean.setCoupon_end_time(bean.getData().getCoupon_end_time());
        listBean.setUser_type_logo(bean.getData().getUser_type_logo());
        listBean.setType_name(bean.getData().getType_name());
        listBean.setVolume_suffix(bean.getData().getVolume_suffix());
        listBean.setMember_reward(bean.getData().getMember_reward());
        listBean.setLowest_member_reward(bean.getData().getLowest_member_reward());
        listBean.setPredict_money(bean.getData().getPredict_money());
        startActivity(new Intent(this, GoodsMsgActivity.class).putExtra("intent_msg_bean", listBean));
    }

    @Override
    public void getRealnameInfo(UserInfo_RealnameInfoBean bean) {
        startActivity(new Intent(MainActivity.this, ShopOpenActivity.class));
    }

    /* 直播按钮旋转动画 */
    private void getAnimation() {
        Logger.d("动画" + boolLiveAnimation);
        Animation imageViewAnimation;
        if (boolLiveAnimation) {
            imageViewAnimation = AnimationUtils.loadAnimation(this, R.anim.tab_live_open);
        } else {
            imageViewAnimation = AnimationUtils.loadAnimation(this, R.anim.tab_live_close);
        }
        // fillAfter keeps the icon in its end state; the menu animation does not set it, and the
        // listener below manages the menu's visibility instead.
        imageViewAnimation.setFillAfter(true);
        imageViewAnimation.setInterpolator(new LinearInterpolator());
        imageViewMainBottomLive.setAnimation(imageViewAnimation);
        imageViewMainBottomLive.startAnimation(imageViewAnimation);
        Animation linearLayoutAnimation;
        if (boolLiveAnimation) {
            linearLayoutAnimation = AnimationUtils.loadAnimation(this, R.anim.tab_live_menu_open);
        } else {
            linearLayoutAnimation = AnimationUtils.loadAnimation(this, R.anim.tab_live_menu_close);
        }
        linearLayoutAnimation.setInterpolator(new LinearInterpolator());
        linearLayoutMainBottomMenuLive.setAnimation(linearLayoutAnimation);
        linearLayoutMainBottomMenuLive.startAnimation(linearLayoutAnimation);
        // The overlay's visibility changes at once, while the menu's visibility changes only
        // through the animation callbacks.
        viewMainLiveMenu.setVisibility(boolLiveAnimation ? View.VISIBLE : View.GONE);
        // The listener is attached after startAnimation, but the animation only begins at the next
        // draw on this same thread, so onAnimationStart still reaches it.
        linearLayoutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Logger.d("开始");
                linearLayoutMainBottomMenuLive.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Logger.d("结束");
                // The flag is read when the animation ends, so if the menu was reopened during a
                // close it stays visible.
                if (!boolLiveAnimation) {
                    linearLayoutMainBottomMenuLive.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Logger.d("重复");
            }
        });
    }

    @Override
    public void showAuthentication() {
        // Records a failed real-name state before showing the pop-up, so the "store" menu branch
        // will also show the pop-up next time.
        CustomSP.putBoolean("user_realname_state", false);
        popupWindow_authentication.showAtLocation(viewPagerMain, Gravity.CENTER, 0, 0);
    }

    @Override
    public void getAppShare(Main_AppShareBean bean) {
        // Wraps the single poster path from the response in a one-item list for
        // CustomWXShare.shareImage.
        List<String> list = new ArrayList<>();
        list.add(bean.getData().getPoster_path());
        CustomWXShare.shareImage(this, "quadelia_share", list, 0);
    }

    @Override
    public void showLoading(int resId) {
        show_Loading(resId);
    }

    @Override
    public void hideLoading(boolean state, String string) {
        // state chooses the success or the failure icon for the message shown as loading ends;
        // updateLoading below chooses the same way.
        cancel_loading(string, state ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean state, String string) {
        update_loading(string, state ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String string) {
        CustomToast.showLong(string);
    }
}
