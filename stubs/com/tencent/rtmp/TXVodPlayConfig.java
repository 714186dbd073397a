// Stand-in for the Tencent LiteAV SDK (camera live push, live and on-demand playback), which cannot be had here.
package com.tencent.rtmp;

/**
 * 点播播放配置
 */
public class TXVodPlayConfig {
}
