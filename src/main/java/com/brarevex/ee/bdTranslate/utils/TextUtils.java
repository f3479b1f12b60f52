package com.brarevex.ee.bdTranslate.utils;

/**
 * Text checks that do not need the Android framework.
 */
public class TextUtils {

    private TextUtils() {
    }

    /**
     * True for null or a text of length 0.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
