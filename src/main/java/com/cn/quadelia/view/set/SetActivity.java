/*
 * Drives the settings screen: it shows the user's nickname, avatar, verification and binding
 * states and the local cache size, and reacts to taps on those rows and on three confirm popups.
 * The binding and verification labels are read from CustomSP preference flags, so initView,
 * onResume and initSyncData each repaint them from the same keys. SetPresenterImpl is created with
 * this activity as its SetView; remote work (logout, authorization info, resync) goes through it,
 * and results come back through getOauthBindInfo and initSyncData. stateTaoBaoRefresh links that
 * flow: getOauthBindInfo sets it before opening the authorization page, the next onResume asks for
 * a resync, and initSyncData clears it.
 */
package com.cn.quadelia.view.set;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_MainLoop;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.TaoBao_OauthBindInfoBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.SetPresenter;
import com.cn.quadelia.presenter.impl.SetPresenterImpl;
import com.cn.quadelia.utils.ActivityUtils;
import com.cn.quadelia.utils.CacheDataManager;
import com.cn.quadelia.utils.CustomLog;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.JudgeClickShake;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.MainActivity;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.SetView;
import com.cn.quadelia.widget.glideTransform.GlideCircleTransform;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */
public class SetActivity extends BaseActivity implements SetView, View.OnClickListener {
    private static final String TAG = "SetActivity";
    public static final String INTENT_MSG_OAUTHSTATE = "intent_msg_oauthState";

    /**
     * These bound fields are filled by SetActivity$$ViewBinder during ButterKnife.bind in
     * onCreate, and they are usable only after that call.
     */
    @BindView(R.id.relativeLayout_set_userinfo)
    RelativeLayout relativeLayoutSetUserinfo;
    @BindView(R.id.textView_set_binding_iphone)
    TextView textViewSetBindingIphone;
    @BindView(R.id.imageView_set_binding_close)
    ImageView imageViewSetBindingClose;
    @BindView(R.id.relativeLayout_set_binding)
    RelativeLayout relativeLayoutSetBinding;
    @BindView(R.id.imageView_set_userinfo_headericon)
    ImageView imageViewSetUserinfoHeadericon;
    @BindView(R.id.textinput_set_userinfo_nickname)
    TextView textinputSetUserinfoNickname;
    @BindView(R.id.textView_set_logout)
    TextView textViewSetLogout;
    @BindView(R.id.textView_set_certification_state)
    TextView textViewSetCertificationState;
    @BindView(R.id.relativeLayout_set_certification)
    RelativeLayout relativeLayoutSetCertification;
    @BindView(R.id.textView_set_bind_phone_state)
    TextView textViewSetBindPhoneState;
    @BindView(R.id.relativeLayout_set_bind_phone)
    RelativeLayout relativeLayoutSetBindPhone;
    @BindView(R.id.textView_set_bind_wechat_state)
    TextView textViewSetBindWechatState;
    @BindView(R.id.relativeLayout_set_bind_wechat)
    RelativeLayout relativeLayoutSetBindWechat;
    @BindView(R.id.textView_set_bind_taobao_state)
    TextView textViewSetBindTaobaoState;
    @BindView(R.id.relativeLayout_set_bind_taobao)
    RelativeLayout relativeLayoutSetBindTaobao;
    @BindView(R.id.relativeLayout_set_clear_cache)
    RelativeLayout relativeLayoutSetClearCache;
    @BindView(R.id.relativeLayout_set_about_us)
    RelativeLayout relativeLayoutSetAboutUs;
    @BindView(R.id.textView_set_clear_cache_size)
    TextView textViewSetClearCacheSize;
    @BindView(R.id.imageView_set_clear_cache)
    ImageView imageViewSetClearCache;
    @BindView(R.id.textView_set_bind_taobao_name)
    TextView textViewSetBindTaobaoName;

    /**
     * Assigned in initView, so it stays null until onCreate has run; onResume and the click
     * handlers depend on that order.
     */
    private SetPresenter setPresenter;
    /**
     * True only between opening the authorization page in getOauthBindInfo and the resync result
     * arriving in initSyncData.
     */
    private boolean stateTaoBaoRefresh;//淘宝授权回调之后刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the required views exist, and bind
        // must come before initView, which writes to the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_set);
        ButterKnife.bind(this);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        // Header setup and the three popups are prepared here, before initView, so every later
        // handler that shows popupWindow_hint, popupWindow_query or popupWindow_empower runs after
        // this setup.
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(R.string.string_app_title_set);

        //清除缓存确认弹框
        showUpPop_hint(this);
        //退出登录弹框
        showUpPop_query(this);
        //绑定淘宝弹框
        showUpPop_empower(this);
    }

    @Override
    protected void initView() {
        // Reset so a freshly created screen does not trigger a resync on its first onResume.
        this.stateTaoBaoRefresh = false;
        // The presenter receives this activity twice: as a Context and as the SetView that gets
        // its callbacks.
        setPresenter = new SetPresenterImpl(SetActivity.this, this);
        //刷新其它平台绑定状态
        textinputSetUserinfoNickname.setText(JudgeDataIsEmpty.getString(CustomSP.getString("user_nick_name")) ? CustomSP.getString("user_nick_name") : "喜赠新手");
        // The stored avatar address is loaded with the shared head-icon options plus a circular
        // transform into the header image.
        Glide.with(this).load(CustomSP.getString("user_head_icon")).apply(CustomConstant.options_user_head_icon.transform(new GlideCircleTransform(this))).into(imageViewSetUserinfoHeadericon);
        textViewSetBindTaobaoName.setText(CustomSP.getString("user_taobao_nickname"));
        textViewSetCertificationState.setText(CustomSP.getBoolean("user_realname_state") ? getResources().getString(R.string.string_app_set_yes_authentication) : getResources().getString(R.string.string_app_set_authentication));
        // The bind-phone banner is shown only while user_phone_state is false; the close icon
        // hides it for now, but onResume and initSyncData show it again as long as no phone is
        // bound.
        relativeLayoutSetBinding.setVisibility(CustomSP.getBoolean("user_phone_state") ? View.GONE : View.VISIBLE);
        textViewSetBindPhoneState.setText(CustomSP.getBoolean("user_phone_state") ? getResources().getString(R.string.string_app_set_yes_bind) : getResources().getString(R.string.string_app_set_bing));
        textViewSetBindWechatState.setText(CustomSP.getBoolean("user_wechat_state") ? getResources().getString(R.string.string_app_set_yes_bind) : getResources().getString(R.string.string_app_set_no_bind));
        textViewSetBindTaobaoState.setText(CustomSP.getBoolean("user_taobao_state") ? getResources().getString(R.string.string_app_set_yes_authorization) : getResources().getString(R.string.string_app_set_go_authorization));
        //获取缓存数据大小
        try {
            // Emptiness is decided by an exact match with "0K"; any other text, for example
            // "1.2M", counts as non-empty, is shown as it stands and enables the delete icon.
            String mCacheSize = CacheDataManager.getTotalCacheSize(this);
            Logger.d(mCacheSize);
            boolean stateCache = mCacheSize.equals("0K");
            textViewSetClearCacheSize.setText(!stateCache ? mCacheSize : "0K");
            // With the listener removed, the greyed delete icon ignores taps, so onClick can
            // receive imageView_set_clear_cache only while there is something to clear.
            imageViewSetClearCache.setOnClickListener(stateCache ? null : this);
            imageViewSetClearCache.setImageResource(stateCache ? R.drawable.setting_btn_delete_not : R.drawable.setting_btn_delete_yes);
        } catch (Exception e) {
            e.printStackTrace();
            textViewSetClearCacheSize.setText("");
            imageViewSetClearCache.setOnClickListener(null);
            imageViewSetClearCache.setImageResource(R.drawable.setting_btn_delete_not);
        }
    }

    @Override
    protected void onResume() {
        // The labels are repainted on every resume, so a flag that changed in CustomSP while
        // another screen was on top shows up when the user comes back.
        super.onResume();
        //刷新其它平台绑定状态
        textViewSetCertificationState.setText(CustomSP.getBoolean("user_realname_state") ? getResources().getString(R.string.string_app_set_yes_authentication) : getResources().getString(R.string.string_app_set_authentication));
        relativeLayoutSetBinding.setVisibility(CustomSP.getBoolean("user_phone_state") ? View.GONE : View.VISIBLE);
        textViewSetBindPhoneState.setText(CustomSP.getBoolean("user_phone_state") ? getResources().getString(R.string.string_app_set_yes_bind) : getResources().getString(R.string.string_app_set_bing));
        textViewSetBindWechatState.setText(CustomSP.getBoolean("user_wechat_state") ? getResources().getString(R.string.string_app_set_yes_bind) : getResources().getString(R.string.string_app_set_no_bind));
        textViewSetBindTaobaoState.setText(CustomSP.getBoolean("user_taobao_state") ? getResources().getString(R.string.string_app_set_yes_authorization) : getResources().getString(R.string.string_app_set_go_authorization));
        //获取缓存数据大小
        try {
            String mCacheSize = CacheDataManager.getTotalCacheSize(this);
            boolean stateCache = mCacheSize.equals("0K");
            // Here an empty cache shows "0M" rather than the "0K" used in initView, and for a
            // non-empty cache the size is read a second time to produce the text.
            textViewSetClearCacheSize.setText(stateCache ? "0M" : CacheDataManager.getTotalCacheSize(this));
            imageViewSetClearCache.setOnClickListener(stateCache ? null : this);
            imageViewSetClearCache.setImageResource(stateCache ? R.drawable.setting_btn_delete_not : R.drawable.setting_btn_delete_yes);
        } catch (Exception e) {
            e.printStackTrace();
            textViewSetClearCacheSize.setText("0M");
            imageViewSetClearCache.setOnClickListener(null);
            imageViewSetClearCache.setImageResource(R.drawable.setting_btn_delete_not);
        }
        // Only getOauthBindInfo sets this flag, so the resync runs on the first resume after the
        // authorization page was opened.
        if (stateTaoBaoRefresh) {
            setPresenter.initSyncData();
        }
    }


    @Override
    public void getLogOut() {
        // Only logs; the local logout in onClick runs on its own delay and does not wait for this
        // callback.
        CustomLog.d("getLogout", "推出成功！");
    }


    /**
     * These ids match the nine views that SetActivity$$ViewBinder wires to this method; the
     * clear-cache icon and the popup buttons go to onClick instead.
     */
    @OnClick({R.id.relativeLayout_set_bind_taobao,R.id.relativeLayout_set_userinfo, R.id.textView_set_binding_iphone, R.id.imageView_set_binding_close,
            R.id.textView_set_logout, R.id.relativeLayout_set_certification, R.id.relativeLayout_set_bind_phone, R.id.relativeLayout_set_bind_wechat,
            R.id.relativeLayout_set_about_us})
    public void onViewClicked(View view) {
        // Cases that open another screen set intent and share the single startActivity at the end,
        // while cases that only change this screen leave it null.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.relativeLayout_set_userinfo://个人资料
                intent = new Intent(SetActivity.this, UserMsgActivity.class);
                break;
            // Hides the banner only until the next onResume or initSyncData repaints it from
            // user_phone_state.
            case R.id.imageView_set_binding_close:
                relativeLayoutSetBinding.setVisibility(View.GONE);
                break;
            case R.id.textView_set_logout:
                // The query popup is shared, so its text is set right before each show; its
                // buttons are handled in onClick.
                textViewDialogQueryContent.setText(getResources().getString(R.string.string_set_logout));
                popupWindow_query.showAtLocation(view, Gravity.CENTER, 0, 0);
                break;
            case R.id.relativeLayout_set_certification:
                intent = new Intent(SetActivity.this,RealNameAuthenticationActivity.class);
                break;
            // Both the row and the banner text lead here; when user_phone_state is already true,
            // the status screen replaces the bind screen before the intent is started.
            case R.id.relativeLayout_set_bind_phone:
            case R.id.textView_set_binding_iphone:
                intent = new Intent(this, BindMobileActivity.class);
                if (CustomSP.getBoolean("user_phone_state")) {
                    intent = new Intent(this, BindMobileStatusActivity.class);
                }
                break;
            case R.id.relativeLayout_set_bind_wechat://绑定微信
                // Shows a toast only and binds nothing; the stored nickname fills the single
                // format argument of the hint string.
                String strWeachat = String.format(getResources().getString(R.string.stirng_app_wechat_authorization_hint), CustomSP.getString("user_nick_name"));
                CustomToast.showLong(strWeachat);
                break;
            case R.id.relativeLayout_set_bind_taobao://绑定淘宝
                // When already authorized, only a toast with the stored nickname appears;
                // otherwise the empower popup opens, and its buttons are handled in onClick.
                if (CustomSP.getBoolean("user_taobao_state")) {
                    String strTaoBao = String.format(getResources().getString(R.string.stirng_app_taobao_authorization_hint), CustomSP.getString("user_taobao_nickname"));
                    CustomToast.showLong(strTaoBao);
                } else {
                    //授权弹框
                    popupWindow_empower.showAtLocation(view, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.relativeLayout_set_about_us://关于我们
                intent = new Intent(SetActivity.this, AboutUsActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Handles the clear-cache icon and the buttons of the three popups; any click for which
     * JudgeClickShake.isFastClick returns true is dropped before the switch.
     */
    @Override
    public void onClick(View v) {
        if (JudgeClickShake.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.imageView_set_clear_cache://清除缓存
                textViewDialogHintContent.setText(getResources().getString(R.string.string_set_clear_date_hint));
                popupWindow_hint.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            // The popup closes first, and the authorization page opens later in getOauthBindInfo
            // once the presenter has the info.
            case R.id.textView_dialog_empower_now://弹框立即获取
                //隐藏
                popupWindow_empower.dismiss();
                //获取url地址
                setPresenter.getOauthBindInfo();
                break;
            case R.id.textView_dialog_empower_canel://取消授权
                popupWindow_empower.dismiss();
                break;
            case R.id.textView_dialog_hint_canel://取消清除缓存事件
                popupWindow_hint.dismiss();
                break;
            // The finally block hides the loading indicator even if clearing throws; afterwards
            // the label reads "0M" and the icon stays disabled until a later repaint finds data.
            case R.id.textView_dialog_hint_ok://确定清除缓存事件
                popupWindow_hint.dismiss();
                show_Loading(R.string.string_app_http_loading);
                try {
                    CacheDataManager.clearAllCache(this);
                    Glide.get(this).clearMemory();
                } finally {
                    hideLoading();   //停止载入动画
                }
                textViewSetClearCacheSize.setText("0M");
                imageViewSetClearCache.setOnClickListener(null);
                imageViewSetClearCache.setImageResource(R.drawable.setting_btn_delete_not);
                break;
            case R.id.textView_dialog_query_canel://取消退出事件
                popupWindow_query.dismiss();
                break;
            case R.id.textView_dialog_query_ok://确定退出事件
                // The presenter logout is started, but the local cleanup below does not wait for
                // its result: it runs after a fixed 500 ms delay.
                popupWindow_query.dismiss();
                setPresenter.getLogOut();
                show_Loading(R.string.string_app_http_loading);
                updateLoading(true, "退出成功");
                // The no-argument Handler is bound to the looper of the thread running onClick, so
                // the delayed runnable runs on that same thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Order matters here: preferences and Glide memory are cleared and the
                        // main loop is told to stop before the tracked activities are cleared and
                        // new screens start.
                        CustomSP.clearDate();
                        Glide.get(SetActivity.this).clearMemory();
                        Event_MainLoop event_mainLoop = new Event_MainLoop(false);
                        event_mainLoop.setStopState(true);
                        EventBus.getDefault().post(event_mainLoop);
                        ActivityUtils.getInstance().clearActivity();
                        hideLoading();   //停止载入动画
                        Intent intent = new Intent(SetActivity.this, MainActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MainActivity with
                        // everything above it removed, and LoginActivity is started right after it
                        // so the login screen ends up in front.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        startActivity(new Intent(SetActivity.this, LoginActivity.class));
                        finish();
                    }
                }, 500);   //延迟0.5秒
                break;
            default:
                break;
        }
    }

    /**
     * Sets stateTaoBaoRefresh before opening the page, so returning here triggers a resync in
     * onResume. The trade SDK opens bean.getData().getCallback_url() with OpenType.Auto, and falls
     * back to a web page if the native client cannot be opened. bean and its data must be
     * non-null.
     */
    @Override
    public void getOauthBindInfo(TaoBao_OauthBindInfoBean bean) {
        this.stateTaoBaoRefresh = true;
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Auto);
        showParams.setClientType("taobao");
        showParams.setBackUrl("alisdk://");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);

        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.setPid("YOUR_TAOKE_PID");
        Map<String, String> trackParams = new HashMap<String, String>();

        AlibcTrade.openByUrl(SetActivity.this, "", bean.getData().getCallback_url(), null,
                new WebViewClient(), new WebChromeClient(), showParams, taokeParams, trackParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult result) {
                AlibcLogger.i("MainActivity", "request success");
            }

            @Override
            public void onFailure(int code, String msg) {
                AlibcLogger.e("MainActivity", "code=" + code + ", msg=" + msg);
                // Only failure code -1 is shown to the user as a toast; every other code is just
                // logged.
                if (code == -1)
                    CustomToast.showLong(msg);
            }
        });
    }

    @Override
    public void initSyncData(Home_SyncDataBean bean) {
        cacheSyncData(bean);
        // Cleared here so later resumes do not resync again until another authorization page is
        // opened.
        this.stateTaoBaoRefresh = false;
        //判断是否已授权，更新授权按钮状态
        textViewSetCertificationState.setText(CustomSP.getBoolean("user_realname_state") ? getResources().getString(R.string.string_app_set_yes_authentication) : getResources().getString(R.string.string_app_set_authentication));
        relativeLayoutSetBinding.setVisibility(CustomSP.getBoolean("user_phone_state") ? View.GONE : View.VISIBLE);
        textViewSetBindPhoneState.setText(CustomSP.getBoolean("user_phone_state") ? getResources().getString(R.string.string_app_set_yes_bind) : getResources().getString(R.string.string_app_set_bing));
        textViewSetBindWechatState.setText(CustomSP.getBoolean("user_wechat_state") ? getResources().getString(R.string.string_app_set_yes_bind) : getResources().getString(R.string.string_app_set_no_bind));
        textViewSetBindTaobaoState.setText(CustomSP.getBoolean("user_taobao_state") ? getResources().getString(R.string.string_app_set_yes_authorization) : getResources().getString(R.string.string_app_set_go_authorization));
        //获取缓存数据大小
        try {
            boolean stateCache = CacheDataManager.getTotalCacheSize(this).equals("0K");
            textViewSetClearCacheSize.setText(stateCache ? "0M" : CacheDataManager.getTotalCacheSize(this));
            imageViewSetClearCache.setOnClickListener(stateCache ? null : this);
            imageViewSetClearCache.setImageResource(stateCache ? R.drawable.setting_btn_delete_not : R.drawable.setting_btn_delete_yes);
        } catch (Exception e) {
            e.printStackTrace();
            textViewSetClearCacheSize.setText("0M");
            imageViewSetClearCache.setOnClickListener(null);
            imageViewSetClearCache.setImageResource(R.drawable.setting_btn_delete_not);
        }
    }

    @Override
    public void showLoading(int resId) {
        show_Loading(resId);
    }

    @Override
    public void hideLoading(boolean state, String msg) {
        cancel_loading(msg, state ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean state, String msg) {
        update_loading(msg, state ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String msg) {
        CustomToast.showLong(msg);
    }

}
