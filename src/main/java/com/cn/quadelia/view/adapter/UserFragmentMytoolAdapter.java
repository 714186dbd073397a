/*
 * Reuses SuperMakerMenuAdapter's rows and click handling unchanged, adding only a context
 * constructor.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;

/**
 * 我的页面 我的工具 宫格（图标、名称、角标），与超级创客菜单同一列表项与点击方式
 */
public class UserFragmentMytoolAdapter extends SuperMakerMenuAdapter {

    public UserFragmentMytoolAdapter(Context context) {
        super(context);
    }
}
