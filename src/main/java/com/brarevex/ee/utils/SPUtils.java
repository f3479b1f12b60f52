package com.brarevex.ee.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarevex.ee.utils.sp.SPHelper;

/**
 * Settings that outlive logout (the privacy agreement and its check box), kept in their own file
 * so SPUtil.clear() leaves them alone.
 */
public class SPUtils {

    private static final String FILE_NAME = "sp_utils";

    private static SPUtils instance;

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = SPHelper.getSharedPreferences(context.getApplicationContext(), FILE_NAME);
    }

    public static synchronized SPUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtils(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
