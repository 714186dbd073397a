package com.cn.quadelia.presenter;

/**
 * QR code contract; saving takes the code, a file path and a file name.
 */
public interface UserQRCodePresenter {
    void getQrCode();

    void saveFileQRCode(String qrCode, String filePath, String fileName);
}
