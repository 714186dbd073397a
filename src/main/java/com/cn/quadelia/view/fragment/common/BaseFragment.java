/*
 * Gives fragments a login check, a set of reusable popups and one loading dialog, all reached
 * through inherited methods. onCreate builds the loading dialog once from the host Activity and
 * caches its child views. show_Loading, update_loading and the two cancel_loading methods then
 * switch that same dialog between a spinning indicator and a hint icon with text, and
 * onDestroyView dismisses it. Each showUpPop_ method builds a CustomPopupWindow from a layout
 * unless the previous popup of that kind is still showing, and publishes the layout's child views
 * through public fields so subclasses can fill in titles and text.
 */
package com.cn.quadelia.view.fragment.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.widget.PopWindow.CustomPopupWindow;

public abstract class BaseFragment extends Fragment {

    //pop设置
    public static final boolean pop_outside = true;//默认点击外围的时候，是否让窗体消失
    /**
     * Both constants feed the popup builders: pop_alpha goes to every builder as its background
     * alpha, while pop_outside is passed only by showUpPop_view, since the other popups never call
     * setOutsideTouchable.
     */
    public static final float pop_alpha = 0.3f;//弹窗背景透明度

    /**
     * There is one field per popup kind. Each showUpPop_ method reads its field to skip rebuilding
     * while the old window is showing, then overwrites it with a new window. The fields are null
     * until the matching method has run.
     */
    public CustomPopupWindow popupWindow_empower, popupWindow_hint, popupWindow_query,
            popupWindow_view, popupWindow_permissions;
    /*
     * 用户授权提示框，也就是弹窗
     **/
    public TextView textViewDialogEmpowerCanel, textViewDialogEmpowerNow;
    /*
     * 提示框
     **/
    public LinearLayout linearLayoutDialogHintBg;
    /**
     * These are set by the hint popup's view callback. They stay null until showUpPop_hint has
     * built a popup, and after each rebuild they point at the newest popup's views.
     */
    public TextView textViewDialogHintTitle, textViewDialogHintContent,
            textViewDialogHintCanel, textViewDialogHintOk;
    /*
     * 询问框
     **/
    public LinearLayout linearLayoutDialogQueryBg;
    /**
     * These are filled the same way by showUpPop_query's callback and follow the same
     * null-until-built rule.
     */
    public TextView textViewDialogQueryTitle, textViewDialogQueryContent,
            textViewDialogQueryCanel, textViewDialogQueryOk;
    /*
     * 自定义框
     **/
    public LinearLayout linearLayoutDialogCustomView;
    /*
     * LOADING动画提示
     **/
    private Dialog dialog_loading;//加载框，loading
    /**
     * Every show, update and cancel call writes the same text to both views, so whichever of the
     * two frames is visible shows the current message.
     */
    private TextView textView_loading_hint, textView_loading_network_hint;//加载提示
    private Animation rotateLoading;//旋转动画
    /**
     * Exactly one of these frames is visible at a time; updateLoadingView switches between them.
     */
    private FrameLayout frameLayout_loading_network, frameLayout_loading_hint;
    private ImageView imageView_loading_anim, imageView_loading_hint;//图标，网络或者错误


    /**
     * Builds the loading dialog without showing it, so later calls to show_Loading find
     * dialog_loading non-null. The cast requires the fragment's context to be an Activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUpPop_loading((Activity) getContext());
    }

    @Override
    public void onDestroyView() {
        // The loading dialog must not outlive this fragment's view.
        cancel_loading();
        super.onDestroyView();
    }

    /*
     * 获取登陆状态
     *
     * @return 当前的登陆状态
     **/
    public boolean getCheckLogin() {
        return getCheckLogin(null, false);
    }

    public boolean getCheckLogin(Activity activity) {
        return getCheckLogin(activity, false);
    }

    /**
     * Returns the stored login flag unchanged. When the flag is false and an activity is given,
     * LoginActivity is started unless BackJump is true. With a null activity, as the no-argument
     * overload passes, it only reports the state. Example: flag false, activity set, BackJump
     * false means the login screen opens and false is returned.
     */
    public boolean getCheckLogin(Activity activity, boolean BackJump) {
        boolean isLogin = CustomSP.getBoolean("user_login_state");
        if (!isLogin) {
            if (activity != null) {
                Intent intent_Login = new Intent(activity, LoginActivity.class);
                if (!BackJump) {
                    activity.startActivity(intent_Login);
                }
            }
        }
        return isLogin;
    }

    /*
     * 权限不足弹窗
     **/
    public void showUpPop_permissions() {
        // A call made while this popup is on screen is ignored, so repeated taps don't stack
        // windows. Once the popup is dismissed, the next call builds a new one.
        if (popupWindow_permissions != null && popupWindow_permissions.isShowing()) {
            return;
        }
        popupWindow_permissions = new CustomPopupWindow.Builder(getContext())
                .setView(R.layout.module_dialog_not_permission)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.PopupWindow_Loading)
                .setBackgroundAlpha(pop_alpha)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.LinearLayout_dialog_not_permission);
                        TextView textViewDialogNotPermissionCanel = (TextView) view.findViewById(R.id.textView_dialog_not_permission_canel);
                        TextView textViewDialogNotPermissionQuery = (TextView) view.findViewById(R.id.textView_dialog_not_permission_query);
                        // Cancel only closes the popup. The confirm button below sends the user to
                        // this app's settings page, where permissions can be granted.
                        textViewDialogNotPermissionCanel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow_permissions.dismiss();
                            }
                        });
                        textViewDialogNotPermissionQuery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Because SDK_INT is an int, the two branches cover every level.
                                // From API 9 the app-details settings action is used with a
                                // package: URI. Below that, the settings app's InstalledAppDetails
                                // screen is targeted directly, with the package name as an extra.
                                if (Build.VERSION.SDK_INT >= 9) {
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                                } else if (Build.VERSION.SDK_INT <= 8) {
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                    intent.putExtra("com.android.settings.ApplicationPkgName", getContext().getPackageName());
                                }
                                // The activity is started through the fragment, and only then is
                                // the popup dismissed, so it is gone when the user comes back.
                                startActivity(intent);
                                popupWindow_permissions.dismiss();
                            }
                        });
                    }
                })
                .create();
    }

    /*
     * 自定义View,适配高度
     **/
    public void showUpPop_view(int animationStyleId) {
        // This uses the same guard as the other popups: nothing is rebuilt while the current
        // custom-view popup is showing.
        if (popupWindow_view != null && popupWindow_view.isShowing()) {
            return;
        }
        // Unlike the other popups, this one wraps its height to the content, takes its animation
        // style from the caller, and can be closed by touching outside it.
        popupWindow_view = new CustomPopupWindow.Builder(getContext())
                .setView(R.layout.module_dialog_custom_view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(animationStyleId)
                .setOutsideTouchable(pop_outside)
                .setBackgroundAlpha(pop_alpha)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // Callers add their own content to this container once the popup has been
                        // built.
                        linearLayoutDialogCustomView = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_custom_view);
                    }
                })
                .create();
    }

    /*
     * 用户授权提示框，也就是弹窗
     **/
    public void showUpPop_empower(final View.OnClickListener listener) {
        // Nothing happens if an authorization popup is already showing.
        if (popupWindow_empower != null && popupWindow_empower.isShowing()) {
            return;
        }
        popupWindow_empower = new CustomPopupWindow.Builder(getContext())
                .setView(R.layout.module_dialog_empower)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.PopupWindow_Loading)
                .setBackgroundAlpha(pop_alpha)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        textViewDialogEmpowerCanel = (TextView) view.findViewById(R.id.textView_dialog_empower_canel);
                        textViewDialogEmpowerNow = (TextView) view.findViewById(R.id.textView_dialog_empower_now);
                        // Both buttons share the caller's listener. onClick receives the clicked
                        // view, so the listener can tell cancel from confirm by the view's id.
                        textViewDialogEmpowerCanel.setOnClickListener(listener);
                        textViewDialogEmpowerNow.setOnClickListener(listener);
                    }
                })
                .create();
    }

    /*
     * 提示框
     **/
    public void showUpPop_hint(final View.OnClickListener listener) {
        if (popupWindow_hint != null && popupWindow_hint.isShowing()) {
            return;
        }
        popupWindow_hint = new CustomPopupWindow.Builder(getContext())
                .setView(R.layout.module_dialog_hint)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.PopupWindow_Loading)
                .setBackgroundAlpha(pop_alpha)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // These views are kept in fields so the caller can set the title, content
                        // and background after building the popup.
                        linearLayoutDialogHintBg = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_hint_bg);
                        textViewDialogHintTitle = (TextView) view.findViewById(R.id.textView_dialog_hint_title);
                        textViewDialogHintContent = (TextView) view.findViewById(R.id.textView_dialog_hint_content);
                        textViewDialogHintCanel = (TextView) view.findViewById(R.id.textView_dialog_hint_canel);
                        textViewDialogHintOk = (TextView) view.findViewById(R.id.textView_dialog_hint_ok);
                        // Cancel and OK share one listener, which distinguishes them by the
                        // clicked view's id.
                        textViewDialogHintCanel.setOnClickListener(listener);
                        textViewDialogHintOk.setOnClickListener(listener);
                    }
                })
                .create();
    }

    /*
     * 询问框
     **/
    public void showUpPop_query(final View.OnClickListener listener) {
        if (popupWindow_query != null && popupWindow_query.isShowing()) {
            return;
        }
        popupWindow_query = new CustomPopupWindow.Builder(getContext())
                .setView(R.layout.module_dialog_query)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.PopupWindow_Loading)
                .setBackgroundAlpha(pop_alpha)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // These are the query popup's views, exposed so the caller can set its
                        // texts. Its buttons share the listener the same way as the hint popup's
                        // buttons.
                        linearLayoutDialogQueryBg = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_query_bg);
                        textViewDialogQueryTitle = (TextView) view.findViewById(R.id.textView_dialog_query_title);
                        textViewDialogQueryContent = (TextView) view.findViewById(R.id.textView_dialog_query_content);
                        textViewDialogQueryCanel = (TextView) view.findViewById(R.id.textView_dialog_query_canel);
                        textViewDialogQueryOk = (TextView) view.findViewById(R.id.textView_dialog_query_ok);
                        textViewDialogQueryCanel.setOnClickListener(listener);
                        textViewDialogQueryOk.setOnClickListener(listener);
                    }
                })
                .create();
    }

    //切换网络加载布局与提示布局
    private void updateLoadingView(boolean isTrue) {
        // Passing true shows the spinner frame and hides the hint frame; false does the reverse.
        frameLayout_loading_network.setVisibility(isTrue ? View.VISIBLE : View.GONE);
        frameLayout_loading_hint.setVisibility(isTrue ? View.GONE : View.VISIBLE);
    }

    /**
     * Each run creates a new Dialog from the given Activity and replaces dialog_loading and every
     * cached loading view field with the new dialog's views.
     */
    public void showUpPop_loading(Activity context) {
        dialog_loading = new Dialog(context, R.style.PopupWindow_Loading);
        // The layout is inflated with no parent, because setContentView below attaches it to the
        // dialog.
        View contentView = LayoutInflater.from(context).inflate(R.layout.module_dialog_network_loading, null);

        /*
         * 加载动画
         * 使用ImageView显示动画，startAnimation(rotateLoading)
         ***/
        rotateLoading = AnimationUtils.loadAnimation(context, R.anim.loading_rotate);// 加载旋转动画
        LinearInterpolator lin = new LinearInterpolator();//动画样式，线性插值器，相当于匀速
        rotateLoading.setInterpolator(lin);

        /***网络链接动画***/
        frameLayout_loading_network = (FrameLayout) contentView.findViewById(R.id.frameLayout_loading_network);
        frameLayout_loading_hint = (FrameLayout) contentView.findViewById(R.id.frameLayout_loading_hint);
        imageView_loading_anim = (ImageView) contentView.findViewById(R.id.imageView_loading_anim);
        imageView_loading_hint = (ImageView) contentView.findViewById(R.id.imageView_loading_hint);
        textView_loading_hint = (TextView) contentView.findViewById(R.id.textView_loading_hint);
        textView_loading_network_hint = (TextView) contentView.findViewById(R.id.textView_loading_network_hint);

        dialog_loading.setContentView(contentView);
        dialog_loading.setCanceledOnTouchOutside(false);//不可按提示框外退出加载框

        Window dialogWindow = dialog_loading.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
    }

    // 显示正在加载的界面
    public void show_Loading(int stringId) {
        // Nothing happens unless showUpPop_loading has run, which onCreate ensures. stringId is a
        // string resource id, passed to setText(int).
        if (dialog_loading != null) {
            updateLoadingView(true);
            imageView_loading_anim.setVisibility(View.VISIBLE);
            imageView_loading_hint.setVisibility(View.GONE);
            // The rotation is attached to the spinner icon and started here; update_loading and
            // both cancel_loading methods clear it again.
            imageView_loading_anim.setAnimation(rotateLoading);
            imageView_loading_anim.startAnimation(rotateLoading);
            textView_loading_hint.setText(stringId);
            textView_loading_network_hint.setText(stringId);
            // Any exception thrown by show() is swallowed, so a failed show leaves the dialog
            // hidden without reporting it.
            try {
                dialog_loading.show();
            } catch (Exception e) {
                //忽略异常
            }
        }
    }

    /**
     * Switches the dialog to the hint layout with tipString and the drawable resource bg as the
     * icon background, but leaves the dialog showing. Example: after show_Loading, calling
     * update_loading with a message stops the spinner and shows the icon with that message until
     * cancel_loading is called.
     */
    public void update_loading(String tipString, int bg) {
        if (dialog_loading != null) {
            updateLoadingView(false);
            imageView_loading_anim.setVisibility(View.GONE);
            imageView_loading_hint.setVisibility(View.VISIBLE);
            imageView_loading_anim.clearAnimation();
            imageView_loading_hint.setBackgroundResource(bg);
            textView_loading_hint.setText(tipString);
            textView_loading_network_hint.setText(tipString);
        }
    }

    //取消 加载按钮(网络问题，操作失败，操作成功)
    public void cancel_loading(String tipString, int bg) {
        // Makes the same view changes as update_loading and then dismisses the dialog. The hint
        // state stays on the views until the next show_Loading switches back to the spinner frame.
        if (dialog_loading != null) {
            updateLoadingView(false);
            imageView_loading_anim.setVisibility(View.GONE);
            imageView_loading_hint.setVisibility(View.VISIBLE);
            imageView_loading_anim.clearAnimation();
            imageView_loading_hint.setBackgroundResource(bg);
            textView_loading_hint.setText(tipString);
            textView_loading_network_hint.setText(tipString);
            try {
                dialog_loading.dismiss();
            } catch (Exception e) {
                //忽略异常
            }
        }
    }

    //直接停止相关动画
    public void cancel_loading() {
        // Stops the spinner and dismisses the dialog without changing any text or frame;
        // onDestroyView also calls this.
        if (dialog_loading != null) {
            try {
                imageView_loading_anim.clearAnimation();
                dialog_loading.dismiss();
            } catch (Exception e) {
                //忽略异常
            }
        }
    }

    /**
     * Subclasses put their view setup here; nothing in this class calls it.
     */
    protected abstract void initView();

}
