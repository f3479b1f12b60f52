/*
 * Adds fixed client and device headers to every outgoing request and passes the rebuilt request
 * down the chain.
 */
package com.brarevex.ee.net.interceptor;

import androidx.annotation.NonNull;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public class HeaderInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder authorised = originalRequest.newBuilder();
        // addHeader appends, so a header of the same name already on the request keeps its value
        // and gains a second one.
        authorised.addHeader("authorization", "");
        authorised.addHeader("client", "android");
        authorised.addHeader("deviceType", "android");
        return chain.proceed(authorised.build());
    }

}
