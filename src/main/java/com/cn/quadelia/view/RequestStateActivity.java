/*
 * Result screen filled entirely from intent extras: intent_msg_content and intent_msg_left set two
 * labels, and intent_msg_btn sets the button text. A missing extra gives null, which TextView
 * shows as empty text.
 */
package com.cn.quadelia.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.view.common.BaseActivity;

/**
 * 请求结果界面（如开通会员成功）
 */
public class RequestStateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_request_state);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.textView_request_state_content)).setText(getIntent().getStringExtra("intent_msg_content"));
        ((TextView) findViewById(R.id.textView_request_state_left)).setText(getIntent().getStringExtra("intent_msg_left"));
        TextView textViewBtn = (TextView) findViewById(R.id.textView_request_state_btn);
        textViewBtn.setText(getIntent().getStringExtra("intent_msg_btn"));
        // The button only closes this screen and sets no result.
        textViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
