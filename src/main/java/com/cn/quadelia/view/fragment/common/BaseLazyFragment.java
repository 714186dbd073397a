/*
 * Adds a login check, hint, query and missing-permission popups, and a loading dialog on top of
 * LazyLoadFragment for fragments that extend it. onCreate builds the loading dialog from the host
 * Activity and caches its views in fields. The show, update and cancel methods then move that
 * dialog between a spinner and a hint icon with one message text. Each popup method skips work
 * while its previous popup is showing, otherwise builds a new CustomPopupWindow and exposes its
 * views through public fields. Unlike the non-lazy base, the rotation keeps whatever interpolator
 * its animation resource defines, and this class adds no onDestroyView handling of the dialog.
 */
package com.cn.quadelia.view.fragment.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.widget.LazyLoadFragment;
import com.cn.quadelia.widget.PopWindow.CustomPopupWindow;

public abstract class BaseLazyFragment extends LazyLoadFragment {

    //pop设置
    public static final boolean pop_outside = true;//默认点击外围的时候，是否让窗体消失
    /**
     * pop_alpha is passed as the background alpha to all three popup builders. pop_outside is not
     * passed to any builder in this class.
     */
    public static final float pop_alpha = 0.3f;//弹窗背景透明度

    /**
     * Each field holds the most recently built popup of its kind, or null before the first build.
     * The show methods check isShowing on it before replacing it.
     */
    public CustomPopupWindow popupWindow_hint, popupWindow_query, popupWindow_permissions;
    /*
     * 提示框
     **/
    public LinearLayout linearLayoutDialogHintBg;
    /**
     * These fields are assigned inside showUpPop_hint's view callback, so they are only usable
     * after that popup has been built.
     */
    public TextView textViewDialogHintTitle, textViewDialogHintContent,
            textViewDialogHintCanel, textViewDialogHintOk;
    /*
     * 询问框
     **/
    public LinearLayout linearLayoutDialogQueryBg;
    /**
     * These are populated by showUpPop_query's callback in the same way.
     */
    public TextView textViewDialogQueryTitle, textViewDialogQueryContent,
            textViewDialogQueryCanel, textViewDialogQueryOk;
    /*
     * LOADING动画提示
     **/
    private Dialog dialog_loading;//加载框，loading
    /**
     * This is the single message view of the loading dialog; every loading method writes its text
     * here.
     */
    private TextView textView_loading_hint;
    private Animation rotateLoading;//旋转动画
    /**
     * updateLoadingView keeps exactly one of these two frames visible.
     */
    private FrameLayout frameLayout_loading_network, frameLayout_loading_hint;
    private ImageView imageView_loading_anim, imageView_loading_hint;//图标，网络或者错误


    /**
     * Prepares the hidden loading dialog at creation so later show_Loading calls have views to
     * work with. The cast means the context must be an Activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUpPop_loading((Activity) getContext());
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
     * Returns the stored login flag. Only when it is false, activity is non-null and BackJump is
     * false does it start LoginActivity. The one- and no-argument overloads pass BackJump false,
     * and the no-argument overload also passes a null activity, so it never navigates.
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
        // A call while the permission popup is visible returns at once, so it cannot be opened
        // twice.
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
                        // Cancel simply dismisses the popup. The other button opens this app's
                        // settings screen and then dismisses it.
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
                                // These branches pick how to reach this app's details page: the
                                // settings action with a package URI from API 9 on, and an
                                // explicit settings component with the package name as an extra
                                // below that.
                                if (Build.VERSION.SDK_INT >= 9) {
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                                } else if (Build.VERSION.SDK_INT <= 8) {
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                    intent.putExtra("com.android.settings.ApplicationPkgName", getContext().getPackageName());
                                }
                                startActivity(intent);
                                popupWindow_permissions.dismiss();
                            }
                        });
                    }
                })
                .create();
    }

    /*
     * 提示框
     **/
    public void showUpPop_hint(final View.OnClickListener listener) {
        // Nothing is rebuilt while the current hint popup is on screen.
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
                        linearLayoutDialogHintBg = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_hint_bg);
                        textViewDialogHintTitle = (TextView) view.findViewById(R.id.textView_dialog_hint_title);
                        textViewDialogHintContent = (TextView) view.findViewById(R.id.textView_dialog_hint_content);
                        textViewDialogHintCanel = (TextView) view.findViewById(R.id.textView_dialog_hint_canel);
                        textViewDialogHintOk = (TextView) view.findViewById(R.id.textView_dialog_hint_ok);
                        // Both buttons get the caller's listener, which receives the clicked view
                        // and can branch on its id.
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
        // Nothing is rebuilt while the current query popup is on screen.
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
                        linearLayoutDialogQueryBg = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_query_bg);
                        textViewDialogQueryTitle = (TextView) view.findViewById(R.id.textView_dialog_query_title);
                        textViewDialogQueryContent = (TextView) view.findViewById(R.id.textView_dialog_query_content);
                        textViewDialogQueryCanel = (TextView) view.findViewById(R.id.textView_dialog_query_canel);
                        textViewDialogQueryOk = (TextView) view.findViewById(R.id.textView_dialog_query_ok);
                        // As with the hint popup, one listener serves cancel and OK and tells them
                        // apart by view id.
                        textViewDialogQueryCanel.setOnClickListener(listener);
                        textViewDialogQueryOk.setOnClickListener(listener);
                    }
                })
                .create();
    }

    //切换网络加载布局与提示布局
    private void updateLoadingView(boolean isTrue) {
        // true shows the network spinner frame and hides the hint frame; false swaps them.
        frameLayout_loading_network.setVisibility(isTrue ? View.VISIBLE : View.GONE);
        frameLayout_loading_hint.setVisibility(isTrue ? View.GONE : View.VISIBLE);
    }

    /**
     * Creates the dialog and caches its views. Running it again replaces dialog_loading and all
     * cached view fields with a new set.
     */
    public void showUpPop_loading(Activity context) {
        dialog_loading = new Dialog(context, R.style.PopupWindow_Loading);
        View contentView = LayoutInflater.from(context).inflate(R.layout.module_dialog_network_loading, null);

        /*
         * 加载动画
         * 使用ImageView显示动画，startAnimation(rotateLoading)
         ***/
        rotateLoading = AnimationUtils.loadAnimation(context, R.anim.loading_rotate);// 加载旋转动画

        /***网络链接动画***/
        frameLayout_loading_network = (FrameLayout) contentView.findViewById(R.id.frameLayout_loading_network);
        frameLayout_loading_hint = (FrameLayout) contentView.findViewById(R.id.frameLayout_loading_hint);
        imageView_loading_anim = (ImageView) contentView.findViewById(R.id.imageView_loading_anim);
        imageView_loading_hint = (ImageView) contentView.findViewById(R.id.imageView_loading_hint);
        textView_loading_hint = (TextView) contentView.findViewById(R.id.textView_loading_hint);

        // The inflated view has no parent until it becomes the dialog's content here.
        dialog_loading.setContentView(contentView);
        dialog_loading.setCanceledOnTouchOutside(false);//不可按提示框外退出加载框

        Window dialogWindow = dialog_loading.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
    }

    // 显示正在加载的界面
    public void show_Loading(int stringId) {
        // Does nothing if the dialog was never built. The text comes from the string resource
        // stringId.
        if (dialog_loading != null) {
            updateLoadingView(true);
            imageView_loading_anim.setVisibility(View.VISIBLE);
            imageView_loading_hint.setVisibility(View.GONE);
            // Rotation starts on the spinner icon here and is cleared by update_loading and both
            // cancel_loading methods.
            imageView_loading_anim.setAnimation(rotateLoading);
            imageView_loading_anim.startAnimation(rotateLoading);
            textView_loading_hint.setText(stringId);
            // Exceptions from show() are caught and dropped, so a failed show is silent.
            try {
                dialog_loading.show();
            } catch (Exception e) {
                //忽略异常
            }
        }
    }

    /**
     * Replaces the spinner with the hint icon, whose background is the drawable resource bg, and
     * shows tipString, but keeps the dialog on screen until a cancel_loading call closes it.
     */
    public void update_loading(String tipString, int bg) {
        if (dialog_loading != null) {
            updateLoadingView(false);
            imageView_loading_anim.setVisibility(View.GONE);
            imageView_loading_hint.setVisibility(View.VISIBLE);
            imageView_loading_anim.clearAnimation();
            imageView_loading_hint.setBackgroundResource(bg);
            textView_loading_hint.setText(tipString);
        }
    }

    //取消 加载按钮(网络问题，操作失败，操作成功)
    public void cancel_loading(String tipString, int bg) {
        // Applies the same hint state as update_loading and then dismisses. The hint views stay in
        // that state until show_Loading switches back to the spinner.
        if (dialog_loading != null) {
            updateLoadingView(false);
            imageView_loading_anim.setVisibility(View.GONE);
            imageView_loading_hint.setVisibility(View.VISIBLE);
            imageView_loading_anim.clearAnimation();
            imageView_loading_hint.setBackgroundResource(bg);
            textView_loading_hint.setText(tipString);
            try {
                dialog_loading.dismiss();
            } catch (Exception e) {
                //忽略异常
            }
        }
    }

    //直接停止相关动画
    public void cancel_loading() {
        // Clears the rotation and dismisses the dialog without touching its text or frames.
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
     * Each subclass implements its own view setup here; this class never calls it.
     */
    protected abstract void initView();

}
