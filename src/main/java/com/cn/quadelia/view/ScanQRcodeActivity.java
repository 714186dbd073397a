/*
 * Scans a QR code from the camera preview and returns its text with RESULT_OK under
 * InviteCodeActivity.INTENT_MSG_CODE. initView attaches this activity to the SurfaceView's holder,
 * and surfaceCreated opens the camera and asks for one preview frame. onPreviewFrame tries to
 * decode that frame with ZXing and either finishes with the text or asks for another frame. The
 * camera is released when a code is found, when opening fails or when the surface is destroyed.
 */
package com.cn.quadelia.view;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.view.common.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 扫描二维码，结果以intent_msg_code返回调用页面
 */
public class ScanQRcodeActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private TextView textViewScanQrcodeHint;
    private Camera camera;
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_scan_qrcode);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle("扫一扫");
    }

    @Override
    protected void initView() {
        textViewScanQrcodeHint = (TextView) findViewById(R.id.textView_scan_qrcode_hint);
        // With no camera, the surface callback is never added, so none of the camera methods run
        // and only the hint is shown.
        if (Camera.getNumberOfCameras() == 0) {
            textViewScanQrcodeHint.setText("未检测到摄像头");
            return;
        }
        ((SurfaceView) findViewById(R.id.surfaceView_scan_qrcode)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            // Rotates only the on-screen preview; the frame bytes given to onPreviewFrame keep the
            // sensor orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // A one-shot callback delivers a single frame and then clears itself, so frames never
            // pile up faster than they are decoded.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            releaseCamera();
            textViewScanQrcodeHint.setText("摄像头打开失败");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /* 逐帧识别，未识别到时等下一帧 */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // The luminance source reads the leading Y plane of the preview bytes over the full
            // preview size, with no crop and no horizontal flip.
            String code = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            getResult(code);
        } catch (ReaderException e) {
            // reset clears the reader before the next attempt, and re-arming the one-shot callback
            // keeps the frame loop going.
            reader.reset();
            camera.setOneShotPreviewCallback(this);
        }
    }

    private void getResult(String code) {
        // The camera is released before finishing, so another screen can open it.
        releaseCamera();
        setResult(RESULT_OK, new Intent().putExtra(InviteCodeActivity.INTENT_MSG_CODE, code));
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // Clearing the callback first keeps a pending frame from arriving after stopPreview
            // and release.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
