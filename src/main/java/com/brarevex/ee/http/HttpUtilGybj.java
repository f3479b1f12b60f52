/*
 * Lazily creates one shared DatasApi client from RetrofitHelperGybj's Retrofit instance and
 * exposes a set of one-line pass-throughs. Two of them take no arguments; the rest take a
 * parameter map that is forwarded untouched. Each returns the DatasApi Single as is, so callers
 * choose the schedulers and handle errors themselves.
 */
package com.brarevex.ee.http;

import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.GetZpUsersRecord;
import com.brarevex.ee.modle.bean.processAlarm.ProcessDeviceBean;
import com.brarevex.ee.modle.bean.processAlarm.ProcessOrgListRecord;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointAlarmDetailBean;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointAlarmListBean;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointDetailBean;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointListBean;
import com.brarevex.ee.modle.bean.processAlarm.WorkOrderApproveDetailBean;
import com.brarevex.ee.modle.bean.processAlarm.WorkOrderApproveListBean;

import io.reactivex.Single;

import java.util.Map;

/**
 * http访问Util类
 */
public class HttpUtilGybj {
    /**
     * Volatile, so the unsynchronized first null check in getInstance never sees a partly built
     * object.
     */
    private static volatile HttpUtilGybj sInstance;
    private DatasApi mDatasApi;

    private HttpUtilGybj(){
        mDatasApi = RetrofitHelperGybj.getInstance().getRetrofit().create(DatasApi.class);
    }

    public static HttpUtilGybj getInstance(){
        if (sInstance == null){
            // The monitor is HttpUtil.class, which the other singletons here also lock on, so
            // their first creations are serialized together.
            synchronized (HttpUtil.class){
                if (sInstance == null) {
                    sInstance = new HttpUtilGybj();
                }
            }
        }
        return sInstance;
    }

    /**
     * Takes no parameters and returns the DatasApi result unchanged.
     */
    public Single<GetZpUsersRecord> getBjUser(){
        return mDatasApi.getBjUser();
    }

    public Single<ProcessOrgListRecord> getBjDeptList(){
        return mDatasApi.getBjDeptList();
    }

    /**
     * Like every map-taking method below, passes the map without copying or checking it.
     */
    public Single<ProcessDeviceBean> getDeviceAppList(Map<String, Object> map){
        return mDatasApi.getDeviceAppList(map);
    }

    public Single<ProcessPointListBean> getPointAppList(Map<String, Object> map){
        return mDatasApi.getPointAppList(map);
    }

    public Single<ProcessPointDetailBean> getPointAppDetail(Map<String, Object> map){
        return mDatasApi.getPointAppDetail(map);
    }

    public Single<ProcessPointAlarmListBean> getWarnAppList(Map<String, Object> map){
        return mDatasApi.getWarnAppList(map);
    }

    public Single<ProcessPointAlarmDetailBean> getWarnAppDetail(Map<String, Object> map){
        return mDatasApi.getWarnAppDetail(map);
    }

    /**
     * Shares its result type with getWarnAppList, so callers parse both responses the same way.
     */
    public Single<ProcessPointAlarmListBean> getWarnStateList(Map<String, Object> map){
        return mDatasApi.getWarnStateList(map);
    }

    /**
     * Returns a BaseRecord, as do approveWarn and confidenceWarnApp.
     */
    public Single<BaseRecord> dealWarnApp(Map<String, Object> map){
        return mDatasApi.dealWarnApp(map);
    }

    public Single<BaseRecord> approveWarn(Map<String, Object> map){
        return mDatasApi.approveWarn(map);
    }

    public Single<WorkOrderApproveListBean> getWarnApproveList(Map<String, Object> map){
        return mDatasApi.getWarnApproveList(map);
    }

    public Single<WorkOrderApproveDetailBean> getWarnApproveDetail(Map<String, Object> map){
        return mDatasApi.getWarnApproveDetail(map);
    }

    public Single<BaseRecord> confidenceWarnApp(Map<String, Object> map){
        return mDatasApi.confidenceWarnApp(map);
    }
}
