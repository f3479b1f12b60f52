/*
 * Reply holder with public code, message and String object fields and no accessors.
 */
package com.brarevex.ee.modle.bean.response;

public class BeforeEduResponse {

    public int code;
    public String message;
    public String object;
}
