package com.brarevex.ee.http;

import android.text.TextUtils;

import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;

import d.g.a.c_2;
import d.g.a.e_2;
import d.j.a.f_2;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelperQiNiu {

    private static final String TAG = RetrofitHelperQiNiu.class.getSimpleName();
    private static RetrofitHelperQiNiu sInstance;
    private Retrofit mRetrofit;
    private OkHttpClient mOkHttpClient;


    private RetrofitHelperQiNiu() {

        //声明日志类
        e_2.e_3 loggingBuilder = new e_2.e_3();

		/*
		打印返回的json数据拦截器
		 */
        loggingBuilder.o(false);
        loggingBuilder.r(c_2.BASIC);
        loggingBuilder.n(4);
        loggingBuilder.p("请求");
        loggingBuilder.q("响应");
        //构建日志拦截器
        e_2 loggingInterceptor = loggingBuilder.f();

		/*
		构建okHttp
		 */
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(loggingInterceptor);
        builder.e(60L, TimeUnit.SECONDS);
        builder.T(60L, TimeUnit.SECONDS);
        builder.R(60L, TimeUnit.SECONDS);

        builder.b(chain -> interceptRequest(chain));

        mOkHttpClient = builder.c();
        mRetrofit = new Retrofit.Builder()
            .client(mOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://sit.platform.example:")
            .build();

    }

    private Response interceptRequest(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().i();

        /*
        设置请求的缓存控制
         */
        CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
        cacheControlBuilder.d();
        CacheControl cacheControl = cacheControlBuilder.a();
        requestBuilder.cacheControl(cacheControl);

        // 对 所有请求添加请求头
        requestBuilder.a("token", SPUtil.getString("user_token"));
        requestBuilder.a("client_type", "android");
        requestBuilder.a("version_code", String.valueOf(AppUtil.getVersionCode(BaseApplication.getContext())));
        requestBuilder.a("version_name", AppUtil.getVersionName(BaseApplication.getContext()));

        Response response = chain.proceed(requestBuilder.b());
        ResponseBody responseBody = response.a();
        String content = handBody(responseBody);

        // code 为 -1 时判断 token 过期
        if(!TextUtils.isEmpty(content) && content.contains("code")) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                if (!jsonObject.isNull("code")) {
                    int code = jsonObject.getInt("code");
                    if (code == -1) {
                        LoginUtil.isCode0();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        Response.Builder responseBuilder = response.P();
        responseBuilder.body(ResponseBody.create(responseBody.contentType(), content));
        return responseBuilder.c();
    }

    /**
     * 获取单例
     */
    public static RetrofitHelperQiNiu getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitHelperQiNiu.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitHelperQiNiu();
                }
            }
        }
        return sInstance;
    }

    private String handBody(ResponseBody responseBody) {
        String str = "";
        try {
            if (responseBody != null) {
                str = responseBody.string();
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

    /**
     * 获取OkHttpClient
     */
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * 获取Retrofit
     */
    public Retrofit getRetrofit() {
        return mRetrofit;
    }

}
