/*
 * A callback pair that delivers the ObjectBean of an OnDutyResponse, or an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.OnDutyResponse;

public interface IClassesConfirmView {
    void onGetOnDutySuccess(OnDutyResponse.ObjectBean objectBean);
    void onGetOnDutyError(String error);
}
