// Stand-in for the Tencent LiteAV SDK (camera live push, live and on-demand playback), which cannot be had here.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 直播播放器：不解码不绘制，startPlay后在主线程通知PLAY_EVT_PLAY_BEGIN
 */
public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    /**
     * The real player connects to the URL and decodes the stream before reporting
     * PLAY_EVT_PLAY_BEGIN. This stub ignores the URL and type and only posts that event to the
     * main looper.
     */
    public void startPlay(String url, int type) {
        playing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playing && listener != null) {
                    listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
                }
            }
        });
    }

    public void stopPlay(boolean clearLastFrame) {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
