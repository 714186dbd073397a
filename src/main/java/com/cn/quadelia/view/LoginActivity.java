/*
 * Login screen with two paths. For WeChat login, it sends an auth request; WXEntryActivity stores
 * the result in CustomSP, and onResume passes the stored code to LoginPresenter. Results come back
 * through the LoginView callbacks: getNewUser sends the user to InviteCodeActivity, and getLogin
 * stores the token and requests sync data. initSyncData then either returns to the caller or
 * restarts at MainActivity, depending on classJump. Phone login runs in LoginIphoneActivity and
 * comes back through onActivityResult.
 */
package com.cn.quadelia.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Event_MainLoop;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.Home_newLoginBean;
import com.cn.quadelia.bean.Login_IphoneBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.http.CustomHTTP;
import com.cn.quadelia.presenter.LoginPresenter;
import com.cn.quadelia.presenter.impl.LoginPresenterImpl;
import com.cn.quadelia.utils.ActivityUtils;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.LoginView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面：微信授权登录，手机号登录入口，新用户填写邀请码
 */
public class LoginActivity extends BaseActivity implements LoginView {

	/**
	 * Boolean extra: when true, the caller expects a result, and this screen finishes back to it
	 * instead of opening MainActivity. It is also forwarded to the phone login screen.
	 */
	public static final String INTENT_MSG_CLASS_NAME = "intent_msg_class_name";
	public static final int REQUEST_CODE_IPHONE = 1001;
	/** 微信开放平台应用id */
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";

	ImageView imageViewLoginBack;
	TextView textViewLoginWechat;
	TextView textViewLoginIphone;

	private LoginPresenter loginPresenter;
	private IWXAPI wxapi;
	private Intent intent;
	private boolean classJump; //true 登录后返回调用页面

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.module_activity_login);
		ButterKnife.bind(this);
		initBase();
		initView();
	}

	@Override
	protected void initBase() {
		getBase(this);
		getStatusBar(R.color.color_app_fff);
		intent = getIntent();
	}

	@Override
	protected void initView() {
		classJump = intent.getBooleanExtra(INTENT_MSG_CLASS_NAME, false);
		loginPresenter = new LoginPresenterImpl(this, this);
		// Registration happens in initView, before any click can reach sendReq.
		wxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
		wxapi.registerApp(WX_APP_ID);
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.imageView_login_back:
				finish();
				break;
			case R.id.textView_login_wechat:
				//微信授权，结果由WXEntryActivity存入SP，回到本页onResume读取
				if (!wxapi.isWXAppInstalled()) {
					CustomToast.showLong(this, "您未安装微信客户端");
					return;
				}
				// The flag is cleared before the request, so a true left from an earlier attempt
				// cannot start a login on the next onResume.
				CustomSP.putBoolean(CustomConstant.APP_WECHAT_LOGIN_BOOL, false);
				SendAuth.Req req = new SendAuth.Req();
				req.scope = CustomConstant.APP_WECHAT_scope;
				req.state = CustomConstant.APP_WECHAT_state;
				wxapi.sendReq(req);
				break;
			case R.id.textView_login_iphone:
				startActivityForResult(new Intent(this, LoginIphoneActivity.class)
						.putExtra(INTENT_MSG_CLASS_NAME, classJump), REQUEST_CODE_IPHONE);
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		//微信授权成功返回
		if (CustomSP.getBoolean(CustomConstant.APP_WECHAT_LOGIN_BOOL)) {
			// The flag is reset before the request, so each stored code is used once even if
			// onResume runs again while the login is pending.
			CustomSP.putBoolean(CustomConstant.APP_WECHAT_LOGIN_BOOL, false);
			loginPresenter.getLogin(CustomSP.getString(CustomConstant.APP_WECHAT_LOGIN_CODE));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//手机号登录成功，一并返回调用页面
		if (requestCode == REQUEST_CODE_IPHONE && resultCode == Activity.RESULT_OK) {
			// On a successful phone login, this screen forwards RESULT_OK to its own caller and
			// closes without running initSyncData.
			setResult(Activity.RESULT_OK, new Intent());
			finish();
		}
	}

	/**
	 * The new-user data is serialized to JSON with Gson and passed as a string extra; finishing
	 * here means back does not return to this screen.
	 */
	@Override
	public void getNewUser(Home_newLoginBean newLoginBean) {
		//新用户，注册信息交给邀请码页面
		startActivity(new Intent(this, InviteCodeActivity.class)
				.putExtra(InviteCodeActivity.INTENT_MSG_BEAN, new Gson().toJson(newLoginBean)));
		finish();
	}

	@Override
	public void getLogin(Login_IphoneBean iphoneBean) {
		// Login state and token are written before the sync request starts. The flag passed to
		// initSyncData is true only when the response code equals REQUEST_JSON_CODE_201.
		CustomSP.putBoolean("user_login_state", true);
		CustomSP.putString("user_token", iphoneBean.getData().getToken());
		loginPresenter.initSyncData(iphoneBean.getCode() == CustomHTTP.REQUEST_JSON_CODE_201);
	}

	@Override
	public void initSyncData(Home_SyncDataBean syncDataBean) {
		cancel_loading();
		cacheSyncData(syncDataBean);
		Event_MainLoop event_mainLoop = new Event_MainLoop(false);
		event_mainLoop.setStopState(true);
		EventBus.getDefault().post(event_mainLoop);
		SystemUtils.clearClipboard();
		// With classJump, the caller gets RESULT_OK and an Event_LoginRefresh(true) is posted.
		// Otherwise, ActivityUtils clears its tracked activities and a new MainActivity starts.
		if (classJump) {
			setResult(Activity.RESULT_OK, new Intent());
			EventBus.getDefault().post(new Event_LoginRefresh(true));
		} else {
			ActivityUtils.getInstance().clearActivity();
			startActivity(new Intent(this, MainActivity.class));
		}
		finish();
	}

	@Override
	public void showLoading(int msg) {
		show_Loading(msg);
	}

	/**
	 * state chooses the success icon or the failure icon shown beside the message.
	 */
	@Override
	public void hideLoading(boolean state, String msg) {
		cancel_loading(msg, state ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
	}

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
		CustomToast.showLong(msg);
	}
}
