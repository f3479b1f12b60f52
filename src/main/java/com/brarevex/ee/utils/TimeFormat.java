package com.brarevex.ee.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for pickers and forms, one method per pattern.
 */
public class TimeFormat {

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * "yyyy"
     */
    public static String getTimeY(Date date) {
        return format(date, "yyyy");
    }

    /**
     * "yyyy-MM"
     */
    public static String getTimeYM(Date date) {
        return format(date, "yyyy-MM");
    }

    /**
     * "yyyy-MM", the month pickers' text.
     */
    public static String getTimeYMD1(Date date) {
        return getTimeYM(date);
    }

    /**
     * "yyyy-MM-dd"
     */
    public static String getTimeYMD(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static String getTimeSFM(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * "yyyy-MM-dd HH:mm"
     */
    public static String getTimeSF(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * "HH:mm"
     */
    public static String getTimeOnlySF(Date date) {
        return format(date, "HH:mm");
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNowTime2() {
        return DateUtil.getNowTime();
    }

    /**
     * A number made of the current time, "yyyyMMddHHmmss".
     */
    public static String getTimeNum() {
        return format(new Date(), "yyyyMMddHHmmss");
    }

    /**
     * The date in whole seconds since the epoch.
     */
    public static long getSecondTimestamp(Date date) {
        return date == null ? 0 : date.getTime() / 1000;
    }

    /**
     * The day the given number of days from today (negative: before), as "yyyy-MM-dd".
     */
    public static String beforeAfterDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * 1 when end is before start, 2 when they are equal, 3 when end is after start; 0 when a
     * text cannot be read.
     */
    public static int getTimeCompareSize(String start, String end) {
        return DateUtil.getTimeCompareSize(start, end);
    }
}
