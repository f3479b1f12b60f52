package com.brarevex.ee.net.interceptor;

import androidx.annotation.NonNull;

import j.f0;
import j.h0;
import j.z;

import java.io.IOException;

/**
 * Every request gets the same fixed header values; none depend on the request.
 */
public class HeaderInterceptor implements z {

    @NonNull
    @Override
    public h0 intercept(a chain) throws IOException {
        f0 originalRequest = chain.request();
        f0.a authorised = originalRequest.i();
        authorised.a("authorization", "");
        authorised.a("client", "android");
        authorised.a("deviceType", "android");
        return chain.a(authorised.b());
    }

}
