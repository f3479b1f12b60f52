package com.brarevex.ee.utils;

import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Turns Chinese names into upper-case pinyin for the A-Z index ("张三" gives "ZHANGSAN").
 */
public class PinYinUtil {

    private static volatile PinYinUtil instance;

    private Transliterator transliterator;

    private PinYinUtil() {
    }

    public static PinYinUtil getInstance() {
        if (instance == null) {
            synchronized (PinYinUtil.class) {
                if (instance == null) {
                    instance = new PinYinUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The text's pinyin without tones or spaces, upper case; other characters are kept. "" for
     * empty text, and on systems before Android 10, which lack the Han-to-Latin transliterator.
     */
    public synchronized String covertHanziToPinyinUpCase(String text) {
        if (TextUtils.isEmpty(text) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        String pinyin = transliterator.transliterate(text);
        return pinyin.replace(" ", "").toUpperCase(Locale.ROOT);
    }
}
