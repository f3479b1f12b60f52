/*
 * Static entry point for the network calls. Each method forwards its arguments to one NetService
 * endpoint and returns that endpoint's Observable unchanged. The NetService is built from the
 * shared Retrofit instance on first use and then reused by every later call.
 */
package com.brarevex.ee.net.manager;

import com.brarevex.ee.net.model.response.DefaultCarPeople1Response;
import com.brarevex.ee.net.model.response.MapKeyResponse;
import com.brarevex.ee.net.model.response.WalkTrackResponse;
import com.brarevex.ee.net.util.RetrofitUtils;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;

public class NetManager {

    /**
     * Stays null until the first request and is then kept for the life of the process.
     */
    private static NetService mNetService = null;

    private NetManager() {
        // Throwing here blocks instances even when the private constructor is reached through
        // reflection.
        throw new RuntimeException("you cannot new NetManager!");
    }

    /**
     *  获取NetService
     * @return NetService
     */
    private static NetService getLoginService() {
        if(null == mNetService) {
            mNetService = RetrofitUtils.getRetrofit().create(NetService.class);
        }
        return mNetService;
    }

    //get Map Key
    public static Observable<Result<MapKeyResponse>> getMapKey(String appId, String appSecret){
        return getLoginService().iGetMapKey(appId, appSecret);
    }
    //get default car people info
    public static Observable<Result<DefaultCarPeople1Response>> getDefaultCarPeopleInfo(String mapId, String key, String tags){
        return getLoginService().iGetDefaultCarPeopleInfo(mapId, key, tags);
    }
    //get walk track location info
    public static Observable<Result<WalkTrackResponse>> getWalkTrackLocationInfo(String mapId, String key, String s_Time, String e_Time, int interval, String mac){
        // interval is sent as an int query value, and mac becomes the single tag sent with the
        // request.
        return getLoginService().iGetWalkTrackLocationInfo(mapId, key, s_Time, e_Time, interval, mac);
    }
}
