/*
 * Two success/error callback pairs: one delivers a list of JobTicketUpdateApproveBean or an error
 * message, and the other delivers an update's CommonResponse or an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.JobTicketUpdateApproveBean;

import java.util.List;

public interface IJobTicketModifyApproveView {
    void jobTicketGetApproveError(String message);

    void jobTicketGetApproveSuccess(List<JobTicketUpdateApproveBean> list);

    void jobTicketUpdateError(String message);

    void jobTicketUpdateSuccess(CommonResponse response);
}
