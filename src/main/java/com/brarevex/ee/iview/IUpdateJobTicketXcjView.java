/*
 * Reports an update's CommonResponse on success; failure carries no message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.CommonResponse;

public interface IUpdateJobTicketXcjView {
    void updateJobTicketXcjOk(CommonResponse response);

    void updateJobTicketXcjError();
}
