/*
 * Fragment base that calls lazyLoad once the view exists and the fragment is reported visible,
 * whichever of the two happens last. onViewCreated and setUserVisibleHint both go through
 * isCanLoadData, and the isLoad flag stops a second call for the same view.
 */
package com.cn.quadelia.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * @Desc 懒加载 Fragment: view 创建且首次可见时调用一次 lazyLoad()
 */
public abstract class LazyLoadFragment extends Fragment {
    private View contentView;
    private boolean isInit = false;//view 是否已创建
    private boolean isLoad = false;//是否已加载

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subclasses supply the layout id. attachToRoot is false because the fragment manager adds
        // the returned view itself.
        contentView = inflater.inflate(setContentView(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isInit = true;
        isCanLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility hint that arrives before onViewCreated does nothing here, and the later
        // onViewCreated call picks it up.
        isCanLoadData();
    }

    private void isCanLoadData() {
        if (isInit && !isLoad && getUserVisibleHint()) {
            isLoad = true;
            lazyLoad();
        }
    }

    /**
     * view 销毁后重新创建时再次加载
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags makes a recreated view load again when it next becomes visible.
        isInit = false;
        isLoad = false;
    }

    /**
     * @return 布局 id
     */
    protected abstract int setContentView();

    /**
     * 首次可见时加载
     */
    protected abstract void lazyLoad();

    public View getContentView() {
        return contentView;
    }
}
