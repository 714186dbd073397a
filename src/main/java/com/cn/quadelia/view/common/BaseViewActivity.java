/*
 * Builds and holds the app's shared popup windows and a loading dialog, for subclass activities to
 * reuse. Each showUpPop_ method creates a CustomPopupWindow from a fixed layout but does not
 * display it. If the previous window of that kind is still showing, the method returns and keeps
 * it. Otherwise the builder's getChildView callback stores the inflated child views in public
 * fields, which the caller fills before showing the window. The loading indicator can be a popup
 * (showUpPop_Loading, showLoading, updateLoading, cancelLoading) or a Dialog (showUpPop_loading,
 * show_Loading, update_loading, cancel_loading). Both routes write the same private view fields,
 * so whichever set-up ran last is what the other methods act on, and the payment helpers need
 * showUpPop_payment to have bound their views first.
 */
package com.cn.quadelia.view.common;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_SettlementBean;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.view.adapter.PaymentTypeAdapter;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.PopWindow.CustomPopupWindow;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

import java.util.List;

/**
 * Every popup is built with BaseViewActivity.this as its context, so each window and its stored
 * views belong to the activity instance that built them. Subclasses reach them through the public
 * fields below.
 */
public class BaseViewActivity extends FragmentActivity {

    /**
     * Value passed to setBackgroundAlpha by most popups here. The loading popup passes 1.0f and
     * the live goods popup passes 1 instead, and showUpPop_view lets the caller choose.
     */
    public static final float pop_alpha = 0.35f;
    /**
     * Passed to setOutsideTouchable only by the bottom-anchored popups (select image, payment,
     * custom view, live anchor, live goods); the centered ones never call setOutsideTouchable.
     */
    public static final boolean pop_outside =  true;

    /**
     * Each field holds the window most recently created by its showUpPop_ method and stays null
     * until that method first runs. A rebuild replaces it unless the old window is still showing.
     */
    public CustomPopupWindow popupWindow_loading;
    public CustomPopupWindow popupWindow_permissions;
    public CustomPopupWindow popupWindow_image;
    public CustomPopupWindow popupWindow_hint;
    public CustomPopupWindow popupWindow_query;
    public CustomPopupWindow popupWindow_taokouling;
    public CustomPopupWindow popupWindow_shearplate;
    public CustomPopupWindow popupWindow_authentication;
    public CustomPopupWindow popupWindow_empower;
    public CustomPopupWindow popupWindow_payment;
    public CustomPopupWindow popupWindow_view;
    public CustomPopupWindow popupWindow_live_anchor;
    public CustomPopupWindow popupWindow_live_goods;

    /**
     * Spinner animation shared by both loading routes. It is reloaded every time either
     * showUpPop_Loading or showUpPop_loading sets up its views.
     */
    private Animation rotateLoading;

    /**
     * These loading views are reassigned by whichever loading set-up ran last, so the popup
     * methods and the dialog methods both act on that latest layout.
     */
    private FrameLayout frameLayout_loading_network;
    private FrameLayout frameLayout_loading_hint;
    private ImageView imageView_loading_anim;
    private ImageView imageView_loading_hint;
    private TextView textView_loading_hint;

    /**
     * Only the dialog route assigns this view, and only show_Loading writes text into it.
     */
    private TextView textView_loading_network_hint;

    /**
     * Creates the full-screen loading popup and captures its views into the shared loading fields.
     * showLoading, updateLoading and cancelLoading all dereference those fields and
     * popupWindow_loading, so this must run first.
     */
    public void showUpPop_Loading(){
        // Returning here keeps the visible window and its bound views. A rebuild would replace the
        // fields while the old window stayed on screen.
        if (popupWindow_loading != null && popupWindow_loading.isShowing()) {
            return;
        }
        popupWindow_loading = new CustomPopupWindow.Builder(BaseViewActivity.this)
                .setView(R.layout.module_dialog_network_loading)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.PopupWindow_Loading)
                .setBackgroundAlpha(1.0f)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // A LinearInterpolator makes the spin run at a constant rate instead of
                        // easing in and out on every turn.
                        rotateLoading = AnimationUtils.loadAnimation(BaseViewActivity.this, R.anim.loading_rotate);
                        LinearInterpolator lin = new LinearInterpolator();
                        rotateLoading.setInterpolator(lin);


                        // These lookups happen inside the builder callback. The fields are filled
                        // only once CustomPopupWindow has called getChildView with the inflated
                        // layout.
                        imageView_loading_anim = (ImageView) view.findViewById(R.id.imageView_loading_anim);
                        frameLayout_loading_network = (FrameLayout) view.findViewById(R.id.frameLayout_loading_network);
                        frameLayout_loading_hint = (FrameLayout) view.findViewById(R.id.frameLayout_loading_hint);
                        imageView_loading_hint = (ImageView) view.findViewById(R.id.imageView_loading_hint);
                        textView_loading_hint = (TextView) view.findViewById(R.id.textView_loading_hint);
                    }
                })
                .create();
    }

    /**
     * Switches the popup to its spinner state, shows the text resource, and displays the window
     * centered. The string parameter is a string resource id, and view only supplies the window to
     * anchor to.
     */
    public void showLoading(View view,int string){
        // The network frame must be made visible before the spinner inside it is started, or the
        // spinner would animate inside a hidden frame.
        updateLoadingView(true);

        imageView_loading_anim.setVisibility(View.VISIBLE);
        imageView_loading_hint.setVisibility(View.GONE);

        // setAnimation attaches rotateLoading and startAnimation restarts it from the beginning,
        // so a second call restarts the spin instead of stacking it.
        imageView_loading_anim.setAnimation(rotateLoading);
        imageView_loading_anim.startAnimation(rotateLoading);

        // setText(int) resolves the value as a resource id, so passing a plain number that is not
        // a string id throws Resources.NotFoundException.
        textView_loading_hint.setText(string);

        // Offsets (0, 0) with Gravity.CENTER place the MATCH_PARENT popup over the whole window of
        // the given view.
        popupWindow_loading.showAtLocation(view, Gravity.CENTER, 0, 0);

    }


    /**
     * Turns the visible popup from spinner to result state without closing it. The color argument
     * is a resource id handed to setBackgroundResource, so it can be a color or a drawable
     * resource.
     */
    public void updateLoading(String string,int color){
        updateLoadingView(false);

        imageView_loading_anim.setVisibility(View.GONE);
        imageView_loading_hint.setVisibility(View.VISIBLE);

        // Clearing the animation stops the now-hidden spinner, so it no longer keeps running
        // behind the result icon.
        imageView_loading_anim.clearAnimation();
        imageView_loading_hint.setBackgroundResource(color);
        textView_loading_hint.setText(string);
    }

    /**
     * Performs the same change as updateLoading, then dismisses popupWindow_loading at once.
     */
    public void cancelLoading(String string,int color){
        updateLoadingView(false);
        imageView_loading_anim.setVisibility(View.GONE);
        imageView_loading_hint.setVisibility(View.VISIBLE);
        imageView_loading_anim.clearAnimation();
        imageView_loading_hint.setBackgroundResource(color);
        textView_loading_hint.setText(string);
        popupWindow_loading.dismiss();
    }

    /**
     * Stops the spinner and dismisses the popup without touching the frames. The next showLoading
     * resets them anyway through updateLoadingView(true).
     */
    public void cancelLoading(){
        imageView_loading_anim.clearAnimation();
        popupWindow_loading.dismiss();
    }

    /**
     * Keeps exactly one of the two loading frames visible. With show true the network frame is
     * VISIBLE and the hint frame GONE; with false the two are swapped.
     */
    private void updateLoadingView(boolean show){

        // A fresh LayoutTransition is installed on both frames on each call, so the visibility
        // changes set below are animated by the framework.
        LayoutTransition animator = new LayoutTransition();
        frameLayout_loading_network.setLayoutTransition(animator);
        frameLayout_loading_hint.setLayoutTransition(animator);

        frameLayout_loading_network.setVisibility(show ? View.VISIBLE : View.GONE);
        frameLayout_loading_hint.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Stays null until showUpPop_loading runs. Every dialog-route method checks it and does
     * nothing while it is null.
     */
    private Dialog dialog_loading;

    /**
     * Builds a Dialog instead of a popup, inflating the same module_dialog_network_loading layout.
     * The same view ids resolve in both routes. The dialog is rebuilt on every call, with no
     * isShowing guard.
     */
    public void showUpPop_loading(Activity activity){
        // The style R.style.PopupWindow_Loading is used as the dialog theme here, while the popup
        // route uses it as an animation style.
        dialog_loading = new Dialog(this, R.style.PopupWindow_Loading);
        View view = LayoutInflater.from(this).inflate(R.layout.module_dialog_network_loading, null);

        // Loads the spinner again, replacing the animation any popup set-up stored earlier.
        rotateLoading = AnimationUtils.loadAnimation(this, R.anim.loading_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotateLoading.setInterpolator(lin);

        // These assignments overwrite the views the popup route stored. After this call,
        // updateLoading and cancelLoading act on the dialog's layout.
        frameLayout_loading_network = (FrameLayout) view.findViewById(R.id.frameLayout_loading_network);
        frameLayout_loading_hint = (FrameLayout) view.findViewById(R.id.frameLayout_loading_hint);

        imageView_loading_anim = (ImageView) view.findViewById(R.id.imageView_loading_anim);
        imageView_loading_hint = (ImageView) view.findViewById(R.id.imageView_loading_hint);

        textView_loading_hint = (TextView) view.findViewById(R.id.textView_loading_hint);

        // Only this set-up looks up the network hint text, which show_Loading writes to.
        textView_loading_network_hint = (TextView) view.findViewById(R.id.textView_loading_network_hint);

        dialog_loading.setContentView(view);
        // Taps outside the dialog do not close it. The back key still can, because setCancelable
        // keeps its default here.
        dialog_loading.setCanceledOnTouchOutside(false);
        // Centers the dialog window on screen regardless of the theme's own gravity.
        dialog_loading.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Dialog counterpart of showLoading: it shows the spinner state and the text resource, then
     * shows the dialog. It does nothing if showUpPop_loading has not run.
     */
    public void show_Loading(int string) {
        if (dialog_loading!=null){
            updateLoadingView(true);

            imageView_loading_anim.setVisibility(View.VISIBLE);
            imageView_loading_hint.setVisibility(View.GONE);

            imageView_loading_anim.setAnimation(rotateLoading);
            imageView_loading_anim.startAnimation(rotateLoading);

            // The dialog route writes its message to the network hint view, while the popup route
            // writes to textView_loading_hint.
            textView_loading_network_hint.setText(string);

            // Any exception from show(), for example a BadTokenException once the activity window
            // is gone, is caught and ignored, and the dialog stays hidden.
            try {
                dialog_loading.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Dialog-route result state. It makes the same view changes as updateLoading but is skipped
     * while dialog_loading is null.
     */
    public void update_loading(String string,int color) {
        if (dialog_loading != null) {
            updateLoadingView(false);

            imageView_loading_anim.setVisibility(View.GONE);
            imageView_loading_hint.setVisibility(View.VISIBLE);

            imageView_loading_anim.clearAnimation();
            imageView_loading_hint.setBackgroundResource(color);
            textView_loading_hint.setText(string);
        }
    }

    /**
     * Shows the result state in the dialog and then dismisses it. A failing dismiss is swallowed,
     * as in show_Loading.
     */
    public void cancel_loading(String string,int color) {
        if (dialog_loading != null) {
            updateLoadingView(false);
            imageView_loading_anim.setVisibility(View.GONE);
            imageView_loading_hint.setVisibility(View.VISIBLE);
            imageView_loading_anim.clearAnimation();
            imageView_loading_hint.setBackgroundResource(color);
            textView_loading_hint.setText(string);
            try {
                dialog_loading.dismiss();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Stops the spinner and dismisses the dialog. The views keep their current state until the
     * next show_Loading resets them.
     */
    public void cancel_loading() {
        if (dialog_loading != null) {
            try {
                imageView_loading_anim.clearAnimation();
                dialog_loading.dismiss();
            } catch (Exception e) {

            }
        }
    }


    /**
     * Creates the permission-denied popup. Its two buttons are fully handled here, so callers only
     * need to show the window.
     */
    public void showUpPop_permissions(){
        if (popupWindow_permissions != null && popupWindow_permissions.isShowing()) {
            return;
        }

        popupWindow_permissions = new CustomPopupWindow.Builder(BaseViewActivity.this)
                .setView(R.layout.module_dialog_not_permission)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupWindow_Loading)
                .setBackgroundAlpha(pop_alpha)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {

                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.LinearLayout_dialog_not_permission);
                        TextView textViewDialogNotPermissionCanel = (TextView) view.findViewById(R.id.textView_dialog_not_permission_canel);
                        TextView textViewDialogNotPermissionQuery = (TextView) view.findViewById(R.id.textView_dialog_not_permission_query);

                        // The cancel button only closes the popup.
                        textViewDialogNotPermissionCanel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow_permissions.dismiss();
                            }
                        });

                        // The confirm button opens the system settings screen for this app's
                        // package, then closes the popup.
                        textViewDialogNotPermissionQuery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent ();
                                // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own
                                // task instead of this activity's.
                                intent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
                                // On API level 9 and above, the app details settings action is
                                // used with a package: URI built from getPackageName(). The else
                                // branch covers exactly levels 8 and below, so one of the two
                                // branches always sets the intent.
                                if(Build.VERSION.SDK_INT >= 9){
                                    intent.setAction ("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData (Uri.fromParts ("package",getPackageName (), null));
                                } else if(Build.VERSION.SDK_INT <= 8){
                                    intent.setAction (Intent.ACTION_VIEW);
                                    // On older levels the installed-app details activity is
                                    // addressed by class name, with the package passed as an
                                    // extra.
                                    intent.setClassName ("com.android.settings","com.android.settings.InstalledAppDetails");
                                    intent.putExtra ("com.android.settings.ApplicationPkgName",getPackageName ());
                                }
                                startActivity (intent);

                                // The popup is dismissed after startActivity returns, whether or
                                // not the settings screen opened.
                                popupWindow_permissions.dismiss();
                            }
                        });
                    }
                })
                .create();
    }

    /**
     * Filled by showUpPop_select_image. Callers compare the clicked View against these fields to
     * tell camera, album and cancel apart.
     */
    public TextView textViewDialogSelectImageCamera;
    public TextView textViewDialogSelectImageAlbum;
    public LinearLayout linearLayoutDialogSelectImageBg;
    public TextView textViewDialogSelectImageCancel;

    /**
     * Creates the bottom image-source picker. It wires one caller listener to the camera, album
     * and cancel entries, and stores the background layout without attaching any listener to it.
     */
    public void showUpPop_select_image(final View.OnClickListener listener){
        if (popupWindow_image != null && popupWindow_image.isShowing()) {
            return;
        }
        popupWindow_image = new CustomPopupWindow.Builder(BaseViewActivity.this)
                .setView(R.layout.module_dialog_select_image)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupWindow_Bottom)
                .setOutsideTouchable(pop_outside)
                .setBackgroundAlpha(pop_alpha)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {

                        textViewDialogSelectImageCamera = (TextView) view.findViewById(R.id.textView_dialog_select_image_camera);
                        textViewDialogSelectImageAlbum = (TextView) view.findViewById(R.id.textView_dialog_select_image_album);
                        linearLayoutDialogSelectImageBg = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_select_image_bg);
                        textViewDialogSelectImageCancel = (TextView) view.findViewById(R.id.textView_dialog_select_image_cancel);

                        // All three entries share one listener, so the listener must branch on the
                        // View argument or on its id.
                        textViewDialogSelectImageCamera.setOnClickListener(listener);
                        textViewDialogSelectImageAlbum.setOnClickListener(listener);
                        textViewDialogSelectImageCancel.setOnClickListener(listener);
                    }
                })
                .create();
    }

    public TextView textViewDialogHintTitle;//标题
    public TextView textViewDialogHintContent;//内容
    public TextView textViewDialogHintCanel;//取消
    public TextView textViewDialogHintOk;//确定
    public LinearLayout linearLayoutDialogHintBg;//点击关闭

    /**
     * Creates the centered hint popup. The title and content views are exposed for the caller to
     * fill. Only the cancel and confirm buttons forward clicks to the listener, and the background
     * layout is stored without a listener.
     */
    public void showUpPop_hint(final View.OnClickListener listener){
        if (popupWindow_hint != null && popupWindow_hint.isShowing()) {
            return;
        }
        popupWindow_hint = new CustomPopupWindow.Builder(BaseViewActivity.this)
                .setView(R.layout.module_dialog_hint)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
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

                        textViewDialogHintCanel.setOnClickListener(listener);
                        textViewDialogHintOk.setOnClickListener(listener);
                    }
                })
                .create();
    }

    public TextView textViewDialogQueryTitle;//标题
    public TextView textViewDialogQueryContent;//内容
    public TextView textViewDialogQueryCanel;//取消
    public TextView textViewDialogQueryOk;//确定
    public LinearLayout linearLayoutDialogQueryBg;//点击关闭

    /**
     * Same shape as showUpPop_hint but built from module_dialog_query with its own ids and fields.
     * Its cancel and confirm buttons forward to the caller's listener.
     */
    public void showUpPop_query(final View.OnClickListener listener){
        if (popupWindow_query != null && popupWindow_query.isShowing()) {
            return;
        }
        popupWindow_query = new CustomPopupWindow.Builder(BaseViewActivity.this)
                .setView(R.layout.module_dialog_query)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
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

                        textViewDialogQueryCanel.setOnClickListener(listener);
                        textViewDialogQueryOk.setOnClickListener(listener);
                    }
                })
                .create();
    }

    /**
     * Filled by showUpPop_TaoKouLing. This class only looks these views up, and callers set the
     * product image, texts and prices.
     */
    public LinearLayout linearLayoutDialogTaokoulingCommodityReceive;
    public LinearLayout linearLayoutDialogTaokoulingCommodityQuan;
    public ImageView imageViewDialogTaokoulingCommodity;
    public TextView textViewDialogTaokoulingCommodityNickname;
    public TextView textViewDialogTaokoulingCommodityQuan;
    public TextView textViewDialogTaokoulingCommodityFanli;
    public TextView textViewDialogTaokoulingCommodityPriceHint;
    public TextView textViewDialogTaokoulingCommodityPrice;
    public TextView textViewDialogTaokoulingCommodityTianmaoPrice;
    public ImageView imageViewDialogTaokoulingCommodityShop;
    public TextView textViewDialogTaokoulingCommodityShopName;
    public TextView textViewDialogTaokoulingCommoditySearchmore;
    public TextView textViewDialogTaokoulingCommodityReceive;
    public ImageView imageViewDialogTaokoulingCommodityClose;

    /**
     * Creates the centered product popup. Three targets forward clicks to the caller: the
     * search-more text, the receive layout and the close image.
     */
    public void showUpPop_TaoKouLing(final View.OnClickListener listener){
        if (popupWindow_taokouling != null && popupWindow_taokouling.isShowing()) {
            return;
        }
        popupWindow_taokouling = new CustomPopupWindow.Builder(BaseViewActivity.this)
                .setView(R.layout.module_dialog_taokouling)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.PopupWindow_Loading)
                .setBackgroundAlpha(pop_alpha)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        linearLayoutDialogTaokoulingCommodityReceive = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_taokouling_commodity_receive);
                        linearLayoutDialogTaokoulingCommodityQuan = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_taokouling_commodity_quan);
                        imageViewDialogTaokoulingCommodity = (ImageView) view.findViewById(R.id.imageView_dialog_taokouling_commodity);
                        textViewDialogTaokoulingCommodityNickname = (TextView) view.findViewById(R.id.textView_dialog_taokouling_commodity_nickname);
                        textViewDialogTaokoulingCommodityQuan = (TextView) view.findViewById(R.id.textView_dialog_taokouling_commodity_quan);
                        textViewDialogTaokoulingCommodityFanli = (TextView) view.findViewById(R.id.textView_dialog_taokouling_commodity_fanli);
                        textViewDialogTaokoulingCommodityPriceHint = (TextView) view.findViewById(R.id.textView_dialog_taokouling_commodity_price_hint);
                        textViewDialogTaokoulingCommodityPrice = (TextView) view.findViewById(R.id.textView_dialog_taokouling_commodity_price);
                        textViewDialogTaokoulingCommodityTianmaoPrice = (TextView) view.findViewById(R.id.textView_dialog_taokouling_commodity_tianmao_price);
                        imageViewDialogTaokoulingCommodityShop = (ImageView) view.findViewById(R.id.imageView_dialog_taokouling_commodity_shop);
                        textViewDialogTaokoulingCommodityShopName = (TextView) view.findViewById(R.id.textView_dialog_taokouling_commodity_shop_name);
                        textViewDialogTaokoulingCommoditySearchmore = (TextView) view.findViewById(R.id.textView_dialog_taokouling_commodity_searchmore);
                        textViewDialogTaokoulingCommodityReceive = (TextView) view.findViewById(R.id.textView_dialog_taokouling_commodity_receive);
                        imageViewDialogTaokoulingCommodityClose = (ImageView) view.findViewById(R.id.imageView_dialog_taokouling_commodity_close);

                        textViewDialogTaokoulingCommoditySearchmore.setOnClickListener(listener);
                        // The click target is the receive layout that wraps the text, not
                        // textViewDialogTaokoulingCommodityReceive itself.
                        linearLayoutDialogTaokoulingCommodityReceive.setOnClickListener(listener);//领取
                        imageViewDialogTaokoulingCommodityClose.setOnClickListener(listener);
                    }
                })
                .create();
    }

    /**
     * Filled by showUpPop_ShearPlate for callers to set titles and content.
     */
    public View viewDialogShearplate;
    public TextView textViewDialogShearplateTitle;
    public TextView textViewDialogShearplateTitleSmall;
    public TextView textViewDialogShearplateContent;
    public TextView textViewDialogShearplateCanel;
    public TextView textViewDialogShearplateSearch;

    /**
     * This field is not assigned anywhere in this class; callers keep the related text here.
     */
    public String shearplateContent;

    /**
     * Creates the centered shearplate popup and forwards cancel and search clicks to the caller's
     * listener.
     */
    public void showUpPop_ShearPlate(final View.OnClickListener listener){
        if (popupWindow_shearplate != null && popupWindow_shearplate.isShowing()) {
            return;
        }
        popupWindow_shearplate = new CustomPopupWindow.Builder(BaseViewActivity.this)
                .setView(R.layout.module_dialog_shearplate)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.PopupWindow_Loading)
                .setBackgroundAlpha(pop_alpha)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        viewDialogShearplate = view.findViewById(R.id.view_dialog_shearplate);
                        textViewDialogShearplateTitle = (TextView) view.findViewById(R.id.textView_dialog_shearplate_title);
                        textViewDialogShearplateTitleSmall = (TextView) view.findViewById(R.id.textView_dialog_shearplate_title_small);
                        textViewDialogShearplateContent = (TextView) view.findViewById(R.id.textView_dialog_shearplate_content);
                        textViewDialogShearplateCanel = (TextView) view.findViewById(R.id.textView_dialog_shearplate_canel);
                        textViewDialogShearplateSearch = (TextView) view.findViewById(R.id.textView_dialog_shearplate_search);

                        textViewDialogShearplateCanel.setOnClickListener(listener);
                        textViewDialogShearplateSearch.setOnClickListener(listener);//搜索
                    }
                })
                .create();
    }

    /**
     * Creates the authentication prompt. Its buttons are not stored in fields.
     */
    public void showUpPop_authentication(final View.OnClickListener listener){
        if (popupWindow_authentication != null && popupWindow_authentication.isShowing()) {
            return;
        }
        popupWindow_authentication = new CustomPopupWindow.Builder(BaseViewActivity.this)
                .setView(R.layout.module_dialog_authentication)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.PopupWindow_Loading)
                .setBackgroundAlpha(pop_alpha)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // Because these buttons are local variables, the listener can only tell
                        // them apart by id: R.id.textView_dialog_query_authentication_ok or
                        // R.id.textView_dialog_query_authentication_canel.
                        TextView textView_ok = (TextView) view.findViewById(R.id.textView_dialog_query_authentication_ok);
                        TextView textView_canel = (TextView) view.findViewById(R.id.textView_dialog_query_authentication_canel);

                        textView_ok.setOnClickListener(listener);
                        textView_canel.setOnClickListener(listener);
                    }
                })
                .create();
    }

    /**
     * Filled by showUpPop_empower so the listener can compare the clicked View against them.
     */
    public TextView textViewDialogEmpowerCanel;
    public TextView textViewDialogEmpowerNow;

    /**
     * Creates the empower popup and forwards both of its buttons to the caller's listener.
     */
    public void showUpPop_empower(final View.OnClickListener listener){
        if (popupWindow_empower != null && popupWindow_empower.isShowing()) {
            return;
        }
        popupWindow_empower = new CustomPopupWindow.Builder(BaseViewActivity.this)
                .setView(R.layout.module_dialog_empower)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.PopupWindow_Loading)
                .setBackgroundAlpha(pop_alpha)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {

                        textViewDialogEmpowerCanel = (TextView) view.findViewById(R.id.textView_dialog_empower_canel);
                        textViewDialogEmpowerNow = (TextView) view.findViewById(R.id.textView_dialog_empower_now);

                        textViewDialogEmpowerCanel.setOnClickListener(listener);
                        textViewDialogEmpowerNow.setOnClickListener(listener);
                    }
                })
                .create();
    }

    /**
     * Views of the payment popup. paymentTypeAdapter stays null until initPaymentType runs, and
     * getContrastBalance needs it.
     */
    public ImageView imageViewDialogPaymentBack;
    public RecyclerView recyclerViewDialogPayment;
    public TextView textViewDialogPaymentMoney;
    public TextView textViewDialogPaymentQuery;
    public PaymentTypeAdapter paymentTypeAdapter;

    /**
     * Creates the bottom payment popup. Back and confirm forward to the listener. The list and the
     * amount are filled afterward through initPaymentType and getContrastBalance.
     */
    public void showUpPop_payment(final View.OnClickListener listener){
        if (popupWindow_payment != null && popupWindow_payment.isShowing()) {
            return;
        }
        popupWindow_payment = new CustomPopupWindow.Builder(BaseViewActivity.this)
                .setView(R.layout.module_dialog_payment)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.PopupWindow_Bottom)
                .setOutsideTouchable(pop_outside)
                .setBackgroundAlpha(pop_alpha)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {

                        imageViewDialogPaymentBack = (ImageView) view.findViewById(R.id.imageView_dialog_payment_back);
                        recyclerViewDialogPayment = (RecyclerView) view.findViewById(R.id.recycler_dialog_payment);
                        textViewDialogPaymentMoney = (TextView) view.findViewById(R.id.textView_dialog_payment_money);
                        textViewDialogPaymentQuery = (TextView) view.findViewById(R.id.textView_dialog_payment_query);

                        imageViewDialogPaymentBack.setOnClickListener(listener);
                        textViewDialogPaymentQuery.setOnClickListener(listener);
                    }
                })
                .create();
    }

    /**
     * Builds a fresh adapter and attaches it to the payment list, marks the default pay type and
     * hands the list to the adapter. It needs showUpPop_payment to have bound
     * recyclerViewDialogPayment and textViewDialogPaymentQuery.
     */
    public void initPaymentType(Context context, List<Home_SettlementBean.DataBean.PayTypeBean> list,String balance) {
        // The adapter receives the confirm button. Calling this again replaces the previous
        // adapter and its selection.
        paymentTypeAdapter = new PaymentTypeAdapter(context,textViewDialogPaymentQuery);
        recyclerViewDialogPayment.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewDialogPayment.setAdapter(paymentTypeAdapter);

        // When JudgeDataIsEmpty.getList rejects the list, the new adapter stays attached with no
        // data and no preset type.
        if (JudgeDataIsEmpty.getList(list)){

            // Every entry whose link's defaultX equals "1" sets the type, so the last one wins.
            // With defaultX values "0", "1", "1", the third entry's pay_type is kept. A null link
            // or a null defaultX throws NullPointerException.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getLink().getDefaultX().equals("1"))
                    paymentTypeAdapter.setPaymentType(list.get(i).getLink().getPay_type());
            }

            // setList runs after the default type is chosen, so the adapter already knows the
            // preset when it receives the list.
            paymentTypeAdapter.setList(list,balance);
        }
    }

    /**
     * Parses both amounts with CustomRegex.getMoney, shows the price formatted by doubleTo00, and
     * styles the confirm button by whether the balance covers it. It returns true when it does. It
     * needs initPaymentType to have run first.
     */
    public boolean getContrastBalance(String balance,String money){
        // The adapter is given the parsed price before the comparison below, so it can judge each
        // pay type against the same amount.
        paymentTypeAdapter.contrastPrice(CustomRegex.getMoney(money));//判断
        double num_balance = CustomRegex.getMoney(balance);
        double num_price = CustomRegex.getMoney(money);
        textViewDialogPaymentMoney.setText(CustomRegex.doubleTo00(num_price));
        // Equal amounts count as enough. If getMoney parses "30" and "30.00" to 30.0 each, this
        // returns true and sets the selected background.
        if (num_balance>=num_price) {
            textViewDialogPaymentQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_sel);//充足
            return true;
        }else {
            textViewDialogPaymentQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_null);//不足
        }
        return false;
    }

    public LinearLayout linearLayoutDialogCustomView;
    /**
     * Uses pop_alpha as the default background alpha.
     */
    public void showUpPop_view(int resId){
        showUpPop_view(resId,BaseViewActivity.pop_alpha);
    }

    /**
     * resId is an animation style, not a layout. The layout is always module_dialog_custom_view,
     * and callers add their own content to linearLayoutDialogCustomView.
     */
    public void showUpPop_view(int resId,float alpha){
        if (popupWindow_view != null && popupWindow_view.isShowing()) {
            return;
        }
        popupWindow_view = new CustomPopupWindow.Builder(BaseViewActivity.this)
                .setView(R.layout.module_dialog_custom_view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(resId)
                .setOutsideTouchable(pop_outside)
                .setBackgroundAlpha(alpha)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        linearLayoutDialogCustomView = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_custom_view);
                    }
                })
                .create();
    }

    /**
     * Filled by showUpPop_liveAnchor for the caller to fill with anchor details and a list, and to
     * switch the multi-state view.
     */
    public ImageView imageViewDialogLiveAnchorClose;

    public TextView textViewDialogLiveAnchorNickname;
    public TextView textViewDialogLiveAnchorAutograph;
    public TextView textViewDialogLiveAnchorFans;
    public RecyclerView recyclerViewDialogLiveAnchor;
    public ImageView imageViewDialogLiveAnchor;
    public MultiStateView multiStateViewDialogLiveAnchor;

    /**
     * Creates the bottom anchor-info popup. It takes no listener because both of its close targets
     * are handled here.
     */
    public void showUpPop_liveAnchor(){
        if (popupWindow_live_anchor != null && popupWindow_live_anchor.isShowing()) {
            return;
        }
        popupWindow_live_anchor = new CustomPopupWindow.Builder(BaseViewActivity.this)
                .setView(R.layout.module_dialog_live_anchor)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupWindow_Bottom)
                .setOutsideTouchable(pop_outside)
                .setBackgroundAlpha(pop_alpha)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {

                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout_dialog_live_anchor);
                        imageViewDialogLiveAnchorClose = (ImageView) view.findViewById(R.id.imageView_dialog_live_anchor_close);

                        textViewDialogLiveAnchorNickname = (TextView) view.findViewById(R.id.textView_dialog_live_anchor_nickname);
                        textViewDialogLiveAnchorAutograph = (TextView) view.findViewById(R.id.textView_dialog_live_anchor_autograph);
                        textViewDialogLiveAnchorFans = (TextView) view.findViewById(R.id.textView_dialog_live_anchor_fans);
                        recyclerViewDialogLiveAnchor = (RecyclerView) view.findViewById(R.id.recyclerView_dialog_live_anchor);
                        imageViewDialogLiveAnchor = (ImageView) view.findViewById(R.id.imageView_dialog_live_anchor);
                        multiStateViewDialogLiveAnchor = (MultiStateView) view.findViewById(R.id.multiStateView_dialog_live_anchor);

                        // Tapping the relativeLayout_dialog_live_anchor view or the close icon
                        // dismisses the current popup_live_anchor window.
                        relativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow_live_anchor.dismiss();
                            }
                        });

                        imageViewDialogLiveAnchorClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow_live_anchor.dismiss();
                            }
                        });
                    }
                })
                .create();
    }

    public TextView textViewDialogLiveGoodsTitle;
    public TextView textViewDialogLiveGoodsAdd;
    public ImageView imageViewDialogLiveGoods;
    public RecyclerView recyclerViewDialogLiveGoods;
    public PullDownRefreshFrameLayout pullDownRefreshDialogLiveGoods;
    public MultiStateView multiStateViewDialogLiveGoods;

    /**
     * Creates the full-screen goods popup with a pull-to-refresh list. It passes 1 to
     * setBackgroundAlpha instead of pop_alpha. Only the add text forwards clicks to the caller's
     * listener.
     */
    public void showUpPop_goods(final View.OnClickListener listener){
        if (popupWindow_live_goods != null && popupWindow_live_goods.isShowing()) {
            return;
        }
        popupWindow_live_goods = new CustomPopupWindow.Builder(BaseViewActivity.this)
                .setView(R.layout.module_dialog_live_goods)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.PopupWindow_Bottom)
                .setOutsideTouchable(pop_outside)
                .setBackgroundAlpha(1)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {

                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_live_goods);
                        textViewDialogLiveGoodsTitle = (TextView) view.findViewById(R.id.textView_dialog_live_goods_title);
                        textViewDialogLiveGoodsAdd = (TextView) view.findViewById(R.id.textView_dialog_live_goods_add);
                        imageViewDialogLiveGoods = (ImageView) view.findViewById(R.id.imageView_dialog_live_goods);
                        recyclerViewDialogLiveGoods = (RecyclerView) view.findViewById(R.id.recyclerView_dialog_live_goods);
                        pullDownRefreshDialogLiveGoods = (PullDownRefreshFrameLayout) view.findViewById(R.id.pull_down_refresh_dialog_live_goods);
                        multiStateViewDialogLiveGoods = (MultiStateView) view.findViewById(R.id.multiStateView_dialog_live_goods);
                        // The multi-state view starts in its empty state, so the caller must
                        // switch it once goods are loaded.
                        multiStateViewDialogLiveGoods.setViewState(MultiStateView.VIEW_STATE_EMPTY);

                        // The outer linearLayout_dialog_live_goods and the image both dismiss the
                        // popup themselves.
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow_live_goods.dismiss();
                            }
                        });


                        imageViewDialogLiveGoods.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow_live_goods.dismiss();
                            }
                        });

                        // The add button is the only view here that forwards to the caller.
                        textViewDialogLiveGoodsAdd.setOnClickListener(listener);

                    }
                })
                .create();
    }

}
