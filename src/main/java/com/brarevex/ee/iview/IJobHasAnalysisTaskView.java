/*
 * A callback pair that passes the whole JobHasAnalysisResponse on success, or an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.JobHasAnalysisResponse;

public interface IJobHasAnalysisTaskView {
    void onJobHasAnalysisTaskReturned(JobHasAnalysisResponse objectBean);
    void onJobHasAnalysisTaskFailed(String error);
}
