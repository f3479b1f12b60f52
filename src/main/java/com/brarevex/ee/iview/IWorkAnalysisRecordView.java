/*
 * Callbacks for a work-analysis record list: data loaded, empty or failed, deletion results, a
 * job-ticket detail lookup as a JobTicketDetailRecord, and an analysis-state check passed as an
 * int.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.response.WorkAnalysisRecordResponse;

import java.util.List;

public interface IWorkAnalysisRecordView {
    void getDataNone(String message);
    void getDataOk(List<WorkAnalysisRecordResponse.ObjectBean> list);
    void getDataError(String message);
    void deleteSuccess(String message);
    void deleteError(String message);
    void getJobTicketGetInfoOk(JobTicketDetailRecord record);
    void getJobTicketGetInfoError();
    void judgeIsAnalysisSuccess(int isAnalysis);
}
