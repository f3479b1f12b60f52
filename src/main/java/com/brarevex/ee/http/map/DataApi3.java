/*
 * Declares one Retrofit POST call that sends appId and appSecret as query parameters and yields a
 * CommonResponse.
 */
package com.brarevex.ee.http.map;

import com.brarevex.ee.modle.bean.response.CommonResponse;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DataApi3 {

    @POST("/index.php?r=/grant/getkey")
    Single<CommonResponse> iGetMapKey(@Query("appId") String appId, @Query("appSecret") String appSecret);
}
