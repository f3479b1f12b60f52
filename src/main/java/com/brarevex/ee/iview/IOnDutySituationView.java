/*
 * Reports a clock-in record permission check as a CheckClockInRecordResponse.ObjectBean, or as a
 * failure message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.CheckClockInRecordResponse;

public interface IOnDutySituationView {
    void onCheckClockInRecordPermissionSuccess(CheckClockInRecordResponse.ObjectBean responseModel);

    void onCheckClockInRecordPermissionError(String message);
}
