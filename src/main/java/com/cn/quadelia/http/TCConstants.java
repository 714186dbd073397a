/*
 * Integer command codes 1 to 3 for live-room IM messages; each value is distinct.
 */
package com.cn.quadelia.http;

/**
 * 直播IM消息类型
 */
public class TCConstants {
	public static final int IMCMD_USER_IN = 1;//用户进入
	public static final int IMCMD_ENTER_LIVE = 2;//直播开始
	public static final int IMCMD_EXIT_LIVE = 3;//结束

}
