/*
 * Runs the home screen: a header with scan, search, QR code and message shortcuts, a tab strip and
 * pager of product categories, a drop-down grid mirroring those tabs, and a bottom banner
 * prompting login or Taobao authorization. onCreateView binds views, builds the popups, registers
 * with EventBus and calls initView, which wires listeners and asks HomeFragmentPresenter for index
 * and category data. The presenter answers through the HomeFragmentView callbacks getAppIndex,
 * getTbClassify, getOauthBindInfo and getApkDownLoad. Category data rebuilds the parallel title
 * and fragment lists that feed tabs, pager and grid together, while index data fills search hints
 * and can open the upgrade popup. onDestroyView undoes the binding and the EventBus registration.
 */
package com.cn.quadelia.view.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_HomeHeadRefresh;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Event_RefreshHomeStyle;
import com.cn.quadelia.bean.Event_SyncData;
import com.cn.quadelia.bean.Home_AppIndexBean;
import com.cn.quadelia.bean.Home_TbClassifyBean;
import com.cn.quadelia.bean.TaoBao_OauthBindInfoBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.http.CustomHTTP;
import com.cn.quadelia.presenter.HomeFragmentPresenter;
import com.cn.quadelia.presenter.impl.HomeFragmentPresenterImpl;
import com.cn.quadelia.utils.ActivityUtils;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomStatusBar;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.FileUtils;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.permission.PermissionUtil;
import com.cn.quadelia.view.MainActivity;
import com.cn.quadelia.view.ScanQRcodeActivity;
import com.cn.quadelia.view.adapter.FragmentStateAdapter;
import com.cn.quadelia.view.adapter.home.HomeGoodsTypeGridViewAdapter;
import com.cn.quadelia.view.fragment.common.BaseFragment;
import com.cn.quadelia.view.fragment.common.HomeFragmentView;
import com.cn.quadelia.view.fragment.home.HomeOtherFragment;
import com.cn.quadelia.view.fragment.home.HomeRecommendFragment;
import com.cn.quadelia.view.goods.SearchActivity;
import com.cn.quadelia.view.message.MessageActivity;
import com.cn.quadelia.view.set.UserQrcodeActivity;
import com.cn.quadelia.widget.CustomGridView;
import com.cn.quadelia.widget.DropDownMenuView;
import com.cn.quadelia.widget.NoAnimationViewPager;
import com.cn.quadelia.widget.PopWindow.CustomPopupWindow;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The view fields below are package-private because HomeFragment$$ViewBinder assigns and clears
 * them directly.
 */
public class HomeFragment extends BaseFragment implements HomeFragmentView {
    private static final String TAG = "HomeFragment";
    LinearLayout linearLayoutHomeFragmentHeaderSweepCode;
    TextView textViewHomeFragmentHeaderSearch;
    LinearLayout linearLayoutHomeFragmentHeaderSearch;
    LinearLayout linearLayoutHomeFragmentHeaderQrcode;
    LinearLayout linearLayoutHomeFragmentHeaderMessage;
    TabLayout tabLayoutHomeFragmentClassify;
    TextView textViewHomeFragmentClassify;
    RelativeLayout relativeLayoutHomeFragmentHeader;
    NoAnimationViewPager viewPagerHomeFragment;
    CustomGridView gridViewHomeFragmentCommodityType;
    DropDownMenuView dropDownMenuHomeFragmentCommodityType;
    TextView textViewHomeFragmentLoginEmpower;
    LinearLayout linearLayoutHomeFragmentLoginEmpowerNow;
    public RelativeLayout relativeLayoutHomeFragmentLoginEmpower;
    ImageView imageViewHomeFragmentLoginEmpower;
    TextView textViewHomeFragmentLoginEmpowerNow;
    /**
     * Passed to PermissionUtil.requestPermissions in onViewClicked and matched again in
     * onRequestPermissionsResult, so both places must use this same value.
     */
    public static final int REQUEST_PERMISSIONS = 1222;
    private static final int REQUEST_CODE_TAOBAO = 1001;
    public static final String INTENT_MSG_OAUTHSTATE = "intent_msg_oauthState";
    /**
     * Set true by getJumpTaobao and reset only in initView. onRestart reads it to decide whether
     * to post Event_SyncData after returning from the authorization flow.
     */
    public boolean boolRefreshTaoBao;

    /**
     * childFragmentList and childTitleGrid are index-aligned. Entry i is the pager page, tab title
     * and grid cell for position i, with index 0 always the recommend page.
     */
    private List<Fragment> childFragmentList;
    private List<String> childTitleGrid;
    private FragmentStateAdapter fragmentAdapter;
    private HomeRecommendFragment homeRecommendFragment;
    private HomeGoodsTypeGridViewAdapter homeGoodsTypeGridViewAdapter;
    private HomeFragmentPresenter homeFragmentPresenter;
    /**
     * Touch-down coordinates kept between ACTION_DOWN and later ACTION_MOVE events in the pager's
     * touch listener.
     */
    private float downY, downX;
    /**
     * Filled by getAppIndex, persisted to CustomSP, and passed to SearchActivity when the header
     * search is tapped.
     */
    public String search_txt, search_keyword;
    /**
     * Stays null until getAppIndex runs. onViewClicked and getTbClassify both check it before use.
     */
    private Home_AppIndexBean.DataBean.ApplyLinkBeanX homeHeadBean;
    private Home_AppIndexBean.DataBean.UpgradeBean upgradeHomeBean;
    private CustomPopupWindow popupWindow_upgrade;
    private LinearLayout linearLayoutDialogUpgradeBg;
    private TextView textViewDialogUpgradeContent, textViewDialogUpgradeCanel, textViewDialogUpgradeOk;
    private CustomPopupWindow popupWindow_download;
    private LinearLayout linearLayoutDialogDownloadBg;
    private ProgressBar progressBarDialogDownload;
    private TextView textViewDialogDownloadCanel;
    Unbinder unbinder;


    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Popups are built before initView because initView starts getAppIndex, which may show
        // popupWindow_upgrade. That popup must already exist by then.
        View view = inflater.inflate(R.layout.module_fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 构建授权、更新和下载弹出框
        showUpPop_permissions();
        showUpPop_upgrade();
        showUpPop_download();

        // Registration here is paired with unregister in onDestroyView, so the @Subscribe methods
        // only receive events while the view exists.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    /**
     * 用户未登录刷新界面
     *
     * @param message
     */
    @Subscribe
    public void onEventNotLoggedIn(Event_LoginRefresh message) {
        // Refreshes the bottom banner whenever an Event_LoginRefresh is posted, using the login
        // and Taobao flags in CustomSP.
        getBottomStateView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the CustomSP flags on every resume, so changes made in other screens show in
        // the banner.
        getBottomStateView();
    }

    @Override
    protected void initView() {
        // Views must already be bound here: adjustView and getDropView touch them immediately.
        boolRefreshTaoBao = false;
        adjustView();
        getDropView();
        childTitleGrid = new ArrayList<String>();
        childFragmentList = new ArrayList<Fragment>();
        // Starts with only the recommend tab and page. getTbClassify later replaces the lists with
        // the full category set.
        childTitleGrid.add(getResources().getString(R.string.string_app_home_fragment_tab_recommend));
        homeRecommendFragment = HomeRecommendFragment.newInstance();
        childFragmentList.add(homeRecommendFragment);
        tabLayoutHomeFragmentClassify.addTab(tabLayoutHomeFragmentClassify.newTab().setText(getResources().getString(R.string
                .string_app_home_fragment_tab_recommend)));
        fragmentAdapter = new FragmentStateAdapter(getContext(), getChildFragmentManager(), childFragmentList, childTitleGrid);
        viewPagerHomeFragment.setAdapter(fragmentAdapter);
        tabLayoutHomeFragmentClassify.setupWithViewPager(viewPagerHomeFragment);
        // With a limit of 1, only the pages next to the current one stay alive besides it. Other
        // category fragments are recreated through FragmentStateAdapter when reached again.
        viewPagerHomeFragment.setOffscreenPageLimit(1);

        homeFragmentPresenter = new HomeFragmentPresenterImpl(getContext(), this);
        // Both requests answer asynchronously through getAppIndex and getTbClassify below.
        homeFragmentPresenter.getAppIndex();
        homeFragmentPresenter.getTbClassify();
        viewPagerHomeFragment.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Returning to page 0 (recommend) refetches index data. Every page change moves
                // the grid's highlight to the same position, so grid and pager stay in step.
                if (position == 0) {
                    homeFragmentPresenter.getAppIndex();
                }
                homeGoodsTypeGridViewAdapter.setSelectNum(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Every branch returns false, so the pager still handles its own swiping. The listener
        // only tells homeRecommendFragment whether pull-to-refresh should be allowed.
        viewPagerHomeFragment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float moveY, moveX;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:  //按下
                        downY = event.getY();
                        downX = event.getX();
                        return false;
                    case MotionEvent.ACTION_MOVE:  //移动
                        moveY = event.getY();
                        moveX = event.getX();
                        float disX = Math.abs(moveX - downX);
                        float disY = Math.abs(moveY - downY);
                        // Example: a down at (100,200) and a move to (160,220) give disX 60 and
                        // disY 20, so the gesture counts as horizontal and refresh is turned off.
                        // A move to (110,260) gives 10 against 60 and leaves refresh as it was.
                        if (disX > disY) {// 用来区分下拉刷新，和viewPager滑动切换fragment
                            homeRecommendFragment.getRefresh(false);
                        }
                        return false;
                    case MotionEvent.ACTION_CANCEL:  //取消
                    case MotionEvent.ACTION_UP:  //手指抬起
                        // Lifting or cancelling always turns refresh back on, even if the gesture
                        // never went sideways.
                        homeRecommendFragment.getRefresh(true);
                        return false;
                    default:
                        return false;
                }
            }
        });
        tabLayoutHomeFragmentClassify.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reaches into TabLayout's own view tree: child 0 is taken as the tab strip, and
                // child 1 of each tab view as its TextView. The selected title is set to the y314
                // dimension in pixels, and onTabUnselected leaves the old tab's size unchanged.
                LinearLayout mTabStrip = (LinearLayout) tabLayoutHomeFragmentClassify.getChildAt(0);
                LinearLayout mTabView = (LinearLayout) mTabStrip.getChildAt(tab.getPosition());
                TextView mTabTextView = (TextView) mTabView.getChildAt(1);
                mTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.y314));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Most branches build an intent that is started once at the end. The scan branch starts its
     * activity itself, and the authorize branch starts nothing and goes through the presenter
     * instead.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.linearLayout_home_fragment_header_sweep_code:
                if (getCheckLogin(getActivity())) {
                    String[] permissions = PermissionUtil.getDeniedPermissions(getContext(), PermissionUtil.Preset
                            .PERMISSION_CAMERA);
                    // A null result from getDeniedPermissions means the camera permission is
                    // already granted, so the scanner opens at once. Otherwise the denied set is
                    // requested, and the answer arrives in onRequestPermissionsResult.
                    if (permissions == null) {
                        intent = null;
                        startActivity(new Intent(getContext(), ScanQRcodeActivity.class).putExtra
                                ("intent_msg_jump_type", MainActivity.class.getSimpleName()));
                    } else {
                        // 存在没有允许的权限
                        PermissionUtil.requestPermissions(getActivity(), permissions, REQUEST_PERMISSIONS);
                        intent = null;
                    }
                }
                break;
            case R.id.linearLayout_home_fragment_header_search:
                intent = new Intent(getActivity(), SearchActivity.class);
                // Without index data, SearchActivity opens with no keyword, hint or selection
                // extras.
                if (homeHeadBean != null) {
                    intent.putExtra("intent_msg_search_select", 0);
                    intent.putExtra("intent_msg_search_keyword", search_keyword);
                    intent.putExtra("intent_msg_search_hint", search_txt);
                }
                break;
            case R.id.linearLayout_home_fragment_header_qrcode:
                if (getCheckLogin(getActivity())) {
                    intent = new Intent(getActivity(), UserQrcodeActivity.class);
                }
                break;
            case R.id.linearLayout_home_fragment_header_message:
                if (getCheckLogin(getActivity())) {
                    intent = new Intent(getActivity(), MessageActivity.class);
                }
                break;
            case R.id.linearLayout_home_fragment_login_empower_now:
                if (getCheckLogin(getActivity())) {
                    // Only asks for the authorization URL when CustomSP does not already mark
                    // Taobao as bound. The reply arrives in getOauthBindInfo.
                    if (!CustomSP.getBoolean("user_taobao_state")) {
                        homeFragmentPresenter.getOauthBindInfo();
                    }
                }
                break;
        }
        // intent stays null when a login check fails, so nothing is started.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Posts Event_SyncData only when the user is logged in and an authorization jump was started
     * through getJumpTaobao since the last initView.
     */
    public void onRestart() {
        if (getCheckLogin()) {
            if (boolRefreshTaoBao) {
                EventBus.getDefault().post(new Event_SyncData());
            }
        }
    }

    /**
     * RefreshHomeStyle
     *
     * @param message
     */
    @Subscribe
    public void onEventRefreshHomeStyle(Event_RefreshHomeStyle message) {
        // Builds a left-to-right gradient from the event's colors and uses it as the header
        // background. A new drawable is made for every event.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColors(message.getVibrantColors());
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        relativeLayoutHomeFragmentHeader.setBackground(drawable);
    }

    /**
     * HomeHeadRefresh
     *
     * @param message
     */
    @Subscribe
    public void onEventHomeHeadRefresh(Event_HomeHeadRefresh message) {
        // Refetches both index and category data. Their callbacks rebuild the header, tabs, pager
        // and grid.
        homeFragmentPresenter.getAppIndex();
        homeFragmentPresenter.getTbClassify();
    }


    @Override
    public void getAppIndex(Home_AppIndexBean bean) {
        // Stores the apply-link header and hands it to the recommend page, saves search texts to
        // CustomSP, and then handles the upgrade prompt.
        homeHeadBean = bean.getData().getApply_link();
        if (homeHeadBean != null) {
            homeRecommendFragment.setHeadeDate(homeHeadBean);
        }
        // Falls back to the string resource when JudgeDataIsEmpty.getString rejects the server's
        // search_txt. That resolved value becomes the stored hint.
        search_txt = JudgeDataIsEmpty.getString(bean.getData().getSearch_txt()) ? bean.getData().getSearch_txt() :
                getResources().getString(R.string.string_app_home_fragment_search);
        CustomSP.putString("app_search_hint", search_txt);
        search_keyword = bean.getData().getSearch_keyword();
        CustomSP.putString("app_search_default", search_keyword);
        // The header shows the keyword when JudgeDataIsEmpty.getString accepts it, and otherwise
        // the server's raw search_txt, not the resource fallback used just above.
        textViewHomeFragmentHeaderSearch.setText(JudgeDataIsEmpty.getString(bean.getData().getSearch_keyword()) ? bean.getData().getSearch_keyword() :
                bean.getData().getSearch_txt());
        upgradeHomeBean = bean.getData().getUpgrade();
        // Records whether the server sent upgrade data at all, whether or not the prompt below is
        // shown.
        CustomSP.putBoolean("app_update_msg_state", upgradeHomeBean != null);
        // The flag is set before anything is checked, so once it reads true, later calls skip the
        // whole branch. The prompt or the cleanup can happen on only the first call that finds it
        // false.
        if (!CustomSP.getBoolean("app_renew_apk_tips_bool")) {
            CustomSP.putBoolean("app_renew_apk_tips_bool", true);
            if (bean.getData().getUpgrade() != null) {
                if (bean.getData().getUpgrade().getVersion_url() != null) {
                    // Each remark gets a leading dot, and all but the last end with a newline.
                    // Remarks ["a","b"] give "·a\n·b", and an empty list leaves just "·".
                    String content = "·";
                    for (int i = 0; i < bean.getData().getUpgrade().getRemarks().size(); i++) {
                        if (i == bean.getData().getUpgrade().getRemarks().size() - 1) {
                            content += bean.getData().getUpgrade().getRemarks().get(i);
                        } else {
                            content += bean.getData().getUpgrade().getRemarks().get(i) + "\n·";
                        }
                    }
                    CustomSP.putString("app_update_msg_version", upgradeHomeBean.getServer_version());
                    CustomSP.putString("app_update_msg_url", upgradeHomeBean.getVersion_url());
                    CustomSP.putString("app_update_msg_remarks", content);
                    textViewDialogUpgradeContent.setText(content);
                    popupWindow_upgrade.showAtLocation(viewPagerHomeFragment, Gravity.CENTER, 0, 0);
                } else {
                    // With no upgrade URL, a previously downloaded upgrade APK at the fixed path
                    // is deleted, but only for a logged-in user.
                    if (getCheckLogin()) {
                        FileUtils.deleteFile(CustomConstant.APP_RENEW_APK_PATH + "quadelia_version_upgrade.apk");
                    }
                }
            } else {
                if (getCheckLogin()) {
                    FileUtils.deleteFile(CustomConstant.APP_RENEW_APK_PATH + "quadelia_version_upgrade.apk");
                }
            }
        }
    }

    @Override
    public void getTbClassify(Home_TbClassifyBean bean) {
        // Does nothing when JudgeDataIsEmpty.getList rejects the list, so the current tabs and
        // pages stay.
        if (JudgeDataIsEmpty.getList(bean.getData())) {
            if (homeHeadBean != null) {
                homeRecommendFragment.setHeadeDate(homeHeadBean);
            }
            // Rebuilds the aligned lists from scratch, keeping the existing homeRecommendFragment
            // instance at index 0 so its state and header data survive.
            childTitleGrid.clear();
            childTitleGrid = new ArrayList<String>();
            childTitleGrid.add(getResources().getString(R.string.string_app_home_fragment_tab_recommend));
            childFragmentList.clear();
            childFragmentList = new ArrayList<Fragment>();
            childFragmentList.add(homeRecommendFragment);
            tabLayoutHomeFragmentClassify.removeAllTabs();
            tabLayoutHomeFragmentClassify.addTab(tabLayoutHomeFragmentClassify.newTab().setText(getResources().getString(R.string
                    .string_app_home_fragment_tab_recommend)));
            // Each category adds its title to the list and the tab strip and a HomeOtherFragment
            // built from its cid and children. Categories A and B give positions 1 and 2 after
            // recommend.
            for (int i = 0; i < bean.getData().size(); i++) {
                childTitleGrid.add(bean.getData().get(i).getName());
                tabLayoutHomeFragmentClassify.addTab(tabLayoutHomeFragmentClassify.newTab().setText(bean.getData().get(i).getName()));
                childFragmentList.add(HomeOtherFragment.newInstance(bean.getData().get(i).getCid(), bean.getData().get(i).getChild()));
            }
            // The grid gets a new adapter over the same title list as the tabs, so a grid position
            // maps straight to a pager position.
            homeGoodsTypeGridViewAdapter = new HomeGoodsTypeGridViewAdapter(childTitleGrid, getContext());
            gridViewHomeFragmentCommodityType.setAdapter(homeGoodsTypeGridViewAdapter);
            homeGoodsTypeGridViewAdapter.setSelectNum(0);
            // The pager adapter receives the new lists before selecting page 0, so that selection
            // refers to the rebuilt pages.
            fragmentAdapter.setList(childFragmentList, childTitleGrid);
            tabLayoutHomeFragmentClassify.getTabAt(0).select();  //选中第一个
            viewPagerHomeFragment.setCurrentItem(0);
            if (homeHeadBean != null) {
                homeRecommendFragment.setHeadeDate(homeHeadBean);
            }
        }
    }


    @Override
    public void getOauthBindInfo(TaoBao_OauthBindInfoBean bean) {
        // Opens the callback URL returned by the presenter through the trade flow in
        // getJumpTaobao.
        getJumpTaobao(bean.getData().getCallback_url());
    }

    @Override
    public void getApkDownLoad(int num) {
        // num is treated as a percentage. Only the exact value 100 launches the installer.
        progressBarDialogDownload.setProgress(num);
        if (num == 100) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(CustomConstant.APP_RENEW_APK_PATH + "quadelia_version_upgrade.apk");
            if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                Uri imageUri = FileProvider.getUriForFile(getContext(), "com.cn.quadelia.fileprovider", file);//通过FileProvider创建一个content类型的Uri
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //给目标应用一个临时授权
                intent.setDataAndType(imageUri, "application/vnd.android.package-archive");
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.fromFile(file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
            // FLAG_ACTIVITY_NEW_TASK is set in both branches before this context-based launch.
            getContext().startActivity(intent);
        }
    }

    /**
     * Marks boolRefreshTaoBao before opening, so onRestart can sync afterwards. The URL opens
     * through AlibcTrade, in the Taobao client when possible and in an H5 page when the native
     * open fails.
     */
    private void getJumpTaobao(String url) {
        Logger.t("跳转授权").d(url);
        boolRefreshTaoBao = true;
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("alisdk://");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");
        Map<String, String> trackParams = new HashMap<>();
        AlibcTrade.openByUrl(getActivity(), "", url, null
                , new WebViewClient()
                , new WebChromeClient(), alibcShowParams, alibcTaokeParams, trackParams
                , new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                        AlibcLogger.i("MainActivity", "request success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("MainActivity", "code=" + code + ", msg=" + msg);
                        // Only failure code -1 shows its message to the user. Other codes are just
                        // logged.
                        if (code == -1) {
                            CustomToast.showLong(msg);
                        }
                    }
                });
    }

    /**
     * Grows the header by the status bar height and pushes the scan button below the status bar.
     * Example: y175 of 175px and a 63px status bar give a 238px header. The drop-down menu gets
     * the same top margin so it opens right under the header. The casts assume these parent layout
     * types.
     */
    private void adjustView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayoutHomeFragmentHeader.getLayoutParams();
        RelativeLayout.LayoutParams paramscode = (RelativeLayout.LayoutParams) linearLayoutHomeFragmentHeaderSweepCode.getLayoutParams();
        int statusBarHeight = CustomStatusBar.getStatusBarHeight(getContext());
        layoutParams.height = (int) (getResources().getDimension(R.dimen.y175) + statusBarHeight);
        paramscode.setMargins(0, statusBarHeight, 0, 0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dropDownMenuHomeFragmentCommodityType.getLayoutParams();
        params.topMargin = (int) (getResources().getDimension(R.dimen.y175) + statusBarHeight);
        dropDownMenuHomeFragmentCommodityType.setLayoutParams(params);
    }

    /**
     * The classify button toggles the drop-down, swapping its background between the down and up
     * drawables.
     */
    private void getDropView() {
        textViewHomeFragmentClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!dropDownMenuHomeFragmentCommodityType.isOpen()) {
                    textViewHomeFragmentClassify.setBackgroundResource(R.drawable.btn_goods_type_down);
                    dropDownMenuHomeFragmentCommodityType.setVisibility(View.VISIBLE);
                    dropDownMenuHomeFragmentCommodityType.open();
                } else {
                    textViewHomeFragmentClassify.setBackgroundResource(R.drawable.btn_goods_type_up);
                    dropDownMenuHomeFragmentCommodityType.close();
                }
            }
        });
        dropDownMenuHomeFragmentCommodityType.setOnItemClickListener(new DropDownMenuView.OnViewCloseLister() {
            @Override
            public void onItemLister() {
                // Waits the menu's mDurationTime before hiding it, so the close runs first. The
                // view changes are posted to the UI thread because TimerTask runs on the Timer's
                // own thread.
                final Timer time = new Timer();
                time.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling inside run ends the Timer after its single task, so its
                        // thread does not linger.
                        time.cancel();
                        Activity activity = getActivity();
                        // getActivity() is null once the fragment is detached. In that case the
                        // hide is skipped.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                textViewHomeFragmentClassify.setBackgroundResource(R.drawable.btn_goods_type_up);
                                dropDownMenuHomeFragmentCommodityType.setVisibility(View.GONE);
                            }
                        });
                    }
                }, dropDownMenuHomeFragmentCommodityType.mDurationTime);
            }
        });
        gridViewHomeFragmentCommodityType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Pager, tab and grid share positions, so a grid cell switches the pager page and
                // the tab of the same index. Since the grid is visible only while the menu is
                // open, the toggle that follows normally closes it.
                viewPagerHomeFragment.setCurrentItem(position, true);
                tabLayoutHomeFragmentClassify.getTabAt(position).select();
                if (!dropDownMenuHomeFragmentCommodityType.isOpen()) {
                    textViewHomeFragmentClassify.setBackgroundResource(R.drawable.btn_goods_type_down);
                    dropDownMenuHomeFragmentCommodityType.setVisibility(View.VISIBLE);
                    dropDownMenuHomeFragmentCommodityType.open();
                } else {
                    textViewHomeFragmentClassify.setBackgroundResource(R.drawable.btn_goods_type_up);
                    dropDownMenuHomeFragmentCommodityType.close();
                }
            }
        });
    }

    /**
     * Three banner states: logged in with Taobao bound hides it, logged in without Taobao shows
     * the authorize prompt, and logged out shows the login prompt.
     */
    private void getBottomStateView() {
        if (CustomSP.getBoolean("user_login_state")) {
            if (CustomSP.getBoolean("user_taobao_state")) {
                relativeLayoutHomeFragmentLoginEmpower.setVisibility(View.GONE);
            } else {
                imageViewHomeFragmentLoginEmpower.setImageResource(R.drawable.home_icon_taobao);
                textViewHomeFragmentLoginEmpowerNow.setText(R.string.strig_home_taobao_btn);
                textViewHomeFragmentLoginEmpower.setText(R.string.string_app_home_taobao_hint);
                relativeLayoutHomeFragmentLoginEmpower.setVisibility(View.VISIBLE);
            }
        } else {
            imageViewHomeFragmentLoginEmpower.setImageResource(R.drawable.home_icon_login);
            textViewHomeFragmentLoginEmpowerNow.setText(R.string.strig_home_login_btn);
            textViewHomeFragmentLoginEmpower.setText(R.string.string_app_home_login_hint);
            relativeLayoutHomeFragmentLoginEmpower.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 构建弹出框 更新
     */
    public void showUpPop_upgrade() {
        //处于显示状态时返回
        if (popupWindow_upgrade != null && popupWindow_upgrade.isShowing()) {
            // Rebuilding is skipped while the popup is showing, so the visible instance and its
            // bound views are not replaced.
            return;
        }
        // getChildView stores the dialog's views in fields. getAppIndex then writes the upgrade
        // text into textViewDialogUpgradeContent before showing the popup.
        popupWindow_upgrade = new CustomPopupWindow.Builder(getContext()).setView(R.layout.module_dialog_upgrade) // 设置view
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) // 设置宽高
                .setAnimationStyle(R.style.PopupWindow_Loading) // 设置动画
                .setBackgroundAlpha(0.3f)//设置背景色
                .setOutsideTouchable(false) //点击空白处不消失
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        textViewDialogUpgradeContent = (TextView) view.findViewById(R.id.textView_dialog_upgrade_content);
                        textViewDialogUpgradeCanel = (TextView) view.findViewById(R.id.textView_dialog_upgrade_canel);
                        textViewDialogUpgradeOk = (TextView) view.findViewById(R.id.textView_dialog_upgrade_ok);
                        linearLayoutDialogUpgradeBg = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_upgrade_bg);
                        textViewDialogUpgradeCanel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Declining the upgrade clears the activity stack through
                                // ActivityUtils and finishes the host activity, so the app cannot
                                // be used without upgrading.
                                popupWindow_upgrade.dismiss();
                                // 直接退出app
                                ActivityUtils.getInstance().clearActivity();
                                getActivity().finish();
                            }
                        });
                        textViewDialogUpgradeOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming starts the download to the same fixed path that
                                // getApkDownLoad later installs from. The download popup is shown
                                // so progress can be displayed.
                                popupWindow_upgrade.dismiss();

                                // 下载apk
                                homeFragmentPresenter.getApkDownLoad(upgradeHomeBean.getVersion_url(),
                                        CustomConstant.APP_RENEW_APK_PATH, "quadelia_version_upgrade.apk");

                                popupWindow_download.showAtLocation(viewPagerHomeFragment, Gravity.CENTER, 0, 0);
                            }
                        });
                    }
                })
                .create();
        // Outside touches are off and the popup is not focusable, so it stays up until one of its
        // buttons is pressed.
        popupWindow_upgrade.setFocusable(false);
    }

    /**
     * 构建弹出框 下载
     */
    public void showUpPop_download() {
        //处于显示状态时返回
        if (popupWindow_download != null && popupWindow_download.isShowing()) {
            return;
        }
        // Built the same way as the upgrade popup. Its progress bar is updated by getApkDownLoad.
        popupWindow_download = new CustomPopupWindow.Builder(getContext()).setView(R.layout.module_dialog_download) // 设置view
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) // 设置宽高
                .setAnimationStyle(R.style.PopupWindow_Loading) // 设置动画
                .setBackgroundAlpha(0.3f)//设置背景色
                .setOutsideTouchable(false) //点击空白处不消失
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        progressBarDialogDownload = (ProgressBar) view.findViewById(R.id.progressBar_dialog_download);
                        textViewDialogDownloadCanel = (TextView) view.findViewById(R.id.textView_dialog_download_canel);
                        linearLayoutDialogDownloadBg = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_download_bg);
                        textViewDialogDownloadCanel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow_download.dismiss();
                                // Cancelling stops the request for the upgrade URL and then exits
                                // the app, the same way declining the upgrade does.
                                CustomHTTP.canelHttp(upgradeHomeBean.getVersion_url());
                                // 直接退出app
                                ActivityUtils.getInstance().clearActivity();
                                getActivity().finish();
                            }
                        });
                    }
                })
                .create();
        popupWindow_download.setFocusable(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only successful results with REQUEST_CODE_TAOBAO are handled. All results still reach
        // super afterwards.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TAOBAO:
                    // 切回主线程处理页面
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A missing or false oauth extra leaves the state unchanged. Only true
                            // marks Taobao as bound and hides the banner.
                            boolean oauthState = data.getBooleanExtra(INTENT_MSG_OAUTHSTATE, false);
                            if (!oauthState) {
                                return;
                            }
                            CustomSP.putBoolean("user_taobao_state", true);
                            relativeLayoutHomeFragmentLoginEmpower.setVisibility(View.GONE);
                        }
                    });
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only REQUEST_PERMISSIONS, sent from the scan shortcut in onViewClicked, is handled
        // below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                // 系统会回调用户授权之后的操作，grantResults保存权限授权的结果
                Logger.d(permissions);
                // 判断是否存在未允许的权限
                boolean coarseLocationGranted = false;
                // Despite its name, coarseLocationGranted turns true when any result is not
                // granted. If it stays false, everything was allowed and the method returns.
                for (int i = 0; i < permissions.length; i++) {
                    //检查权限是否允许
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        coarseLocationGranted = true;
                    }
                }
                // 权限全部允许时直接返回
                if (!coarseLocationGranted) {
                    return;
                }
                // Collects just the denied permissions so AndPermission can check whether any was
                // denied permanently.
                List<String> permissionsList = new ArrayList<String>();
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        permissionsList.add(permissions[i]);
                    }
                }
                // The permissions popup appears only when a permission can no longer be requested
                // through the system dialog. Plain denials show nothing.
                if (AndPermission.hasAlwaysDeniedPermission(this, permissionsList)) {
                    popupWindow_permissions.showAtLocation(viewPagerHomeFragment, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }

    @Override
    public void showLoading(int drawId) {
        // Forwards to the inherited loading helper with the icon chosen by the presenter.
        show_Loading(drawId);
    }

    @Override
    public void hideLoading(boolean flag, String msg) {
        // flag picks the success icon when true and the failure icon when false. Example:
        // hideLoading(false, msg) closes the loading view with icon_toast_defeat.
        cancel_loading(msg, flag ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean flag, String msg) {
        // Same icon choice as hideLoading above, but the loading view is updated instead of
        // closed.
        update_loading(msg, flag ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String err) {
        // Presenter errors are shown as a long toast.
        CustomToast.showLong(err);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields and clears the header click listeners. Being called once
        // per onCreateView keeps it from throwing, and unregistering stops events from reaching a
        // fragment without views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
