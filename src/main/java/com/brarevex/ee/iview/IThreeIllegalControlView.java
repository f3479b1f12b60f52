/*
 * Two independent success/error pairs, config and broad; each success passes its response's
 * ObjectBean and neither error carries a message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.ThreeIllegalBroadResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalConfigResponse;

public interface IThreeIllegalControlView {

    void onGetConfigSuccess(ThreeIllegalConfigResponse.ObjectBean objectBean);

    void onGetConfigError();

    void onGetBroadSuccess(ThreeIllegalBroadResponse.ObjectBean objectBean);

    void onGetBroadError();
}
