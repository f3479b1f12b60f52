/*
 * Response carrying only a status code and message, with no payload object.
 */
package com.brarevex.ee.modle.bean;

public class WorkAnalysisNetResponse {

    public int code;
    public String message;
}
