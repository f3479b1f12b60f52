/*
 * Receives either a request's connection and bytes, or an error code and bytes.
 */
package com.norbetor.android.data;

import java.net.HttpURLConnection;

/**
 * 网络请求回调
 */
public interface FMCallBackListener {

    void onFinish(HttpURLConnection httpURLConnection, byte[] result);

    void onError(int errorCode, byte[] result);
}
