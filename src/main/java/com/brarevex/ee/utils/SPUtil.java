package com.brarevex.ee.utils;

import android.content.SharedPreferences;

import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.utils.sp.SPHelper;

/**
 * The app's main key-value store (login token, user info, caches, flags), in the default
 * preferences file. Missing values read back as "", 0 or false.
 */
public class SPUtil {

    public static SharedPreferences getSharedPreference() {
        return SPHelper.getDefaultSharedPreferences(BaseApplication.getContext());
    }

    /**
     * Stores the value under its own type: String, Integer, Long, Boolean or Float; any other
     * object is stored as its text. A null value removes the key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getSharedPreference().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static String getString(String key) {
        return getSharedPreference().getString(key, "");
    }

    public static int getInt(String key) {
        return getSharedPreference().getInt(key, 0);
    }

    public static long getLong(String key) {
        return getSharedPreference().getLong(key, 0L);
    }

    public static boolean getBoolean(String key) {
        return getSharedPreference().getBoolean(key, false);
    }

    /**
     * Like getBoolean, but true while the key was never written.
     */
    public static boolean getBooleanDefaultTrue(String key) {
        return getSharedPreference().getBoolean(key, true);
    }

    public static void remove(String key) {
        getSharedPreference().edit().remove(key).apply();
    }

    /**
     * Removes every key of this store.
     */
    public static void clear() {
        getSharedPreference().edit().clear().apply();
    }
}
