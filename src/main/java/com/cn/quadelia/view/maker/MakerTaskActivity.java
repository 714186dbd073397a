/*
 * Inflates the maker task layout in onCreate and does nothing else; the initBase and initView
 * hooks required by BaseActivity are empty and are not called here.
 */
package com.cn.quadelia.view.maker;

import android.os.Bundle;

import com.cn.quadelia.R;
import com.cn.quadelia.view.common.BaseActivity;

public class MakerTaskActivity extends BaseActivity {

    private static final String TAG = "MakerTaskActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_maker_task);
    }

    @Override
    protected void initBase() {

    }

    @Override
    protected void initView() {

    }
}
