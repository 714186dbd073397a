/*
 * Screen for opening a shop: the user picks a logo, enters a name, chooses a category from a
 * bottom popup and selects one of two auth types before submitting. onCreate binds the views,
 * builds the popups and asks ShopOpenPresenter for store options, which come back through getStore
 * to fill the category list and the auth type rows. The logo comes from the gallery or the camera,
 * passes through the system crop activity and is held as a base64 data URI. getStoreCreate
 * receives the create result, broadcasts refresh events and moves on to ShopJumpWXActivity.
 * boolMultState decides whether presenter errors switch the whole page to its error state or only
 * show a toast.
 */
package com.cn.quadelia.view.maker;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_RefreshTool;
import com.cn.quadelia.bean.Event_RefreshUser;
import com.cn.quadelia.bean.Home_StoreBean;
import com.cn.quadelia.bean.Home_StoreCreateBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.ShopOpenPresenter;
import com.cn.quadelia.presenter.impl.ShopOpenPresenterImpl;
import com.cn.quadelia.utils.CustomBase64;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.FileUtils;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.utils.permission.PermissionUtil;
import com.cn.quadelia.view.adapter.ShopClassAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.ShopOpenView;
import com.cn.quadelia.widget.CustomRecyclerView;
import com.cn.quadelia.widget.MultiStateView;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 开通店铺
 **/

public class ShopOpenActivity extends BaseActivity implements ShopOpenView, View.OnClickListener {
    private static final String TAG = "ShopOpenActivity";
    /**
     * These popup views are found by hand in initView because they live in a separately inflated
     * layout that ButterKnife does not bind.
     */
    private TextView textViewDialogShopOpenClassCanel;
    private CustomRecyclerView recyclerViewDialogShopOpenClass;
    /**
     * Package-private so the binder in the same package can assign them; they are null before
     * ButterKnife.bind and after unbind.
     */
    ImageView imageViewShopOpenHeadIcon;
    TextView textViewShopOpenNickname;
    EditText editTextShopOpenNickname;
    RelativeLayout relativeLayoutShopOpenNickname;
    TextView textViewShopOpenClass;
    TextView textViewShopOpenClassSelect;
    RelativeLayout relativeLayoutShopOpenClass;
    ImageView imageViewShopOpenTypePersonal;
    TextView textViewShopOpenTypePersonal;
    LinearLayout linearLayoutShopOpenTypePersonal;
    ImageView imageViewShopOpenTypeEnterprise;
    TextView textViewShopOpenTypeEnterprise;
    LinearLayout linearLayoutShopOpenTypeEnterprise;
    TextView textViewShopOpenCreate;
    MultiStateView multiStateViewShopOpen;
    TextView textViewShopOpenTypePersonalDisable;
    TextView textViewShopOpenTypeEnterpriseDisable;
    private ShopOpenPresenter shopOpenPresenter;

    /**
     * 申请打开相机或文件列表 code
     **/
    public static final int REQUEST_PERMISSIONS = 1111;
    /**
     * 文件列表 code
     **/
    private static final int REQUEST_GALLERY = 101;
    /**
     * 裁剪
     **/
    private static final int REQUST_CLIP = 102;

    /**
     * Request values for getStoreCreate: shopName is read from the edit text on submit, shopLogo
     * is set after cropping, and the classify id and name are always set together when a category
     * row is tapped.
     */
    private String shopName;
    private String shopLogo;
    private String shopAuthType;
    private String shopClassifyId;
    private String shopClassifyName;

    private ShopClassAdapter shopClassAdapter;
    /**
     * The same list instance is handed to shopClassAdapter, so a position reported by the adapter
     * indexes straight into it.
     */
    private List<Home_StoreBean.DataBean.ClassifyListBean> classifyBeanList;
    private String[] permissions;
    /**
     * True during the first load and any retry, false once submit is tapped; showError reads it.
     */
    private boolean boolMultState;

    /**
     * fileName names the camera output file and is saved across recreation, so the 3001 result can
     * rebuild the same path even if the activity was destroyed while the camera was open.
     */
    private File fileLiveCover;
    private String fileName;
    /**
     * Stays null until getStore receives a non-empty auth type list; index 0 backs the personal
     * row and index 1 the enterprise row.
     */
    private List<Home_StoreBean.DataBean.AuthTypeListBean> authTypeBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before any result callback can arrive, so a camera result delivered to a
        // recreated activity still finds its file name.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName");
        }
        setContentView(R.layout.module_activity_shop_open);
        // Binding precedes initView, which uses multiStateViewShopOpen and
        // textViewShopOpenClassSelect.
        ButterKnife.bind(this);
        initBase();
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileName", fileName);
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(R.string.string_app_title_shop_open);

        // These inherited setup calls run before initView, which reads the inherited popup members
        // linearLayoutDialogCustomView and popupWindow_view.
        showUpPop_query(this);
        showUpPop_select_image(this);
        showUpPop_permissions();
        showUpPop_view(R.style.PopupWindow_Bottom);
    }

    @Override
    protected void initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.module_dialog_custom_view_shop_open_class, null, false);
        // The category list content is placed inside the shared bottom popup container and fills
        // it in both directions.
        linearLayoutDialogCustomView.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        linearLayoutDialogCustomView.setGravity(Gravity.FILL_HORIZONTAL);
        textViewDialogShopOpenClassCanel = (TextView) view.findViewById(R.id.textView_dialog_shop_open_class_canel);
        recyclerViewDialogShopOpenClass = (CustomRecyclerView) view.findViewById(R.id.recyclerView_dialog_shop_open_class);
        textViewDialogShopOpenClassCanel.setOnClickListener(this);

        classifyBeanList = new ArrayList<>();
        shopClassAdapter = new ShopClassAdapter(this);
        recyclerViewDialogShopOpenClass.setLayoutManager(new LinearLayoutManager((this)));
        recyclerViewDialogShopOpenClass.setAdapter(shopClassAdapter);

        shopOpenPresenter = new ShopOpenPresenterImpl(this, this);

        // Set before the first request so that a failure shows the error page; shopAuthType keeps
        // "0" if every returned auth entry is disabled.
        boolMultState = true;
        shopAuthType = "0";
        shopOpenPresenter.getStore();

        // Picking a category closes the popup and copies the id, as a string, and the name from
        // the shared list; the visible label shows the same name.
        shopClassAdapter.setOnItemClickListener(new ShopClassAdapter.OnItemClickListener() {
            @Override
            public void onClassClick(int position) {
                popupWindow_view.dismiss();

                shopClassifyId = "" + classifyBeanList.get(position).getClassify_id();
                shopClassifyName = classifyBeanList.get(position).getName();
                textViewShopOpenClassSelect.setText(classifyBeanList.get(position).getName());
            }
        });

        // Both retry paths put the page back into loading and reset boolMultState, so a second
        // failure again shows the error page rather than a toast.
        multiStateViewShopOpen.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                multiStateViewShopOpen.setViewState(MultiStateView.VIEW_STATE_LOADING);
                boolMultState = true;
                shopOpenPresenter.getStore();
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewShopOpen.setViewState(MultiStateView.VIEW_STATE_LOADING);
                boolMultState = true;
                shopOpenPresenter.getStore();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Handles clicks in the popups; the album and camera choices start their flows first and
        // then dismiss the image popup.
        switch (view.getId()) {
            case R.id.textView_dialog_shop_open_class_canel:
                popupWindow_view.dismiss();
                break;
            case R.id.textView_dialog_select_image_album:
                pickImage();
                popupWindow_image.dismiss();
                break;
            case R.id.textView_dialog_select_image_camera:
                photo();
                popupWindow_image.dismiss();
                break;
            case R.id.textView_dialog_select_image_cancel:
                popupWindow_image.dismiss();
                break;
            default:
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_shop_open_head_icon:
                // A null result means nothing is denied, so the image source popup opens at once;
                // otherwise the denied permissions are requested under REQUEST_PERMISSIONS.
                permissions = PermissionUtil.getDeniedPermissions(this, PermissionUtil.Preset.PERMISSION_CAMERA);
                if (permissions == null) {
                    //有权限
                    popupWindow_image.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                } else {
                    //没有权限
                    PermissionUtil.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
                }
                break;
            case R.id.linearLayout_shop_open_type_personal:
                // The same JudgeDataIsEmpty.getList test that getStore applies before filling the
                // list, so taps before a successful load do nothing, as do taps on a disabled
                // entry.
                if (!JudgeDataIsEmpty.getList(authTypeBeanList)) {
                    return;
                } else {
                    if (authTypeBeanList.get(0).getDisable() == 1) {
                        return;
                    }
                    shopAuthType = "" + authTypeBeanList.get(0).getAuth_type();
                    imageViewShopOpenTypePersonal.setImageResource(R.drawable.ktdp_icon_xz);
                    textViewShopOpenTypePersonal.setTextColor(getResources().getColor(R.color.color_app_666));
                    imageViewShopOpenTypeEnterprise.setImageResource(R.drawable.ktdp_icon_wxz);
                    textViewShopOpenTypeEnterprise.setTextColor(getResources().getColor(R.color.color_app_999));
                }
                break;
            case R.id.linearLayout_shop_open_type_enterprise:
                if (!JudgeDataIsEmpty.getList(authTypeBeanList)) {
                    return;
                }else if(authTypeBeanList.size()==1){
                    return;
                }else {
                    if (authTypeBeanList.get(1).getDisable() == 1) {
                        return;
                    }
                    shopAuthType = "" + authTypeBeanList.get(1).getAuth_type();
                    imageViewShopOpenTypeEnterprise.setImageResource(R.drawable.ktdp_icon_xz);
                    textViewShopOpenTypeEnterprise.setTextColor(getResources().getColor(R.color.color_app_666));
                    imageViewShopOpenTypePersonal.setImageResource(R.drawable.ktdp_icon_wxz);
                    textViewShopOpenTypePersonal.setTextColor(getResources().getColor(R.color.color_app_999));
                }

                break;
            case R.id.textView_shop_open_class_select:
            case R.id.relativeLayout_shop_open_class:
                SystemUtils.hideKeyboard(this, editTextShopOpenNickname);
                popupWindow_view.showAtLocation(relativeLayoutShopOpenClass, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.textView_shop_open_create:
                // From now on presenter errors appear as toasts, leaving the filled-in form
                // visible.
                boolMultState = false;
                shopName = editTextShopOpenNickname.getText().toString();

                // Checks run in a fixed order (name, logo, category), and only the first missing
                // value is reported; shopClassifyId is not checked separately because onClassClick
                // sets it together with the name.
                if (!JudgeDataIsEmpty.getString(shopName)) {
                    CustomToast.showLong("请填写店铺名称");
                    return;
                } else if (!JudgeDataIsEmpty.getString(shopLogo)) {
                    CustomToast.showLong("请上传店铺头像");
                    return;
                } else if (!JudgeDataIsEmpty.getString(shopClassifyName)) {
                    CustomToast.showLong("请选择经营类目");
                    return;
                }
                shopOpenPresenter.getStoreCreate(shopName, shopLogo, shopAuthType, shopClassifyId, shopClassifyName);
                break;
            default:
                break;
        }
    }

    @Override
    public void getStore(Home_StoreBean data) {
        // The content state is shown before the lists are applied, even when both lists turn out
        // to be empty.
        multiStateViewShopOpen.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // classifyBeanList is cleared and refilled in place, so the list the adapter holds stays
        // the same instance; an empty result hides the list inside the popup.
        if (JudgeDataIsEmpty.getList(data.getData().getClassify_list())) {
            classifyBeanList.clear();
            classifyBeanList.addAll(data.getData().getClassify_list());
            recyclerViewDialogShopOpenClass.setVisibility(View.VISIBLE);
            shopClassAdapter.setList(classifyBeanList);
        } else {
            recyclerViewDialogShopOpenClass.setVisibility(View.GONE);
        }

        // A fresh list replaces any previous one on each successful load, and entries beyond index
        // 1 are copied but never shown.
        if (JudgeDataIsEmpty.getList(data.getData().getAuth_type_list())) {
            authTypeBeanList = new ArrayList<>();
            authTypeBeanList.addAll(data.getData().getAuth_type_list());
            // Only indexes 0 and 1 have rows, and each shown row hides its disable label whatever
            // the entry's disable value is.
            for (int i = 0; i < data.getData().getAuth_type_list().size(); i++) {
                if (i == 0) {
                    // The first enabled entry's type becomes the request default even if neither
                    // row is tapped.
                    if (data.getData().getAuth_type_list().get(0).getDisable() != 1) {
                        shopAuthType = "" + data.getData().getAuth_type_list().get(0).getAuth_type();
                    }
                    linearLayoutShopOpenTypePersonal.setVisibility(View.VISIBLE);
                    textViewShopOpenTypePersonal.setText(data.getData().getAuth_type_list().get(0).getAuth_type_name());
                    textViewShopOpenTypePersonalDisable.setVisibility(View.GONE);
                } else if (i == 1) {
                    // Example: entries [disabled, enabled with auth_type 2] leave "0" after index
                    // 0, and this branch then sets "2".
                    if (data.getData().getAuth_type_list().get(0).getDisable() == 1
                            && data.getData().getAuth_type_list().get(1).getDisable() != 1) {
                        shopAuthType = "" + data.getData().getAuth_type_list().get(1).getAuth_type();
                    }
                    linearLayoutShopOpenTypeEnterprise.setVisibility(View.VISIBLE);
                    textViewShopOpenTypeEnterprise.setText(data.getData().getAuth_type_list().get(1).getAuth_type_name());
                    textViewShopOpenTypeEnterpriseDisable.setVisibility(View.GONE);
                }


            }
        } else {
            // With no auth types, both rows are hidden and shopAuthType keeps its earlier value.
            linearLayoutShopOpenTypePersonal.setVisibility(View.GONE);
            linearLayoutShopOpenTypeEnterprise.setVisibility(View.GONE);
        }
    }

    @Override
    public void getStoreCreate(Home_StoreCreateBean data) {
        // Two refresh events are posted before navigating, then this screen finishes, so Back does
        // not return to the form.
        EventBus.getDefault().post(new Event_RefreshUser());
        EventBus.getDefault().post(new Event_RefreshTool());
        CustomToast.showLong(data.getMsg());
        // The mall URL and the mini-program path and app id go to the next screen under these
        // extra keys.
        startActivity(new Intent(this, ShopJumpWXActivity.class)
                .putExtra("intent_msg_mallUrl", data.getData().getMall_url())
                .putExtra("intent_msg_pageUrl", data.getData().getMiniapp_url().getUrl_path())
                .putExtra("intent_msg_programId", data.getData().getMiniapp_url().getAppid()));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**处理结果**/
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_GALLERY) {


                List<String> mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                // Single mode returns at most one path; it is wrapped by the FileProvider
                // authority so the crop activity can open it through a content URI.
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    fileLiveCover = new File(mSelectPath.get(0));
                    Uri uri = FileProvider.getUriForFile(this, "com.cn.quadelia.fileprovider", fileLiveCover);
                    photoClip(uri);
                }
            } else if (requestCode == 3001) {//拍照
                // The file is rebuilt from fileName under the camera directory, the same path
                // photo() gave the camera app.
                fileLiveCover = new File(CustomConstant.APP_CAMERA_APK_PATH, fileName);
                Uri uri = FileProvider.getUriForFile(this, "com.cn.quadelia.fileprovider", fileLiveCover);
                photoClip(uri);
            } else if (requestCode == REQUST_CLIP) {
                // With return-data set in photoClip, the cropped 150 by 150 bitmap comes back as
                // the "data" extra instead of as a file.
                Bundle extras = data.getExtras();
                Bitmap bitmap = extras.getParcelable("data");
                // Prefixing the base64 text makes shopLogo a data URI, which also satisfies the
                // logo check in onViewClicked.
                shopLogo = "data:image/png;base64," + CustomBase64.bitmapToBase64(bitmap);
                Logger.d(shopLogo);
                imageViewShopOpenHeadIcon.setImageBitmap(bitmap);
            }
        }

    }


    /**
     * 打开文件列表
     **/
    private void pickImage() {
        MultiImageSelector.create(this)
                .showCamera(false)
                .single()
                .start(this, REQUEST_GALLERY);
    }

    /**
     * 打开相机
     **/
    public void photo() {
        // The capture path runs only when external storage is mounted; otherwise a toast is shown
        // and no request is started.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {  //存在sd卡
            //实例化intent，指向摄像头
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A millisecond timestamp gives each capture a new name, and fileName is kept in a
            // field because the camera result carries no path.
            fileName = System.currentTimeMillis() + ".jpg";
            FileUtils.createDir(CustomConstant.APP_CAMERA_APK_PATH);
            File temFile = new File(CustomConstant.APP_CAMERA_APK_PATH, fileName);
            // The camera app writes into this content URI, and onActivityResult recovers the file
            // under request code 3001.
            Uri uri = FileProvider.getUriForFile(this, "com.cn.quadelia.fileprovider", temFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 3001);
        } else {
            CustomToast.showLong(this, "sd不存在");
        }
    }

    /**
     * 裁剪
     **/
    private void photoClip(Uri uri) {
        //调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Read and write grants let the crop activity open the FileProvider URI it receives.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        //设置裁剪
        intent.putExtra("crop", "true");
        //aspectX,aspectY是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //outputX,outputY 是剪裁图片的宽高，宽高相同，防止拍照过来的图片变形
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // return-data asks the crop activity to put the bitmap in the result extras, which the
        // REQUST_CLIP branch reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUST_CLIP);
    }

    /**
     * 权限回调
     **/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made from the head icon tap is handled here.
        if (requestCode == REQUEST_PERMISSIONS) {
            Logger.d(permissions);
            boolean isMonopolyPermisson = false;

            // Any non-granted entry marks the request as not fully granted; when every entry is
            // granted the method returns without opening the picker.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isMonopolyPermisson = true;
                }
            }
            //表示全获取到权限
            if (!isMonopolyPermisson) {
                return;
            }

            List<String> shouldStatementPermissions = new ArrayList<>();
            // The denied entries are collected so AndPermission can check whether any of them is
            // permanently refused.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    shouldStatementPermissions.add(permissions[i]);
                }
            }

            // The explanation popup is shown only for permanent refusals; a plain denial shows
            // nothing and the next tap requests again.
            if (AndPermission.hasAlwaysDeniedPermission(this, shouldStatementPermissions)) {
                popupWindow_permissions.showAtLocation(imageViewShopOpenHeadIcon, Gravity.CENTER, 0, 0);
            }
        }
    }

    @Override
    public void showLoading(int loadingMsg) {
        show_Loading(loadingMsg);
    }

    @Override
    public void hideLoading(boolean result, String msg) {
        // A true result shows the success icon and false the failure icon alongside msg.
        cancel_loading(msg, result ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean result, String msg) {
        update_loading(msg, result ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String msg) {
        // During the first load or a retry an error swaps the page to its error state, whose
        // callbacks retry getStore; after submit it only shows msg as a toast.
        if (boolMultState) {
            multiStateViewShopOpen.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            CustomToast.showLong(msg);
        }
    }
}
