/*
 * Declares a BaseView that receives an OCR image bean and a real-name bean, through separate
 * methods.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_OcrImageBean;
import com.cn.quadelia.bean.Home_RealnameBean;

/**
 * 处理实名认证
 */
public interface HandleRealNameAuthenticationView extends BaseView {

    void getAppOcrImage(Home_OcrImageBean ocrImageBean);

    void getRealname(Home_RealnameBean realnameBean);

}
