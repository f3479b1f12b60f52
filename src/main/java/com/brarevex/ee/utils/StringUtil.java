package com.brarevex.ee.utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Null-safe text helpers for display and input.
 */
public class StringUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * "" for null, else the value itself.
     */
    public static String empty(String value) {
        return value == null ? "" : value;
    }

    /**
     * "--" for a missing or blank value.
     */
    public static String crossBar(String value) {
        return value == null || TextUtils.isEmpty(value.trim()) ? "--" : value;
    }

    /**
     * "无" for a missing, blank or "null" value.
     */
    public static String dealEmptyString(String value) {
        if (value == null || TextUtils.isEmpty(value.trim()) || "null".equals(value)) {
            return "无";
        }
        return value;
    }

    /**
     * An HTML font tag in the given colour, for Html.fromHtml.
     */
    public static String getNumFont(String color, String text) {
        return "<font color='" + color + "'>" + empty(text) + "</font>";
    }

    /**
     * The trimmed text of an input view.
     */
    public static String getTxt(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    /**
     * An amount with two decimals.
     */
    public static String money(double amount) {
        return String.format(Locale.CHINA, "%.2f", amount);
    }

    public static String money(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return money(0d);
        }
        try {
            return money(Double.parseDouble(amount.trim()));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * 0 for a missing or unparsable number.
     */
    public static int string2Int(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * The text after the last comma or '/' (a file path's name), or the whole text when it has neither.
     */
    public static String getLastCommaSeparatedPart(String text) {
        if (text == null) {
            return "";
        }
        int index = Math.max(text.lastIndexOf(','), text.lastIndexOf('/'));
        return index < 0 ? text : text.substring(index + 1);
    }

    /**
     * The comma-separated parts as a new, modifiable list; empty for empty text.
     */
    public static List<String> getStringList(String text) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        for (String part : text.split(",")) {
            if (!TextUtils.isEmpty(part)) {
                list.add(part);
            }
        }
        return list;
    }
}
