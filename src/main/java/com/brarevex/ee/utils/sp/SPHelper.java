/*
 * Hands out SharedPreferences instances: the app default file, the "waq_sp" file that the Sp
 * classes share, or any named file, each in private mode.
 */
package com.brarevex.ee.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SPHelper {

    private static final String FILE_NAME_SP = "waq_sp";

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getHomeworkSharedPreferences(Context context) {
        return getSharedPreferences(context, FILE_NAME_SP);
    }

    public static SharedPreferences getSharedPreferences(Context context, String fileName) {
        // MODE_PRIVATE limits the file to this app's own user ID.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
