/*
 * Stores one string under the fixed key "FMapKeySp" in the same preferences file the other Sp
 * classes use, so distinct keys are what keep their values apart.
 */
package com.brarevex.ee.utils.sp;

import android.content.SharedPreferences;

import com.brarevex.ee.config.BaseApplication;

public class FMapKeySp extends AbstractSharePreferenceOperate<String> {
    private static final String KEY = "FMapKeySp";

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
        // A key that was never saved reads back as an empty string, not null.
        return sp.getString(key, "");
    }

    @Override
    protected boolean save(SharedPreferences sp, String key, String value) {
        return sp.edit().putString(key, value).commit();
    }
}
