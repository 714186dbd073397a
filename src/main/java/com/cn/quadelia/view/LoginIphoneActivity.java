/*
 * Phone-number login screen. Text watchers copy the number and code fields into userIphone and
 * userCode and restyle the buttons. A 60-second countdown, where timeCountDown == 60 means idle,
 * gates requests for an SMS code. The presenter is asked for a code or a login, and calls back
 * getAliyunSms, getLogin, getWechat or initSyncData. onCreate must bind views before initBase,
 * which builds popups and reads the intent, and before initView, which depends on that intent. A
 * successful login caches the sync data, posts events, and then either returns a result to the
 * caller or restarts on MainActivity.
 */
package com.cn.quadelia.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_LoginRefresh;
import com.cn.quadelia.bean.Event_MainLoop;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.Login_IphoneBean;
import com.cn.quadelia.http.CustomHTTP;
import com.cn.quadelia.presenter.LoginIphonePresenter;
import com.cn.quadelia.presenter.impl.LoginIphonePresenterImpl;
import com.cn.quadelia.utils.ActivityUtils;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomTimer;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.EditTextChangeListener;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.LoginIphoneView;
import com.cn.quadelia.widget.PopWindow.CustomPopupWindow;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机登录界面
 */
public class LoginIphoneActivity extends BaseActivity implements View.OnClickListener,LoginIphoneView {

	/**
	 * Created at the end of initView with this activity as its view, so that the presenter's
	 * results arrive through the LoginIphoneView callbacks below.
	 */
	private LoginIphonePresenter loginIphonePresenter; //手机登录接口

	/**
	 * Extra key read in initView. When it is true, a successful login returns RESULT_OK to the
	 * opening screen instead of restarting the app on MainActivity.
	 */
	public static final String INTENT_MSG_CLASS_NAME = "intent_msg_class_name";

	@BindView(R.id.imageView_login_iphone_back)
	ImageView imageViewLoginIphoneBack;
	@BindView(R.id.textView_login_iphone_prefix)
	TextView textViewLoginIphonePrefix;
	@BindView(R.id.editText_login_iphone_number)
	EditText editTextLoginIphoneNumber;
	@BindView(R.id.view_login_iphone_number)
	View viewLoginIphoneNumber;
	@BindView(R.id.editText_login_iphone_code)
	EditText editTextLoginIphoneCode;
	@BindView(R.id.textView_login_iphone_code)
	TextView textViewLoginIphoneCode;
	@BindView(R.id.view_login_iphone_code)
	View viewLoginIphoneCode;
	@BindView(R.id.textView_login_iphone_problem)
	TextView textViewLoginIphoneProblem;
	@BindView(R.id.textView_login_iphone_query)
	TextView textViewLoginIphoneQuery;

	private static final String TAG = "LoginIphoneActivity";
	private String userIphone; //手机号
	private String userCode; //验证码
	private boolean classJump; //判断跳转类型
	private Intent intent;
	/**
	 * The timer is paused rather than stopped when the countdown ends. This flag therefore picks
	 * startTimer for the first request and getResume for every later one.
	 */
	private boolean activityState; //验证码计时器是否已启动过
	private CustomTimer timerCode; //验证码倒计时
	/**
	 * 60 means idle. While running, each tick lowers it from 59 down to 0, and on reaching 0 it is
	 * reset to 60.
	 */
	private int timeCountDown;
	private CustomPopupWindow popupWindow_new;
	private TextView textViewDialogNewHintContent; //弹框内容
	private TextView textViewDialogNewHintCanel; //知道了取消按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.module_activity_login_iphone);
		// Must precede initBase and initView, because both touch the bound fields.
		ButterKnife.bind(this);
		initBase();
		initView();
	}

	@Override
	protected void initBase() {
		super.getBase(this);
		super.getStatusBar(R.color.color_app_fff);
		super.showUpPop_Loading();
		// The hint popup is built up front so that getWechat can set the text on its content view
		// and show it at once.
		this.showUpPop_new();
		this.intent = getIntent();
	}

	@Override
	protected void initView() {
		// Reads the intent that initBase stored, so initView must run after initBase. A missing
		// extra means false.
		this.classJump = this.intent.getBooleanExtra(INTENT_MSG_CLASS_NAME,false);
		this.userIphone = "";
		this.userCode = "";
		// Sets timeCountDown to 60 before the text watchers are attached, because getJudgeBtnState
		// compares against it.
		this.getTimeCode();
		this.getEditFocusStyle();
		this.loginIphonePresenter = new LoginIphonePresenterImpl(this,this);
	}

	@Override
	public void onClick(View v){
		// Serves the popup's cancel button and the login button. setOnClickListener in
		// getJudgeBtnState replaces the bound debouncing listener, so after any text change, taps
		// on the login button arrive here rather than in onViewClicked.
		switch(v.getId()) {
			case R.id.textView_dialog_new_hint_canel:
				this.popupWindow_new.dismiss();
				break;
			case R.id.textView_login_iphone_query:
				// Uses the trimmed values cached by the text watcher, not a fresh read of the
				// fields.
				this.loginIphonePresenter.getLogin(this.userIphone,this.userCode);
				SystemUtils.hideKeyboard(this,this.editTextLoginIphoneCode);
				break;
		}
	}

	@Override
	public void getAliyunSms(String code_Msg) {
		CustomToast.showLong(code_Msg);
		// The timer was already started in onViewClicked, so this label shows the count as of this
		// callback until the next tick overwrites it. The focus then moves to the code field.
		this.textViewLoginIphoneCode.setText(this.timeCountDown + "秒后获取");
		this.textViewLoginIphoneCode.setTextColor(getResources().getColor(R.color.color_app_CACACA));
		this.textViewLoginIphoneCode.setBackgroundResource(R.drawable.shape_login_iphone_code_btn_bg_null);
		SystemUtils.showKeyboard(this,this.editTextLoginIphoneCode);
		this.editTextLoginIphoneCode.setFocusable(true);
		this.editTextLoginIphoneCode.setFocusableInTouchMode(true);
		this.editTextLoginIphoneCode.requestFocus();
		this.viewLoginIphoneCode.setBackgroundColor(getResources().getColor(R.color.color_app_E2E2E2));
	}

	@Override
	public void getLogin(Login_IphoneBean iphoneBean) {
		CustomSP.putBoolean("user_login_state",true);
		CustomSP.putString("user_token",iphoneBean.getData().getToken());
		// Passes true only when the response code equals REQUEST_JSON_CODE_201. The login flag and
		// token are saved before the sync request goes out.
		this.loginIphonePresenter.initSyncData(iphoneBean.getCode() == CustomHTTP.REQUEST_JSON_CODE_201);
	}

	@Override
	public void getWechat() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// textViewDialogNewHintContent is assigned in the showUpPop_new view callback when the
		// popup is created.
		this.textViewDialogNewHintContent.setText("您的手机号未注册\n请使用微信授权登录后\n进入乐享APP设置页绑定手机号\n才可用手机号登录");
		this.popupWindow_new.showAtLocation(this.editTextLoginIphoneCode,Gravity.CENTER,0,0);
	}

	@Override
	public void initSyncData(Home_SyncDataBean syncDataBean) {
		CustomToast.showLong(syncDataBean.getMsg());
		super.cacheSyncData(syncDataBean);
		// Posts a main-loop event with its stop state set before this screen closes.
		Event_MainLoop event_mainLoop = new Event_MainLoop(false);
		event_mainLoop.setStopState(true);
		EventBus.getDefault().post(event_mainLoop);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		SystemUtils.clearClipboard();
		// When true, the activity sets RESULT_OK and posts a login-refresh event for the waiting
		// screen. Otherwise it clears the tracked activities and opens MainActivity. Either way,
		// this activity then finishes.
		if(classJump){
			setResult(Activity.RESULT_OK,new Intent());
			EventBus.getDefault().post(new Event_LoginRefresh(true));
		} else {
			ActivityUtils.getInstance().clearActivity();
			startActivity(new Intent(this,MainActivity.class));
		}
		finish();
	}

	@OnClick({R.id.imageView_login_iphone_back,R.id.textView_login_iphone_code,
			R.id.textView_login_iphone_problem,R.id.textView_login_iphone_query})
	public void onViewClicked(View view) {
		Intent intent = null;
		// Before any text change, taps on the login button also land here through the bound
		// listener, but the switch has no case for that id, so they do nothing.
		switch(view.getId()) {
			case R.id.imageView_login_iphone_back:
				finish();
				break;
			case R.id.textView_login_iphone_code:
				// Acts only while idle. For example, a tap when timeCountDown is 45 does nothing
				// until the countdown returns to 60.
				if(this.timeCountDown == 60){
					if(!CustomRegex.checkMobile(this.userIphone)){
						CustomToast.showLong("请输入正确手机号！");
						return;
					}
					if(this.activityState){
						this.timerCode.getResume();
					} else {
						this.activityState = true;
						this.timerCode.startTimer();
					}
					// The timer starts before the request result arrives. If the request fails,
					// the countdown still runs to the end.
					this.loginIphonePresenter.getAliyunSms(this.userIphone,"1");
				}
				break;
			case R.id.textView_login_iphone_problem:
				intent = new Intent(this,WebViewActivity.class);
				intent.putExtra("webview_title",getResources().getString(R.string.string_login_iphone_problem));
				intent.putExtra("webview_url","https://api.service.example/loginQuestion");
				break;
		}
		// Only the problem link sets the intent. The back button finishes directly and the code
		// button starts nothing.
		if(intent != null){
			startActivity(intent);
		}
	}

	/* 第一次进入手机登录获取焦点 */
	private void getEditFocusStyle() {
		SystemUtils.showKeyboard(this,this.editTextLoginIphoneNumber);
		this.editTextLoginIphoneNumber.setFocusable(true);
		this.editTextLoginIphoneNumber.setFocusableInTouchMode(true);
		this.editTextLoginIphoneNumber.requestFocus();
		this.viewLoginIphoneNumber.setBackgroundColor(getResources().getColor(R.color.color_app_DADADA));
		this.editTextLoginIphoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v,boolean hasFocus){
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewLoginIphoneNumber.getLayoutParams();
				// The underline grows to the y3 dimension while the field has focus and falls back
				// to y2 when it loses focus.
				layoutParams.height = (int) (hasFocus ? getResources().getDimension(R.dimen.y3) : getResources().getDimension(R.dimen.y2));
				viewLoginIphoneNumber.setLayoutParams(layoutParams);
				viewLoginIphoneNumber.setBackgroundColor(hasFocus ? getResources().getColor(R.color.color_app_E2E2E2) : getResources().getColor(R.color.color_app_f3f3f3));
			}
		});
		this.editTextLoginIphoneCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v,boolean hasFocus){
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewLoginIphoneCode.getLayoutParams();
				layoutParams.height = (int) (hasFocus ? getResources().getDimension(R.dimen.y3) : getResources().getDimension(R.dimen.y2));
				viewLoginIphoneCode.setLayoutParams(layoutParams);
				viewLoginIphoneCode.setBackgroundColor(hasFocus ? getResources().getColor(R.color.color_app_E2E2E2) : getResources().getColor(R.color.color_app_f3f3f3));
			}
		});
		// One listener is shared by both fields, and each change re-reads both of them, so it does
		// not matter which field fired.
		EditTextChangeListener listener = new EditTextChangeListener();
		listener.getListener(new EditTextChangeListener.EditorLister() {
			@Override
			public void onListener(String editorDate){
				userIphone = LoginIphoneActivity.this.editTextLoginIphoneNumber.getText().toString().trim();
				userCode = LoginIphoneActivity.this.editTextLoginIphoneCode.getText().toString().trim();
				getJudgeBtnState();
			}
		});
		this.editTextLoginIphoneNumber.addTextChangedListener(listener);
		this.editTextLoginIphoneCode.addTextChangedListener(listener);
	}

	/**
	 * Updates the code button style and enables the login button based on the current input.
	 */
	private void getJudgeBtnState() {
		if(this.userIphone != null){
			// Example: an 11-digit number that passes checkMobile while the countdown is at 60
			// gets the selected style. The same number at 30 stays grey.
			if(this.userIphone.length() == 11 && this.timeCountDown == 60 && CustomRegex.checkMobile(this.userIphone)){
				this.textViewLoginIphoneCode.setTextColor(getResources().getColor(R.color.color_app_text));
				this.textViewLoginIphoneCode.setBackgroundResource(R.drawable.shape_login_iphone_code_btn_bg_sel);
			} else {
				this.textViewLoginIphoneCode.setTextColor(getResources().getColor(R.color.color_app_CACACA));
				this.textViewLoginIphoneCode.setBackgroundResource(R.drawable.shape_login_iphone_code_btn_bg_null);
			}
		}
		if(this.userCode != null && this.userIphone != null){
			// Enables login on length alone: a 4-character code and an 11-character number. The
			// number is not checked with checkMobile here. The else branch removes the click
			// listener again when either length stops matching.
			if(this.userCode.length() == 4 && this.userIphone.length() == 11){
				this.textViewLoginIphoneQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_sel);
				this.textViewLoginIphoneQuery.setOnClickListener(this);
			} else {
				this.textViewLoginIphoneQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_null);
				this.textViewLoginIphoneQuery.setOnClickListener(null);
			}
		}
	}

	/*-------------------------- 新开线程 --------------------------*/

	/* 获取手机验证码倒计时 */
	private void getTimeCode() {
		this.timeCountDown = 60;
		// The runnable runs once per timer tick.
		this.timerCode = new CustomTimer(this,new Runnable() {
			@Override
			public void run(){
				timeCountDown--;
				textViewLoginIphoneCode.setText(timeCountDown + "秒后获取");
				// After 60 ticks the count reaches 0. It is then reset to 60, the timer is paused,
				// and the button's label and selected style are restored.
				if(timeCountDown == 0){
					timeCountDown = 60;
					timerCode.getPause();
					textViewLoginIphoneCode.setText(R.string.string_login_iphone_code_btn);
					textViewLoginIphoneCode.setTextColor(getResources().getColor(R.color.color_app_text));
					textViewLoginIphoneCode.setBackgroundResource(R.drawable.shape_login_iphone_code_btn_bg_sel);
				}
			}
		},0);
	}

	/* 手机号未注册提示弹框 */
	public void showUpPop_new() {
		// Skips rebuilding while the popup is on screen, so its content view references stay
		// valid.
		if(this.popupWindow_new != null && this.popupWindow_new.isShowing()){
			return;
		}
		this.popupWindow_new = new CustomPopupWindow.Builder(this).setView(R.layout.module_dialog_new_hint)
				.setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
				.setAnimationStyle(R.style.PopupWindow_Loading).setBackgroundAlpha(0.35f)
				.setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
					@Override
					public void getChildView(View view,int layoutResId){
						textViewDialogNewHintContent = (TextView) view.findViewById(R.id.textView_dialog_new_hint_content);
						textViewDialogNewHintCanel = (TextView) view.findViewById(R.id.textView_dialog_new_hint_canel);
						// The cancel tap reaches onClick, which dismisses the popup.
						textViewDialogNewHintCanel.setOnClickListener(LoginIphoneActivity.this);
					}
				}).create();
	}

	/* 加载中等待提示框 */
	@Override
	public void showLoading(int msg) {
		// Anchors the loading popup to the code field.
		super.showLoading(this.editTextLoginIphoneCode,msg);
	}

	@Override
	public void hideLoading(boolean judge,String errorMsg) {
		// judge chooses between the success icon and the failure icon for the closing message.
		super.cancelLoading(errorMsg,judge ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
	}

	@Override
	public void updateLoading(boolean judge,String errorMsg) {
		super.updateLoading(errorMsg,judge ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
	}

	@Override
	public void hideLoading() {
		super.cancelLoading();
	}

	@Override
	public void showError(String errorMsg) {
		CustomToast.showLong(errorMsg);
	}

	/*-------------------------- 销毁线程 --------------------------*/

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown so that no tick touches the views after destruction. timerCode is
		// always set, because initView runs in onCreate.
		this.timerCode.stopTimer();
	}
}
