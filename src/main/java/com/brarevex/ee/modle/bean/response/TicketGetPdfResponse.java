/*
 * Reply whose object is a single String, returned by getObject unchanged and null when absent.
 */
package com.brarevex.ee.modle.bean.response;

public class TicketGetPdfResponse {

    public int code;
    public String object;

    public String getObject() {
        return object;
    }
}
