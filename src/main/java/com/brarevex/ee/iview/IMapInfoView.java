/*
 * Delivers a MapInfoResponse.ObjectBean on success or an error message on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.MapInfoResponse;

public interface IMapInfoView {

    void onGetMapInfoSuccess(MapInfoResponse.ObjectBean objectBean);

    void onGetMapInfoError(String message);
}
