/*
 * Callback contract for job-ticket operations: loading details, updating approval, fetching
 * sub-enterprises, editing relations, modifying process and analysis data, sending messages,
 * deleting and cancelling. Every operation has an Ok or Success method carrying its result and an
 * Error method carrying a message string, so an implementer must handle both outcomes for each
 * request it starts. Payloads range from a full JobTicketDetailRecord to a CommonResponse or a
 * plain message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.WorkAnalysisNetResponse;
import com.brarevex.ee.modle.bean.response.CommonResponse;

import java.util.ArrayList;

public interface ICheckApproveView {
    void getJobTicketInfoOk(JobTicketDetailRecord ticketDetailRecord);
    void getJobTicketInfoError(String error);

    void getJobTicketUpdateApproveOk(String message);
    void getJobTicketUpdateApproveError(String error);

    /**
     * This declares the concrete ArrayList rather than List, so callers must supply that type.
     */
    void getSubEnterprisesAllOk(ArrayList<SubEnterpriseAllRecord.ObjectBean> list);
    void getSubEnterprisesAllError(String error);

    /**
     * Confirmation only; no result data is passed back on success.
     */
    void editRelationJobTicketOk();
    void editRelationJobTicketError(String error);

    void modifyJhrOk(CommonResponse commonResponse);
    void modifyJhrError(String error);

    void modifyProcessOk(CommonResponse commonResponse);
    void modifyProcessError(String error);

    void updateWorkAnalysisOk(WorkAnalysisNetResponse workAnalysisNetResponse);
    void updateWorkAnalysisError(String error);

    void sendMessageSuccess(String message);
    void sendMessageError(String error);

    void deleteSuccess(String message);
    void deleteError(String error);

    void cancelJobTicketOk(CommonResponse commonResponse);
    void cancelJobTicketError(String error);
}
