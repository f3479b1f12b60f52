package com.brarevex.ee.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Parsing, formatting and comparing of the date texts the screens use ("yyyy-MM-dd HH:mm:ss",
 * "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM", "yyyy", "HH:mm") and of millisecond times.
 */
public class TimeUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH", "yyyy-MM-dd", "yyyy-MM", "yyyy", "HH:mm"
    };

    /**
     * The text as a Date, trying the longest pattern first; null when no pattern fits.
     */
    static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String text = time.trim();
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            // parse stops where the pattern ends; only a text read to its end counts.
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }

    /**
     * Milliseconds of the date text; 0 when it cannot be read.
     */
    public static long string2Millis(String time) {
        Date date = parse(time);
        return date == null ? 0 : date.getTime();
    }

    /**
     * Same as string2Millis.
     */
    public static long string2Long(String time) {
        return string2Millis(time);
    }

    /**
     * Milliseconds of the text read with the given pattern; 0 when it cannot be read.
     */
    public static long getTimeStamp(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The millisecond time given as text, formatted with the pattern; "" for text that is not a
     * number.
     */
    public static String getStrTime(String millis, String pattern) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            return millisecond2String(Long.parseLong(millis.trim()), pattern);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String millisecond2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * As "yyyy-MM-dd HH:mm:ss".
     */
    public static String millisecond2String(long millis) {
        return millisecond2String(millis, DEFAULT_PATTERN);
    }

    /**
     * True when start is not later than end (equal counts as valid), so a range start..end may
     * be kept. Texts that cannot be read give false.
     */
    public static boolean timeEqual(String start, String end) {
        Date startDate = parse(start);
        Date endDate = parse(end);
        if (startDate == null || endDate == null) {
            return false;
        }
        return !startDate.after(endDate);
    }

    /**
     * True when more than the given minutes have passed since the time.
     */
    public static boolean dateCompare(String time, int minutes) {
        Date date = parse(time);
        if (date == null) {
            return false;
        }
        return System.currentTimeMillis() - date.getTime() > minutes * 60L * 1000L;
    }

    /**
     * Minutes after which a monitoring reading counts as out of date.
     */
    private static final int READING_TIMEOUT_MINUTES = 30;

    /**
     * True when the reading's time is more than READING_TIMEOUT_MINUTES old.
     */
    public static boolean dateCompare(String time) {
        return dateCompare(time, READING_TIMEOUT_MINUTES);
    }

    /**
     * True when the saved time is more than the given hours in the past, i.e. it has left the
     * range in which it is still current. A time that cannot be read counts as outside.
     */
    public static boolean inRange(String time, int hours) {
        Date date = parse(time);
        if (date == null) {
            return true;
        }
        return System.currentTimeMillis() - date.getTime() > hours * 3600L * 1000L;
    }

    /**
     * True when time1 is later than time2. Type 1 compares the calendar days only (a time later
     * on the same day is not later); any other type compares the full times. Texts that cannot be
     * read give false.
     */
    public static boolean compareDate(String time1, String time2, int type) {
        Date date1 = parse(time1);
        Date date2 = parse(time2);
        if (date1 == null || date2 == null) {
            return false;
        }
        if (type == 1) {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return day.format(date1).compareTo(day.format(date2)) > 0;
        }
        return date1.after(date2);
    }

    /**
     * True when the "yyyy-MM" text is this year and month.
     */
    public static boolean isCurrentYearMonth(String yearMonth) {
        Date date = parse(yearMonth);
        if (date == null) {
            return false;
        }
        Calendar given = Calendar.getInstance();
        given.setTime(date);
        Calendar now = Calendar.getInstance();
        return given.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && given.get(Calendar.MONTH) == now.get(Calendar.MONTH);
    }
}
