/*
 * A callback pair for adding or modifying a job ticket that passes the whole
 * AddOrModifyTicketResponse, or an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.response.AddOrModifyTicketResponse;

public interface IJobTicketAddModifyView {
    void getJobTicketAddModifyOk(AddOrModifyTicketResponse addModifyNetResponse);
    void getJobTicketAddModifyError(String error);

}
