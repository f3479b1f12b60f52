/*
 * Callback pair that delivers a training ObjectBean, or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SafeTrainingBean;

public interface SafeTrainingView {
    void onGetSuccess(SafeTrainingBean.ObjectBean result);
    void onGetError(String error);
}
