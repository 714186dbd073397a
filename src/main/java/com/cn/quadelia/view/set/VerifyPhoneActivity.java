/*
 * Screen that confirms the user's currently bound phone number with an SMS code before opening the
 * page that binds a new number. onCreate finds the views, then calls initBase and initView.
 * initView reads the stored number and shows it masked and read-only, creates the presenter and a
 * countdown timer, and watches the code box. Tapping the code button starts or resumes a 60-second
 * countdown and asks the presenter to send a code. Once exactly four characters are typed, the
 * submit button sends the number and code to the presenter, whose results return through the
 * VerifyPhoneView callbacks below.
 */
package com.cn.quadelia.view.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.presenter.VerifyPhonePresenter;
import com.cn.quadelia.presenter.impl.VerifyPhonePresenterImpl;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomTimer;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.EditTextChangeListener;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.VerifyPhoneView;

/**
 * 验证当前绑定的手机号 通过后绑定新手机号(BindMobileActivity)<br>
 * 与绑定手机号使用同一布局，手机号不可编辑
 */
public class VerifyPhoneActivity extends BaseActivity implements VerifyPhoneView, View.OnClickListener {

    EditText editTextBindIphoneNumber;
    EditText editTextBindIphoneCode;
    TextView textViewBindIphoneCode;
    TextView textViewBindIphoneQuery;

    /**
     * userIphone holds the unmasked stored number that is sent to the presenter. userCode is
     * refreshed on every text change and read when submit is tapped.
     */
    private String userIphone, userCode;
    /**
     * 倒计时秒数 60 为未开始
     */
    private int timeCountDown;
    /**
     * Stays false until the timer has been started once. After that, the code button resumes the
     * paused timer instead of starting it again.
     */
    private boolean activityState;
    private CustomTimer timerCode;
    private VerifyPhonePresenter verifyPhonePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_bind_mobile);
        editTextBindIphoneNumber = findViewById(R.id.editText_bind_iphone_number);
        editTextBindIphoneCode = findViewById(R.id.editText_bind_iphone_code);
        textViewBindIphoneCode = findViewById(R.id.textView_bind_iphone_code);
        textViewBindIphoneQuery = findViewById(R.id.textView_bind_iphone_query);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle("验证手机号");
    }

    @Override
    protected void initView() {
        // The field displays only the masked form, while the raw number is kept for the requests.
        userIphone = CustomSP.getString("user_phone_num");
        userCode = "";
        editTextBindIphoneNumber.setText(CustomRegex.phoneNoHide(userIphone));
        editTextBindIphoneNumber.setEnabled(false);
        textViewBindIphoneCode.setOnClickListener(this);
        // Submit starts grey with no click listener, and the text watcher below is what enables
        // it.
        textViewBindIphoneQuery.setBackgroundResource(R.drawable.shape_login_iphone_query_bg_null);
        verifyPhonePresenter = new VerifyPhonePresenterImpl(this, this);

        timeCountDown = 60;
        // Each tick lowers the count and shows it on the button. When the count reaches 0 it is
        // reset to 60 and the timer pauses, so the button accepts taps again. For example, after
        // 60 ticks the label returns to the default string.
        timerCode = new CustomTimer(this, new Runnable() {
            @Override
            public void run() {
                timeCountDown--;
                textViewBindIphoneCode.setText(timeCountDown + "秒后获取");
                if (timeCountDown == 0) {
                    timeCountDown = 60;
                    timerCode.getPause();
                    textViewBindIphoneCode.setText(R.string.string_login_iphone_code_btn);
                }
            }
        }, 0);

        //验证码4位时 可提交
        EditTextChangeListener listener = new EditTextChangeListener();
        listener.getListener(new EditTextChangeListener.EditorLister() {
            @Override
            public void onListener(String content) {
                userCode = editTextBindIphoneCode.getText().toString().trim();
                boolean state = userCode.length() == 4;
                textViewBindIphoneQuery.setBackgroundResource(state ? R.drawable.shape_login_iphone_query_bg_sel : R.drawable.shape_login_iphone_query_bg_null);
                // Passing null removes the listener, so a code shorter or longer than four
                // characters cannot be submitted.
                textViewBindIphoneQuery.setOnClickListener(state ? VerifyPhoneActivity.this : null);
            }
        });
        editTextBindIphoneCode.addTextChangedListener(listener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_bind_iphone_code:
                // Any value other than 60 means a countdown is running. Repeat taps are therefore
                // ignored and no second code is requested.
                if (timeCountDown != 60) {
                    return;
                }
                if (activityState) {
                    timerCode.getResume();
                } else {
                    activityState = true;
                    timerCode.startTimer();
                }
                verifyPhonePresenter.getAliyunSms(userIphone, "1");
                break;
            case R.id.textView_bind_iphone_query:
                verifyPhonePresenter.getVerifySms(userIphone, userCode);
                break;
        }
    }

    @Override
    public void getAliyunSms(String obj) {
        CustomToast.showLong(obj);
        editTextBindIphoneCode.requestFocus();
    }

    /**
     * 验证通过 绑定新手机号，绑定成功后由 BindMobileActivity 关闭本页面
     */
    @Override
    public void getVerifySms(String obj) {
        startActivity(new Intent(this, BindMobileActivity.class));
    }

    @Override
    public void showLoading(int types) {
        show_Loading(types);
    }

    @Override
    public void hideLoading(boolean b, String msg) {
        // b chooses the success or failure icon shown as the loading dialog closes.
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
        CustomToast.showLong(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer update views once the screen is destroyed.
        timerCode.stopTimer();
    }
}
