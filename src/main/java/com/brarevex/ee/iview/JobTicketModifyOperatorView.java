/*
 * Reports an operator modification by message and delivers a JobTicketDetailRecord; onError is the
 * only failure callback.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.JobTicketDetailRecord;

public interface JobTicketModifyOperatorView {
    void onModifySuccess(String msg);

    void onError(String message);

    void getJobTicketGetInfoOk(JobTicketDetailRecord record);
}
