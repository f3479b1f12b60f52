/*
 * Lazily creates one shared DatasApi client from RetrofitHelper2's Retrofit instance and forwards
 * two message calls to it, returning the RxJava Single from the API unchanged.
 */
package com.brarevex.ee.http;

import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.ui.activity.message.bean.MessageBean;

import io.reactivex.Single;

/**
 * http访问Util类
 */
public class HttpUtil2 {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile HttpUtil2 sInstance;
    private DatasApi mDatasApi;

    private HttpUtil2(){
        mDatasApi = RetrofitHelper2.getInstance().getRetrofit().create(DatasApi.class);
    }

    public static HttpUtil2 getInstance(){
        if (sInstance == null){
            // The lock is HttpUtil.class, which the other HttpUtil singletons here also lock on,
            // so their first creations wait on each other.
            synchronized (HttpUtil.class){
                if (sInstance == null) {
                    sInstance = new HttpUtil2();
                }
            }
        }
        return sInstance;
    }

    public Single<MessageBean> getCompanyMessage(int receiver,String id, String action, String recType){
        return mDatasApi.getCompanyMessage(receiver,id, action, recType);
    }

    public Single<BaseRecord> sendMsg(String action, String sender, String senderId, String recType, String receiver, String format, String extra, String title, String content, String timestamp){
        return mDatasApi.sendMsg(action, sender, senderId, recType, receiver, format, extra, title, content, timestamp);
    }

}
