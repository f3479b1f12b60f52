/*
 * Three outcomes are reported: the whole TicketGetPdfResponse, an empty result with a message, or
 * an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.TicketGetPdfResponse;

public interface IJobTicketGetPdfView {
    void getDataOk(TicketGetPdfResponse ticketGetPdfResponse);
    void getDataNone(String message);
    void getDataError(String error);

}
