/*
 * Runs the real-name check: the user picks a photo of each side of an ID card, each photo goes to
 * OCR, and the form is submitted once both sides pass. Tapping a side records it in ocrSide and
 * opens the single-image picker; onActivityResult keeps the chosen file in ocrFile and asks the
 * presenter to recognise it for that side. getAppOcrImage then shows the picture and sets that
 * side's flag, and the submit button gets its listener only when both flags are set. A successful
 * getRealname caches the result in CustomSP and closes the screen.
 */
package com.cn.quadelia.view.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_OcrImageBean;
import com.cn.quadelia.bean.Home_RealnameBean;
import com.cn.quadelia.presenter.RealNameAuthenticationPresenter;
import com.cn.quadelia.presenter.impl.RealNameAuthenticationPresenterImpl;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.HandleRealNameAuthenticationView;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 处理实名认证 上传身份证正反面识别，两面都识别后提交认证
 */
public class HandleRealNameAuthenticationActivity extends BaseActivity implements HandleRealNameAuthenticationView, View.OnClickListener {

    //识别面 face 人像面 back 国徽面
    private static final String SIDE_FACE = "face";
    private static final String SIDE_BACK = "back";
    /**
     * Request code that onActivityResult matches to pick out picker results from any other result.
     */
    private static final int REQUEST_GALLERY = 101;

    ImageView imageViewHandleRealNameFront;
    ImageView imageViewHandleRealNameBack;
    TextView textViewHandleRealNameQuery;

    private RealNameAuthenticationPresenter realNameAuthenticationPresenter;
    /**
     * 正在选择/识别的面 及其图片
     */
    private String ocrSide;
    /**
     * ocrSide and ocrFile are read again when the OCR reply arrives, so they still have to
     * describe the picture that was sent.
     */
    private File ocrFile;
    /**
     * Set when a side's OCR succeeds and never reset, so picking a side again after a success
     * keeps its flag true.
     */
    private boolean boolFace, boolBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_handle_real_name_authentication);
        imageViewHandleRealNameFront = findViewById(R.id.imageView_handle_real_name_front);
        imageViewHandleRealNameBack = findViewById(R.id.imageView_handle_real_name_back);
        textViewHandleRealNameQuery = findViewById(R.id.textView_handle_real_name_query);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(R.string.string_app_title_real_name_authentication);
    }

    @Override
    protected void initView() {
        realNameAuthenticationPresenter = new RealNameAuthenticationPresenterImpl(this, this);
        imageViewHandleRealNameFront.setOnClickListener(this);
        // The submit button gets no listener here; getAppOcrImage attaches it once both sides
        // pass, so taps before that do nothing.
        imageViewHandleRealNameBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_handle_real_name_front:
                pickImage(SIDE_FACE);
                break;
            case R.id.imageView_handle_real_name_back:
                pickImage(SIDE_BACK);
                break;
            case R.id.textView_handle_real_name_query:
                realNameAuthenticationPresenter.getRealname();
                break;
        }
    }

    private void pickImage(String side) {
        // Stored before the picker opens because the picker result does not say which side was
        // chosen.
        ocrSide = side;
        // showCamera(false) hides the camera entry and single() allows one image, so the result
        // holds at most one path.
        MultiImageSelector.create(this)
                .showCamera(false)
                .single()
                .start(this, REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a code other than RESULT_OK and is ignored, leaving ocrFile
        // as it was.
        if (resultCode == RESULT_OK && requestCode == REQUEST_GALLERY) {
            List<String> mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            // Only the first path is used; a null or empty list sends nothing.
            if (mSelectPath != null && mSelectPath.size() > 0) {
                ocrFile = new File(mSelectPath.get(0));
                realNameAuthenticationPresenter.getAppOcrImage(ocrFile, ocrSide);
            }
        }
    }

    /**
     * 识别成功 显示该面图片，两面都成功后可提交
     */
    @Override
    public void getAppOcrImage(Home_OcrImageBean ocrImageBean) {
        // Any side other than face is treated as the back.
        if (SIDE_FACE.equals(ocrSide)) {
            boolFace = true;
            Glide.with(this).load(ocrFile).into(imageViewHandleRealNameFront);
        } else {
            boolBack = true;
            Glide.with(this).load(ocrFile).into(imageViewHandleRealNameBack);
        }
        if (boolFace && boolBack) {
            // Switches the button to its selected background and attaches the listener; this
            // repeats on every later success with the same effect.
            textViewHandleRealNameQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_sel);
            textViewHandleRealNameQuery.setOnClickListener(this);
        }
    }

    /**
     * 认证成功 缓存实名信息
     */
    @Override
    public void getRealname(Home_RealnameBean realnameBean) {
        // Stores the state flag plus the returned name and ID number so they can be read from
        // CustomSP later without a request.
        CustomSP.putBoolean("user_realname_state", true);
        CustomSP.putString("user_realname_name", realnameBean.getData().getRealname());
        CustomSP.putString("user_realname_id", realnameBean.getData().getId_card());
        finish();
    }

    @Override
    public void showLoading(int types) {
        show_Loading(types);
    }

    @Override
    public void hideLoading(boolean b, String msg) {
        cancel_loading(msg, b ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean b, String msg) {
        update_loading(msg, b ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String msg) {
        // A failed OCR or submit leaves the flags and images as they were, so the user can pick
        // again.
        CustomToast.showLong(msg);
    }
}
