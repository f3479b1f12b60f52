/*
 * Response wrapper carrying one WorkResumptionContentBean as its object, with code and message.
 */
package com.brarevex.ee.modle.bean;

public class WorkResumptionDetailBean {

    public int code;
    public String message;
    public WorkResumptionContentBean object;
}
