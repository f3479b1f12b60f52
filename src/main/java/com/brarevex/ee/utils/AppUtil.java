package com.brarevex.ee.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.brarevex.ee.config.BaseApplication;

/**
 * App version, device kind, the activity behind a context, and which screen is in front.
 */
public class AppUtil {

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The activity a (possibly wrapped) context belongs to; null when there is none.
     */
    public static Activity scanForActivity(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                return null;
            }
            current = base;
        }
        return null;
    }

    /**
     * True on large and extra-large screens.
     */
    public static boolean isTabletDevice(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void hideSoftKeyboard(Activity activity) {
        KeyBoardUtil.dismissSoftKeyboard(activity);
    }

    /**
     * True when the screen in front (the one last created or resumed) has this simple class
     * name, or when no screen has been seen yet.
     */
    public static boolean isForegroundOne(String simpleClassName) {
        String front = BaseApplication.getForegroundActivityName();
        return TextUtils.isEmpty(front) || front.equals(simpleClassName);
    }
}
