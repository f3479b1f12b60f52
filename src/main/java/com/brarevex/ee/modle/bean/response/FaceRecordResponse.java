/*
 * Envelope whose object is a single int, 0 when absent.
 */
package com.brarevex.ee.modle.bean.response;

public class FaceRecordResponse {

    public int code;
    public String message;
    public int object;
}
