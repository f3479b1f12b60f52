/*
 * A callback pair that delivers the ObjectBean of a ClockInRecordResponse, or an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.ClockInRecordResponse;

public interface IClockInRecordView {
    void onGetClockInRecordListSuccess(ClockInRecordResponse.ObjectBean objectBean);
    void onGetClockInRecordListError(String error);
}
