/*
 * Lazily builds one shared Retrofit client whose OkHttp stack adds token and version headers to
 * each request and watches responses for an expired-token code. The constructor chains a
 * switched-off logging interceptor, 60-second timeouts and interceptRequest, then puts Retrofit
 * with Gson conversion and RxJava2 adapters on that client. interceptRequest reads the body
 * through handBody, calls LoginUtil.isCode0 when the JSON code is -1, and rebuilds the body from
 * the text it read.
 */
package com.brarevex.ee.http;

import android.text.TextUtils;

import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.orhanobut.logger.Logger;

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

public class RetrofitHelper {

    private static final String TAG = RetrofitHelper.class.getSimpleName();
    /**
     * Volatile and set only under the class lock, so a thread reading it as non-null also sees the
     * fields the constructor built.
     */
    private static volatile RetrofitHelper sInstance;
    private Retrofit mRetrofit;
    private OkHttpClient mOkHttpClient;


    private RetrofitHelper() {

        //声明日志类
        LoggingInterceptor.Builder loggingBuilder = new LoggingInterceptor.Builder();

		/*
		打印返回的json数据拦截器
		 */
        loggingBuilder.loggable(false);
        // loggable(false) above turns the output off, so the level, priority and tags only apply
        // if it is turned back on.
        loggingBuilder.setLevel(Level.BASIC);
        loggingBuilder.log(4);
        loggingBuilder.request("请求");
        loggingBuilder.response("响应");
        //构建日志拦截器
        LoggingInterceptor loggingInterceptor = loggingBuilder.build();

		/*
		构建okHttp
		 */
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(loggingInterceptor);
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);

        // Added after the logging interceptor, so it runs inside it: logging sees the request
        // before these headers exist.
        builder.addInterceptor(chain -> interceptRequest(chain));

        mOkHttpClient = builder.build();
        mRetrofit = new Retrofit.Builder()
            .client(mOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://www.platform.example")
            .build();

    }

    private Response interceptRequest(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();

        /*
        设置请求的缓存控制
         */
        CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
        cacheControlBuilder.noCache();
        CacheControl cacheControl = cacheControlBuilder.build();
        requestBuilder.cacheControl(cacheControl);

        // 对 所有请求添加请求头
        requestBuilder.addHeader("token", SPUtil.getString("user_token"));
        // The token header above is read from storage on every request, so a newly saved token is
        // used at once.
        requestBuilder.addHeader("client_type", "android");
        requestBuilder.addHeader("version_code", String.valueOf(AppUtil.getVersionCode(BaseApplication.getContext())));
        requestBuilder.addHeader("version_name", AppUtil.getVersionName(BaseApplication.getContext()));

        Response response = chain.proceed(requestBuilder.build());
        ResponseBody responseBody = response.body();
        // string() reads the body to the end and closes it, so the response must get a new body,
        // built at the end.
        String content = handBody(responseBody);
        // A failed read becomes an IOException, which fails the call and reaches an RxJava
        // subscriber as onError.
        if (content == null) {
            throw new IOException("failed to read response body");
        }

        /*
        * 根据和服务端的约定 code 为 -1 时判断 token 过期
        * */
        if(!TextUtils.isEmpty(content) && content.contains("code")) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                // isNull covers both a missing key and JSON null; {"code":-1} calls isCode0,
                // {"code":0} does nothing, and parse errors are only printed.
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


        Response.Builder responseBuilder = response.newBuilder();
        responseBuilder.body(ResponseBody.create(responseBody.contentType(), content));
        return responseBuilder.build();
    }

    /**
     * 获取单例
     */
    public static RetrofitHelper getInstance() {
        // Double-checked locking: the outer test keeps later calls lock-free, and the inner one
        // stops two threads from building two clients.
        if (sInstance == null) {
            synchronized (RetrofitHelper.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the body text, "" for no body or an empty one, and null when reading throws.
     */
    private String handBody(ResponseBody responseBody) {
        String str = "";
        try {
            if (responseBody != null) {
                str = responseBody.string();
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
