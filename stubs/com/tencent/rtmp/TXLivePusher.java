// Stand-in for the Tencent LiteAV SDK (camera live push, live and on-demand playback), which cannot be had here.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 推流器：没有摄像头和推流能力，也没有设置licence，startPusher返回-5（licence校验失败）
 */
public class TXLivePusher {

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
    }

    public void setPushListener(ITXLivePushListener listener) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    /**
     * Always -5 here, whatever the URL; the real pusher returns 0 when pushing starts.
     */
    public int startPusher(String url) {
        return -5;
    }

    public void stopPusher() {
    }

    public boolean isPushing() {
        return false;
    }

    /**
     * 没有画面处理，返回false
     */
    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        return false;
    }

    public void turnOnFlashLight(boolean enable) {
    }

    public void switchCamera() {
    }

    public void setMirror(boolean enable) {
    }
}
