/*
 * Real-name contract: OCR image upload as a File with a side, and submission.
 */
package com.cn.quadelia.presenter;

import java.io.File;

public interface RealNameAuthenticationPresenter {
    //提交实名图片验证
    void getAppOcrImage(File file, final String side);

    void getRealname();
}
