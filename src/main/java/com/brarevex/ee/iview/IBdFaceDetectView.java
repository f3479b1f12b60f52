/*
 * Callbacks for two face operations, comparison and recording. Both successes carry a
 * CommonResponse, while both error callbacks take no arguments, so no failure detail reaches the
 * implementer.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.CommonResponse;

public interface IBdFaceDetectView {
    void onFaceCompareSuccess(CommonResponse response);
    void onFaceCompareError();
    void onFaceRecordSuccess(CommonResponse response);

    void onFaceRecordError();
}
