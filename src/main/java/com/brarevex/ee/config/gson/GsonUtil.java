package com.brarevex.ee.config.gson;

import com.google.gson.Gson;

/**
 * The app's shared Gson. Gson is thread-safe, so one instance serves every caller.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
