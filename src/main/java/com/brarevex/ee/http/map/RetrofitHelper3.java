/*
 * Builds one shared OkHttp client and Retrofit instance on the first getInstance call, using Gson
 * conversion, RxJava2 call adapters and 20-second connect, write and read timeouts. Each request
 * passes through a logging interceptor and then through intercept. intercept marks the request
 * no-cache, reads the whole response body and calls LoginUtil.isCode0 when the JSON "code" equals
 * -1. It then returns a copy of the response with a new body built from the text it read.
 */
package com.brarevex.ee.http.map;

import android.text.TextUtils;

import com.brarevex.ee.utils.LoginUtil;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.orhanobut.logger.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper3 {

    private final Retrofit mRetrofit;
    private static RetrofitHelper3 sInstance;

    private final OkHttpClient mOkHttpClient;


    private RetrofitHelper3() {

        LoggingInterceptor loggingInterceptor = new LoggingInterceptor.Builder().loggable(false)
                .setLevel(Level.BASIC)
                .log(4)
                .request("请求")
                .response("响应")
                .build();



        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Added before the code check, so it wraps that interceptor and sees the rebuilt response,
        // not the raw one.
        httpClientBuilder.addInterceptor(loggingInterceptor);
        httpClientBuilder.connectTimeout(20, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(20, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(20, TimeUnit.SECONDS);


        // Every response body is consumed here, so no later stage can read the original body, only
        // the rebuilt copy.
        httpClientBuilder.addInterceptor(chain -> intercept(chain));
        mOkHttpClient = httpClientBuilder.build();

        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://indoor.yunweizhi.net")
                .build();
    }

    // Reads the response body to check its "code" field, then rebuilds the body since it can only be consumed once
    private Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        okhttp3.CacheControl.Builder cacheBuilder = new okhttp3.CacheControl.Builder();
        // no-cache asks any cache to revalidate with the server. No cache is configured on this
        // client, so it only adds the request header.
        cacheBuilder.noCache();
        builder.cacheControl(cacheBuilder.build());
        Response response = chain.proceed(builder.build());

        ResponseBody responseBody = response.body();
        responseBody.contentType();
        // The body can be read only once, so after this line only string holds its content. An
        // empty string means there was no body; null means the read failed.
        String string = handBody(responseBody);
        if (string == null) {
            throw new IOException("Failed to read response body");
        }
        // The contains check skips JSON parsing for bodies that cannot hold the key.
        // {"code":-1,"msg":"x"} triggers isCode0. {"code":0} and {"msg":"code"} do nothing.
        if (!TextUtils.isEmpty(string) && string.contains("code")) {
            try {
                JSONObject jsonObject = new JSONObject(string);
                // isNull is true both for a missing key and for a JSON null, so getInt is reached
                // only with a present value.
                if (!jsonObject.isNull("code")) {
                    int code = jsonObject.getInt("code");
                    if (code == -1) {
                        LoginUtil.isCode0();
                    }
                }
            } catch (Exception e) {
                // Lands here when the body is not a JSON object or code is not an integer. The
                // error is only printed and the response still passes on.
                e.printStackTrace();
            }
        }

        Response.Builder newBuilder = response.newBuilder();
        // Keeps the original content type. A body that could not be read reaches callers as an
        // IOException.
        newBuilder.body(ResponseBody.create(responseBody.contentType(), string));
        return newBuilder.build();
    }

    /**
     * Lazy creation under the class lock. The first caller pays for building the client and
     * Retrofit.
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

    /**
     * Drains the whole body into memory with string(), which also closes it, and logs when the
     * text is empty or the read throws.
     */
    private String handBody(ResponseBody body) {
        String str = "";
        try {
            if (body != null) {
                str = body.string();
                if (TextUtils.isEmpty(str)) {
                    Logger.d("no str");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("error");
            str = null;
        }
        return str;
    }

    /**
     * Returns the same client Retrofit uses, with both interceptors and the timeouts applied.
     */
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

}
