/*
 * Maps a request failure to an ApiException by testing its type in a fixed order, and the first
 * match wins. An ApiException passes through unchanged; after that come HTTP status errors,
 * server-marked failures, parse errors, timeouts and connection failures, and anything else counts
 * as unknown. Each new ApiException wraps the original throwable as its cause.
 */
package com.brarevex.ee.net.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * Turns any failure of a request into an ApiException with a kind code and a message to show.
 */
public class ExceptionEngine {

    /**
     * Kind codes returned by ApiException.getCode, from 1000 for unknown up to 1005 for a
     * server-marked failure.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1004;
    public static final int SERVER_ERROR = 1005;

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        // An exception that is already mapped is returned as is, so it is not wrapped twice and
        // keeps its display message.
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            ex = new ApiException(e, HTTP_ERROR);
            // Shows the HTTP status, so a 404 reply reads 网络错误(404).
            ex.setDisplayMessage("网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof ServerException) {
            ex = new ApiException(e, SERVER_ERROR);
            // Shows the server's own message, which is null when the reply carried none.
            ex.setDisplayMessage(e.getMessage());
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ex = new ApiException(e, PARSE_ERROR);
            ex.setDisplayMessage("解析错误");
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(e, TIMEOUT_ERROR);
            ex.setDisplayMessage("网络超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ApiException(e, NETWORK_ERROR);
            ex.setDisplayMessage("连接失败");
        } else {
            ex = new ApiException(e, UNKNOWN);
            ex.setDisplayMessage("未知错误");
        }
        return ex;
    }
}
