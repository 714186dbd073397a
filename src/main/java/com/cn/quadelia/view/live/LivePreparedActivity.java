/*
 * Screen for preparing a live broadcast: the user enters a title, picks a cover image, optionally
 * resolves a city from the device location, and then opens the camera push screen. The cover comes
 * from the camera (request 3001) or from a single-image gallery pick (REQUEST_GALLERY). Either
 * result goes through the system crop (REQUST_CLIP), whose returned bitmap becomes both the
 * preview and a Base64 data URI in frontCoverLive. Location runs through an AMap client that stops
 * after its first callback and passes the coordinates to the presenter, whose getPosition callback
 * swaps the no-position row for the city row. Each gated action first checks for denied
 * permissions and, when any remain, requests them under REQUEST_PERMISSIONS.
 */
package com.cn.quadelia.view.live;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Live_PositionBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.LivePreparedPresenter;
import com.cn.quadelia.presenter.impl.LivePreparedPresenterImpl;
import com.cn.quadelia.utils.CustomBase64;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomStatusBar;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.DensityUtil;
import com.cn.quadelia.utils.EditTextChangeListener;
import com.cn.quadelia.utils.FileUtils;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.permission.PermissionUtil;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.LivePreparedView;
import com.cn.quadelia.widget.banner.RoundRectLayout;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Acts as the presenter's view, the click listener for the next button and the image-source
 * popup's buttons, and the AMap location listener.
 */
public class LivePreparedActivity extends BaseActivity implements LivePreparedView, View.OnClickListener, AMapLocationListener {

    /**
     * Bound by LivePreparedActivity$$ViewBinder together with the other package-visible view
     * fields, so they are null before ButterKnife.bind runs and after unbind.
     */
    ImageView imageViewLivePreparedSaleGoods;
    //定位需要的声明
    public AMapLocationClient mlocationClient;// 声明mlocationClient对象
    /**
     * Recreated together with the client on each initLocation call.
     */
    public AMapLocationClientOption mLocationOption = null;// 声明mLocationOption对象

    private static final String TAG = "LivePreparedActivity";
    /* 请求识别码 */
    private static final int REQUEST_GALLERY = 101;
    private static final int REQUST_CLIP = 102;
    /**
     * Every permission request here uses this code, and onRequestPermissionsResult only reacts to
     * it.
     */
    public static final int REQUEST_PERMISSIONS = 1111;

    private LivePreparedPresenter livePreparedPresenter;
    /**
     * Holds the cropped cover as a data URI; it stays unset until a crop succeeds, and the next
     * button refuses to continue while it is empty.
     */
    private String frontCoverLive;
    TextView textViewLivePreparedLocation;
    EditText editTextLivePreparedTitle;
    /**
     * Name of the file the camera writes into; photo sets it and result 3001 reads it back, so it
     * is also kept across recreation in onSaveInstanceState.
     */
    private String fileName;
    ImageView imageViewLivePreparedClose;
    ImageView imageViewLivePreparedCover;
    LinearLayout linearLayoutLivePreparedCover;
    RelativeLayout relativeLayoutLivePreparedTitle;
    TextView textViewLivePreparedNext;
    LinearLayout linearLayoutLivePreparedPositionNull;
    LinearLayout linearLayoutLivePreparedPositionSel;
    View viewLivePreparedLine;
    RoundRectLayout roundRectLayoutLivePreparedCover;
    /**
     * Crop output size in pixels, assigned in adjustView.
     */
    private int rootW;
    private int rootH;
    TextView textViewLivePreparedSaleGoodsNum;
    //标题
    private String titleLive;
    /**
     * Last position returned by the presenter; it stays null if location never succeeded, and the
     * next button then passes a false location flag.
     */
    private Live_PositionBean.DataBean positionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring fileName matters when the activity was recreated while the camera app was
        // open; without it the 3001 result would build a path with a null name.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName");
        }
        setContentView(R.layout.module_activity_live_prepared);
        // Must follow setContentView, because binding looks the views up in the inflated layout,
        // and initView relies on the bound fields.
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
        getStatusBar(1000);
        // Sets up the image-source and permission popups that onClick, onViewClicked and
        // onRequestPermissionsResult later show or dismiss.
        showUpPop_select_image(this);
        showUpPop_permissions();
    }

    @Override
    protected void initView() {
        // adjustView runs before the presenter and listeners exist, so the initial layout state is
        // in place before any callback can change it.
        adjustView();
        livePreparedPresenter = new LivePreparedPresenterImpl(this, this);
        textViewLivePreparedNext.setOnClickListener(this);
        // Location starts automatically only when permission is already held; otherwise it waits
        // for a tap on the empty position row.
        if (PermissionUtil.hasPermission(this, PermissionUtil.Preset.PERMISSION_LOCATION)){
            initLocation();
        }
        EditTextChangeListener editTextChangeListener = new EditTextChangeListener();
        editTextChangeListener.getListener(new EditTextChangeListener.EditorLister() {
            @Override
            public void onListener(String text) {
                // Keeps titleLive in step with the trimmed text; the next button re-reads the
                // field anyway before using it.
                titleLive = editTextLivePreparedTitle.getText().toString().trim();
            }
        });
        editTextLivePreparedTitle.addTextChangedListener(editTextChangeListener);
    }

    /**
     * 调整自定义控件
     */
    private void adjustView() {
        // 裁剪输出的宽高
        rootW = 200;
        // 200 by 300 matches the 2:3 aspect ratio passed to the crop intent, so the crop returns
        // an undistorted 200x300 bitmap.
        rootH = 300;
        roundRectLayoutLivePreparedCover.setVisibility(View.GONE);
        // The cover frame stays hidden until a crop result arrives; its corner radius comes from
        // the x16 dimension converted with px2dp.
        roundRectLayoutLivePreparedCover.setCornerRadius((int) DensityUtil.px2dp(this, this.getResources().getDimension(R.dimen.x16)));

        //调整view
        int statusBarHeight=CustomStatusBar.getStatusBarHeight(this);
        // Pushes the top line down by the measured status bar height; for example, a 72 px status
        // bar gives a 72 px top margin.
        RelativeLayout.LayoutParams viewLine = (RelativeLayout.LayoutParams) viewLivePreparedLine.getLayoutParams();
        viewLine.topMargin = statusBarHeight;
        viewLivePreparedLine.setLayoutParams(viewLine);

        //更改位置
        linearLayoutLivePreparedPositionNull.setVisibility(View.VISIBLE);
        // The screen starts in the no-position state, and getPosition and the location error
        // branch toggle these two rows.
        linearLayoutLivePreparedPositionSel.setVisibility(View.GONE);



    }

    //初始化定位
    private void initLocation() {
//初始化定位
        if (mlocationClient != null) {
            // Destroys any earlier client so that repeated taps on the position row do not leave
            // several clients running.
            mlocationClient.onDestroy();
        }
        // The client is configured with a 500 ms interval, but onLocationChanged stops it on its
        // first callback, so only one fix is used.
        mlocationClient = new AMapLocationClient(this);
//初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位回调监听
        mlocationClient.setLocationListener(this);
//设置定位高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位间隔,单位毫秒
        mLocationOption.setInterval(500);
//设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
// 开始定位，首次结果返回后在onLocationChanged中停止
        mlocationClient.startLocation();
    }

    @Override
    public void onClick(View v) {
        // Handles the popup's camera and album buttons as well as the next button; on the paths
        // that reach the end, the image popup is dismissed.
        switch (v.getId()) {
            case R.id.textView_dialog_select_image_camera://拍照
                photo();
                break;
            case R.id.textView_dialog_select_image_album://相册
                pickImage();
                break;
            case R.id.textView_live_prepared_next://开始直播
                titleLive = editTextLivePreparedTitle.getText().toString().trim();
                // A false result from JudgeDataIsEmpty.getString stops here with a toast, so
                // nothing is launched without a title.
                if (!JudgeDataIsEmpty.getString(titleLive)) {
                    CustomToast.showLong("请输入标题");
                    return;
                }
                // The prefix is added only after validation, so a title of Hello is sent as "#
                // Hello"; because titleLive is re-read from the field on every tap, the prefix is
                // not doubled.
                titleLive = "# " + titleLive;
                if (!JudgeDataIsEmpty.getString(frontCoverLive)) {
                    CustomToast.showLong("请上传封面");
                    return;
                }
                // A null result from getDeniedPermissions means every live permission is already
                // granted.
                permissions = PermissionUtil.getDeniedPermissions(this, PermissionUtil.Preset.PERMISSION_LIVE);
                if (permissions == null) {
                    Intent intent = new Intent(this, LivePusCamerahActivity.class);
                    // The boolean extra tells the next screen whether a location bean follows, so
                    // the bean extra is added only when a position was found.
                    intent.putExtra("intent_msg_location",positionBean != null);
                    if (positionBean != null) {
                        intent.putExtra("intent_msg_location_bean", positionBean);
                    }
                    intent.putExtra("intent_msg_title", titleLive);
                    intent.putExtra("intent_msg_cover", frontCoverLive);
                    startActivity(intent);
                } else {
                    PermissionUtil.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
                }
                break;
        }
        popupWindow_image.dismiss();
    }

    /**
     * Shared by onClick and onViewClicked; holds the most recent set of denied permissions, or
     * null when all of them were granted.
     */
    private String[] permissions;

    /**
     * Target of the six debounced listeners set by the view binder; ids not listed here are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_live_prepared_sale_goods:
            case R.id.textView_live_prepared_sale_goods_num:
                startActivity(new Intent(this, LiveGoodsActivity.class));
                break;
            case R.id.imageView_live_prepared_close:
                finish();
                break;
            case R.id.imageView_live_prepared_cover:
            case R.id.linearLayout_live_prepared_cover:
                // The image popup opens only when camera permissions are already granted;
                // otherwise they are requested, and the cover must be tapped again after they are
                // granted.
                permissions = PermissionUtil.getDeniedPermissions(this, PermissionUtil.Preset.PERMISSION_CAMERA);
                if (permissions == null) {
                    popupWindow_image.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                } else {
                    PermissionUtil.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
                }
                break;
            case R.id.linearLayout_live_prepared_position_null:
                //请求权限
                permissions = PermissionUtil.getDeniedPermissions(this, PermissionUtil.Preset.PERMISSION_LOCATION);
                if (permissions == null) {
                    initLocation();
                } else {
                    PermissionUtil.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
                }

                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stopped before anything else, so only the first callback is used, even when it is null
        // or an error.
        mlocationClient.stopLocation();
        if (aMapLocation == null) {
            return;
        }
        if (aMapLocation.getErrorCode() == 0) {
//可在其中解析amapLocation获取相应内容。
            Logger.d(aMapLocation);
            // Coordinates go to the presenter as strings, longitude first, so 116.39 and 39.9
            // become "116.39" and "39.9"; the reply arrives through getPosition.
            livePreparedPresenter.getPosition("" + aMapLocation.getLongitude(), "" + aMapLocation.getLatitude());
        } else {
            // On error the empty position row is shown again, so the user can tap it to retry.
            linearLayoutLivePreparedPositionNull.setVisibility(View.VISIBLE);
            linearLayoutLivePreparedPositionSel.setVisibility(View.GONE);
            CustomToast.showLong("定位失败，请重试");
//定位失败,可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
            Logger.t("定位失败").d("location Error, ErrCode:"
                    + aMapLocation.getErrorCode() + ", errInfo:"
                    + aMapLocation.getErrorInfo());
        }
    }

    @Override
    public void getPosition(Live_PositionBean bean) {
        // The stored DataBean is what the next button forwards as intent_msg_location_bean.
        this.positionBean = bean.getData();
        //更换布局
        linearLayoutLivePreparedPositionNull.setVisibility(View.GONE);
        linearLayoutLivePreparedPositionSel.setVisibility(View.VISIBLE);
        textViewLivePreparedLocation.setText(bean.getData().getCity_name());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_GALLERY) {
                //获取图片绝对路径
                List<String> mSelectPath = data.getStringArrayListExtra("select_result");
                // Only the first selected path is used, which fits the selector being started in
                // single mode.
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    Uri uri;
                    // From Android N onward, a content URI from the app's FileProvider is used to
                    // pass the file to another app; older versions use a plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(this, "com.cn.quadelia.fileprovider", new File(mSelectPath.get(0)));
                    } else {
                        uri = Uri.fromFile(new File(mSelectPath.get(0)));
                    }
                    photoClip(uri);
                }
            } else if (requestCode == 3001) {
                // 指定存储路径，这样就可以保存原图了
                File file = new File(CustomConstant.APP_CAMERA_APK_PATH, fileName);
                // Rebuilds the same path that photo gave the camera through EXTRA_OUTPUT, using
                // the saved fileName.
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "com.cn.quadelia.fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                photoClip(uri);
            } else if (requestCode == REQUST_CLIP) {
                // return-data was set in photoClip, so the cropped image comes back as a Bitmap
                // under the data extra rather than as a file.
                Bundle bundle = data.getExtras();
                Bitmap bitmap = bundle.getParcelable("data");
                // The bitmap is Base64-encoded behind a PNG data URI prefix and kept as the cover
                // that the next button sends on.
                frontCoverLive = "data:image/png;base64," + CustomBase64.bitmapToBase64(bitmap);
                imageViewLivePreparedCover.setImageBitmap(bitmap);
                roundRectLayoutLivePreparedCover.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the goods count from the stored app_live_room_goods_num value whenever the
        // activity returns from being stopped, for example after LiveGoodsActivity.
        textViewLivePreparedSaleGoodsNum.setText("" + CustomSP.getInt("app_live_room_goods_num"));
    }

    @Override
    protected void onDestroy() {
        // Releases the location client, which may still be running if no callback ever arrived.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * 打开相册
     */
    private void pickImage() {
        // Album pick without the camera tile and limited to one image; the result returns under
        // REQUEST_GALLERY.
        MultiImageSelector.create(this)
                .showCamera(false)
                .single()
                .start(this, REQUEST_GALLERY);
    }


    /**
     * 拍照
     */
    public void photo() {
        //调用系统相机
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Storage must be mounted because the photo is written under APP_CAMERA_APK_PATH;
            // otherwise only a toast is shown.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //Android7.0的content URI
            fileName = System.currentTimeMillis() + ".jpg";
            // The name is the current time in milliseconds plus .jpg, and the directory is created
            // before the camera is asked to write there.
            FileUtils.createDir(CustomConstant.APP_CAMERA_APK_PATH);
            File fileSource = new File(CustomConstant.APP_CAMERA_APK_PATH, fileName);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, "com.cn.quadelia.fileprovider", fileSource);
            } else {
                uri = Uri.fromFile(fileSource);
            }
            // EXTRA_OUTPUT makes the camera save the full image to this file, which result 3001
            // then reads back by fileName.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, 3001);
        } else {
            CustomToast.showLong(this, "sd不存在");
        }
    }


    /**
     * 照片裁剪
     *
     * @param uri 地址参数
     */
    private void photoClip(Uri uri) {
        // 调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Read and write grants let the crop app open a content URI produced through FileProvider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 2);
        // The 2:3 ratio matches rootW and rootH, 200 by 300.
        intent.putExtra("aspectY", 3);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", rootW);
        intent.putExtra("outputY", rootH);
        // Asks the crop app to return the result inline as a Bitmap, which the REQUST_CLIP branch
        // reads from the data extra.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUST_CLIP);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //请求权限返回
        if (requestCode == REQUEST_PERMISSIONS) {
            Logger.d(permissions);
            // Set when any entry in grantResults is not PERMISSION_GRANTED; the two arrays are
            // walked in parallel by index.
            boolean hasPermissionDismiss = false;//有权限没有通过
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasPermissionDismiss = true;
                }
            }
            if (!hasPermissionDismiss) {//如果所有的权限都授予了
            } else {
                List<String> deniedPermissionList = new ArrayList<>();
                for (int i = 0; i < permissions.length; i++) {
                    // Only the permissions that were not granted go into the list.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissionList.add(permissions[i]);
                    }
                }
                // Only permissions denied with do-not-ask-again open the permissions popup; plain
                // denials and full grants end here, so the original action needs another tap.
                if (!(AndPermission.hasAlwaysDeniedPermission(this, deniedPermissionList))) {
                } else {
                    // Anchored on the cover layout to place it in this window, and shown centered.
                    popupWindow_permissions.showAtLocation(linearLayoutLivePreparedCover, Gravity.CENTER, 0, 0);
                }
            }
        }
    }


    @Override
    public void showLoading(int res) {
        show_Loading(res);

    }

    @Override
    public void hideLoading(boolean isSuccess, String msg) {
        int popRes;
        // Picks the success or failure icon to go with the closing message.
        if (isSuccess) {
            popRes = R.drawable.icon_toast_succeed;
        } else {
            popRes = R.drawable.icon_toast_defeat;
        }
        cancel_loading(msg,popRes);

    }

    @Override
    public void updateLoading(boolean isSuccess, String msg) {
        // Uses the same icon choice as hideLoading but passes it to update_loading instead of
        // cancel_loading.
        int popRes;
        if (isSuccess) {
            popRes = R.drawable.icon_toast_succeed;
        } else {
            popRes = R.drawable.icon_toast_defeat;
        }
        update_loading(msg,popRes);
    }

    @Override
    public void hideLoading() {
        cancel_loading();

    }

    @Override
    public void showError(String msg) {
        // Presenter errors are shown as a long toast with the message unchanged.
        CustomToast.showLong(msg);

    }
}
