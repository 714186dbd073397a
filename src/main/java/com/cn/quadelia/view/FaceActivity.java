/*
 * A splash screen that goes full screen and sets the app status to normal. It finishes at once
 * when it is relaunched from the launcher into a task that already has activities. Otherwise,
 * after two seconds it opens PermissionsPromptActivity or MainActivity, depending on the
 * app_startup_times flag, and then finishes.
 */
package com.cn.quadelia.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.AppStatusManager;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.common.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 欢迎页
 */
public class FaceActivity extends BaseActivity {
    private static final String TAG = "FaceActivity";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.module_activity_face);

        ButterKnife.bind(this);

        /**
         * 设置app状态
         */
        AppStatusManager.getInstance().setAppStatus(CustomConstant.STATUS_NORMAL);
        
        //这个activity不是Task的跟Activity，退出当前的界面
        if(!isTaskRoot()){
            // Only a launcher start (CATEGORY_LAUNCHER with ACTION_MAIN) is dropped; the early
            // return skips initBase and initView, so no timer is scheduled.
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if(mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN) ){
                finish();
                return;
            }
        }

        initBase();
        initView();
    }
    
    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setAndroidNativeLightStatusBar(this, true, true);
    }
    
    @Override
    protected void initView() {
        // These two preference flags are reset each time the splash runs its normal path.
        CustomSP.putBoolean("app_video_play_no_network_hint", true);
        CustomSP.putBoolean("app_renew_apk_tips_bool", false);

        final Timer timer = new Timer();
        // A one-shot task: it cancels its own Timer and posts to the UI thread, because TimerTask
        // runs on the Timer's background thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getFinsh();
                    }
                });

            }
        }, 2000L);
    }

    public void getFinsh(){
        // A false flag sends the user to the permission prompt; a true flag goes straight to
        // MainActivity.
        if(!CustomSP.getBoolean("app_startup_times")){
            startActivity(new Intent(this, PermissionsPromptActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }


}
