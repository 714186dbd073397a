// Stand-in for the Tencent LiteAV SDK (camera live push, live and on-demand playback), which cannot be had here.
package com.tencent.rtmp;

import android.graphics.Bitmap;

/**
 * 推流配置（只接收不使用）
 */
public class TXLivePushConfig {

    public void setLocalVideoMirrorType(int type) {
    }

    public void setPauseImg(Bitmap bitmap) {
    }

    public void setPauseFlag(int flag) {
    }
}
