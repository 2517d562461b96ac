/*
 * Turns a millisecond timestamp into a short label relative to the current time, with getTime
 * giving the bare label and getDetailTime adding the hour and minute. Both methods render the
 * message time and the current time through format with the same pattern, then cut fixed character
 * ranges out of each string to compare year, month and day. The current time comes from
 * JCoreInterface.getReportTime scaled from seconds. Both methods walk the same branch structure
 * and differ only in the text they build.
 */
package com.alverex.gxy.utils;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;

import com.alverex.gxy.R;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class TimeFormat {

    private Context mContext;
    /**
     * Milliseconds since the epoch, as the Date constructor expects.
     */
    private long mTimeStamp;

    public TimeFormat(Context context, long timeStamp) {
        mContext = context;
        mTimeStamp = timeStamp;
    }


    public String getTime() {
        String time = "";
        Date timestamp = new Date(mTimeStamp);
        // The substrings below require this pattern to put the year at 0-3, the month at 5-6, the
        // day at 8-9, the hour at 11-12 and the minute at 14-15; a pattern with another layout
        // makes substring or parseInt throw.
        String format = mContext.getString(R.string.jmui_time_format_accuracy);
        String msgData = format(timestamp, format);
        // Month and day are parsed to ints, so "03" becomes 3 and labels print it without a
        // leading zero, while hour and minute stay strings and keep theirs, e.g. "3-5" beside
        // "09:07".
        int msgDataY = Integer.parseInt(msgData.substring(0, 4));
        int msgDataTmp = Integer.parseInt(msgData.substring(5, 7));
        int msgDataM = msgDataTmp;
        msgDataTmp = Integer.parseInt(msgData.substring(8, 10));
        int msgDataD = msgDataTmp;
        String msgDataHour = msgData.substring(11, 13);
        String msgDataMinute = msgData.substring(14, 16);
        // getReportTime is multiplied by 1000, treating it as seconds so it lines up with the
        // millisecond timestamp.
        long currentTime = JCoreInterface.getReportTime() * (long) 1000;
        Date currTimestamp = new Date(currentTime);
        String currentDateTime = format(currTimestamp, format);
        int currY = Integer.parseInt(currentDateTime.substring(0, 4));
        int currM;
        int currD;
        currM = Integer.parseInt(currentDateTime.substring(5, 7));
        currD = Integer.parseInt(currentDateTime.substring(8, 10));
        String currHour = currentDateTime.substring(11, 13);
        String currMinute = currentDateTime.substring(14, 16);
        long dur = currentTime - mTimeStamp;
        long day = dur / (1000 * 60 * 60 * 24);
        long hours = dur / (1000 * 60 * 60);
        long minutes = dur / (1000 * 60);
        long second = dur / 1000;

        // Within one month the gap is plain day subtraction: message day 10 and current day 15
        // give 5, which lands in the weekday branch.
        if (msgDataY == currY) { // 同年
            if (msgDataM == currM) { // 同月
                if (msgDataD == currD) { // 同天
                    time = msgDataHour + ":" + msgDataMinute;
                } else if (currD - msgDataD == 1) { // 昨天
                    time = "昨天";
                } else if (currD - msgDataD == 2) { // 前天
                    time = "前天";
                } else if (currD - msgDataD > 2 && currD - msgDataD < 8) { // 一周内，显示星期

                    Date date = new Date(mTimeStamp);
                    // getDay counts 0 for Sunday through 6 for Saturday in the default time zone,
                    // which is why case 0 maps to Sunday.
                    int today = date.getDay();
                    switch (today) {
                        case 1:
                            time = mContext.getString(R.string.jmui_monday);
                            break;
                        case 2:
                            time = mContext.getString(R.string.jmui_tuesday);
                            break;
                        case 3:
                            time = mContext.getString(R.string.jmui_wednesday);
                            break;
                        case 4:
                            time = mContext.getString(R.string.jmui_thursday);
                            break;
                        case 5:
                            time = mContext.getString(R.string.jmui_friday);
                            break;
                        case 6:
                            time = mContext.getString(R.string.jmui_saturday);
                            break;
                        case 0:
                            time = mContext.getString(R.string.jmui_sunday);
                            break;
                    }
                } else {
                    // A gap of 8 days or more within the same month shows month-day, e.g. "3-5".
                    time = msgDataM + "-" + msgDataD;
                }

            } else if (msgDataM == 3 || msgDataM == 1 || msgDataM == 5 || msgDataM == 7 || msgDataM == 8 || msgDataM == 10 || msgDataM == 12) { // 大月
                if (currM == msgDataM + 1 && (currD == 1 && msgDataD == 30 || currD == 2 && msgDataD == 31)) { // 前天
                    time = "前天";
                } else if (currM == msgDataM + 1 && currD == 1 && msgDataD == 31) { // 昨天
                    time = "昨天";
                } else {
                    time = msgDataM + "-" + msgDataD;
                }
            } else if (msgDataM == 4 || msgDataM == 6 || msgDataM == 9 || msgDataM == 11) { // 小月
                if (currM == msgDataM + 1 && (currD == 1 && msgDataD == 29 || currD == 2 && msgDataD == 30)) { // 前天(小月)
                    time = "前天";
                } else if (currM == msgDataM + 1 && currD == 1 && msgDataD == 30) { // 昨天(小月)
                    time = "昨天";
                } else {
                    time = msgDataM + "-" + msgDataD;
                }
            } else if (msgDataM == 2) { // 2月
                if (currM == msgDataM + 1 && (currD == 1 && msgDataD == 27 || currD == 2 && msgDataD == 28)) { // 前天（2月）
                    time = "前天";
                } else if (currM == msgDataM + 1 && currD == 1 && msgDataD == 28) { // 昨天
                    time = "昨天";
                } else {
                    time = msgDataM + "-" + msgDataD;
                }
            } else {
                time = "";
            }
        } else {
            // A different calendar year always shows the full year-month-day with unpadded month
            // and day.
            time = msgDataY + "-" + msgDataM + "-" + msgDataD;
        }
        return time;
    }


    /**
     * Follows the same branches as getTime but appends the message's hour and minute after a space
     * to every label. A same-day message yields only "hour:minute", and an older one yields
     * something like "3-5 09:07".
     */
    public String getDetailTime() {
        String time = "";
        Date timestamp = new Date(mTimeStamp);
        String format = mContext.getString(R.string.jmui_time_format_accuracy);
        String msgData = format(timestamp, format);
        int msgDataY = Integer.parseInt(msgData.substring(0, 4));
        int msgDataTmp = Integer.parseInt(msgData.substring(5, 7));
        int msgDataM = msgDataTmp;
        msgDataTmp = Integer.parseInt(msgData.substring(8, 10));
        int msgDataD = msgDataTmp;
        String msgDataHour = msgData.substring(11, 13);
        String msgDataMinute = msgData.substring(14, 16);
        long currentTime = JCoreInterface.getReportTime() * (long) 1000;
        Date currTimestamp = new Date(currentTime);
        String currentDateTime = format(currTimestamp, format);
        int currY = Integer.parseInt(currentDateTime.substring(0, 4));
        int currM;
        int currD;
        currM = Integer.parseInt(currentDateTime.substring(5, 7));
        currD = Integer.parseInt(currentDateTime.substring(8, 10));
        String currHour = currentDateTime.substring(11, 13);
        String currMinute = currentDateTime.substring(14, 16);
        long dur = currentTime - mTimeStamp;
        long day = dur / (1000 * 60 * 60 * 24);
        long hours = dur / (1000 * 60 * 60);
        long minutes = dur / (1000 * 60);
        long second = dur / 1000;

        if (msgDataY == currY) { // 同年
            if (msgDataM == currM) { // 同月
                if (msgDataD == currD) { // 同天
                    time = msgDataHour + ":" + msgDataMinute;
                } else if (currD - msgDataD == 1) { // 昨天
                    time = "昨天" + " " + msgDataHour + ":" + msgDataMinute;
                } else if (currD - msgDataD == 2) { // 前天
                    time = "前天" + " " + msgDataHour + ":" + msgDataMinute;
                } else if (currD - msgDataD > 2 && currD - msgDataD < 8) { // 一周内，显示星期

                    Date date = new Date(mTimeStamp);
                    // Same weekday mapping as getTime, with the message's hour and minute appended
                    // after a space.
                    int today = date.getDay();
                    switch (today) {
                        case 1:
                            time = mContext.getString(R.string.jmui_monday) + " " + msgDataHour + ":" + msgDataMinute;
                            break;
                        case 2:
                            time = mContext.getString(R.string.jmui_tuesday) + " " + msgDataHour + ":" + msgDataMinute;
                            break;
                        case 3:
                            time = mContext.getString(R.string.jmui_wednesday) + " " + msgDataHour + ":" + msgDataMinute;
                            break;
                        case 4:
                            time = mContext.getString(R.string.jmui_thursday) + " " + msgDataHour + ":" + msgDataMinute;
                            break;
                        case 5:
                            time = mContext.getString(R.string.jmui_friday) + " " + msgDataHour + ":" + msgDataMinute;
                            break;
                        case 6:
                            time = mContext.getString(R.string.jmui_saturday) + " " + msgDataHour + ":" + msgDataMinute;
                            break;
                        case 0:
                            time = mContext.getString(R.string.jmui_sunday) + " " + msgDataHour + ":" + msgDataMinute;
                            break;
                    }
                } else {
                    time = msgDataM + "-" + msgDataD + " " + msgDataHour + ":" + msgDataMinute;
                }

            } else if (msgDataM == 3 || msgDataM == 1 || msgDataM == 5 || msgDataM == 7 || msgDataM == 8 || msgDataM == 10 || msgDataM == 12) { // 大月
                // Same month-boundary rules as getTime, with each label followed by the message's
                // hour and minute.
                if (currM == msgDataM + 1 && (currD == 1 && msgDataD == 30 || currD == 2 && msgDataD == 31)) { // 前天
                    time = "前天" + " " + msgDataHour + ":" + msgDataMinute;
                } else if (currM == msgDataM + 1 && currD == 1 && msgDataD == 31) { // 昨天
                    time = "昨天" + " " + msgDataHour + ":" + msgDataMinute;
                } else {
                    time = msgDataM + "-" + msgDataD + " " + msgDataHour + ":" + msgDataMinute;
                }
            } else if (msgDataM == 4 || msgDataM == 6 || msgDataM == 9 || msgDataM == 11) { // 小月
                if (currM == msgDataM + 1 && (currD == 1 && msgDataD == 29 || currD == 2 && msgDataD == 30)) { // 前天(小月)
                    time = "前天" + " " + msgDataHour + ":" + msgDataMinute;
                } else if (currM == msgDataM + 1 && currD == 1 && msgDataD == 30) { // 昨天(小月)
                    time = "昨天" + " " + msgDataHour + ":" + msgDataMinute;
                } else {
                    time = msgDataM + "-" + msgDataD + " " + msgDataHour + ":" + msgDataMinute;
                }
            } else if (msgDataM == 2) { // 2月
                if (currM == msgDataM + 1 && (currD == 1 && msgDataD == 27 || currD == 2 && msgDataD == 28)) { // 前天（2月）
                    time = "前天" + " " + msgDataHour + ":" + msgDataMinute;
                } else if (currM == msgDataM + 1 && currD == 1 && msgDataD == 28) { // 昨天
                    time = "昨天" + " " + msgDataHour + ":" + msgDataMinute;
                } else {
                    time = msgDataM + "-" + msgDataD + " " + msgDataHour + ":" + msgDataMinute;
                }
            } else {
                time = "";
            }
        } else {
            time = msgDataY + "-" + msgDataM + "-" + msgDataD + " " + msgDataHour + ":" + msgDataMinute;
        }
        return time;
    }

    /**
     * Builds a new SimpleDateFormat on each call using the default locale and time zone, so
     * callers render both the message time and the current time in that zone.
     */
    public static String format(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String dateString = sdf.format(date);
        return dateString;
    }

}
