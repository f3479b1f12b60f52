/*
 * Delivers a JobSpeedResponse.ObjectBean list or a failure message, plus a progress list of
 * JobTicketUpdateApproveBean that has no error counterpart.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.JobSpeedResponse;
import com.brarevex.ee.modle.bean.response.JobTicketUpdateApproveBean;

import java.util.List;

public interface IJobTicketSpeedView {
    void onJobTicketSpeedReturned(List<JobSpeedResponse.ObjectBean> list);

    void onJobTicketSpeedFailed(String message);

    void onGetProgressSuccess(List<JobTicketUpdateApproveBean> list);
}
