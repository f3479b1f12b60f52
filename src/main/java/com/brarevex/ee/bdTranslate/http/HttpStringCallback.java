package com.brarevex.ee.bdTranslate.http;

/**
 * Receives the text reply of a request, or the failure. Both run on the request's background
 * thread; the defaults do nothing.
 */
public class HttpStringCallback {

    protected void onSuccess(String result) {
    }

    protected void onFailure(Throwable e) {
    }

    /**
     * Lets PicTranslate, in another package, deliver the outcome.
     */
    public final void success(String result) {
        onSuccess(result);
    }

    public final void failure(Throwable e) {
        onFailure(e);
    }
}
