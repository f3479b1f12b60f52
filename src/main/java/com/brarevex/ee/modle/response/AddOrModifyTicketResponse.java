/*
 * Holds a code, a message and a bare int payload that defaults to 0.
 */
package com.brarevex.ee.modle.response;

public class AddOrModifyTicketResponse {

    public int code;
    public String message;
    public int object;
}
