/*
 * Holds the JSON of the latest accepted DangerNewResponse, written by HiddenDangerUtil, as one
 * string under key "HiddenDangerNewSp" in the shared "waq_sp" preferences file.
 */
package com.brarevex.ee.utils.sp;

import android.content.SharedPreferences;

import com.brarevex.ee.config.BaseApplication;

public class HiddenDangerNewSp extends AbstractSharePreferenceOperate<String> {
    private static final String KEY = "HiddenDangerNewSp";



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
        // Blocks until the value is written and returns false if the write failed.
        return sp.edit().putString(key, value).commit();
    }

    @Override
    protected String getKey() {
        return KEY;
    }
}
