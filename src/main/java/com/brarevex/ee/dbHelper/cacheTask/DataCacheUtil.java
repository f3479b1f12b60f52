/*
 * Hands out cache tasks from one place. getRiskPointCache returns the RiskPointCache singleton
 * typed as BaseCache, and the activity it receives is kept only if this call creates that
 * instance.
 */
package com.brarevex.ee.dbHelper.cacheTask;

import android.app.Activity;

public class DataCacheUtil {
    public static final String TAG = "DataCacheUtil";

    private static DataCacheUtil cacheTaskUtil;

    public static DataCacheUtil getInstance() {
        if (cacheTaskUtil == null) {
            cacheTaskUtil = new DataCacheUtil();
        }
        return cacheTaskUtil;
    }

    public BaseCache getRiskPointCache(Activity activity) {
        return RiskPointCache.getInstance(activity);
    }

}
