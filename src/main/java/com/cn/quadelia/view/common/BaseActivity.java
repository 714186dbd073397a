/*
 * Common base for the app's activities. A subclass calls getBase with itself to do four things:
 * register the activity with ActivityUtils under its simple class name, set up the loading popup,
 * register a connectivity broadcast receiver, and subscribe the activity to EventBus. onDestroy
 * undoes those registrations. onRestart sends the user back to FaceActivity when AppStatusManager
 * reports the app was recycled. The rest are helpers used after getBase: status-bar styling,
 * filling in the shared header views, a login check, clipboard screening, and cacheSyncData, which
 * copies a sync response into CustomSP.
 */
package com.cn.quadelia.view.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.application.MyApplication;
import com.cn.quadelia.bean.Event_Network;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.receiver.NetWorkStateReceiver;
import com.cn.quadelia.utils.ActivityUtils;
import com.cn.quadelia.utils.AppStatusManager;
import com.cn.quadelia.utils.CustomLog;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomStatusBar;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.view.FaceActivity;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.widget.eyes.Eyes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activity基类 设置Activity通用数据
 */
public abstract class BaseActivity extends BaseViewActivity {
    private static final String TAG = "BaseActivity";

    /**
     * Set only by getBase and null before it. getStatusBar and setBackGround dereference it
     * without a check, so getBase must run first. onDestroy skips its cleanup when it is still
     * null.
     */
    private Activity activity;

    //沉浸式状态栏相关
    public static final int statusBar_transparent = 1000;   //沉浸式状态栏-透明

    //网络状态相关
    private NetWorkStateReceiver netWorkStateReceiver;
    /**
     * 显示网络异常提示
     */
    protected LinearLayout linearLayoutCommonHeaderNetworkNot = null;

    /**
     * 注册activity管理 加载框 网络状态监听 EventBus
     * @param activity 当前activity
     */
    protected void getBase(final Activity activity) {
        // Stored before anything else so the later calls here and onDestroy can reach the same
        // instance.
        this.activity = activity;
        // getLocalClassName may include a package prefix, so only the last segment is used as the
        // key. For example, "view.LoginActivity" splits into ["view", "LoginActivity"] and the key
        // is "LoginActivity".
        String[] nameClass = activity.getLocalClassName().split("\\.");
        //打开的activity 放入activity管理中
        ActivityUtils.getInstance().addActivity(nameClass[nameClass.length - 1], activity);
        //将提示框activity放入activity管理中
        showUpPop_loading(activity);

        //网络状态监听 广播改变网络状态
        getNetWorkState();

        //网络状态改变 EventBus改变顶部状态栏出现和隐藏
        if (!EventBus.getDefault().isRegistered(activity)) {
            // The isRegistered guard lets getBase run more than once on the same activity without
            // EventBus rejecting a second registration.
            EventBus.getDefault().register(activity);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Logs the status value each time the activity comes back from stopped, before the recycle
        // check reads it again.
        CustomLog.d("\u6d4b\u8bd5app\u662f\u5426\u88ab\u56de\u6536", "" + AppStatusManager.getInstance().getAppStatus());
        //判断app是否被系统回收了
        if (AppStatusManager.getInstance().getAppStatus() == CustomConstant.STATUS_RECYCLE) {
            //重新启动到Face界面
            restartApp();
            return;
        }
    }
    /**
     * 重新启动到Face界面
     */
    private void restartApp(){
        // Order matters: the managed activities are cleared and this one finished before
        // FaceActivity is started. That way the new entry point comes up on a stack with none of
        // the old screens.
        ActivityUtils.getInstance().clearActivity();
        finish();

        Intent intent = new Intent(this, FaceActivity.class);
        // CLEAR_TOP removes any existing FaceActivity's upper activities instead of stacking a
        // second copy above them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 改变状态栏<br>
     * 默认深色文字
     *
     * @param color 1000 则沉浸式状态栏 透明
     */
    public void getStatusBar(int color) {
        // Defaults to dark status-bar text and icons.
        getStatusBar(color, true);
    }

    /**
     * 改变状态栏
     *
     * @param color     1000 则沉浸式状态栏 透明
     * @param darkFront true 深色文字 和图标  false 浅色文字 和图标
     */
    public void getStatusBar(int color, boolean darkFront) {
        // 1000 is a marker, not a colour resource. Any other value is passed to
        // ContextCompat.getColor, so it must be a valid colour resource id or that call fails.
        if (color != statusBar_transparent) {
            Eyes.setStatusBarColor(activity, ContextCompat.getColor(BaseActivity.this, color));

            View viewStatusBar = activity.findViewById(R.id.view_common_statusBar);
            if (viewStatusBar != null) {
                // The cast requires the view_common_statusBar view to sit inside a LinearLayout.
                // Any other parent makes this throw ClassCastException. When the layout has no
                // such view, only the colour and icon tint change.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
                //将状态栏的高度传入
                layoutParams.height = CustomStatusBar.getStatusBarHeight(activity);
                viewStatusBar.setLayoutParams(layoutParams);
            }
            // The navigation argument is false here, so the layout never extends under the status
            // bar on the coloured path.
            setAndroidNativeLightStatusBar(activity, darkFront, false);
        } else {
            // The transparent path never touches the placeholder view or the icon tint, and leaves
            // it to Eyes to make the status bar translucent.
            Eyes.translucentStatusBar(activity, true);
        }
    }

    /**
     * 修改状态栏为深色和浅色<br>
     * 默认不延伸到状态栏下方
     *
     * @param activity activity
     * @param dark     状态栏字体和图标是否为深色
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        setAndroidNativeLightStatusBar(activity, dark, false);
    }

    /**
     * 修改状态栏为深色和浅色
     *
     * @param activity   activity
     * @param dark       状态栏字体和图标是否为深色
     * @param navigation 布局是否延伸到状态栏下方
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark, boolean navigation) {
        // Each branch calls setSystemUiVisibility with a complete value, which replaces every flag
        // set earlier, not just the ones named here. dark=true with navigation=false leaves only
        // LIGHT_STATUS_BAR. dark=false with navigation=false leaves only LAYOUT_STABLE.
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            if (navigation) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            if (navigation) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    /**
     * 网络变化监听
     */
    private void getNetWorkState() {
        // The null check means at most one receiver is registered per instance, even if getBase is
        // called again.
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(netWorkStateReceiver, filter);
        }
    }

    /**
     * 网络变化提示
     *
     * @param bus event
     */
    @Subscribe
    public void onEventMainThread(Event_Network bus) {
        // The banner field is null unless a subclass assigns it, in which case network events are
        // ignored. isNet=true hides the banner and false shows it.
        if (linearLayoutCommonHeaderNetworkNot != null) {
            linearLayoutCommonHeaderNetworkNot.setVisibility(bus.isNet ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters only a receiver that getNetWorkState actually created. Screens that never
        // called getBase skip this.
        if (netWorkStateReceiver != null) {
            unregisterReceiver(netWorkStateReceiver);
        }
        if (activity != null) {
            String[] nameClass = activity.getLocalClassName().split("\\.");
            //将关闭的activity 移除activity管理中
            if (ActivityUtils.getInstance().activityMap.get(nameClass[nameClass.length - 1]) == activity) {
                ActivityUtils.getInstance().finishActivity(nameClass[nameClass.length - 1]);
            }
        }

        if (activity != null) {
            // Unregisters the same object getBase registered, which is the activity parameter, not
            // necessarily this.
            EventBus.getDefault().unregister(activity);
        }
    }

    /**
     * 校验登录
     *
     * @return true 已登录
     */
    public boolean getCheckLogin() {
        return getCheckLogin(null, false);
    }

    /**
     * 校验登录
     *
     * @param style_Activity 未登录时用于打开登录页面
     * @return true 已登录
     */
    public boolean getCheckLogin(Activity style_Activity) {
        return getCheckLogin(style_Activity, false);
    }

    /**
     * 校验登录
     *
     * @param style_Activity 未登录时用于打开登录页面
     * @param bindMobile     true 时不跳转登录界面
     * @return true 已登录
     */
    public boolean getCheckLogin(Activity style_Activity, boolean bindMobile) {
        // Reads the "user_login_state" flag stored in CustomSP. No network check is made, so the
        // result is only as current as that flag.
        boolean loginState = CustomSP.getBoolean("user_login_state");
        //判断是否已登录
        if (!loginState) {

            if (style_Activity != null) {
                Intent intent = new Intent(style_Activity, LoginActivity.class);
                // When bindMobile is true, the intent is built but never started. The method still
                // returns false, so the caller decides what to do.
                if (!bindMobile) {      //是否跳转登录界面
                    style_Activity.startActivity(intent);
                }
            }

            return false;
        }
        return true;
    }

    /**
     * 校验剪切板
     *
     * @param listener 监听
     */
    public void checkShearPlate(OnShearPlateListener listener) {
        // Uses the application context's clipboard service. It returns at once when there is no
        // primary clip, so the listener is not called.
        ClipboardManager cm = (ClipboardManager) MyApplication.getApplication().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (!cm.hasPrimaryClip()) {
            return;
        }
        ClipDescription description = cm.getPrimaryClipDescription();
        if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            // Only the first item of a plain-text clip is read. Other MIME types, or an item with
            // no text, end silently.
            ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
            if (item.getText() != null) {
                String s = item.getText().toString();
                // Strips every space and whitespace character. For example, " AB 12\n" becomes
                // "AB12". The later " +" pass finds nothing left to remove.
                s = s.trim().replaceAll(" ", "");
                s = s.replaceAll("\\s*", "");
                s = s.replaceAll(" +", "");
                // After normalising, the listener is skipped in these cases:
                // JudgeDataIsEmpty.getString returns false, the text contains the app name or the
                // fixed escaped substring, or it equals the stored user_invitation_code or
                // app_shop_manage value.
                if (!JudgeDataIsEmpty.getString(s)) {
                    return;
                }
                //过滤掉推广码和邀请码
                if (s.indexOf(getResources().getString(R.string.string_app_appname)) != -1) {
                    return;
                }
                if (s.indexOf("\u99a5\u81f4") != -1) {
                    return;
                }
                if (s.equals(CustomSP.getString("user_invitation_code"))) {
                    return;
                }
                if (s.equals(CustomSP.getString("app_shop_manage"))) {
                    return;
                }
                // This is the only call to the listener, so getCheck always receives true with the
                // cleaned text.
                listener.getCheck(true, s);
            }
        }
    }

    /**
     * Callback for checkShearPlate. It fires only when clipboard text survives every filter.
     */
    public interface OnShearPlateListener {
        void getCheck(boolean cheak, String str);
    }

    /**
     * 设置主界面背景
     */
    public void setBackGround(float level) {
        WindowManager.LayoutParams lp;
        Window mWindow = activity.getWindow();
        lp = mWindow.getAttributes();
        // Window alpha runs from 0.0 (invisible) to 1.0 (opaque). For example, 0.5f dims the whole
        // activity window to half opacity, often paired with a popup. Pass 1.0f to restore it.
        lp.alpha = level;
        mWindow.setAttributes(lp);
    }

    /**
     * 设置顶部返回<br>
     * 使用默认图标 资源图标R.drawable.icon_back <br>
     * 使用默认操作 结束当前activity
     */
    protected void setHeaderBack() {
        setHeaderBack(R.drawable.icon_back, null);
    }

    /**
     * 设置顶部返回<br>
     * 使用默认操作 结束当前activity
     *
     * @param image 图标资源图片
     */
    protected void setHeaderBack(int image) {
        setHeaderBack(image, null);
    }

    /**
     * 设置顶部返回<br>
     * 使用默认图标 资源图标R.drawable.icon_back
     *
     * @param onClickListener 图标点击监听
     */
    protected void setHeaderBack(View.OnClickListener onClickListener) {
        setHeaderBack(R.drawable.icon_back, onClickListener);
    }

    /**
     * 设置顶部返回
     *
     * @param image           图标资源图片
     * @param onClickListener 图标点击监听
     */
    protected void setHeaderBack(int image, View.OnClickListener onClickListener) {
        // Every header helper returns quietly when its view is not in the current layout, so
        // screens without the shared header can call them safely.
        ImageView imageView = findViewById(R.id.imageView_common_header_left);
        if (imageView == null) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(image);
        if (onClickListener != null) {
            imageView.setOnClickListener(onClickListener);
        } else {
            // With no listener given, tapping the back icon just finishes this activity.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 设置顶部背景
     *
     * @param color 资源颜色
     */
    protected void setHeaderBg(int color) {
        RelativeLayout relativeLayout = findViewById(R.id.relativeLayout_common_header_bg);
        if (relativeLayout == null) {
            return;
        }
        // Takes a drawable or colour resource id, not a raw colour value.
        relativeLayout.setBackgroundResource(color);
    }

    /**
     * 设置顶部标题
     *
     * @param titleID 文字资源
     */
    protected void setHeaderTitle(int titleID) {
        setHeaderTitle(titleID, 0);
    }

    /**
     * 设置顶部标题
     *
     * @param titleID 文字资源
     * @param colorID 字体颜色值 若传0则不改变字体颜色
     */
    protected void setHeaderTitle(int titleID, int colorID) {
        TextView textView = findViewById(R.id.textView_common_header_title);
        if (textView == null) {
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(titleID);
        // colorID goes to setTextColor as a raw ARGB value, not a resource id. 0 is the "leave
        // unchanged" marker, so a fully transparent colour of 0 can never be applied.
        if (colorID == 0) {
            return;
        }
        textView.setTextColor(colorID);
    }

    /**
     * 设置顶部标题
     *
     * @param title 标题文字
     */
    protected void setHeaderTitle(String title) {
        setHeaderTitle(title, 0);
    }

    /**
     * 设置顶部标题
     *
     * @param title   标题文字
     * @param colorID 字体颜色值 若传0则不改变字体颜色
     */
    protected void setHeaderTitle(String title, int colorID) {
        TextView textView = findViewById(R.id.textView_common_header_title);
        if (textView == null) {
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(title);
        if (colorID == 0) {
            return;
        }
        textView.setTextColor(colorID);
    }

    /**
     * 设置顶部右侧文字
     *
     * @param titleID 文字
     * @param lister  点击监听
     */
    protected void setHeaderRight(String titleID, View.OnClickListener lister) {
        setHeaderRight(titleID, 0, lister);
    }

    /**
     * 设置顶部右侧文字
     *
     * @param titleID 文字
     * @param colorID 字体颜色值 若传0则不改变字体颜色
     * @param lister  点击监听
     */
    protected void setHeaderRight(String titleID, int colorID, View.OnClickListener lister) {
        TextView textView = findViewById(R.id.textView_common_header_right);
        if (textView == null) {
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(titleID);
        // The listener is set even when null, which clears any earlier click handler on the
        // right-hand text.
        textView.setOnClickListener(lister);
        if (colorID == 0) {
            return;
        }
        textView.setTextColor(colorID);
    }

    /**
     * 设置顶部右侧图标
     *
     * @param image  图标资源图片
     * @param lister 点击监听
     */
    protected void setHeaderRightIcon(int image, View.OnClickListener lister) {
        ImageView imageView = findViewById(R.id.imageView_common_header_right);
        if (imageView == null) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(image);
        imageView.setOnClickListener(lister);
    }


    /**
     * 更新数据 缓存sp
     *
     * @param syncDataBean 实体数据
     */
    public static void cacheSyncData(Home_SyncDataBean syncDataBean) {
        //存储数据
        if (syncDataBean.getData() != null) {
            //判断是否已绑定微信
            if (syncDataBean.getData().getMember_oauth_info() == null) {
                // When getData() is null, the whole method writes nothing. For each optional
                // section that is missing, only its state flag is reset. Detail keys saved
                // earlier, such as nick name or avatar, keep their old values.
                CustomSP.putBoolean("user_wechat_state", false);
            } else {
                CustomSP.putBoolean("user_wechat_state", true);
                CustomSP.putString("user_nick_name", syncDataBean.getData().getMember_oauth_info().getNickname());
                CustomSP.putString("user_head_icon", syncDataBean.getData().getMember_oauth_info().getAvatar_url());
            }
            CustomSP.putInt("user_register_time", syncDataBean.getData().getCreate_time());                 //注册时间
            CustomSP.putString("user_id", syncDataBean.getData().getId() + "");                          //获取用户id
            CustomSP.putString("user_invitation_code", syncDataBean.getData().getNumber());                //获取邀请码
            CustomSP.putString("user_balance", syncDataBean.getData().getMoney());                        //余额
            // Always stores the fixed string "0.00", whatever the response holds.
            CustomSP.putString("user_xibi", String.valueOf("0.00"));                              //西币
            //判断是否已实名
            if (syncDataBean.getData().getMember_info() == null) {
                CustomSP.putBoolean("user_realname_state", false);
                // Sex is reset to 0 when there is no member info, unlike the other optional
                // sections, which keep their old detail values.
                CustomSP.putInt("user_sex", 0);
            } else {
                CustomSP.putBoolean("user_realname_state", true);
                CustomSP.putString("user_realname_name", syncDataBean.getData().getMember_info().getRealname());
                CustomSP.putString("user_realname_id", syncDataBean.getData().getMember_info().getId_card());
                CustomSP.putInt("user_sex", syncDataBean.getData().getMember_info().getSex());
            }
            //判断是否已绑定淘宝
            if (syncDataBean.getData().getMember_taobao_oauth() == null) {
                CustomSP.putBoolean("user_taobao_state", false);
            } else {
                CustomSP.putBoolean("user_taobao_state", true);
                CustomSP.putString("user_taobao_nickname", syncDataBean.getData().getMember_taobao_oauth().getTaobao_user_nick());
            }
            //判断是否已绑定手机号
            if (JudgeDataIsEmpty.getString(syncDataBean.getData().getMobile())) {
                CustomSP.putBoolean("user_phone_state", true);
                CustomSP.putString("user_phone_num", syncDataBean.getData().getMobile());
            } else {
                CustomSP.putBoolean("user_phone_state", false);
            }
            //判断是否有支付权限
            if (syncDataBean.getData().getPayment() != null) {
                CustomSP.putBoolean("user_payment_state", true);
                //支付权限超时时间
                CustomSP.putLong("user_payment_expire_time", syncDataBean.getData().getExpire_time());
            } else {
                CustomSP.putBoolean("user_payment_state", false);
            }
            //直播IM应用id
            if (syncDataBean.getData().getLive() != null) {
                // When no live data is present, nothing is written, so the previous app id
                // remains.
                CustomSP.putString("app_live_im_app_id", syncDataBean.getData().getLive().getApp_id());
            }

            //判断是否绑定拼多多
            if (syncDataBean.getData().getMember_pdd_oauth() == null) {
                CustomSP.putBoolean("user_pinduoduo_state", false);
            } else {
                CustomSP.putBoolean("user_pinduoduo_state", true);
                CustomSP.putString("user_pinduoduo_relation_id", syncDataBean.getData().getMember_pdd_oauth().getRelation_id());
            }
            //获取app会员权限状态
            CustomConstant.MAIN_MENU_VIP = syncDataBean.getData().getVip();
            //存储官方客服号
            CustomSP.putString("app_official_service_number", syncDataBean.getData().getKefu());
        }

    }

    /**
     * Hook for subclass setup. The base class never calls it itself.
     */
    protected abstract void initBase();

    /**
     * Hook for view setup. The base class never calls it itself.
     */
    protected abstract void initView();

}
