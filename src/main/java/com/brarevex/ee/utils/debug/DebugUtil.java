package com.brarevex.ee.utils.debug;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.gson.GsonUtil;

/**
 * Toasts for users, plus logs and test toasts that only debug builds show.
 */
public class DebugUtil {

    private static final String TAG = "DebugUtil";

    /**
     * True in test builds: logs are written and test toasts shown.
     */
    public static boolean isDebug = false;

    /**
     * 0 while the login screen may be opened for an expired token; LoginUtil.isCode0 sets it to 1
     * when it opens the screen, and a successful login sets it back to 0.
     */
    public static int loginFlag = 0;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void toast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void toast_LONG(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void toastTest(String msg) {
        if (isDebug) {
            toast(msg);
        }
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logTest(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    /**
     * Logs the object as JSON, e.g. request parameters.
     */
    public static void gsonString(Object object) {
        if (isDebug) {
            Log.d(TAG, GsonUtil.getGson().toJson(object));
        }
    }

    private static void show(String msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Toasts may be asked for from worker threads; they are always shown on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getContext(), msg, duration).show();
        } else {
            MAIN.post(() -> Toast.makeText(BaseApplication.getContext(), msg, duration).show());
        }
    }
}
