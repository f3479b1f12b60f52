/*
 * Holds the JSON of the latest accepted DangerResponse, written by HiddenDangerUtil, as one string
 * in the shared "waq_sp" preferences file.
 */
package com.brarevex.ee.utils.sp;

import android.content.SharedPreferences;

import com.brarevex.ee.config.BaseApplication;

public class HiddenDangerSp extends AbstractSharePreferenceOperate<String> {

    @Override
    protected String getKey() {
        // The key is the class's simple name, "HiddenDangerSp", so renaming the class changes the
        // key and previously saved data is no longer read.
        return HiddenDangerSp.class.getSimpleName();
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
        return sp.edit().putString(key, value).commit();
    }
}
