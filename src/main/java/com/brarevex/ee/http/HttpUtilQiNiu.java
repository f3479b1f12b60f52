/*
 * Lazily creates one shared DatasApi client from RetrofitHelperQiNiu's Retrofit instance and
 * forwards one call, submitError, with its parameter map unchanged.
 */
package com.brarevex.ee.http;

import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.Single;

import java.util.Map;

/**
 * http访问Util类
 */
public class HttpUtilQiNiu {
    /**
     * Volatile, so double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile HttpUtilQiNiu sInstance;
    private DatasApi mDatasApi;

    private HttpUtilQiNiu(){
        mDatasApi = RetrofitHelperQiNiu.getInstance().getRetrofit().create(DatasApi.class);
    }

    public static HttpUtilQiNiu getInstance(){
        if (sInstance == null){
            // Shares the HttpUtil.class lock with the other singletons here.
            synchronized (HttpUtil.class){
                if (sInstance == null) {
                    sInstance = new HttpUtilQiNiu();
                }
            }
        }
        return sInstance;
    }

    public Single<BaseRecord> submitError(Map<String,Object> map){
        return mDatasApi.submitError(map);
    }
}
