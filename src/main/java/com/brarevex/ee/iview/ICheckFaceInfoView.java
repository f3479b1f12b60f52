/*
 * A callback pair that delivers a FaceStateBean, or an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.FaceStateBean;

public interface ICheckFaceInfoView {
    void onCheckFaceInfoSuccess(FaceStateBean faceStateBean);
    void onCheckFaceInfoError(String error);
}
