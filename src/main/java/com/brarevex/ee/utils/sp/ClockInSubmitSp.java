/*
 * Stores one string under the fixed key "ClockInSubmitSp" in the shared "waq_sp" preferences file;
 * the base class drives reads and writes through the key, file and primitives given here.
 */
package com.brarevex.ee.utils.sp;

import android.content.SharedPreferences;

import com.brarevex.ee.config.BaseApplication;

public class ClockInSubmitSp extends AbstractSharePreferenceOperate<String> {
    private static final String KEY = "ClockInSubmitSp";

    @Override
    protected String getKey() {
        return KEY;
    }

    @Override
    protected SharedPreferences getSharedPreferences() {
        return SPHelper.getHomeworkSharedPreferences(BaseApplication.getInstance());
    }

    @Override
    protected String get(SharedPreferences sp, String key) {
        return sp.getString(key, "");
    }

    @Override
    protected boolean save(SharedPreferences sp, String key, String value) {
        // commit() writes synchronously and reports whether the write succeeded, unlike apply().
        return sp.edit().putString(key, value).commit();
    }
}
