package com.brarevex.ee.utils.photo.utils;

import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

/**
 * Info logs for objects, written as JSON. Goes through DebugUtil, so it logs only in debug builds.
 */
public class LogUtils {

    public static void i(String tag, Object object) {
        if (DebugUtil.isDebug) {
            DebugUtil.logTest(tag, object instanceof String ? (String) object : GsonUtil.getGson().toJson(object));
        }
    }
}
