/*
 * Keeps a process-wide count of resumed activities: callers add one on resume and subtract one on
 * pause, and the new total is logged each time.
 */
package com.brarevex.ee.utils;

import android.content.Context;
import android.util.Log;

public class ActivityCounter {

    private static int activityCount = 0;

    public static void onActivityResumed(Context context) {
        activityCount++;
        Log.d("ActivityCounter", "Activity count: " + activityCount);
    }

    public static void onActivityPaused(Context context) {
        activityCount--;
        Log.d("ActivityCounter", "Activity count: " + activityCount);
    }

}
