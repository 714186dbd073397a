/*
 * Declares the loading, error and status-message methods that the other view interfaces here
 * extend.
 */
package com.cn.quadelia.view.common;

/**
 * 全局视图 显示和隐藏加载框，显示错误
 */
public interface BaseView {

    void showLoading(int id);

    void hideLoading();

    void showError(String s);

    void hideLoading(boolean colorType, String message);

    void updateLoading(boolean colorType, String message);


}
