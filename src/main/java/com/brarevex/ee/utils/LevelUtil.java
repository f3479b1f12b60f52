/*
 * Maps hazard grades written as Roman numeral characters, with or without the 级 suffix, to the
 * numbers 1 to 4 and to level icons. It also maps risk type codes to labels. Each text parser
 * falls back to grade 4 for null, empty or unknown text.
 */
package com.brarevex.ee.utils;

import android.text.TextUtils;

import com.brarevex.ee.R;

public class LevelUtil {

    /**
     * Expects the suffixed form such as "Ⅰ级"; a bare "Ⅰ" is not matched and returns 4.
     */
    public static int getDangerLmToNumType1(String type) {
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "Ⅰ级":
                    return 1;
                case "Ⅱ级":
                    return 2;
                case "Ⅲ级":
                    return 3;
                default:
                    return 4;
            }
        }
        return 4;
    }

    /**
     * Bare-numeral counterpart of getDangerLmToNumType1, so "Ⅰ级" passed here returns 4.
     */
    public static int getDangerLmToNumType(String type) {
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "Ⅰ":
                    return 1;
                case "Ⅱ":
                    return 2;
                case "Ⅲ":
                    return 3;
                default:
                    return 4;
            }
        }
        return 4;
    }

    /**
     * Uses the same suffixed keys as getDangerLmToNumType1, so a parsed grade and its icon agree.
     */
    public static int getImgResourceByStr(String type) {
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "Ⅰ级":
                    return R.drawable.ic_lv1;
                case "Ⅱ级":
                    return R.drawable.ic_lv2;
                case "Ⅲ级":
                    return R.drawable.ic_lv3;
                default:
                    return R.drawable.ic_lv4;
            }
        }
        return R.drawable.ic_lv4;
    }

    /**
     * Inverse of getDangerLmToNumType for 1 to 3; 4 and every other int give "Ⅳ".
     */
    public static String getDangerNumToLmType(int type) {
        switch (type) {
            case 1:
                return "Ⅰ";
            case 2:
                return "Ⅱ";
            case 3:
                return "Ⅲ";
            default:
                return "Ⅳ";
        }
    }

    /**
     * Code 2 has no case of its own and, like any unknown code, falls to the default label.
     */
    public static String getRiskType(int type) {
        switch (type) {
            case 0:
                return "一般事故隐患";
            case 1:
                return "重大事故隐患";
            case 3:
                return "其他日常管理";
            default:
                return "疑似重大事故隐患";
        }
    }
}
