/*
 * Turns a server timestamp in yyyy-MM-dd HH:mm:ss, read as GMT+8, into a Chinese relative-time
 * label such as "3天前".
 */
package com.telnolin.lib_common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ========================
 * 时间格式转换
 * ========================
 */

public class TimeUtil {
    /**
     * Approximate spans in milliseconds: a month is 31 days and a year is 12 such months (372
     * days). The long casts keep products such as 31 days (2,678,400,000) from overflowing int.
     */
    public static final long year = (long)12*31*24*3600000;
    public static final long month = (long)31*24*3600000;
    public static final long day = 24*3600000;
    public static final long hour = 60*60*1000;
    public static final long minute = 60*1000;


    /**
     * Checks spans from largest to smallest and returns the first one exceeded, using integer
     * division. For example, 90 minutes (5,400,000 ms) exceeds an hour and gives "1个小时前". Null,
     * empty or unparseable input gives "未知时间", and a minute or less, or a future time, gives "刚刚".
     */
    public static String getTimeFormatText(String ptime) {
        if (ptime == null || ptime.isEmpty()) {

            return  "未知时间";
        }
        Date serverTime = parseServerTime(ptime);
        if (serverTime == null) {
            return  "未知时间";
        }
        long time = new Date().getTime() - serverTime.getTime();
        long r = 0;
        if (time > year) {
            r = time / year;
            return  r+"年前";
        }
        if (time > month) {
            r = time / month;
            return (r+"个月前");
        }
        if (time > day) {
            r = time / day;
            return  (r+"天前");
        }
        if (time > hour) {
            r = time / hour;
            return  (r + "个小时前");
        }
        if (time > minute) {
            r = time / minute;
            return (r + "分钟前");
        }
        return ("刚刚");
    }

    /**
     * Returns null instead of throwing when the text doesn't match the pattern, and builds a new
     * formatter on each call.
     */
    public static Date parseServerTime(String formatTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date mDate = null;
        try {
            mDate = dateFormat.parse(formatTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mDate;
    }
}
