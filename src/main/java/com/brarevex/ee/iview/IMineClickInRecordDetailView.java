/*
 * Success carries a GoingOutApproveResponse.ObjectBean for a clock-in record detail; failure
 * carries a message string.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.GoingOutApproveResponse;

public interface IMineClickInRecordDetailView {
    void onGetMineClockInRecordDetailSuccess(GoingOutApproveResponse.ObjectBean responseModel);

    void onGetMineClockInRecordDetailError(String message);
}
