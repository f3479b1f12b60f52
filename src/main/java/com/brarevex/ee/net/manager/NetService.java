/*
 * Retrofit description of the three endpoints. Every call is a POST whose arguments go into the
 * URL query string, with no request body. Each result is wrapped in Result, so a failed call
 * arrives as a value rather than as a stream error.
 */
package com.brarevex.ee.net.manager;

import com.brarevex.ee.net.model.response.DefaultCarPeople1Response;
import com.brarevex.ee.net.model.response.MapKeyResponse;
import com.brarevex.ee.net.model.response.WalkTrackResponse;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NetService {

    //获取秘钥
    @POST("/index.php?r=/grant/getkey")
    Observable<Result<MapKeyResponse>> iGetMapKey(@Query("appId") String appId, @Query("appSecret") String appSecret);

    //获取最新位置数据
    @POST("/index.php?r=/loc/gettagpos")
    Observable<Result<DefaultCarPeople1Response>> iGetDefaultCarPeopleInfo(@Query("mapId") String mapId, @Query("key") String key, @Query("tags") String tags);

    //获取轨迹数据
    @POST("/index.php?r=/loc/gettagintervaltrack")
    Observable<Result<WalkTrackResponse>> iGetWalkTrackLocationInfo(@Query("mapId") String mapId, @Query("key") String key, @Query("sTime") String startTime, @Query("eTime") String endTime,@Query("interval") int interval, @Query("tags[0][mac]") String macType);

}
