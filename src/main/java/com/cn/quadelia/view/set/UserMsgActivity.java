/*
 * Shows the profile stored in CustomSP: a circular avatar, the nickname, the invitation code and
 * the phone number. Nothing is requested from the network, so the page shows whatever was cached
 * last.
 */
package com.cn.quadelia.view.set;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.widget.glideTransform.GlideCircleTransform;

/**
 * 个人资料 显示缓存的头像、昵称、邀请码、手机号
 */
public class UserMsgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_user_msg);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle("个人资料");
    }

    /**
     * Each text is a fixed prefix plus the cached value. The phone line shows the number masked by
     * CustomRegex.phoneNoHide only when user_phone_state is true, and the not-bound string
     * resource otherwise.
     */
    @Override
    protected void initView() {
        // The avatar is cropped to a circle by adding GlideCircleTransform to the shared avatar
        // options from CustomConstant.
        Glide.with(this).load(CustomSP.getString("user_head_icon"))
                .apply(CustomConstant.options_user_head_icon.transform(new GlideCircleTransform(this)))
                .into((ImageView) findViewById(R.id.imageView_user_msg_head));
        ((TextView) findViewById(R.id.textView_user_msg_nickname)).setText("昵称：" + CustomSP.getString("user_nick_name"));
        ((TextView) findViewById(R.id.textView_user_msg_code)).setText("邀请码：" + CustomSP.getString("user_invitation_code"));
        ((TextView) findViewById(R.id.textView_user_msg_phone)).setText("手机号：" + (CustomSP.getBoolean("user_phone_state") ?
                CustomRegex.phoneNoHide(CustomSP.getString("user_phone_num")) : getResources().getString(R.string.string_app_set_no_bind)));
    }
}
