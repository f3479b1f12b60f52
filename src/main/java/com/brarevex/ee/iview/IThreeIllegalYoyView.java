/*
 * Rectify and type info results arrive as ThreeIllegalYoyResponse, and an overload of
 * onGetTypeInfoSuccess takes no argument.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.ThreeIllegalYoyResponse;

public interface IThreeIllegalYoyView {
    void onGetRectifyInfoSuccess(ThreeIllegalYoyResponse response);
    void onGetTypeInfoSuccess(ThreeIllegalYoyResponse response);
    void onGetRectifyInfoError();

    void onGetTypeInfoSuccess();


}
