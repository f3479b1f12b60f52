package com.brarevex.ee.http.map;

import android.text.TextUtils;

import com.brarevex.ee.utils.LoginUtil;

import d.g.a.c_2;
import d.g.a.e_2;
import d.j.a.f_2;

import j.d0;
import j.f0;
import j.h0;
import j.i0;
import j.z;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper3 {

    private final Retrofit mRetrofit;
    private static RetrofitHelper3 sInstance;

    private final d0 mOkHttpClient;


    private RetrofitHelper3() {

        e_2 loggingInterceptor = new e_2.e_3().o(false)
                .r(c_2.BASIC)
                .n(4)
                .p("请求")
                .q("响应")
                .f();



        d0.a httpClientBuilder = new d0.a();
        httpClientBuilder.a(loggingInterceptor);
        httpClientBuilder.e(20, TimeUnit.SECONDS);
        httpClientBuilder.T(20, TimeUnit.SECONDS);
        httpClientBuilder.R(20, TimeUnit.SECONDS);


        httpClientBuilder.b(chain -> intercept(chain));
        mOkHttpClient = httpClientBuilder.c();

        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://indoor.yunweizhi.net")
                .build();
    }

    // Reads the response body to check its "code" field, then rebuilds the body since it can only be consumed once
    private h0 intercept(z.a chain) throws IOException {
        f0 request = chain.request();
        f0.a builder = request.i();

        j.e_2.a cacheBuilder = new j.e_2.a();
        cacheBuilder.d();
        builder.c(cacheBuilder.a());
        h0 response = chain.a(builder.b());

        i0 responseBody = response.a();
        responseBody.contentType();
        // The body can be read only once, so after this line only string holds its content. An
        // empty string means there was no body or the read failed.
        String string = handBody(responseBody);
        // The substring test skips JSON parsing for bodies that cannot hold a code field. Parse
        // errors are only printed, so the response is still returned.
        if (!TextUtils.isEmpty(string) && string.contains("code")) {
            try {
                JSONObject jsonObject = new JSONObject(string);
                // Skips a missing or null code, which getInt would reject with an exception.
                if (!jsonObject.isNull("code")) {
                    int code = jsonObject.getInt("code");
                    // Only code -1 calls LoginUtil.isCode0(); every other response passes through
                    // unchanged.
                    if (code == -1) {
                        LoginUtil.isCode0();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        h0.a newBuilder = response.P();
        // Keeps the original content type. A body that could not be read reaches callers as an
        // empty body.
        newBuilder.b(i0.create(responseBody.contentType(), string));
        return newBuilder.c();
    }

    /**
     * Built once under the lock, so every caller shares this one client and Retrofit.
     */
    public static RetrofitHelper3 getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitHelper3.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitHelper3();
                }
            }
        }

        return sInstance;
    }

    private String handBody(i0 body) {
        String str = "";
        try {
            if (body != null) {
                str = body.string();
                if (TextUtils.isEmpty(str)) {
                    f_2.b("no str");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            f_2.b("error");
        }
        return str;
    }

    public d0 getOkHttpClient() {
        return mOkHttpClient;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

}
