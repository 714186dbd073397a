/*
 * Shows the user's real-name status as stored in shared preferences. When "user_realname_state" is
 * true, the filled panel shows the stored name and ID, passed through CustomRegex.nameNoHide and
 * idCardNoHide; otherwise the empty panel is shown. The confirm button, wired by the view binder,
 * opens HandleRealNameAuthenticationActivity. onRestart repeats the same refresh, so the panels
 * show what that screen saved once the user comes back.
 */
package com.cn.quadelia.view.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.common.BaseActivity;

/**
 * 实名认证
 */
public class RealNameAuthenticationActivity extends BaseActivity {

    private static final String TAG = "RealNameAuthenticationActivity";

    TextView textViewRealNameAuthenticationQuery;
    LinearLayout linearLayoutRealNameAuthenticationNull;
    ImageView imageViewRealNameAuthenticationUserHeaderimg;
    TextView textViewRealNameAuthenticationUserName;
    TextView textViewRealNameAuthenticationUserId;
    LinearLayout linearLayoutRealNameAuthenticationSel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_real_name_authentication);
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
        setHeaderTitle(R.string.string_app_title_real_name_authentication);
    }

    /**
     * 数据配置
     */
    @Override
    protected void initView() {
        //数据
        boolean state = CustomSP.getBoolean("user_realname_state");
        // The same flag decides both panels, so exactly one of them is visible.
        linearLayoutRealNameAuthenticationNull.setVisibility(state ? View.GONE : View.VISIBLE);
        linearLayoutRealNameAuthenticationSel.setVisibility(state ? View.VISIBLE : View.GONE);

        // The name and ID are read only when the flag is set; otherwise the filled panel's texts
        // are left as they are.
        if (state) {
            textViewRealNameAuthenticationUserName.setText(CustomRegex.nameNoHide(CustomSP.getString("user_realname_name")));
            textViewRealNameAuthenticationUserId.setText(CustomRegex.idCardNoHide(CustomSP.getString("user_realname_id")));
        }
    }

    /**
     * Bound to the confirm view's click. It checks no state, so it opens the handling screen
     * whether or not the user is already verified.
     */
    public void onViewClicked() {
        startActivity(new Intent(this, HandleRealNameAuthenticationActivity.class));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Repeats initView's refresh, because onCreate does not run again when the user returns to
        // this stopped activity; without it the panels would keep their old state.
        boolean state = CustomSP.getBoolean("user_realname_state");
        linearLayoutRealNameAuthenticationNull.setVisibility(state ? View.GONE : View.VISIBLE);
        linearLayoutRealNameAuthenticationSel.setVisibility(state ? View.VISIBLE : View.GONE);

        if (state) {
            textViewRealNameAuthenticationUserName.setText(CustomRegex.nameNoHide(CustomSP.getString("user_realname_name")));
            textViewRealNameAuthenticationUserId.setText(CustomRegex.idCardNoHide(CustomSP.getString("user_realname_id")));
        }
    }
}
