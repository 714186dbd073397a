/*
 * Shows the user's QR code page: avatar, nickname and invitation code are read from CustomSP, and
 * the QR image URL comes from a presenter. onCreate binds the views, then initBase sets up the
 * header, then initView starts the presenter's getQrCode request. The presenter answers through
 * getQRCode, which stores the URL in qrCodeUrl for the later save tap; download progress comes
 * back through saveFileQRCode(int). The file path, APP_QRCODE_PATH plus the invitation code plus
 * "_qrcode.jpg", is rebuilt in initView, onClick and saveFileQRCode, and all of them must agree on
 * it.
 */
package com.cn.quadelia.view.set;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_GetQrCodeBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.UserQRCodePresenter;
import com.cn.quadelia.presenter.impl.UserQRCodePresenterImpl;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomStatusBar;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.FileUtils;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.UserQRCodeView;
import com.cn.quadelia.widget.glideTransform.GlideCircleTransform;

import java.io.File;

public class UserQrcodeActivity extends BaseActivity implements UserQRCodeView,View.OnClickListener{

    private final static String TAG = "UserQrcodeActivity";

    // Bound by UserQrcodeActivity$$ViewBinder
    ImageView imageViewUserQrcode;
    TextView textViewUserQrcodeNickname;
    TextView textViewUserQrcodeId;
    TextView textViewUserQrcodeIdCopy;
    ImageView imageViewUserQrcodeQrcode;
    TextView textViewUserQrcodeSave;
    ImageView imageViewUserQrcodeError;
    TextView textViewUserQrcodeError;
    LinearLayout linearLayoutUserQrcodeHeader;
    private UserQRCodePresenter userQRCodePresenter;
    /**
     * Set only by getQRCode; onClick hands whatever it holds at tap time to the presenter's
     * download.
     */
    private String qrCodeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_activity_user_qrcode);
        // Binding has to happen before initBase and initView, because adjustView and the rest of
        // initView read the bound fields.
        ButterKnife.bind(this);

        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(1000);
        setHeaderBg(R.color.color_app_00_000);
        setHeaderBack(R.drawable.setting_icon_back);
        setHeaderTitle(R.string.string_app_title_user_qrcode,getResources().getColor(R.color.color_app_fff));
    }

    @Override
    protected void initView() {
        adjustView();

        userQRCodePresenter = new UserQRCodePresenterImpl(this,this);
        // The QR image and the visibility of the save and error views are filled in later, when
        // the presenter calls back getQRCode through UserQRCodeView.
        userQRCodePresenter.getQrCode();

        Glide.with(this)
                .load(CustomSP.getString("user_head_icon"))
                .apply(CustomConstant.options_user_head_icon.transform(new GlideCircleTransform(this)))
                .into(imageViewUserQrcode);

        // Shows the stored nickname when JudgeDataIsEmpty.getString returns true for it; otherwise
        // shows a fixed fallback nickname.
        textViewUserQrcodeNickname.setText(JudgeDataIsEmpty.getString(CustomSP.getString("user_nick_name"))?
        CustomSP.getString("user_nick_name"): "喜赠新手");

        textViewUserQrcodeId.setText(CustomSP.getString("user_invitation_code"));

        // If a file for this invitation code already exists, the save view shows the saved text
        // and ignores clicks; otherwise this activity handles its clicks in onClick.
        if(FileUtils.fileIsExists(CustomConstant.APP_QRCODE_PATH + CustomSP.getString("user_invitation_code") + "_qrcode.jpg")){
            textViewUserQrcodeSave.setText("已保存成功");
            textViewUserQrcodeSave.setOnClickListener(null);
        }else{
            textViewUserQrcodeSave.setOnClickListener(this);
        }
    }

    /**
     * Click target of the copy view, wired by the view binder. It copies the stored invitation
     * code, not the text currently shown in the view.
     */
    public void onViewClicked() {
        SystemUtils.copyClipboard(this,CustomSP.getString("user_invitation_code"));
        CustomToast.showLong("邀请码已复制到剪切板");
    }

    /**
     * @Desc 调整布局
     */
    private void adjustView(){
        // Pushes the header below the status bar by setting its top margin to the status bar
        // height. The cast requires the header's parent to be a RelativeLayout; any other parent
        // throws ClassCastException.
        int statusBarHeight = CustomStatusBar.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParamsDrop = (RelativeLayout.LayoutParams)
                linearLayoutUserQrcodeHeader.getLayoutParams();
        layoutParamsDrop.topMargin = statusBarHeight;
        linearLayoutUserQrcodeHeader.setLayoutParams(layoutParamsDrop);
    }

    @Override
    public void onClick(View v) {
        // Only the save view is registered with this listener, so any other id falls through with
        // no action.
        switch (v.getId()){
            case R.id.textView_user_qrcode_save:
                userQRCodePresenter.saveFileQRCode(qrCodeUrl,CustomConstant.APP_QRCODE_PATH,
                        CustomSP.getString("user_invitation_code") + "_qrcode.jpg");
                break;
        }
    }

    @Override
    public void getQRCode(Home_GetQrCodeBean data) {
        qrCodeUrl = data.getData().getQrcode_path();

        Glide.with(this)
                .load(qrCodeUrl)
                .apply(CustomConstant.options_goods_big_preview)
                .transition(CustomConstant.drawableTransitionOptions)
                .into(imageViewUserQrcodeQrcode);

        textViewUserQrcodeError.setText(data.getData().getDisabled_text());
        // When isIs_show is false, the error text and icon are shown and the save view is hidden;
        // when it is true, the reverse. All three are set on every call, so a later response fully
        // replaces the earlier state.
        textViewUserQrcodeError.setVisibility(!data.getData().isIs_show()? View.VISIBLE: View.GONE);
        imageViewUserQrcodeError.setVisibility(!data.getData().isIs_show()? View.VISIBLE: View.GONE);
        textViewUserQrcodeSave.setVisibility(!data.getData().isIs_show()? View.GONE: View.VISIBLE);
    }

    @Override
    public void saveFileQRCode(int data) {
        // Any value other than 100 is treated as percent progress. For example, 42 shows the
        // downloading text followed by "42%".
        if(data == 100){
            // decodeFile reads the finished download, and insertImage adds it to the system image
            // store under the same file name.
            MediaStore.Images.Media.insertImage(this.getContentResolver(), BitmapFactory.decodeFile(CustomConstant.APP_QRCODE_PATH +
                    CustomSP.getString("user_invitation_code") + "_qrcode.jpg"), CustomSP.getString("user_invitation_code") + "_qrcode.jpg", null);
            File file = new File(CustomConstant.APP_QRCODE_PATH + CustomSP.getString("user_invitation_code") + "_qrcode.jpg");
            updatePhotoMedia(file,this);
            textViewUserQrcodeSave.setText("已保存成功");

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);    //发送广播通知更新相册
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);

        }else{
            textViewUserQrcodeSave.setText("正在下载：" + data + "%");
        }

        // This runs on progress reports as well as on completion, so after the first callback the
        // save view takes the other background and stops accepting clicks.
        textViewUserQrcodeSave.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_null);
        textViewUserQrcodeSave.setOnClickListener(null);
    }


    /**
     * Sends a media-scanner request for the file so that gallery apps index it.
     */
    private static void updatePhotoMedia(File file, Context context){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }
    /**
     * Queries the DATA column for the URI and returns the value from the first row. If the cursor
     * has no rows, getString throws, because moveToFirst's result is not checked.
     */
    private static String getRealPathFromURI(Uri contentUri,Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String fileStr = cursor.getString(column_index);
        cursor.close();
        return fileStr;
    }
    @Override
    public void showLoading(int loadType) {
        show_Loading(loadType);
    }

    @Override
    public void hideLoading(boolean visible, String msg) {
        // The visible flag selects the success or failure icon shown with the message as the
        // loading dialog closes.
        cancel_loading(msg,visible? R.drawable.icon_toast_succeed: R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean visible, String msg) {
        // Same icon choice as hideLoading, but the loading display is updated instead of closed.
        update_loading(msg,visible? R.drawable.icon_toast_succeed: R.drawable.icon_toast_defeat);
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
