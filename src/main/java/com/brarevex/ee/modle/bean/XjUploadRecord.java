/*
 * Response with only a status code and message, returned without a payload.
 */
package com.brarevex.ee.modle.bean;

public class XjUploadRecord {

    public int code;
    public String message;
}
