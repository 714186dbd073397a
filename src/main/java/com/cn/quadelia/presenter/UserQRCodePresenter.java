package com.cn.quadelia.presenter;

/**
 * QR code contract; saving takes the code, a cache path and an order number.
 */
public interface UserQRCodePresenter {
    void getQrCode();

    void saveFileQRCode(String qrCode, String cacheFilePath, String orderSn);
}
