/*
 * Formats date strings with Locale.CHINA patterns and turns a past time into a relative label.
 * format, getDayTimeState and getTimeState all parse through parse(), which gives null on empty or
 * unparseable input. In that case they return the input unchanged, or "" for null. daysBefore
 * compares calendar days against the device's current date.
 */
package com.seldenia.jameic.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtil {
    private static final String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_DATE = "yyyy-MM-dd";

    /**
     * A new SimpleDateFormat is built on each call, so no formatter state is shared between
     * threads.
     */
    public static String dateToStr(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentSdate() {
        return dateToStr(new Date(), FORMAT_FULL);
    }

    /**
     * 当前时间戳（毫秒）
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 把 fromPattern 格式的时间改写成 toPattern 格式；解析不了时原样返回
     */
    public static String format(String time, String fromPattern, String toPattern) {
        Date date = parse(time, fromPattern);
        return date == null ? (time == null ? "" : time) : dateToStr(date, toPattern);
    }

    /**
     * 今天、昨天，其余显示 yyyy-MM-dd
     */
    public static String getDayTimeState(String time, String pattern) {
        Date date = parse(time, pattern);
        if (date == null) {
            return time == null ? "" : time;
        }
        int days = daysBefore(date);
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        }
        return dateToStr(date, FORMAT_DATE);
    }

    /**
     * 刚刚、几分钟前、几小时前（今天）、昨天，其余显示 yyyy-MM-dd
     */
    public static String getTimeState(String time, String pattern) {
        Date date = parse(time, pattern);
        if (date == null) {
            return time == null ? "" : time;
        }
        // Whole minutes elapsed, truncated; a future time gives a negative value and lands in the
        // 刚刚 branch.
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        int days = daysBefore(date);
        // Minutes are tested before the calendar day, so 23:50 yesterday seen at 00:30 today gives
        // 40分钟前, not 昨天; a time 150 minutes earlier today gives 2小时前.
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (days == 0) {
            return minutes / 60 + "小时前";
        } else if (days == 1) {
            return "昨天";
        }
        return dateToStr(date, FORMAT_DATE);
    }

    private static Date parse(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * date 在今天之前几天（按日历日）：0 今天或以后，1 昨天，2 更早
     */
    private static int daysBefore(Date date) {
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        int days = 0;
        // Steps the date forward one day at a time until it reaches today's year and day of year,
        // and Calendar.add rolls over year ends. The count stops at 2, so a date 3 days back and
        // one 300 days back both give 2.
        while (day.get(Calendar.YEAR) < today.get(Calendar.YEAR)
                || day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR)) {
            day.add(Calendar.DAY_OF_YEAR, 1);
            days++;
            if (days > 1) {
                break;
            }
        }
        return days;
    }
}
