/*
 * Reports an AqCsSubmitResponse on success or an error message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.AqCsSubmitResponse;

public interface IJobTicketUpdateAqCsView {
    void jobTicketUpdateAqCsError(String message);

    void jobTicketUpdateAqCsOk(AqCsSubmitResponse response);
}
