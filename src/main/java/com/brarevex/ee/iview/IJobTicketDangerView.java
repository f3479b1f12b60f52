/*
 * Callbacks for two independent lookups: an int photo flag with a message-bearing error, and
 * red-point data passed as a whole JobHasAnalysisResponse.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.JobHasAnalysisResponse;

public interface IJobTicketDangerView {
    void onGetIsPhotoSuccess(int result);
    void onGetIsPhotoError(String error);
    void onGetRedPointReturned(JobHasAnalysisResponse objectBean);
    void onGetRedPointFailed(String error);
}
