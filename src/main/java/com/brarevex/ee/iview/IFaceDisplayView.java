/*
 * A callback pair that delivers the ObjectBean of a CheckFaceInfoResponse; the error callback
 * takes no arguments.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.CheckFaceInfoResponse;

public interface IFaceDisplayView {
    void onCheckFaceInfoSuccess(CheckFaceInfoResponse.ObjectBean objectBean);
    void onCheckFaceInfoError();
}
