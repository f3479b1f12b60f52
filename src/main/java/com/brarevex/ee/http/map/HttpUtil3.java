/*
 * Lazily builds one shared DataApi3 proxy on the client from RetrofitHelper3 and forwards
 * getMapKey to it. The request runs only when the returned Single is subscribed.
 */
package com.brarevex.ee.http.map;

import com.brarevex.ee.modle.bean.response.CommonResponse;

import io.reactivex.Single;

public class HttpUtil3 {

    private final DataApi3 mDataApi;
    private static HttpUtil3 sInstance;

    private HttpUtil3() {
        mDataApi = RetrofitHelper3.getInstance().getRetrofit().create(DataApi3.class);
    }

    /**
     * The first call builds the instance under the class lock, which also builds RetrofitHelper3
     * if it does not exist yet.
     */
    public static HttpUtil3 getInstance() {
        if (sInstance == null) {
            synchronized (HttpUtil3.class) {
                if (sInstance == null) {
                    sInstance = new HttpUtil3();
                }
            }
        }

        return sInstance;
    }


    public Single<CommonResponse> getMapKey(String appId, String appSecret) {
        return mDataApi.iGetMapKey(appId, appSecret);
    }

}
