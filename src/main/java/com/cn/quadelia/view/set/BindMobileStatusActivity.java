/*
 * Shows the bound phone number from the CustomSP key user_phone_num, masked through
 * CustomRegex.phoneNoHide, with a change button that opens VerifyPhoneActivity. Nothing is
 * fetched; the number is whatever was cached.
 */
package com.cn.quadelia.view.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.common.BaseActivity;

/**
 * 已绑定手机号 更换时先验证当前手机号
 */
public class BindMobileStatusActivity extends BaseActivity {

    TextView textViewBindMobileStatusPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_bind_mobile_status);
        textViewBindMobileStatusPhone = findViewById(R.id.textView_bind_mobile_status_phone);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(R.string.string_app_title_bind_mobile);
    }

    @Override
    protected void initView() {
        textViewBindMobileStatusPhone.setText(CustomRegex.phoneNoHide(CustomSP.getString("user_phone_num")));
        findViewById(R.id.textView_bind_mobile_status_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity stays open under VerifyPhoneActivity; the number text is set once
                // in initView and is not set again on return.
                startActivity(new Intent(BindMobileStatusActivity.this, VerifyPhoneActivity.class));
            }
        });
    }
}
