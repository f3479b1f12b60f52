/*
 * Envelope whose object is a list of JobTicketUpdateApproveBean entries.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class JobTicketGetApproveResponse {

    public int code;
    public String message;
    public List<JobTicketUpdateApproveBean> object;
}
