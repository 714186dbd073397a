// Stand-in for the Tencent LiteAV SDK (camera live push, live and on-demand playback), which cannot be had here.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 点播播放器：不解码不绘制，startPlay后在主线程通知PLAY_EVT_PLAY_BEGIN；暂停时isPlaying为false
 */
public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private String url;
    private boolean playing;

    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setLoop(boolean loop) {
    }

    public void setMute(boolean mute) {
    }

    /**
     * The real player loads and decodes the URL before reporting PLAY_EVT_PLAY_BEGIN; this stub
     * only posts that event to the main looper.
     */
    public void startPlay(String url) {
        this.url = url;
        playing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playing && listener != null) {
                    listener.onPlayEvent(TXVodPlayer.this, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
                }
            }
        });
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = url != null;
    }

    public void seek(float time) {
    }

    public void stopPlay(boolean clearLastFrame) {
        url = null;
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
