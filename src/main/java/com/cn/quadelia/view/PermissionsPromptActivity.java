/*
 * First-launch prompt. Tapping the query button checks the camera, storage and location
 * permissions and requests only those still denied. Whatever the user answers, getFinish records
 * in CustomSP that startup has happened, then replaces this screen with MainActivity.
 */
package com.cn.quadelia.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cn.quadelia.R;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.permission.PermissionUtil;
import com.cn.quadelia.view.common.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首次启动 权限申请提示
 */
public class PermissionsPromptActivity extends BaseActivity {
    public static final int REQUEST_PERMISSIONS = 1111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_permissions_prompt);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
    }

    @Override
    protected void initView() {
        findViewById(R.id.textView_permissions_prompt_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //相机、存储、定位
                List<String> list = new ArrayList<>(Arrays.asList(PermissionUtil.Preset.PERMISSION_CAMERA));
                // PERMISSION_CAMERA already includes both storage permissions, so storage needs no
                // separate preset here.
                list.addAll(Arrays.asList(PermissionUtil.Preset.PERMISSION_LOCATION));
                String[] denied = PermissionUtil.getDeniedPermissions(PermissionsPromptActivity.this, list.toArray(new String[list.size()]));
                // null means every permission is already granted, so no system dialog appears and
                // the screen moves on at once.
                if (denied == null) {
                    getFinish();
                } else {
                    PermissionUtil.requestPermissions(PermissionsPromptActivity.this, denied, REQUEST_PERMISSIONS);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //无论是否允许，都进入主页，之后用到时再申请
        if (requestCode == REQUEST_PERMISSIONS) {
            getFinish();
        }
    }

    /* 记录已启动过，进入主页 */
    private void getFinish() {
        // Set on both paths, whether the permissions were already granted or a request just
        // returned.
        CustomSP.putBoolean(CustomConstant.APP_STARTUP_TIMES, true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
