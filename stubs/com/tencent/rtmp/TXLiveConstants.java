// Stand-in for the Tencent LiteAV SDK (camera live push, live and on-demand playback), which cannot be had here.
package com.tencent.rtmp;

/**
 * 事件码、Bundle键和渲染参数
 */
public class TXLiveConstants {
    public static final int PUSH_EVT_PUSH_BEGIN = 1002;

    /**
     * 播放开始、网络断开
     */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_GET_MESSAGE = 2012;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    public static final String EVT_GET_MSG = "EVT_GET_MSG";
    public static final String EVT_PLAYABLE_DURATION_MS = "EVT_PLAYABLE_DURATION_MS";

    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;
    public static final int RENDER_ROTATION_PORTRAIT = 0;
}
