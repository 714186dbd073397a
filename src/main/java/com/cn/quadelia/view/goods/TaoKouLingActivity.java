/*
 * Share screen for one product: it shows share text built from the product bean passed in the
 * intent, a row of selectable preview images, and buttons to copy text, share images, request a
 * poster, or save images locally. onCreate binds the views, initBase builds the popups from the
 * base class and stores the intent, and initView reads the bean and fills the views through
 * initData. Taps go through onViewClicked, which sets the shared type field that getShare later
 * switches on; sharing and saving first check file permissions and may pass through the share-hint
 * popup or a permission request. getSharePoster receives the poster result and stores the URL that
 * the poster popup's save button later downloads on a background thread.
 */
package com.cn.quadelia.view.goods;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.TaoBao_SharePosterBean;
import com.cn.quadelia.bean.TaoBao_SpinChainBean;
import com.cn.quadelia.bean.Wechat_Pdd_PosterBean;
import com.cn.quadelia.bean.Wechat_PosterBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.TaoKouLingPresenter;
import com.cn.quadelia.presenter.impl.TaoKouLingPresenterImpl;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.FileUtils;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.utils.permission.PermissionUtil;
import com.cn.quadelia.utils.share.CustomWXShare;
import com.cn.quadelia.utils.share.ShareTools;
import com.cn.quadelia.utils.sign.MD5Util;
import com.cn.quadelia.view.adapter.TaoKouLingPreviewAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.TaoKouLingView;
import com.cn.quadelia.widget.CustomRecyclerView;
import com.cn.quadelia.widget.PopWindow.CustomPopupWindow;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TaoKouLingActivity extends BaseActivity implements View.OnClickListener, TaoKouLingView {
    private static final String TAG = "SelfSupportChildActivity";
    /**
     * 权限请求码
     */
    public static final int REQUEST_PERMISSIONS = 1222;
    /**
     * Intent extra key: callers must put a serializable TaoBao_SpinChainBean.DataBean under it,
     * because initView casts the extra to that type and reads getUser_type() from it directly.
     */
    public static final String INTENT_MSG_BEAN = "intent_msg_bean";
    /**
     * The bound fields are filled by ButterKnife.bind in onCreate and nulled by the unbinder, so
     * they are usable only between those two calls.
     */
    @BindView(R.id.textView_tao_kou_ling_rule)
    TextView textViewTaoKouLingRule;
    @BindView(R.id.relativeLayout_tao_kou_ling_rule)
    RelativeLayout relativeLayoutTaoKouLingRule;
    @BindView(R.id.editText_tao_kou_ling)
    EditText editTextTaoKouLing;
    @BindView(R.id.textView_tao_kou_ling_copy)
    TextView textViewTaoKouLingCopy;
    @BindView(R.id.textView_tao_kou_ling_hint)
    TextView textViewTaoKouLingHint;
    @BindView(R.id.recyclerView_tao_kou_ling)
    CustomRecyclerView recyclerViewTaoKouLing;
    @BindView(R.id.linearLayout_tao_kou_ling_wechat)
    LinearLayout linearLayoutTaoKouLingWechat;
    @BindView(R.id.linearLayout_tao_kou_ling_pyq)
    LinearLayout linearLayoutTaoKouLingPyq;
    @BindView(R.id.linearLayout_tao_kou_ling_preview)
    LinearLayout linearLayoutTaoKouLingPreview;
    @BindView(R.id.linearLayout_tao_kou_ling_only_copy)
    LinearLayout linearLayoutTaoKouLingOnlyCopy;
    @BindView(R.id.textView_tao_kou_ling_only_copy)
    TextView textViewTaoKouLingOnlyCopy;
    @BindView(R.id.imageView_tao_kou_ling_only_copy)
    ImageView imageViewTaoKouLingOnlyCopy;
    @BindView(R.id.linearLayout_tao_kou_ling_save)
    LinearLayout linearLayoutTaoKouLingSave;

    /**
     * 底部弹窗 分享wechat
     */
    private TextView textViewDialogShareWechatQuery;
    /**
     * Assigned only when the share popup's content view is built in showUpPop_share; onViewClicked
     * sets its text to the chat or moments hint just before showing the popup.
     */
    private TextView textViewDialogShareWechatTitle;
    /**
     * State of the do-not-show-again checkbox in the share popup. It starts false, flips on each
     * tap, and is written to preferences only when the user confirms the share.
     */
    private boolean boolShareDialog;
    /**
     * 底部弹窗 分享面板
     */
    public CustomPopupWindow popupWindow_share;
    /**
     * 入参
     */
    private Intent intent;
    /**
     * Product data from the intent. Every text, image URL and id on this screen comes from it.
     */
    private TaoBao_SpinChainBean.DataBean callbackBean;
    private TaoKouLingPresenter taoKouLingPresenter;
    /**
     * Action code that getShare switches on: 0 chat share, 1 moments share, 2 preview, 3 save. It
     * is set by onViewClicked and read later, possibly after the popup's confirm, so the last
     * tapped button decides.
     */
    private int type;
    /**
     * File permissions still denied, or null when there are none; recomputed at the top of every
     * onViewClicked.
     */
    private String[] stringfront;
    /**
     * 海报弹窗使用
     */
    private ImageView imageViewDialogCustomViewPreviewPosterClose;
    private TextView textViewDialogCustomViewPreviewPoster;
    private ImageView imageViewDialogCustomViewPreviewPoster;
    /**
     * Poster URL stored by the last getSharePoster. It stays empty until then, and the poster
     * popup's save button checks it before downloading.
     */
    private String haibaoUrl;
    /**
     * File name for the saved poster: the MD5 of the poster URL joined to the current millis, plus
     * ".jpg". saveImageToGallery also builds its path from it.
     */
    private String userImageBG;
    /**
     * 预览图片
     */
    private TaoKouLingPreviewAdapter taoKouLingPreviewAdapter;
    /**
     * Main picture at index 0, followed by the small images. The adapter shows it, getShare takes
     * up to three entries from it, and getWechatBeanJson picks one by selectIndex.
     */
    private List<String> previewList;
    /**
     * Index into previewList of the image chosen for the poster. initData resets it to 0, which is
     * the main picture.
     */
    private int selectIndex;
    /**
     * 淘口令文案
     */
    private String taoKouLing;
    private String tkl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_tao_kou_ling);
        // Views must be bound before initView runs, because initView writes to bound fields right
        // away.
        ButterKnife.bind(this);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        // Hands this activity to the base class so its shared popup and loading helpers can use
        // it.
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(getResources().getString(R.string.string_title_taokouling));
        // 海报预览弹窗
        showUpPop_view(R.style.PopupWindow_Loading);
        // 返佣规则弹窗
        showUpPop_ShearPlate(this);
        // 分享弹窗
        showUpPop_share();
        // 权限弹窗
        showUpPop_permissions();
        // Stored for initView, which reads the product bean from it; initBase therefore has to run
        // first, as onCreate does.
        intent = getIntent();
    }

    @Override
    protected void initView() {
        // 获取上一层数据
        callbackBean = (TaoBao_SpinChainBean.DataBean) intent.getSerializableExtra(INTENT_MSG_BEAN);
        // Computed here and again on each tap. A null result is treated as nothing left to ask for.
        // Any other value sends the share and save buttons into a permission request instead.
        stringfront = PermissionUtil.getDeniedPermissions(this, PermissionUtil.Preset.PERMISSION_FILE);
        // Both start empty: the poster URL is filled by getSharePoster and the share text by
        // initData.
        haibaoUrl = "";
        taoKouLing = "";
        // Built here because the preview button passes its request to this presenter, with this
        // activity as the context and as the view that receives callbacks.
        taoKouLingPresenter = new TaoKouLingPresenterImpl(this, this);
        // A user_type of "2" selects the link wording and icon; any other value selects the token
        // wording. The same test later picks the poster bean type and the copy toast text.
        textViewTaoKouLingOnlyCopy.setText(callbackBean.getUser_type().equals("2") ? "仅复制链接" : "仅复制口令");
        imageViewTaoKouLingOnlyCopy.setImageResource(callbackBean.getUser_type().equals("2") ? R.drawable.faquan_icon_copysrc : R.drawable.share_icon_tkl);
        // 返佣政策
        textViewDialogShearplateTitle.setText("返佣规则");
        // The base class's generic clipboard popup is reused as the commission-rules dialog: its
        // search button and divider are hidden, and the cancel text becomes an acknowledgement.
        textViewDialogShearplateTitleSmall.setText(R.string.string_app_goods_msg_commission_rules_title_small);
        textViewDialogShearplateCanel.setText(getResources().getString(R.string.string_app_know));
        textViewDialogShearplateSearch.setVisibility(View.GONE);
        viewDialogShearplate.setVisibility(View.GONE);
        textViewDialogShearplateContent.setGravity(Gravity.CENTER);
        textViewDialogShearplateContent.setText(R.string.string_app_goods_msg_commission_rules);
        // Inflated with no parent and without attaching; the layout size is given by the addView
        // call below.
        View view = LayoutInflater.from(this).inflate(R.layout.module_dialog_custom_view_preview_poster, null, false);
        // 海报预览
        linearLayoutDialogCustomView.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        linearLayoutDialogCustomView.setGravity(Gravity.FILL_HORIZONTAL);
        imageViewDialogCustomViewPreviewPosterClose = (ImageView) view.findViewById(R.id.imageView_dialog_custom_view_preview_poster_close);
        imageViewDialogCustomViewPreviewPoster = (ImageView) view.findViewById(R.id.imageView_dialog_custom_view_preview_poster);
        textViewDialogCustomViewPreviewPoster = (TextView) view.findViewById(R.id.textView_dialog_custom_view_preview_poster);
        // 温馨提示
        textViewTaoKouLingHint.setText(Html.fromHtml("<font color=\"#FF7501\">温馨提示：</font>不要更改文案中的淘口令和下单链接哦~<br/>示例平台仅提供技术支持，请自行确保分享内容合法真实(下单时使用第三方红包无返现)。"));
        // 初始化页面数据
        initData();
        // initData must have created the adapter before this line; when callbackBean is null,
        // initData returns early and creates no adapter.
        taoKouLingPreviewAdapter.setOnItemClickListener(new TaoKouLingPreviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the already selected image changes nothing.
                if (selectIndex == position) {
                    return;
                }
                selectIndex = position;
                // The selection decides which image URL getWechatBeanJson sends with the next
                // poster request.
                taoKouLingPreviewAdapter.setSelect(position);
            }
        });
        // Save button inside the poster preview popup: it closes the popup and then downloads the
        // current poster on a worker thread.
        textViewDialogCustomViewPreviewPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_view.dismiss();
                if (JudgeDataIsEmpty.getString(haibaoUrl)) {
                    // The name includes the current millis, so each tap yields a new name; for
                    // example the same URL tapped at 1000 and at 2000 produces two different MD5
                    // names.
                    userImageBG = MD5Util.encodeByMD5(haibaoUrl + new Date().getTime()) + ".jpg";
                    // The download starts only when no file with that name is already in the app's
                    // image folder.
                    if (!FileUtils.fileIsExists(CustomConstant.APP_CAMERA_APK_PATH + userImageBG)) {
                        show_Loading(R.string.string_app_share_download_loading);
                        // Network and disk work stays off the main thread; the result is posted
                        // back with runOnUiThread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // A one-element array lets the inner UI Runnable read a flag that
                                // this thread sets. It starts false, so only a completed save
                                // reports success.
                                final boolean[] saved = {false};
                                try {
                                    File file = ShareTools.saveImageToSdCard(TaoKouLingActivity.this, userImageBG, haibaoUrl);
                                    // Asks the media scanner to index the new file so that gallery
                                    // apps can see it.
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri uri = Uri.fromFile(file);
                                    intent.setData(uri);
                                    sendBroadcast(intent);
                                    saved[0] = true;
                                } catch (Exception e) {
                                } finally {
                                    // Runs in finally, so the loading dialog is closed even when
                                    // the download threw.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            cancel_loading();
                                            CustomToast.showLong(saved[0] ? "已保存" : "保存失败");
                                        }
                                    });
                                }
                            }
                        }).start();
                    }
                }
            }
        });
        // Closing the preview only dismisses it; haibaoUrl is kept, so the save button can still
        // be used if the popup is shown again.
        imageViewDialogCustomViewPreviewPosterClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_view.dismiss();
            }
        });
    }

    /**
     * Fills the rule text, the editable share text and the preview grid from callbackBean, and
     * returns early without touching anything when the bean is null.
     */
    private void initData() {
        if (callbackBean == null) {
            return;
        }

        String tkfee3Format = getResources().getString(R.string.string_tao_kou_ling_rule);
        // The predicted money from the bean is substituted into the format string from resources.
        String tkfee3 = String.format(tkfee3Format, callbackBean.getPredict_money());
        textViewTaoKouLingRule.setText(tkfee3);

        // The copy button copies this stored string, not the current EditText content, so edits
        // the user makes in the field are not what gets copied.
        taoKouLing = CustomRegex.getStringLineFeed(callbackBean.getTag());
        editTextTaoKouLing.setText(taoKouLing);

        selectIndex = 0;
        previewList = new ArrayList<>();
        // split takes a regex, so the pipe is escaped to split on a literal '|'; for example "a|b"
        // gives [a, b].
        if (JudgeDataIsEmpty.getString(callbackBean.getSmall_images())) {
            previewList.addAll(Arrays.asList(callbackBean.getSmall_images().split("\\|")));
        }
        // Main picture goes first, so the list always has at least one entry: small images "a|b"
        // give [main, a, b].
        previewList.add(0, callbackBean.getPict_url());
        taoKouLingPreviewAdapter = new TaoKouLingPreviewAdapter(this);
        // The column count equals the number of images, so every preview sits in one row; three
        // images give three columns.
        recyclerViewTaoKouLing.setLayoutManager(new GridLayoutManager(this, previewList.size()));
        recyclerViewTaoKouLing.setAdapter(taoKouLingPreviewAdapter);
        taoKouLingPreviewAdapter.setList(previewList);
    }

    @Override
    public void onClick(View v) {
        // Click listener for the rules popup, which was handed this activity in initBase; only its
        // cancel button is handled here.
        switch (v.getId()) {
            case R.id.textView_dialog_shearplate_canel:
                // 返佣规则
                popupWindow_shearplate.dismiss();
                break;
        }
    }

    @OnClick({R.id.relativeLayout_tao_kou_ling_rule, R.id.textView_tao_kou_ling_copy, R.id.linearLayout_tao_kou_ling_wechat, R.id.linearLayout_tao_kou_ling_pyq, R.id.linearLayout_tao_kou_ling_preview, R.id.linearLayout_tao_kou_ling_only_copy, R.id.linearLayout_tao_kou_ling_save})
    public void onViewClicked(View view) {
        // Refreshed on every tap, so a permission granted since the last check, for example from
        // system settings, is picked up.
        stringfront = PermissionUtil.getDeniedPermissions(this, PermissionUtil.Preset.PERMISSION_FILE);
        switch (view.getId()) {
            case R.id.relativeLayout_tao_kou_ling_rule:
                popupWindow_shearplate.showAtLocation(recyclerViewTaoKouLing, Gravity.CENTER, 0, 0);
                break;
            case R.id.textView_tao_kou_ling_copy:
                // The text copy is allowed only when the bean has a non-empty token, but what gets
                // copied is the stored share text.
                if (callbackBean == null) {
                    return;
                }
                if (!JudgeDataIsEmpty.getString(callbackBean.getTkl())) {
                    return;
                }
                SystemUtils.copyClipboard(this, taoKouLing);
                CustomToast.showLong("文案已复制到剪切板");
                break;
            case R.id.linearLayout_tao_kou_ling_wechat:
                // 微信
                type = 0;
                // A null result means no file permission is missing; only then does the share
                // proceed.
                if (this.stringfront == null) {
                    // This preference holds the do-not-show-again choice. Once it is true, the
                    // hint popup is skipped and the share starts at once.
                    if (!CustomSP.getBoolean("app_share_wechat_start")) {
                        textViewDialogShareWechatTitle.setText(getResources().getString(R.string.string_app_share_wechat_hint_friend));
                        popupWindow_share.showAtLocation(recyclerViewTaoKouLing, Gravity.CENTER, 0, 0);
                    } else {
                        getShare();
                    }
                } else {
                    PermissionUtil.requestPermissions(this, stringfront, REQUEST_PERMISSIONS);
                }
                break;
            case R.id.linearLayout_tao_kou_ling_pyq:
                // 朋友圈
                type = 1;
                if (this.stringfront == null) {
                    if (!CustomSP.getBoolean("app_share_wechat_start")) {
                        textViewDialogShareWechatTitle.setText(getResources().getString(R.string.string_app_share_wechat_hint_circle));
                        popupWindow_share.showAtLocation(recyclerViewTaoKouLing, Gravity.CENTER, 0, 0);
                    } else {
                        getShare();
                    }
                } else {
                    PermissionUtil.requestPermissions(this, stringfront, REQUEST_PERMISSIONS);
                }
                break;
            case R.id.linearLayout_tao_kou_ling_preview:
                // 预览
                type = 2;
                // The preview skips the permission check; the presenter's answer comes back
                // through getSharePoster.
                taoKouLingPresenter.getSharePoster(getWechatBeanJson());
                break;
            case R.id.linearLayout_tao_kou_ling_only_copy:
                if (callbackBean == null) {
                    return;
                }
                if (!JudgeDataIsEmpty.getString(callbackBean.getTkl())) {
                    return;
                }
                SystemUtils.copyClipboard(this, callbackBean.getTkl());
                // Copies the bare token, or the link when user_type is "2", instead of the full
                // share text.
                CustomToast.showLong(callbackBean.getUser_type().equals("2") ? "链接已复制到剪切板" : "淘口令已复制到剪切板");
                break;
            case R.id.linearLayout_tao_kou_ling_save:
                // 保存本地
                type = 3;
                // Saving needs file permission but never shows the share hint popup.
                if (this.stringfront == null) {
                    getShare();
                } else {
                    PermissionUtil.requestPermissions(this, stringfront, REQUEST_PERMISSIONS);
                }
                break;
        }
    }

    /**
     * Builds the poster request body as JSON. Both branches fill the same product fields and the
     * selected preview URL; the user_type "2" branch uses the other bean type and adds a relation
     * id read from preferences.
     */
    public String getWechatBeanJson() {
        if (callbackBean.getUser_type().equals("2")) {
            Wechat_Pdd_PosterBean bean = new Wechat_Pdd_PosterBean();
            bean.setRelation_id(CustomSP.getString("user_pinduoduo_relation_id"));
            bean.setExpiry_time(callbackBean.getCoupon_end_time());
            bean.setFormat_volume(callbackBean.getVolume());
            bean.setUser_type(callbackBean.getUser_type());
            bean.setPrice(callbackBean.getQuanhou_jiage());
            bean.setSize(callbackBean.getSize());
            bean.setTao_id(callbackBean.getTao_id());
            bean.setTkl(callbackBean.getTkl());
            // The title is percent-escaped before serialization, so a space becomes %20.
            bean.setTitle(Uri.encode(callbackBean.getTao_title()));
            bean.setPassword_model(callbackBean.getTkl_text());
            // The URL is set only when there are preview images; otherwise the bean leaves that
            // field unset.
            if (JudgeDataIsEmpty.getList(previewList)) {
                bean.setUrl(previewList.get(selectIndex));
            }
            Gson gson = new Gson();
            return gson.toJson(bean);
        } else {
            Wechat_PosterBean bean = new Wechat_PosterBean();
            bean.setExpiry_time(callbackBean.getCoupon_end_time());
            bean.setFormat_volume(callbackBean.getVolume());
            bean.setUser_type(callbackBean.getUser_type());
            bean.setPrice(callbackBean.getQuanhou_jiage());
            bean.setSize(callbackBean.getSize());
            bean.setTao_id(callbackBean.getTao_id());
            bean.setTkl(callbackBean.getTkl());
            bean.setTitle(Uri.encode(callbackBean.getTao_title()));
            bean.setPassword_model(callbackBean.getTkl_text());
            if (JudgeDataIsEmpty.getList(previewList)) {
                bean.setUrl(previewList.get(selectIndex));
            }
            Gson gson = new Gson();
            return gson.toJson(bean);
        }
    }

    /**
     * ------------------------------------------------------------------------------------------回调函数----------------------------------------------------------------------------------------
     */
    @Override
    public void getSharePoster(TaoBao_SharePosterBean bean) {
        // Kept so that the poster popup's save button knows what to download.
        haibaoUrl = bean.getData().getPoster_path();
        // The millis query suffix and skipMemoryCache make each load fetch fresh, so a poster
        // regenerated at the same path, for example "p.jpg" loaded as "p.jpg?12345", does not show
        // an older cached copy.
        Glide.with(this)
                .load(bean.getData().getPoster_path() + "?" + new Date().getTime())
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .skipMemoryCache(true)
                        .error(R.color.color_app_eee)
                        .placeholder(R.color.color_app_eee))
                .into(imageViewDialogCustomViewPreviewPoster);
        // Shows the poster preview popup only after the image request has been started.
        popupWindow_view.showAtLocation(editTextTaoKouLing, Gravity.CENTER, 0, 0);
    }

    @Override
    public void getSaveImage(String msg) {
        // Shows the message, then hands the poster file named by userImageBG to the gallery
        // helper.
        CustomToast.showLong(msg);
        saveImageToGallery();
    }

    /**
     * 保存到相册
     */
    private void saveImageToGallery() {
        // The path uses the same folder as the poster download plus userImageBG, so it refers to
        // the last name generated by the poster save button.
        File file = new File(CustomConstant.APP_CAMERA_APK_PATH + "/" + userImageBG);
        ShareTools.saveImageToGallery(this, file);
    }

    /**
     * 显示 分享弹窗
     */
    public void showUpPop_share() {
        // Does nothing while the popup is showing, so an open popup is never replaced by a new
        // one.
        if (popupWindow_share != null && popupWindow_share.isShowing()) {
            return;
        }
        popupWindow_share = new CustomPopupWindow.Builder(this)
                .setView(R.layout.module_dialog_share)
                .setWidthAndHeight(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupWindow_Loading)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(0.35f)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // The title and confirm views are kept in fields so that onViewClicked can
                        // change the title text before each display.
                        ImageView imageView = (ImageView) view.findViewById(R.id.imageView_dialog_share_wechat_close);
                        textViewDialogShareWechatQuery = (TextView) view.findViewById(R.id.textView_dialog_share_wechat_query);
                        textViewDialogShareWechatTitle = (TextView) view.findViewById(R.id.textView_dialog_share_wechat_title);
                        // 不再弹出提示
                        final ImageView imageViewDialogShareWechatHint = (ImageView) view.findViewById(R.id.imageView_dialog_share_wechat_hint);
                        LinearLayout linearLayoutDialogShareWechatHint = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_share_wechat_hint);
                        linearLayoutDialogShareWechatHint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the local flag and icon change here; nothing is stored
                                // until the share is confirmed.
                                boolShareDialog = !boolShareDialog;
                                imageViewDialogShareWechatHint.setImageResource(boolShareDialog ? R.drawable.share_icon_gouxuan : R.drawable.share_icon_weigouxuan);
                            }
                        });
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 关闭
                                popupWindow_share.dismiss();
                            }
                        });
                        textViewDialogShareWechatQuery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 分享
                                popupWindow_share.dismiss();
                                // Saved only when the user confirms, so closing the popup with the
                                // box ticked does not store the choice.
                                CustomSP.putBoolean("app_share_wechat_start", boolShareDialog);
                                getShare();
                            }
                        });
                    }
                })
                .create();
    }

    /**
     * Copies the share text to the clipboard, takes at most the first three preview images, then
     * acts on type: chat or moments share, nothing for preview, or a background save. Callers must
     * set type first.
     */
    private void getShare() {
        SystemUtils.copyClipboard(TaoKouLingActivity.this, CustomRegex.getStringLineFeed(callbackBean.getTag()));
        final List<String> stringListFinal = new ArrayList<>();
        // With five images the list becomes the first three, which are the main picture and the
        // first two small images.
        if (previewList.size() > 3) {
            for (int i = 0; i < 3; i++) {
                stringListFinal.add(previewList.get(i));
            }
        } else {
            stringListFinal.addAll(previewList);
        }
        switch (type) {
            case 0:
                // 微信
                CustomWXShare.shareImage(TaoKouLingActivity.this, callbackBean.getTao_id(), stringListFinal, 0);
                break;
            case 1:
                // 朋友圈
                CustomWXShare.shareImage(TaoKouLingActivity.this, callbackBean.getTao_id(), stringListFinal, 1);
                break;
            case 2:
                // 预览
                break;
            case 3:
                show_Loading(R.string.string_app_share_download_loading);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Starts true; a failure on any image sets it false, but the loop keeps
                        // going, so the other images are still saved.
                        final boolean[] saved = {true};
                        try {
                            for (int i = 0; i < stringListFinal.size(); i++) {
                                try {
                                    File file;
                                    // The name depends only on product id and index, for example
                                    // tao_id 42 and i 1 give image_42_1.jpg, so saving the same
                                    // product again reuses files already written.
                                    String imageFileName = "image_" + callbackBean.getTao_id() + "_" + i + ".jpg";
                                    // An existing file is reused and only announced to the media
                                    // scanner again; it is not downloaded a second time.
                                    if (FileUtils.fileIsExists(CustomConstant.APP_CAMERA_APK_PATH + "/" + imageFileName)) {
                                        file = new File(CustomConstant.APP_CAMERA_APK_PATH + "/" + imageFileName);
                                    } else {
                                        file = ShareTools.saveImageToSdCard(TaoKouLingActivity.this, imageFileName, stringListFinal.get(i));
                                    }
                                    // Each image is announced to the media scanner separately so
                                    // that it shows up in gallery apps.
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri uri = Uri.fromFile(file);
                                    intent.setData(uri);
                                    sendBroadcast(intent);
                                } catch (Exception e) {
                                    saved[0] = false;
                                }
                            }
                        } catch (Exception e) {
                            saved[0] = false;
                        } finally {
                            // Runs in finally, so the dialog closes whether or not every image
                            // was written.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cancel_loading();
                                    CustomToast.showLong(saved[0] ? "已保存" : "保存失败");
                                }
                            });
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * 权限回调
     *
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are left entirely to the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // `bool` ends up true if any permission was refused. When all were granted, nothing is
        // done here, and the user has to tap again.
        if (requestCode == REQUEST_PERMISSIONS) {
            Logger.d(permissions);
            // Set to true when any entry in grantResults is not PERMISSION_GRANTED.
            boolean bool = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    bool = true;
                }
            }
            if (!bool) {
                return;
            }
            // Only the refused permissions are passed.
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            // The settings-guide popup appears only when a refused permission was also marked
            // never ask again; after an ordinary refusal, nothing is shown.
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                popupWindow_permissions.showAtLocation(recyclerViewTaoKouLing, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * ----------------------------------------------------------------------------------------------BaseView----------------------------------------------------------------------------------------
     */

    @Override
    public void showLoading(int msg) {
        // The BaseView callbacks below hand loading and error display to the base class's dialog
        // helpers.
        show_Loading(msg);
    }

    @Override
    public void hideLoading(boolean bool, String msg) {
        // The flag picks the icon shown as the dialog closes: the success icon when true, the
        // failure icon when false.
        cancel_loading(msg, bool ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean bool, String msg) {
        // Same icon choice as hideLoading, but the dialog stays open with the new message.
        update_loading(msg, bool ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        // Closes the loading dialog without a message or icon.
        cancel_loading();
    }

    @Override
    public void showError(String msg) {
        // Errors are shown as a long toast and do not close any dialog.
        CustomToast.showLong(msg);
    }
}
