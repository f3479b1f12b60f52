package com.brarevex.ee.net.util;

import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.net.gson.MyGsonConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The one Retrofit of the positioning server (the indoor map's location service), on the shared
 * OkHttp client.
 */
public class RetrofitUtils {

    private static final String BASE_URL = "https://indoor.yunweizhi.net";

    private static Retrofit mRetrofit;

    protected RetrofitUtils() {
    }

    public static synchronized void initRetrofit() {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(OkHttpUtils.getOkHttpClient(BaseApplication.getContext(), null))
                    .addConverterFactory(MyGsonConverterFactory.create(GsonUtil.getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
    }

    /**
     * Built on first use when initRetrofit has not run yet.
     */
    public static Retrofit getRetrofit() {
        if (mRetrofit == null) {
            initRetrofit();
        }
        return mRetrofit;
    }
}
