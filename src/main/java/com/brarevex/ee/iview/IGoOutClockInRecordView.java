/*
 * A callback pair that delivers the ObjectBean of a GoOutClockInRecordResponse, or an error
 * message on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.GoOutClockInRecordResponse;

public interface IGoOutClockInRecordView {
    void onGetGoOutClockInRecordListSuccess(GoOutClockInRecordResponse.ObjectBean objectBean);
    void onGetGoOutClockInRecordListError(String error);
}
