/*
 * Runs the camera side of a live-push screen on top of LivePushActivity. It builds a bottom popup
 * of beauty controls and a share sheet, and routes their clicks, plus the ButterKnife-bound
 * toolbar clicks, to the inherited mLivePusher and livePushPresenter. Four int fields
 * (beautyStyle, beautyLevel, whiteningLevel, ruddyLevel) are shared by the slider listeners and
 * onClick. Every setBeautyFilter call except the original-image one passes all four current
 * values, so changing one setting keeps the others. initView reads popup views that are assigned
 * only in the popup's getChildView callback, which initBase sets up, so initBase must run first. A
 * share choice records shareType and asks the presenter for a poster, and getPoster later branches
 * on that recorded type.
 */
package com.cn.quadelia.view.live;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Live_PosterBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.FileUtils;
import com.cn.quadelia.utils.share.CustomWXShare;
import com.cn.quadelia.utils.share.ShareTools;
import com.cn.quadelia.utils.sign.MD5Util;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.PopWindow.CustomPopupWindow;
import com.orhanobut.logger.Logger;

public class LivePusCamerahActivity extends LivePushActivity implements View.OnClickListener {
    private final static String TAG = LivePusCamerahActivity.class.getSimpleName();

    /**
     * Beauty popup, built by showUpPop_beauty_effect; the view fields below it are filled from
     * that popup's layout inside its getChildView callback, not from the activity layout.
     */
    private CustomPopupWindow popupWindow_beauty_effect;
    private LinearLayout linearLayoutDialogViewBeautyEffectOriginal;
    private LinearLayout linearLayoutDialogViewBeautyEffectWhite;
    private LinearLayout linearLayoutDialogViewBeautyEffectDermabrasion;
    private LinearLayout linearLayoutDialogViewBeautyEffectRuddy;
    private LinearLayout linearLayoutDialogViewBeautyEffectSeekbarWhite;
    private LinearLayout linearLayoutDialogViewBeautyEffectSeekbarDermabrasion;
    private LinearLayout linearLayoutDialogViewBeautyEffectSeekbarRuddy;
    private ImageView imageViewDialogViewBeautyEffectOriginal;
    private ImageView imageViewDialogViewBeautyEffectWhite;
    private ImageView imageViewDialogViewBeautyEffectDermabrasion;
    private ImageView imageViewDialogViewBeautyEffectRuddy;
    private TextView textViewDialogViewBeautyEffectOriginal;
    private TextView textViewDialogViewBeautyEffectWhite;
    private TextView textViewDialogViewBeautyEffectDermabrasion;
    private TextView textViewDialogViewBeautyEffectRuddy;
    private SeekBar seekBarDialogViewBeautyEffectSeekbarWhite;
    private SeekBar seekBarDialogViewBeautyEffectSeekbarDermabrasion;
    private SeekBar seekBarDialogViewBeautyEffectSeekbarRuddy;
    private TextView textViewDialogViewBeautyEffectSeekbarWhite;
    private TextView textViewDialogViewBeautyEffectSeekbarDermabrasion;
    private TextView textViewDialogViewBeautyEffectSeekbarRuddy;
    private TextView textViewDialogViewBeautyEffectSeekbarWhiteProgress;
    private TextView textViewDialogViewBeautyEffectSeekbarDermabrasionProgress;
    private TextView textViewDialogViewBeautyEffectSeekbarRuddyProgress;
    private LinearLayout linearLayoutDialogLiveShareWechat;
    private LinearLayout linearLayoutDialogLiveShareCircle;
    private LinearLayout linearLayoutDialogLiveSharePreview;

    /**
     * Starts true in initView and flips on each lens switch; while true the flash toggle is
     * refused, and it also picks which mirror-type numbers the mirror toggle writes into the
     * config.
     */
    private boolean boolSwitchCamera;//摄像头
    private boolean boolTurnOnFlashLight;//闪光灯
    private boolean boolMirror;//镜像
    private RelativeLayout relativeLayoutDialogLiveShare;
    private LinearLayout linearLayoutDialogLiveSharePoster;
    private ImageView imageViewDialogLiveSharePoster;
    private TextView textViewDialogLiveShareCanel;
    private ImageView imageViewDialogLiveShareSave;
    /**
     * Set by the share-sheet clicks before requesting a poster: 1 for the mini-program share, 2
     * for the circle share, 3 for preview; getPoster switches on it, so a value left from an
     * earlier click decides how a late poster response is used.
     */
    private int shareType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initBase then initView in this order: initView configures seek bars and labels that
        // initBase's popup setup assigns.
        super.onCreate(savedInstanceState);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        // The layout is set and bound before the parent's initBase runs, so the inherited setup
        // starts with the bound views already in place.
        setContentView(R.layout.module_activity_live_push);
        ButterKnife.bind(this);
        super.initBase();

        // Built here, ahead of initView, because initView dereferences the beauty popup's seek
        // bars and labels.
        showUpPop_beauty_effect();

        // showUpPop_view is inherited; the share layout inflated next is placed into its
        // linearLayoutDialogCustomView container, and popupWindow_view is what the share clicks
        // dismiss.
        showUpPop_view(R.style.PopupWindow_Bottom);
        View view = LayoutInflater.from(this).inflate(R.layout.module_dialog_custom_view_live_share, null, false);
        // -1 is MATCH_PARENT for both width and height, so the share layout fills the custom-view
        // container.
        linearLayoutDialogCustomView.addView(view, -1, -1);
        linearLayoutDialogCustomView.setGravity(Gravity.FILL_HORIZONTAL);

        linearLayoutDialogLiveShareWechat = view.findViewById(R.id.linearLayout_dialog_live_share_wechat);
        linearLayoutDialogLiveShareCircle = view.findViewById(R.id.linearLayout_dialog_live_share_circle);
        linearLayoutDialogLiveSharePreview = view.findViewById(R.id.linearLayout_dialog_live_share_preview);
        textViewDialogLiveShareCanel = view.findViewById(R.id.textView_dialog_live_share_canel);
        relativeLayoutDialogLiveShare = view.findViewById(R.id.relativeLayout_dialog_live_share);
        linearLayoutDialogLiveSharePoster = view.findViewById(R.id.linearLayout_dialog_live_share_poster);
        imageViewDialogLiveSharePoster = view.findViewById(R.id.imageView_dialog_live_share_poster);
        imageViewDialogLiveShareSave = view.findViewById(R.id.imageView_dialog_live_share_save);
        // All share-sheet views send their clicks to this activity's onClick, which tells them
        // apart by view id.
        linearLayoutDialogLiveShareWechat.setOnClickListener(this);
        linearLayoutDialogLiveShareCircle.setOnClickListener(this);
        linearLayoutDialogLiveSharePreview.setOnClickListener(this);
        relativeLayoutDialogLiveShare.setOnClickListener(this);
        textViewDialogLiveShareCanel.setOnClickListener(this);
        linearLayoutDialogLiveSharePoster.setOnClickListener(this);
        imageViewDialogLiveShareSave.setOnClickListener(this);
    }

    /**
     * Current beauty settings shared by the three slider listeners and onClick; the sliders hold
     * values from 0 to 9, and each filter call sends all four together.
     */
    private int beautyStyle;
    private int beautyLevel;
    private int whiteningLevel;
    private int ruddyLevel;

    @Override
    protected void initView() {
        super.initView();
        // Defaults: style 1 matches button_2 in onClick, and each level starts at 3, the same
        // value the reset labels restore.
        beautyStyle = 1;
        beautyLevel = 3;
        whiteningLevel = 3;
        ruddyLevel = 3;
        textViewDialogViewBeautyEffectSeekbarWhiteProgress.setText(beautyLevel + "");
        textViewDialogViewBeautyEffectSeekbarDermabrasionProgress.setText(whiteningLevel + "");
        textViewDialogViewBeautyEffectSeekbarRuddyProgress.setText(ruddyLevel + "");
        // Each slider runs from 0 to 9; its progress is the level value itself, with no scaling
        // before setBeautyFilter.
        seekBarDialogViewBeautyEffectSeekbarDermabrasion.setMax(9);
        // Progress is set before the listeners below are attached, so these initial values do not
        // trigger a setBeautyFilter call.
        seekBarDialogViewBeautyEffectSeekbarDermabrasion.setProgress(beautyLevel);
        seekBarDialogViewBeautyEffectSeekbarWhite.setMax(9);
        seekBarDialogViewBeautyEffectSeekbarWhite.setProgress(whiteningLevel);
        seekBarDialogViewBeautyEffectSeekbarRuddy.setMax(9);
        seekBarDialogViewBeautyEffectSeekbarRuddy.setProgress(ruddyLevel);


        // Initial camera state: front-lens label, mirror off, flash off; these must agree with the
        // flags, because later toggles flip the flags and derive icons and texts from them.
        boolSwitchCamera = true;
        boolTurnOnFlashLight = false;
        boolMirror = false;
        textViewLivePushLensRotation.setText(getResources().getString(R.string.string_app_live_push_lens_rotation_1));
        textViewLivePushToggleMirror.setText(getResources().getString(R.string.string_app_live_push_toggle_mirror_change));
        imageViewLivePushToggleMirror.setImageResource(R.drawable.icon_live_qiehuanjingxiang1);
        textViewLivePushFlashLamp.setText(getResources().getString(R.string.string_app_live_push_flash_lamp_close));
        imageViewLivePushFlashLamp.setImageResource(R.drawable.icon_live_shanguangdeng1);

        // onProgressChanged fires both for user drags and for the setProgress calls made by the
        // reset labels in onClick, so a reset also reapplies the filter and refreshes the number
        // shown.
        seekBarDialogViewBeautyEffectSeekbarWhite.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The stored level comes from the bar's current progress; the other three fields
                // keep their last values and are sent unchanged.
                whiteningLevel = seekBar.getProgress();
                // The boolean result is only logged; a failed call still updates the stored level
                // and the label.
                boolean result = mLivePusher.setBeautyFilter(beautyStyle, beautyLevel, whiteningLevel, ruddyLevel);
                Logger.d(result ? "成功" : "失败");
                textViewDialogViewBeautyEffectSeekbarWhiteProgress.setText(whiteningLevel + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBarDialogViewBeautyEffectSeekbarDermabrasion.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Same pattern as the whitening bar, but it writes beautyLevel, so this bar drives
                // the second argument of setBeautyFilter.
                beautyLevel = seekBar.getProgress();
                boolean result = mLivePusher.setBeautyFilter(beautyStyle, beautyLevel, whiteningLevel, ruddyLevel);
                Logger.d(result ? "成功" : "失败");
                textViewDialogViewBeautyEffectSeekbarDermabrasionProgress.setText(beautyLevel + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBarDialogViewBeautyEffectSeekbarRuddy.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Writes ruddyLevel, the fourth argument of setBeautyFilter, and leaves the other
                // three settings as they are.
                ruddyLevel = seekBar.getProgress();
                boolean result = mLivePusher.setBeautyFilter(beautyStyle, beautyLevel, whiteningLevel, ruddyLevel);
                Logger.d(result ? "成功" : "失败");
                textViewDialogViewBeautyEffectSeekbarRuddyProgress.setText(ruddyLevel + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles clicks from both popups: style buttons, effect options and reset labels from the
        // beauty popup, and the share-sheet entries; the case ids keep them apart.
        boolean result;
        switch (v.getId()) {
            // The three style buttons set beautyStyle to 0, 1 or 2 and reapply it with the stored
            // levels; the style persists for later slider moves.
            case R.id.button_1:
                beautyStyle = 0;
                mLivePusher.setBeautyFilter(beautyStyle, beautyLevel, whiteningLevel, ruddyLevel);
                break;
            case R.id.button_2:
                beautyStyle = 1;
                mLivePusher.setBeautyFilter(beautyStyle, beautyLevel, whiteningLevel, ruddyLevel);
                break;
            case R.id.button_3:
                beautyStyle = 2;
                mLivePusher.setBeautyFilter(beautyStyle, beautyLevel, whiteningLevel, ruddyLevel);
                break;
            /**
             * 保存
             */
            case R.id.imageView_dialog_live_share_save:
                // Dismisses the share popup, hides the poster area and shows a saved toast; no
                // other work happens in this case.
                popupWindow_view.dismiss();
                linearLayoutDialogLiveSharePoster.setVisibility(View.GONE);
                CustomToast.showLong("已保存");
                break;
            /**
             * 分享到朋友圈
             */
            case R.id.linearLayout_dialog_live_share_circle:
                // shareType must be set before getPoster is requested, since the response handler
                // reads it to choose the circle share path.
                shareType = 2;
                popupWindow_view.dismiss();
                linearLayoutDialogLiveSharePoster.setVisibility(View.GONE);
                livePushPresenter.getPoster(live_id, "https://img.alicdn.com/bao/uploaded/i4/2207671575036/O1CN01l3rmhk1n4XBkWZOlX_!!2207671575036.jpg");
                break;
            /**
             * 隐藏海报
             */
            case R.id.linearLayout_dialog_live_share_poster:
                linearLayoutDialogLiveSharePoster.setVisibility(View.GONE);
                break;
            /**
             * 预览海报
             */
            case R.id.linearLayout_dialog_live_share_preview:
                // Unlike the two share cases, preview leaves popupWindow_view open, because the
                // poster area that getPoster case 3 makes visible sits inside that popup's layout.
                shareType = 3;
                linearLayoutDialogLiveSharePoster.setVisibility(View.GONE);
                livePushPresenter.getPoster(live_id, "https://img.alicdn.com/bao/uploaded/i4/2207671575036/O1CN01l3rmhk1n4XBkWZOlX_!!2207671575036.jpg");
                break;
            /**
             * 分享到微信
             */
            case R.id.linearLayout_dialog_live_share_wechat:
                // Same flow as the circle share but with shareType 1, which makes getPoster build
                // and send a mini-program share on a background thread.
                popupWindow_view.dismiss();
                shareType = 1;
                linearLayoutDialogLiveSharePoster.setVisibility(View.GONE);
                livePushPresenter.getPoster(live_id, "https://img.alicdn.com/bao/uploaded/i4/2207671575036/O1CN01l3rmhk1n4XBkWZOlX_!!2207671575036.jpg");
                break;
            // Selecting an effect tab reapplies the stored levels, so leaving the original-image
            // tab restores the earlier values. It then passes true to getBeautyEffectDisable to
            // show that tab's slider and re-enable the sliders.
            case R.id.linearLayout_dialog_view_beauty_effect_dermabrasion:
                result = mLivePusher.setBeautyFilter(beautyStyle, beautyLevel, whiteningLevel, ruddyLevel);
                Logger.t("设置磨皮").d(result ? "成功" : "失败");
                getBeautyEffectDisable(R.id.linearLayout_dialog_view_beauty_effect_dermabrasion, true);
                break;
            // Sends zeros for all three levels but keeps the stored fields, so picking another tab
            // later brings the previous levels back; passing false greys out and disables the
            // sliders and reset labels.
            case R.id.linearLayout_dialog_view_beauty_effect_original:
                getBeautyEffectDisable(R.id.linearLayout_dialog_view_beauty_effect_original, false);
                result = mLivePusher.setBeautyFilter(beautyStyle, 0, 0, 0);
                Logger.t("设置原图").d(result ? "成功" : "失败");
                break;
            case R.id.linearLayout_dialog_view_beauty_effect_ruddy:
                result = mLivePusher.setBeautyFilter(beautyStyle, beautyLevel, whiteningLevel, ruddyLevel);
                Logger.t("设置红润").d(result ? "成功" : "失败");
                getBeautyEffectDisable(R.id.linearLayout_dialog_view_beauty_effect_ruddy, true);
                break;
            case R.id.linearLayout_dialog_view_beauty_effect_white:
                result = mLivePusher.setBeautyFilter(beautyStyle, beautyLevel, whiteningLevel, ruddyLevel);
                Logger.t("设置美白").d(result ? "成功" : "失败");
                getBeautyEffectDisable(R.id.linearLayout_dialog_view_beauty_effect_white, true);
                break;
            // A click on the share layout's outer area and the cancel label both just close the
            // share popup.
            case R.id.relativeLayout_dialog_live_share:
            case R.id.textView_dialog_live_share_canel:
                popupWindow_view.dismiss();
                break;
            case R.id.textView_dialog_view_beauty_effect_seekbar_dermabrasion:
                // Reset to 3 by moving the bar; if the progress actually changes, the bar's
                // listener applies the filter and updates the label. If it is already 3, no
                // listener call happens and nothing else changes.
                beautyLevel = 3;
                // The two-argument setProgress with animation only exists from API 24 (N); older
                // devices use the plain setter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    seekBarDialogViewBeautyEffectSeekbarDermabrasion.setProgress(beautyLevel, true);
                } else {
                    seekBarDialogViewBeautyEffectSeekbarDermabrasion.setProgress(beautyLevel);
                }
                break;
            // Same reset for the ruddy bar: ruddyLevel becomes 3 and the listener, fired by the
            // progress change, pushes it to the pusher.
            case R.id.textView_dialog_view_beauty_effect_seekbar_ruddy:
                ruddyLevel = 3;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    seekBarDialogViewBeautyEffectSeekbarRuddy.setProgress(ruddyLevel, true);
                } else {
                    seekBarDialogViewBeautyEffectSeekbarRuddy.setProgress(ruddyLevel);
                }
                break;
            // Same reset for the whitening bar.
            case R.id.textView_dialog_view_beauty_effect_seekbar_white:
                whiteningLevel = 3;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    seekBarDialogViewBeautyEffectSeekbarWhite.setProgress(whiteningLevel, true);
                } else {
                    seekBarDialogViewBeautyEffectSeekbarWhite.setProgress(whiteningLevel);
                }
                break;
        }
    }

    /**
     * Bound by ButterKnife to views of the activity layout; the popups' views go through onClick
     * instead.
     */
    @OnClick({R.id.linearLayout_live_push_lens_rotation, R.id.linearLayout_live_push_toggle_mirror, R.id.linearLayout_live_push_flash_lamp
            , R.id.imageView_live_push_sale_goods, R.id.textView_live_push_sale_goods_num, R.id.linearLayout_live_push_beauty_filter
            , R.id.imageView_live_push_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_live_push_beauty_filter:
                Logger.d("美颜");
                // The beauty popup is anchored at the bottom of relativeLayoutLivePushPrepare, and
                // that layout is made visible right after.
                popupWindow_beauty_effect.showAtLocation(relativeLayoutLivePushPrepare, Gravity.BOTTOM, 0, 0);
                relativeLayoutLivePushPrepare.setVisibility(View.VISIBLE);
                Logger.d(relativeLayoutLivePushPrepare.getTop() + "");
                break;
            case R.id.linearLayout_live_push_flash_lamp:
                // Flash is refused while boolSwitchCamera is true, which is the initial state, so
                // it can only be toggled after one lens switch; the flag is left unchanged when
                // refused.
                if (boolSwitchCamera) {
                    CustomToast.showLong(getResources().getString(R.string.string_app_live_push_flash_lamp_hint));
                    return;
                }
                // The flag flips first and the icon, text and pusher call all derive from the new
                // value, keeping them in step.
                boolTurnOnFlashLight = !boolTurnOnFlashLight;
                imageViewLivePushFlashLamp.setImageResource(boolTurnOnFlashLight ? R.drawable.icon_live_shanguangdeng : R.drawable.icon_live_shanguangdeng1);
                textViewLivePushFlashLamp.setText(boolTurnOnFlashLight ? getResources().getString(R.string.string_app_live_push_flash_lamp) : getResources().getString(R.string.string_app_live_push_flash_lamp_close));
                Logger.d("闪光灯" + boolTurnOnFlashLight);
                mLivePusher.turnOnFlashLight(boolTurnOnFlashLight);
                break;
            case R.id.linearLayout_live_push_lens_rotation:
                // Switching camera always resets mirroring to off and the local mirror type to 0,
                // and the mirror label and icon are reset to match. setConfig must
                // follow so the changed config reaches the pusher.
                boolSwitchCamera = !boolSwitchCamera;
                mLivePusher.switchCamera();
                textViewLivePushLensRotation.setText(boolSwitchCamera ? getResources().getString(R.string.string_app_live_push_lens_rotation_1) : getResources().getString(R.string.string_app_live_push_lens_rotation_0));
                boolMirror = false;
                imageViewLivePushToggleMirror.setImageResource(R.drawable.icon_live_qiehuanjingxiang1);
                textViewLivePushToggleMirror.setText(getResources().getString(R.string.string_app_live_push_toggle_mirror_change));
                mLivePusher.setMirror(boolMirror);
                mLivePushConfig.setLocalVideoMirrorType(0);
                mLivePusher.setConfig(mLivePushConfig);
                break;
            case R.id.linearLayout_live_push_toggle_mirror:
                // The local mirror type depends on both flags: with boolSwitchCamera true, mirror
                // on writes 2 and off writes 1; with it false the mapping is swapped (on gives 1,
                // off gives 2). setConfig then pushes the changed config.
                boolMirror = !boolMirror;
                imageViewLivePushToggleMirror.setImageResource(boolMirror ? R.drawable.icon_live_qiehuanjingxiang : R.drawable.icon_live_qiehuanjingxiang1);
                textViewLivePushToggleMirror.setText(boolMirror ? getResources().getString(R.string.string_app_live_push_toggle_mirror) : getResources().getString(R.string.string_app_live_push_toggle_mirror_change));
                mLivePusher.setMirror(boolMirror);
                if (boolSwitchCamera) {
                    mLivePushConfig.setLocalVideoMirrorType(boolMirror ? 2 : 1);
                } else {
                    mLivePushConfig.setLocalVideoMirrorType(boolMirror ? 1 : 2);
                }
                mLivePusher.setConfig(mLivePushConfig);
                break;
            // The image and the count label share one action.
            case R.id.imageView_live_push_sale_goods:
            case R.id.textView_live_push_sale_goods_num:
                // A visible start hint leads to getAddLiveGoods; GONE opens the goods list from
                // page 1; when INVISIBLE neither branch runs.
                if (textViewLivePushStartHint.getVisibility() == View.VISIBLE) {
                    getAddLiveGoods();
                    return;
                }
                if (textViewLivePushStartHint.getVisibility() == View.GONE) {
                    // The page counter is reset to 1 and the list shows its loading state before
                    // the request, so results load into a fresh first page.
                    nowPageLiveGoods = 1;
                    multiStateViewDialogLiveGoods.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    livePushPresenter.getLiveGoodsList(live_id, nowPageLiveGoods, is_anchor);
                    popupWindow_live_goods.showAtLocation(videoViewLivePush, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.imageView_live_push_share:
                CustomToast.showLong("暂未开放");
                break;
        }
    }

    /**
     * 创建美颜效果弹窗
     */
    public void showUpPop_beauty_effect() {
        // Does nothing while the popup is already showing, so it is not rebuilt on top of itself;
        // otherwise a new popup replaces the stored one.
        if (popupWindow_beauty_effect != null && popupWindow_beauty_effect.isShowing()) {
            return;
        }
        // Full-size popup (-1 for width and height) with the bottom animation style and background
        // alpha 1, so the screen behind is not dimmed.
        popupWindow_beauty_effect = new CustomPopupWindow.Builder(this)
                .setView(R.layout.module_dialog_custom_view_beauty_effect)
                .setWidthAndHeight(-1, -1)
                .setAnimationStyle(R.style.PopupWindow_Bottom)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(1f)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // Assigns the activity's beauty-view fields from the popup layout;
                        // onClick, the slider listeners and getBeautyEffectDisable all use these
                        // fields afterwards.
                        Button button1 = view.findViewById(R.id.button_1);
                        Button button2 = view.findViewById(R.id.button_2);
                        Button button3 = view.findViewById(R.id.button_3);
                        LinearLayout linearLayoutDialogViewBeautyEffect = view.findViewById(R.id.linearLayout_dialog_view_beauty_effect);
                        textViewDialogViewBeautyEffectSeekbarWhiteProgress = view.findViewById(R.id.textView_dialog_view_beauty_effect_seekbar_white_progress);
                        textViewDialogViewBeautyEffectSeekbarDermabrasionProgress = view.findViewById(R.id.seekBar_dialog_view_beauty_effect_seekbar_dermabrasion_progress);
                        textViewDialogViewBeautyEffectSeekbarRuddyProgress = view.findViewById(R.id.seekBar_dialog_view_beauty_effect_seekbar_ruddy_progress);
                        linearLayoutDialogViewBeautyEffectRuddy = view.findViewById(R.id.linearLayout_dialog_view_beauty_effect_ruddy);
                        textViewDialogViewBeautyEffectRuddy = view.findViewById(R.id.textView_dialog_view_beauty_effect_ruddy);
                        imageViewDialogViewBeautyEffectRuddy = view.findViewById(R.id.imageView_dialog_view_beauty_effect_ruddy);
                        linearLayoutDialogViewBeautyEffectSeekbarRuddy = view.findViewById(R.id.linearLayout_dialog_view_beauty_effect_seekbar_ruddy);
                        textViewDialogViewBeautyEffectSeekbarRuddy = view.findViewById(R.id.textView_dialog_view_beauty_effect_seekbar_ruddy);
                        seekBarDialogViewBeautyEffectSeekbarRuddy = view.findViewById(R.id.seekBar_dialog_view_beauty_effect_seekbar_ruddy);
                        seekBarDialogViewBeautyEffectSeekbarWhite = view.findViewById(R.id.seekBar_dialog_view_beauty_effect_seekbar_white);
                        seekBarDialogViewBeautyEffectSeekbarWhite = view.findViewById(R.id.seekBar_dialog_view_beauty_effect_seekbar_white);
                        textViewDialogViewBeautyEffectSeekbarWhite = view.findViewById(R.id.textView_dialog_view_beauty_effect_seekbar_white);
                        linearLayoutDialogViewBeautyEffectSeekbarWhite = view.findViewById(R.id.linearLayout_dialog_view_beauty_effect_seekbar_white);
                        seekBarDialogViewBeautyEffectSeekbarDermabrasion = view.findViewById(R.id.seekBar_dialog_view_beauty_effect_seekbar_dermabrasion);
                        textViewDialogViewBeautyEffectSeekbarDermabrasion = view.findViewById(R.id.textView_dialog_view_beauty_effect_seekbar_dermabrasion);
                        linearLayoutDialogViewBeautyEffectSeekbarDermabrasion = view.findViewById(R.id.linearLayout_dialog_view_beauty_effect_seekbar_dermabrasion);
                        imageViewDialogViewBeautyEffectOriginal = view.findViewById(R.id.imageView_dialog_view_beauty_effect_original);
                        textViewDialogViewBeautyEffectOriginal = view.findViewById(R.id.textView_dialog_view_beauty_effect_original);
                        imageViewDialogViewBeautyEffectWhite = view.findViewById(R.id.imageView_dialog_view_beauty_effect_white);
                        textViewDialogViewBeautyEffectWhite = view.findViewById(R.id.textView_dialog_view_beauty_effect_white);
                        imageViewDialogViewBeautyEffectDermabrasion = view.findViewById(R.id.imageView_dialog_view_beauty_effect_dermabrasion);
                        textViewDialogViewBeautyEffectDermabrasion = view.findViewById(R.id.textView_dialog_view_beauty_effect_dermabrasion);
                        linearLayoutDialogViewBeautyEffectOriginal = view.findViewById(R.id.linearLayout_dialog_view_beauty_effect_original);
                        linearLayoutDialogViewBeautyEffectWhite = view.findViewById(R.id.linearLayout_dialog_view_beauty_effect_white);
                        linearLayoutDialogViewBeautyEffectDermabrasion = view.findViewById(R.id.linearLayout_dialog_view_beauty_effect_dermabrasion);

                        // The four effect tabs send their clicks to the activity's onClick.
                        linearLayoutDialogViewBeautyEffectOriginal.setOnClickListener(LivePusCamerahActivity.this);
                        linearLayoutDialogViewBeautyEffectWhite.setOnClickListener(LivePusCamerahActivity.this);
                        linearLayoutDialogViewBeautyEffectDermabrasion.setOnClickListener(LivePusCamerahActivity.this);
                        linearLayoutDialogViewBeautyEffectRuddy.setOnClickListener(LivePusCamerahActivity.this);
                        // Initial panel state shows the whitening slider row only, and
                        // getBeautyEffectDisable then highlights the whitening tab with the
                        // sliders enabled.
                        linearLayoutDialogViewBeautyEffectSeekbarWhite.setVisibility(View.VISIBLE);
                        linearLayoutDialogViewBeautyEffectSeekbarDermabrasion.setVisibility(View.GONE);
                        linearLayoutDialogViewBeautyEffectSeekbarRuddy.setVisibility(View.GONE);
                        getBeautyEffectDisable(R.id.linearLayout_dialog_view_beauty_effect_white, true);

                        //设置风格
                        button1.setOnClickListener(LivePusCamerahActivity.this);
                        button2.setOnClickListener(LivePusCamerahActivity.this);
                        button3.setOnClickListener(LivePusCamerahActivity.this);

                        //点击其它地方关闭弹窗
                        linearLayoutDialogViewBeautyEffect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow_beauty_effect.dismiss();
                            }
                        });
                    }
                }).create();
    }

    /**
     * Updates the beauty panel for the chosen tab. It first paints all four tabs as unselected,
     * then highlights the tab whose id is given and, for an effect tab, shows only that tab's
     * slider row and reset label. Finally boolEnable styles and enables all three sliders and
     * reset labels together. An id that matches no case leaves every tab unselected and the rows
     * unchanged.
     */
    private void getBeautyEffectDisable(int id, boolean boolEnable) {
        // Clearing every tab first means exactly one tab ends up highlighted when a matching id is
        // passed.
        imageViewDialogViewBeautyEffectOriginal.setImageResource(R.drawable.icon_live_yuantu_0);
        textViewDialogViewBeautyEffectOriginal.setTextColor(getResources().getColor(R.color.color_app_fff));
        imageViewDialogViewBeautyEffectWhite.setImageResource(R.drawable.icon_live_meiba_0);
        textViewDialogViewBeautyEffectWhite.setTextColor(getResources().getColor(R.color.color_app_fff));
        imageViewDialogViewBeautyEffectDermabrasion.setImageResource(R.drawable.icon_live_mopi_0);
        textViewDialogViewBeautyEffectDermabrasion.setTextColor(getResources().getColor(R.color.color_app_fff));
        imageViewDialogViewBeautyEffectRuddy.setImageResource(R.drawable.icon_live_hongrun_0);
        textViewDialogViewBeautyEffectRuddy.setTextColor(getResources().getColor(R.color.color_app_fff));
        switch (id) {
            // The original-image tab only highlights itself; the slider rows keep whatever
            // visibility the previous tab left them with.
            case R.id.linearLayout_dialog_view_beauty_effect_original:
                imageViewDialogViewBeautyEffectOriginal.setImageResource(R.drawable.icon_live_yuantu_1);
                textViewDialogViewBeautyEffectOriginal.setTextColor(getResources().getColor(R.color.color_app_text));
                break;
            case R.id.linearLayout_dialog_view_beauty_effect_white:
                linearLayoutDialogViewBeautyEffectSeekbarWhite.setVisibility(View.VISIBLE);
                linearLayoutDialogViewBeautyEffectSeekbarDermabrasion.setVisibility(View.GONE);
                linearLayoutDialogViewBeautyEffectSeekbarRuddy.setVisibility(View.GONE);
                imageViewDialogViewBeautyEffectWhite.setImageResource(R.drawable.icon_live_meibai_1);
                textViewDialogViewBeautyEffectWhite.setTextColor(getResources().getColor(R.color.color_app_text));
                textViewDialogViewBeautyEffectSeekbarWhite.setVisibility(View.VISIBLE);
                textViewDialogViewBeautyEffectSeekbarDermabrasion.setVisibility(View.GONE);
                textViewDialogViewBeautyEffectSeekbarRuddy.setVisibility(View.GONE);
                break;
            case R.id.linearLayout_dialog_view_beauty_effect_dermabrasion:
                linearLayoutDialogViewBeautyEffectSeekbarWhite.setVisibility(View.GONE);
                linearLayoutDialogViewBeautyEffectSeekbarDermabrasion.setVisibility(View.VISIBLE);
                linearLayoutDialogViewBeautyEffectSeekbarRuddy.setVisibility(View.GONE);
                imageViewDialogViewBeautyEffectDermabrasion.setImageResource(R.drawable.icon_live_mopi_1);
                textViewDialogViewBeautyEffectDermabrasion.setTextColor(getResources().getColor(R.color.color_app_text));
                textViewDialogViewBeautyEffectSeekbarWhite.setVisibility(View.GONE);
                textViewDialogViewBeautyEffectSeekbarDermabrasion.setVisibility(View.VISIBLE);
                textViewDialogViewBeautyEffectSeekbarRuddy.setVisibility(View.GONE);
                break;
            case R.id.linearLayout_dialog_view_beauty_effect_ruddy:
                linearLayoutDialogViewBeautyEffectSeekbarWhite.setVisibility(View.GONE);
                linearLayoutDialogViewBeautyEffectSeekbarDermabrasion.setVisibility(View.GONE);
                linearLayoutDialogViewBeautyEffectSeekbarRuddy.setVisibility(View.VISIBLE);
                imageViewDialogViewBeautyEffectRuddy.setImageResource(R.drawable.icon_live_hongrun_1);
                textViewDialogViewBeautyEffectRuddy.setTextColor(getResources().getColor(R.color.color_app_text));
                textViewDialogViewBeautyEffectSeekbarWhite.setVisibility(View.GONE);
                textViewDialogViewBeautyEffectSeekbarDermabrasion.setVisibility(View.GONE);
                textViewDialogViewBeautyEffectSeekbarRuddy.setVisibility(View.VISIBLE);
                break;
        }
        // boolEnable swaps the thumb and track drawables of all three bars at once, so the slider
        // row visible from the previous tab looks disabled after choosing the original image.
        seekBarDialogViewBeautyEffectSeekbarWhite.setThumb(boolEnable ? getResources().getDrawable(R.drawable.shape_live_push_seekbar_thumb_bg) : getResources().getDrawable(R.drawable.shape_live_push_seekbar_thumb_bg_null));
        seekBarDialogViewBeautyEffectSeekbarWhite.setProgressDrawable(boolEnable ? getResources().getDrawable(R.drawable.select_app_live_push_seekbar_bg) : getResources().getDrawable(R.drawable.shape_live_push_seekbar_thumb_bg_null));
        seekBarDialogViewBeautyEffectSeekbarDermabrasion.setThumb(boolEnable ? getResources().getDrawable(R.drawable.shape_live_push_seekbar_thumb_bg) : getResources().getDrawable(R.drawable.shape_live_push_seekbar_thumb_bg_null));
        seekBarDialogViewBeautyEffectSeekbarDermabrasion.setProgressDrawable(boolEnable ? getResources().getDrawable(R.drawable.select_app_live_push_seekbar_bg) : getResources().getDrawable(R.drawable.shape_live_push_seekbar_thumb_bg_null));
        seekBarDialogViewBeautyEffectSeekbarRuddy.setThumb(boolEnable ? getResources().getDrawable(R.drawable.shape_live_push_seekbar_thumb_bg) : getResources().getDrawable(R.drawable.shape_live_push_seekbar_thumb_bg_null));
        seekBarDialogViewBeautyEffectSeekbarRuddy.setProgressDrawable(boolEnable ? getResources().getDrawable(R.drawable.select_app_live_push_seekbar_bg) : getResources().getDrawable(R.drawable.shape_live_push_seekbar_thumb_bg_null));
        textViewDialogViewBeautyEffectSeekbarWhite.setBackgroundResource(boolEnable ? R.drawable.shape_app_live_push_beauty_effect_reset_bg : R.drawable.shape_app_live_push_beauty_effect_reset_null_bg);
        // Disabled labels use the color_app_60_fff color instead of color_app_fff.
        textViewDialogViewBeautyEffectSeekbarWhite.setTextColor(getResources().getColor(boolEnable ? R.color.color_app_fff : R.color.color_app_60_fff));
        textViewDialogViewBeautyEffectSeekbarDermabrasion.setBackgroundResource(boolEnable ? R.drawable.shape_app_live_push_beauty_effect_reset_bg : R.drawable.shape_app_live_push_beauty_effect_reset_null_bg);
        textViewDialogViewBeautyEffectSeekbarDermabrasion.setTextColor(getResources().getColor(boolEnable ? R.color.color_app_fff : R.color.color_app_60_fff));
        textViewDialogViewBeautyEffectSeekbarRuddy.setBackgroundResource(boolEnable ? R.drawable.shape_app_live_push_beauty_effect_reset_bg : R.drawable.shape_app_live_push_beauty_effect_reset_null_bg);
        textViewDialogViewBeautyEffectSeekbarRuddy.setTextColor(getResources().getColor(boolEnable ? R.color.color_app_fff : R.color.color_app_60_fff));
        textViewDialogViewBeautyEffectSeekbarWhiteProgress.setBackgroundResource(boolEnable ? R.drawable.shape_app_live_push_beauty_effect_progress_bg : R.drawable.shape_app_live_push_beauty_effect_progress_null_bg);
        textViewDialogViewBeautyEffectSeekbarDermabrasionProgress.setBackgroundResource(boolEnable ? R.drawable.shape_app_live_push_beauty_effect_progress_bg : R.drawable.shape_app_live_push_beauty_effect_progress_null_bg);
        textViewDialogViewBeautyEffectSeekbarRuddyProgress.setBackgroundResource(boolEnable ? R.drawable.shape_app_live_push_beauty_effect_progress_bg : R.drawable.shape_app_live_push_beauty_effect_progress_null_bg);
        textViewDialogViewBeautyEffectSeekbarWhiteProgress.setTextColor(getResources().getColor(boolEnable ? R.color.color_app_fff : R.color.color_app_60_fff));
        textViewDialogViewBeautyEffectSeekbarDermabrasionProgress.setTextColor(getResources().getColor(boolEnable ? R.color.color_app_fff : R.color.color_app_60_fff));
        textViewDialogViewBeautyEffectSeekbarRuddyProgress.setTextColor(getResources().getColor(boolEnable ? R.color.color_app_fff : R.color.color_app_60_fff));
        // Clickable, enabled and focusable are set together from the same flag, so a disabled bar
        // cannot be dragged.
        seekBarDialogViewBeautyEffectSeekbarWhite.setClickable(boolEnable);
        seekBarDialogViewBeautyEffectSeekbarWhite.setEnabled(boolEnable);
        seekBarDialogViewBeautyEffectSeekbarWhite.setFocusable(boolEnable);
        seekBarDialogViewBeautyEffectSeekbarDermabrasion.setClickable(boolEnable);
        seekBarDialogViewBeautyEffectSeekbarDermabrasion.setEnabled(boolEnable);
        seekBarDialogViewBeautyEffectSeekbarDermabrasion.setFocusable(boolEnable);
        seekBarDialogViewBeautyEffectSeekbarRuddy.setClickable(boolEnable);
        seekBarDialogViewBeautyEffectSeekbarRuddy.setEnabled(boolEnable);
        seekBarDialogViewBeautyEffectSeekbarRuddy.setFocusable(boolEnable);
        // With boolEnable false the reset labels lose their listener, so tapping them cannot move
        // a bar while the sliders are disabled.
        textViewDialogViewBeautyEffectSeekbarWhite.setOnClickListener(boolEnable ? this : null);
        textViewDialogViewBeautyEffectSeekbarDermabrasion.setOnClickListener(boolEnable ? this : null);
        textViewDialogViewBeautyEffectSeekbarRuddy.setOnClickListener(boolEnable ? this : null);
    }

    @Override
    public void getPoster(Live_PosterBean bean) {
        CustomToast.showLong(bean.getMsg());
        switch (shareType) {
            case 1:
                //分享到微信小程序
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The cached file name is the MD5 of the poster path plus ".jpg", so one
                        // path always maps to the same file name.
                        Bitmap bitmap = ShareTools.saveImageToBitmap(LivePusCamerahActivity.this, MD5Util.encodeByMD5(bean.getData().getPoster_path()) + ".jpg", bean.getData().getPoster_path());
                        // If no bitmap is obtained the share is abandoned after a toast.
                        if (bitmap == null) {
                            CustomToast.showLong("压缩图片失败，请重试");
                            return;
                        }
                        // The source bitmap goes through FileUtils.drawWXMiniBitmap and is scaled
                        // to 200 by 200 pixels; the source is recycled only after the scaled copy
                        // exists, and the scaled copy is sent as a byte array.
                        Bitmap sendBitmap = Bitmap.createScaledBitmap(FileUtils.drawWXMiniBitmap(bitmap), 200, 200, true);
                        bitmap.recycle();
                        CustomWXShare.shareMiniProgram(LivePusCamerahActivity.this, "YOUR_WX_APP_ID", "https://www.test.example",
                                bean.getData().getOriginal_id(), bean.getData().getPoster_path(), "测试商品", "测试内容", FileUtils.bitmap2ByteArray(sendBitmap));
                    }
                }).start();
                break;
            case 2:
                // The circle share receives the poster path directly, with no local download or
                // scaling here.
                CustomWXShare.shareImageCircle(this, "110", bean.getData().getPoster_path());
                break;
            case 3:
                // Shows the poster area inside the still-open share popup and loads the image with
                // Glide, using the white color as both placeholder and error image.
                linearLayoutDialogLiveSharePoster.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.getData().getPoster_path()).apply(new RequestOptions().error(R.color.color_app_fff).placeholder(R.color.color_app_fff)).transition(CustomConstant.drawableTransitionOptions).into(imageViewDialogLiveSharePoster);
                break;
        }
    }
}
