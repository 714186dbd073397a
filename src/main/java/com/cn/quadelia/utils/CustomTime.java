/*
 * Static helpers that format millisecond timestamps with the default locale and time zone. They
 * can use a fixed pattern, a caller's pattern, a relative age label whose wording and precision
 * coarsen as the timestamp gets older, or a playback-length clock. Each call builds its own
 * formatter, so nothing is shared between calls.
 */
package com.cn.quadelia.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

@SuppressWarnings("all")
public class CustomTime {
    /**
     * 默认的时间格式化格式
     * @param dataTime 毫秒时间戳
     */
    public static String getFormatDateTime(long dataTime){
        // The default pattern gives minute precision in 24-hour form.
        return getFormatDateTime(dataTime,"yyyy-MM-dd HH:mm");
    }

    /**
     * 根据传入格式来格式化时间
     * @param dataTime 毫秒时间戳
     * @param style 格式
     */
    public static String getFormatDateTime(long dataTime,String style){
        SimpleDateFormat sdf = new SimpleDateFormat(style);
        Date myDate = new Date(dataTime);
        return sdf.format(myDate);
    }

    /**
     * 格式化与当前时间的间隔
     * @param time 时间戳
     */
    public static String getCircleTimeInterval(long time) {
        // Zero and negative timestamps give an empty string, as does any exception below.
        if (time <= 0) {
            return "";
        }
        try {
            String result = "";
            Date d1 = new Date(time);

            //d2为当前时间
            Date d2 = new Date();
            long diff = d2.getTime() - d1.getTime();

            //这样得到的差值是毫秒级别
            if (diff / 1000 <= 0) {
                result = "刚刚";
            } else if (diff / 1000 < 60) {
                // Here diff is below 60000, so this equals diff/1000; for example 45300 ms gives
                // 45.
                int se = (int) (diff % 60000 / 1000);
                result = se + "秒前";
            } else if (diff / 60000 < 60) {
                // For example 125000 ms gives 2; this branch covers 1 to 59 minutes.
                int m = (int) (diff % 3600000 / 60000);
                result = m + "分钟前";
            } else if (diff / 3600000 < 24) {
                // Whole hours from 1 to 23; for example 7300000 ms gives 2.
                int h = (int) (diff / 3600000);
                result = h + "小时前";
            } else if (diff / 86400000 < 2) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String result1 = sdf.format(new Long(d1.getTime()));
                Calendar yesterday = Calendar.getInstance();
                yesterday.setTime(d2);
                yesterday.add(Calendar.DAY_OF_MONTH, -1);
                SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
                result = (day.format(d1).equals(day.format(yesterday.getTime())) ? "昨天" : "前天") + result1;
            } else if (diff / 86400000 < 3) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String result1 = sdf.format(new Long(d1.getTime()));
                // Gaps of 48 to 71 hours always get the second prefix, whatever the calendar date.
                result = "前天" + result1;
            } else if (diff / 86400000 < 30) {
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
                result = sdf.format(new Long(d1.getTime()));
            } else if (diff / 2592000000L < 12) {
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                result = sdf.format(new Long(d1.getTime()));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                result = sdf.format(new Long(d1.getTime()));
            }
            return result;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取“01:21”格式的时间  其中用于获取当前音频播放的时长
     *
     * @param timeMs 传入的是获取的视频或音频的时长
     */
    public static String getTimeFormat(int timeMs) {
        // For example 3725000 ms gives 1 h, 2 min, 5 s, so "1:02:05"; 65000 gives "01:05"; 5000
        // gives "00:05". Hours are not zero-padded.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;//秒单位

        int minutes = (totalSeconds / 60) % 60;//分钟单位

        int hours   = totalSeconds / 3600;//转换成时单位
        //用于处理格式化时间
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            //转换为时分秒的格式
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
        if (minutes > 0) {
            //转换为分秒的格式
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
        //转换为秒的格式
        return mFormatter.format("00:%02d", seconds).toString();
    }

}
