/*
 * Shows the shop-opened page with the shop link, or, when the caller asks, skips the page and goes
 * straight into a WeChat mini program. initView reads all three string extras first, so both paths
 * use the same programId and pageUrl. The boolean extra then decides between finishing at once and
 * binding the link text (a tap copies it) and the confirm button (a tap opens the mini program).
 * Both paths open the mini program through getJumpWX, which stops with a toast when WeChat is not
 * installed.
 */
package com.cn.quadelia.view.maker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.utils.share.CustomWXShare;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.common.BaseActivity;

/**
 * 店铺小程序跳转：开店成功页，或直接打开微信小程序微城
 */
public class ShopJumpWXActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shown on the page and copied to the clipboard on tap; getStringExtra gives null when the
     * caller did not pass it.
     */
    private String mallUrl;     //店铺链接
    private String pageUrl;     //小程序页面路径
    private String programId;   //小程序原始id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_shop_jump_wx);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(R.string.string_app_title_shop_open);
    }

    @Override
    protected void initView() {
        mallUrl = getIntent().getStringExtra("intent_msg_mallUrl");
        pageUrl = getIntent().getStringExtra("intent_msg_pageUrl");
        programId = getIntent().getStringExtra("intent_msg_programId");
        //true 直接打开小程序
        if (getIntent().getBooleanExtra("intent_msg_stateBool", false)) {
            // Only the launch is requested here; finish and return follow at once, so this page is
            // never shown and its views are never bound, even when WeChat is missing and only the
            // toast appears.
            getJumpWX();
            finish();
            return;
        }
        TextView textViewUrl = (TextView) findViewById(R.id.textView_shop_jump_wx_url);
        textViewUrl.setText(mallUrl);
        textViewUrl.setOnClickListener(this);
        findViewById(R.id.textView_shop_jump_wx_query).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView_shop_jump_wx_url:
                SystemUtils.copyClipboard(this, mallUrl);
                CustomToast.showLong("店铺链接已复制");
                break;
            case R.id.textView_shop_jump_wx_query:
                getJumpWX();
                break;
        }
    }

    /* 打开微信小程序 */
    private void getJumpWX() {
        // Checks for the WeChat package name, so the launch is only attempted on devices that have
        // it installed.
        if (!SystemUtils.appIsInstalled(this, "com.tencent.mm")) {
            CustomToast.showLong("您还没有安装微信");
            return;
        }
        CustomWXShare.launchMiniProgram(this, LoginActivity.WX_APP_ID, programId, pageUrl);
    }
}
