/*
 * Lazily creates one shared DatasApi client from RetrofitHelperFcsb's Retrofit instance; each
 * public method passes its parameter map straight to the matching DatasApi call and returns that
 * Single unchanged.
 */
package com.brarevex.ee.http;

import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.DustMonitorDataBean;
import com.brarevex.ee.modle.bean.DustWarningDataBean;
import com.brarevex.ee.modle.bean.DustWarningDataDetailBean;

import io.reactivex.Single;

import java.util.Map;

/**
 * http访问Util类
 */
public class HttpUtilFcsb {
    /**
     * Volatile, so the double-checked null test in getInstance reads a fully constructed instance.
     */
    private static volatile HttpUtilFcsb sInstance;
    private DatasApi mDatasApi;

    private HttpUtilFcsb(){
        mDatasApi = RetrofitHelperFcsb.getInstance().getRetrofit().create(DatasApi.class);
    }

    public static HttpUtilFcsb getInstance(){
        if (sInstance == null){
            // Locks HttpUtil.class, shared with the other singletons here, rather than this class.
            synchronized (HttpUtil.class){
                if (sInstance == null) {
                    sInstance = new HttpUtilFcsb();
                }
            }
        }
        return sInstance;
    }

    /**
     * The map is forwarded unchanged; its keys are whatever DatasApi expects for this request.
     */
    public Single<DustWarningDataBean> getFCWarnList(Map<String,Object> map){
        return mDatasApi.getFCWarnList(map);
    }

    public Single<DustWarningDataDetailBean> getFCWarnDetail(Map<String,Object> map){
        return mDatasApi.getFCWarnDetail(map);
    }

    public Single<DustMonitorDataBean> getFCArea(Map<String,Object> map){
        return mDatasApi.getFCArea(map);
    }

    public Single<BaseRecord> submitFeedback(Map<String,Object> map){
        return mDatasApi.submitFeedback(map);
    }
}
