/*
 * Thin wrapper over one private SharedPreferences file. Both get and put pick the typed accessor
 * from the runtime class of the default or value, so a key should be read with a default of the
 * same type it was written with; otherwise SharedPreferences throws ClassCastException.
 */
package com.brarevex.face.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 人脸模块的本地设置，值的类型由默认值决定
 */
public class FacePrefs {

    private static final String NAME = "face_prefs";

    private final SharedPreferences prefs;

    public FacePrefs(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Integer, Long, Float and Boolean defaults select the matching getter. Anything else falls
     * through to getString: a Double default of 1.5 is looked up as a string with default "1.5"
     * and comes back as a String. A null default gives null when the key is absent.
     */
    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        }
        return prefs.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    /**
     * Writes mirror get: a Double 2.0 is stored as the string "2.0", and a null value goes to
     * putString(key, null), which SharedPreferences treats as removing the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply updates memory at once and writes to disk asynchronously, without reporting
        // failure.
        editor.apply();
    }
}
