/*
 * A callback pair that delivers the ObjectBean of a DangerAnalysisResponse, or an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.response.DangerAnalysisResponse;

public interface IDangerAnalysisView {
    void getDataOk(DangerAnalysisResponse.ObjectBean objectBean);
    void getDataError(String error);
}
