package com.brarevex.ee.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Current-time texts and date comparisons for forms and queries.
 */
public class DateUtil {

    /**
     * Days from today of the default rectification deadline.
     */
    private static final int DELAY_DAYS = 3;

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNowTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getStringDateShort() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /**
     * The default deadline day, DELAY_DAYS from today, as "yyyy-MM-dd".
     */
    public static String getDelayDayYMD() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, DELAY_DAYS);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * Now minus one week, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getWeekBeforeTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Now minus one month, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getMonthBeforeTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        return format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The date and time of day as "yyyy-MM-dd HH:mm", as the day-and-time pickers (TYPE_YMDHM) that call it show.
     */
    public static String formatToString(Date date) {
        return date == null ? "" : format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * Milliseconds of a date text such as "yyyy-MM-dd HH:mm"; 0 when it cannot be read.
     */
    public static long getStringToDateh(String time) {
        return TimeUtils.string2Millis(time);
    }

    /**
     * 1 when end is before start, 2 when they are equal, 3 when end is after start; 0 when a
     * text cannot be read.
     */
    public static int getTimeCompareSize(String start, String end) {
        Date startDate = TimeUtils.parse(start);
        Date endDate = TimeUtils.parse(end);
        if (startDate == null || endDate == null) {
            return 0;
        }
        if (endDate.before(startDate)) {
            return 1;
        }
        if (endDate.equals(startDate)) {
            return 2;
        }
        return 3;
    }
}
