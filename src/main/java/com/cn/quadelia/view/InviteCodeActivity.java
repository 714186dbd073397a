/*
 * Lets a user enter or scan a 13-character invite code, shows who it belongs to, then registers
 * and enters the main screen. Each edit of the code field reaches getEditFocusStyle's text
 * listener, which at length 13 asks InviteCodePresenter for the referee. The callback
 * getRefereeInfo shows the referee and enables the submit view. Submitting sends the registration
 * JSON from the intent together with the referee JSON. getRegister stores login state and token
 * and starts a sync, and initSyncData caches the result, opens MainActivity and finishes. The scan
 * path asks for camera permission, and its result feeds the code back into the same text field.
 */
package com.cn.quadelia.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_RefereeInfoBean;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.Login_IphoneBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.InviteCodePresenter;
import com.cn.quadelia.presenter.impl.InviteCodePresenterImpl;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.EditTextChangeListener;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.utils.permission.PermissionUtil;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.InviteCodeView;
import com.cn.quadelia.widget.glideTransform.GlideCircleTransform;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class InviteCodeActivity extends BaseActivity implements View.OnClickListener, InviteCodeView {
	private static final String TAG = "InviteCodeActivity";
	private Intent intent;
	public static final int REQUEST_CODE = 1001;
	public static final int REQUEST_PERMISSIONS = 1111;
	public static final String INTENT_MSG_CODE = "intent_msg_code";
	public static final String INTENT_MSG_BEAN = "intent_msg_bean";
	ImageView imageViewInviteCodeBack;
	EditText editTextInviteCodeNumber;
	View viewInviteCodeNumber;
	TextView textViewInviteCodeHint;
	RelativeLayout relativeLayoutInviteCodeUserinfo;
	ImageView imageViewInviteCodeQrcode;
	ImageView imageViewInviteCodeUserinfo;
	TextView textViewInviteCodeUsername;
	TextView textViewInviteCodeQuery;
	private InviteCodePresenter inviteCodePresenter;
	/**
	 * Trimmed text of the code field, set by the text listener or the scan result and read again
	 * in getRefereeInfo.
	 */
	private String inviteCodeNumber;
	private String myInfoJson;			//注册信息
	/**
	 * JSON of the looked-up referee; submission sends it together with myInfoJson, the
	 * registration JSON taken from the intent.
	 */
	private String inviteUserJson;		//邀请用户信息
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.module_activity_invite_code);
		//绑定ButterKnife
		ButterKnife.bind(this);
		// initBase must run first, because it reads the launching intent that initView uses.
		initBase();
		initView();
	}

	@Override
	protected void initBase() {
		//获取一个默认的状态栏
		getBase(this);
		getStatusBar(R.color.color_app_fff);
		showUpPop_permissions();
		intent = getIntent();
	}

	@Override
	protected void initView() {
		myInfoJson = intent.getStringExtra(INTENT_MSG_BEAN);
		textViewInviteCodeHint.setVisibility(View.VISIBLE);
		relativeLayoutInviteCodeUserinfo.setVisibility(View.GONE);
		getEditFocusStyle();
		// The presenter is created after getEditFocusStyle, but its listeners only use it once
		// text changes.
		inviteCodePresenter = new InviteCodePresenterImpl(this, this);
	}

	@Override
	public void getRefereeInfo(Home_RefereeInfoBean dataObject) {
		inviteUserJson = dataObject.getJsonMsg();
		// The length is checked again because the field may have changed while the lookup ran. A
		// result for a code that has since been shortened to 12 characters therefore keeps submit
		// disabled.
		if(inviteCodeNumber.length() == 13){
			textViewInviteCodeHint.setVisibility(View.GONE);
			relativeLayoutInviteCodeUserinfo.setVisibility(View.VISIBLE);
			//加载圆形图片
			Glide.with(this)
					.load(dataObject.getData().getAvatar_url())
					.apply(CustomConstant.options_user_head_icon.transform(new GlideCircleTransform(this)))
					.transition(CustomConstant.drawableTransitionOptions)
					.into(imageViewInviteCodeUserinfo);
			textViewInviteCodeUsername.setText(dataObject.getData().getNickname());
			textViewInviteCodeQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_sel);
			// Submit becomes clickable only here, with a valid referee; the else branch and the
			// text listener remove the listener again.
			textViewInviteCodeQuery.setOnClickListener(this);
		} else {
			textViewInviteCodeHint.setVisibility(View.VISIBLE);
			relativeLayoutInviteCodeUserinfo.setVisibility(View.GONE);
			textViewInviteCodeQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_null);
			textViewInviteCodeQuery.setOnClickListener(null);
		}
		//隐藏软键盘
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	public void getRegister(Login_IphoneBean bean) {
		CustomSP.putBoolean("user_login_state", true);
		CustomSP.putString("user_token", bean.getData().getToken());
		//同步数据
		inviteCodePresenter.initSyncData();
	}

	@Override
	public void initSyncData(Home_SyncDataBean bean) {
		//数据缓存
		cacheSyncData(bean);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// The clipboard is cleared once registration finishes, just before moving to MainActivity.
		SystemUtils.clearClipboard();
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.textView_invite_code_query:
				//提交注册
				inviteCodePresenter.getRegister(myInfoJson, inviteUserJson);
				break;
		}
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.imageView_invite_code_back:
				finish();
				break;
			case R.id.imageView_invite_code_qrcode:
				//动态申请相机权限
				String[] denied = PermissionUtil.getDeniedPermissions(this, PermissionUtil.Preset.PERMISSION_CAMERA);
				// A null result from getDeniedPermissions means no camera permission is missing,
				// so the scanner opens at once. Otherwise only the denied permissions are
				// requested.
				if (denied == null) {
					startActivityForResult(new Intent(this, ScanQRcodeActivity.class)
							.putExtra("intent_msg_jump_type", InviteCodeActivity.class.getSimpleName()), REQUEST_CODE);
				} else {
					PermissionUtil.requestPermissions(this, denied, REQUEST_PERMISSIONS);
				}
				break;
		}
	}
	
	//edit状态变化
	private void getEditFocusStyle(){
		//让EditText获取焦点,弹出键盘
		SystemUtils.showKeyboard(this, editTextInviteCodeNumber);
		editTextInviteCodeNumber.setFocusable(true);
		editTextInviteCodeNumber.setFocusableInTouchMode(true);
		//请求获得焦点
		editTextInviteCodeNumber.requestFocus();
		viewInviteCodeNumber.setBackgroundColor(getResources().getColor(R.color.color_app_E2E2E2));
		editTextInviteCodeNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The divider under the field is darker while it has focus and lighter when focus
				// leaves.
				viewInviteCodeNumber.setBackgroundColor(getResources().getColor(hasFocus? R.color.color_app_E2E2E2:R.color.color_app_f3f3f3));
			}
		});
		//EditText实现监听
		EditTextChangeListener textChangeListener = new EditTextChangeListener();
		textChangeListener.getListener(new EditTextChangeListener.EditorLister() {
			@Override
			public void onListener(String editText) {
				inviteCodeNumber = editTextInviteCodeNumber.getText().toString().trim();
				// Only exactly 13 characters after trimming trigger a lookup. For example,
				// "ABC1234567890 " trims to 13 and is sent, while 12 or 14 characters reset the
				// hint and disable submit.
				if(inviteCodeNumber.length() == 13){
					inviteCodePresenter.getRefereeInfo(inviteCodeNumber);
				} else {
					textViewInviteCodeHint.setVisibility(View.VISIBLE);
					relativeLayoutInviteCodeUserinfo.setVisibility(View.GONE);
					textViewInviteCodeQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_null);
					textViewInviteCodeQuery.setOnClickListener(null);
				}
			}
		});
		editTextInviteCodeNumber.addTextChangedListener(textChangeListener);
	}

	//返回邀请码
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			switch (requestCode){
				case REQUEST_CODE:
					//获取邀请码
					inviteCodeNumber = data.getStringExtra(INTENT_MSG_CODE).trim();
					//设置邀请码返回数
					editTextInviteCodeNumber.setText(inviteCodeNumber);
					break;
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_PERMISSIONS) {
			Logger.d(permissions);
			boolean isRefused = false;
			//授权成功=0  失败=-1
			for (int i = 0; i < permissions.length; i++) {
				// Any single non-granted result marks the request as refused; if all are granted
				// the method returns.
				if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
					isRefused = true;
				}
			}
			if(!isRefused) return;
			//被永久拒绝时弹出权限提示
			List<String> mData = new ArrayList<String>();
			for (int i = 0; i < permissions.length; i++) {
				if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
					mData.add(permissions[i]);
				}
			}
			// The permission popup shows only when some refused permission has been denied
			// permanently; an ordinary refusal shows nothing.
			if(AndPermission.hasAlwaysDeniedPermission(this, mData)){
				popupWindow_permissions.showAtLocation(imageViewInviteCodeQrcode, Gravity.CENTER, 0, 0);
			}
		}
	}

	//显示加载
	@Override
	public void showLoading(int msg) {
		show_Loading(msg);
	}

	//隐藏加载
	@Override
	public void hideLoading(boolean state, String msg) {
		// The flag picks the success or failure icon shown beside the message when the loading
		// dialog closes.
		cancel_loading(msg, state ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
	}

	//刷新加载
	@Override
	public void updateLoading(boolean state, String msg) {
		update_loading(msg, state ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
	}

	@Override
	public void hideLoading() {
		cancel_loading();
	}

	@Override
	public void showError(String msg) {
		//吐丝显示错误信息
		CustomToast.showLong(msg);
	}
}
