/*
 * Callbacks that receive a QR code bean and an integer code for the save state.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_GetQrCodeBean;

public interface UserQRCodeView extends BaseView {
    void getQRCode(Home_GetQrCodeBean getQrCodeBean);
    void saveFileQRCode(int qRCodeState);
}
