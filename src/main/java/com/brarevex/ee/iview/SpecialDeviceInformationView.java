/*
 * Delivers a single SpecialDeviceInformationBean.ObjectBean on success, or a String error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SpecialDeviceInformationBean;

public interface SpecialDeviceInformationView {
    void onSuccess(SpecialDeviceInformationBean.ObjectBean bean);

    void onError(String error);
}
