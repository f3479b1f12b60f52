/*
 * One success/error pair: a CommonResponse on success, a message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.CommonResponse;

public interface IJobTicketUpdateApproveView {

    void getJobTicketUpdateApproveOk(CommonResponse response);

    void getJobTicketUpdateApproveError(String message);
}
