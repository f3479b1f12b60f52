// Stand-in for the indoor-map SDK's HTTP helper: it sends no request and answers every call through onError.
package com.norbetor.android.data;

import java.util.Map;

/**
 * The map vendor's console is not reachable from here; each request is answered at once with
 * {@link #ERROR_NO_TRANSPORT}, the way an unreachable server is reported.
 */
final class FMHttpUtils {

    /** 没有可用的网络通道 */
    static final int ERROR_NO_TRANSPORT = -1;

    private static final FMHttpUtils INSTANCE = new FMHttpUtils();

    private FMHttpUtils() {
    }

    static FMHttpUtils getFMHttpUtils() {
        return INSTANCE;
    }

    void doGet(String url, FMCallBackListener listener) {
        listener.onError(ERROR_NO_TRANSPORT, null);
    }

    void doPost(String url, Map<String, Object> params, FMCallBackListener listener) {
        listener.onError(ERROR_NO_TRANSPORT, null);
    }
}
