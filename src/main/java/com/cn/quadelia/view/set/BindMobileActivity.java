/*
 * Implements the bind-phone flow: the user enters an 11-digit number, requests an SMS code, enters
 * the 4-digit code and confirms. BindMobilePresenterImpl sends the requests and calls back
 * getAliyunSms and getBindMobile. Every text change in either EditText refreshes userIphone and
 * userCode, and getJudgeBtnState then restyles the code button and enables or disables the confirm
 * button from those values. timeCountDown serves as both the countdown value and the idle flag: 60
 * means no countdown is running, and each CustomTimer tick decrements it until it returns to 60.
 */
package com.cn.quadelia.view.set;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.presenter.BindMobilePresenter;
import com.cn.quadelia.presenter.impl.BindMobilePresenterImpl;
import com.cn.quadelia.utils.ActivityUtils;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomTimer;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.EditTextChangeListener;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.BindMobileView;

/**
 * 绑定手机
 */
public class BindMobileActivity extends BaseActivity implements BindMobileView, View.OnClickListener {

    private static final String TAG = "AboutUsActivity";

    TextView textViewBindIphonePrefix;
    EditText editTextBindIphoneNumber;
    View viewBindIphoneNumber;
    EditText editTextBindIphoneCode;
    TextView textViewBindIphoneCode;
    View viewBindIphoneCode;
    TextView textViewBindIphoneQuery;

    //手机号码、验证码
    private String userIphone, userCode;

    /**
     * Becomes true on the first code request; after that, the existing timer is resumed rather
     * than started again.
     */
    private boolean activityState;
    /**
     * Seconds left before another code can be requested. Both onViewClicked and getJudgeBtnState
     * treat 60 as the ready state.
     */
    private int timeCountDown;
    private CustomTimer timerCode;
    private BindMobilePresenter bindMobilePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_bind_mobile);
        ButterKnife.bind(this);

        initBase();
        initView();
    }

    /**
     * 基础配置
     */
    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);

        setHeaderBack();
        setHeaderTitle(R.string.string_app_title_bind_mobile);

        showUpPop_Loading();
    }

    /**
     * 数据配置
     */
    @Override
    protected void initView() {
        //数据
        userIphone = "";
        userCode = "";

        // The timer is built before the listeners are added, so timerCode and timeCountDown
        // already hold values when the first text change or click reads them.
        getTimeCode();
        getEditFocusStyle();
        //逻辑实现类
        bindMobilePresenter = new BindMobilePresenterImpl(this, this);
    }

    /**
     * Called by the presenter after the SMS request. The code button shows the current countdown
     * in grey, and focus and the keyboard move to the code field so the user can type the code at
     * once.
     */
    @Override
    public void getAliyunSms(String msg) {
        CustomToast.showLong(msg);

        textViewBindIphoneCode.setText(timeCountDown + "秒后获取");
        textViewBindIphoneCode.setTextColor(getResources().getColor(R.color.color_app_CACACA));
        textViewBindIphoneCode.setBackgroundResource(R.drawable.shape_login_iphone_code_btn_bg_null);

        //默认设置验证码EditText获取焦点
        SystemUtils.showKeyboard(this, editTextBindIphoneCode);
        editTextBindIphoneCode.setFocusable(true);
        editTextBindIphoneCode.setFocusableInTouchMode(true);
        editTextBindIphoneCode.requestFocus();

        viewBindIphoneCode.setBackgroundColor(getResources().getColor(R.color.color_app_E2E2E2));
    }

    /**
     * Called when binding succeeds. It hides the keyboard, saves the bound state and number in
     * shared preferences, closes BindMobileStatusActivity and VerifyPhoneActivity by their simple
     * names, and then finishes this activity.
     */
    @Override
    public void getBindMobile(String msg) {
        CustomToast.showLong(msg);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        CustomSP.putBoolean("user_phone_state", true);
        CustomSP.putString("user_phone_num", userIphone);
        ActivityUtils.getInstance().finishActivity(new String[]{BindMobileStatusActivity.class.getSimpleName(),VerifyPhoneActivity.class.getSimpleName()});
        finish();
    }

    /**
     * Only getJudgeBtnState attaches this to the confirm button, and only while its length checks
     * pass, so a click here means the inputs hold an 11-character number and a 4-character code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_bind_iphone_query: // 完成
                bindMobilePresenter.getBindMobile(userIphone, userCode);
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_bind_iphone_code: // 倒计时
                // During a countdown timeCountDown is below 60, so taps are ignored; for example,
                // at 45 the method returns at once.
                if (timeCountDown != 60) {
                    return;
                }

                if (!CustomRegex.checkMobile(userIphone)) {
                    CustomToast.showLong("请输入正确手机号！");
                    return;
                }

                // The first request starts the timer and later requests resume it, because the
                // tick handler pauses the timer rather than stopping it when the countdown ends.
                if (activityState) {
                    timerCode.getResume();
                } else {
                    activityState = true;
                    timerCode.startTimer();
                }

                bindMobilePresenter.getAliyunSms(userIphone, "1");
                break;
        }
    }

    /**
     * 获取控件焦点样式
     */
    private void getEditFocusStyle() {
        //默认设置电话号码EditText获取焦点
        SystemUtils.showKeyboard(this, editTextBindIphoneNumber);
        editTextBindIphoneNumber.setFocusable(true);
        editTextBindIphoneNumber.setFocusableInTouchMode(true);
        editTextBindIphoneNumber.requestFocus();

        viewBindIphoneNumber.setBackgroundColor(getResources().getColor(R.color.color_app_E2E2E2));

        //编辑框获取焦点、失去焦点时，输入框 自定义 点击的文本框 大小 样式
        editTextBindIphoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the underline grows to dimen y3 and takes the darker color; on losing
                // focus it returns to y2 and the lighter color. The cast assumes the underline's
                // parent is a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBindIphoneNumber.getLayoutParams();
                layoutParams.height = (int) getResources().getDimension(hasFocus ? R.dimen.y3 : R.dimen.y2);
                viewBindIphoneNumber.setLayoutParams(layoutParams);
                viewBindIphoneNumber.setBackgroundColor(getResources().getColor(hasFocus ? R.color.color_app_E2E2E2 : R.color.color_app_f3f3f3));
            }
        });

        editTextBindIphoneCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBindIphoneCode.getLayoutParams();
                layoutParams.height = (int) getResources().getDimension(hasFocus ? R.dimen.y3 : R.dimen.y2);
                viewBindIphoneCode.setLayoutParams(layoutParams);
                viewBindIphoneCode.setBackgroundColor(getResources().getColor(hasFocus ? R.color.color_app_E2E2E2 : R.color.color_app_f3f3f3));
            }
        });

        //EditText 输入监听
        EditTextChangeListener listener = new EditTextChangeListener();
        listener.getListener(new EditTextChangeListener.EditorLister() {
            @Override
            public void onListener(String content) {
                userIphone = editTextBindIphoneNumber.getText().toString().trim();
                userCode = editTextBindIphoneCode.getText().toString().trim();
                //判断控件的状态
                getJudgeBtnState();
            }
        });

        editTextBindIphoneNumber.addTextChangedListener(listener);
        editTextBindIphoneCode.addTextChangedListener(listener);
    }

    /**
     * 判断控件的状态
     */
    private void getJudgeBtnState() {
        //判断 手机号码
        if (userIphone != null) {
            // The code button looks active only when the countdown is idle and the number passes
            // both the length check and CustomRegex. For example, "1381234567" has 10 characters,
            // so the button stays grey.
            if (userIphone.length() == 11 && timeCountDown == 60 && CustomRegex.checkMobile(userIphone)) {
                textViewBindIphoneCode.setTextColor(getResources().getColor(R.color.color_app_text));
                textViewBindIphoneCode.setBackgroundResource(R.drawable.shape_login_iphone_code_btn_bg_sel);
            } else {
                textViewBindIphoneCode.setTextColor(getResources().getColor(R.color.color_app_CACACA));
                textViewBindIphoneCode.setBackgroundResource(R.drawable.shape_login_iphone_code_btn_bg_null);
            }
        }

        //判断 验证码
        if (userCode != null && userIphone != null) {
            // The confirm button checks only lengths, not the regex. Setting its click listener to
            // this activity or to null is what enables or disables it, and either one replaces the
            // listener set earlier.
            if (userCode.length() == 4 && userIphone.length() == 11) {
                textViewBindIphoneQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_sel);
                textViewBindIphoneQuery.setOnClickListener(this);
            } else {
                textViewBindIphoneQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_null);
                textViewBindIphoneQuery.setOnClickListener(null);
            }
        }
    }

    /**
     * 电话号码验证码倒计时
     */
    private void getTimeCode() {
        timeCountDown = 60;

        // Each tick decrements the counter and shows the new value. When the counter reaches 0 it
        // resets to 60 and the timer pauses, so 60 ticks after a tap the button's text and active
        // style return and onViewClicked accepts taps again.
        timerCode = new CustomTimer(this, new Runnable() {
            @Override
            public void run() {
                timeCountDown--;
                textViewBindIphoneCode.setText(timeCountDown + "秒后获取");

                if (timeCountDown == 0) {
                    timeCountDown = 60;
                    timerCode.getPause();

                    textViewBindIphoneCode.setText(R.string.string_login_iphone_code_btn);
                    textViewBindIphoneCode.setTextColor(getResources().getColor(R.color.color_app_text));
                    textViewBindIphoneCode.setBackgroundResource(R.drawable.shape_login_iphone_code_btn_bg_sel);
                }
            }
        }, 0);
    }

    @Override
    public void showLoading(int msgId) {
        // The loading indicator is anchored to the phone EditText.
        showLoading(editTextBindIphoneNumber, msgId);
    }

    @Override
    public void hideLoading(boolean state, String msg) {
        cancelLoading(msg, state ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean state, String msg) {
        updateLoading(msg, state ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancelLoading();
    }

    @Override
    public void showError(String msg) {
        CustomToast.showLong(msg);
    }

    /**
     * Stops the countdown timer when the screen is destroyed, so ticks no longer update its views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止倒计时
        timerCode.stopTimer();
    }
}
