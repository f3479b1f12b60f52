/*
 * Public code and message with one ProductWeekInspectTaskBean as the payload.
 */
package com.brarevex.ee.modle.bean;

public class ProductWeekInspectDetailBean {

    public int code;
    public String message;
    public ProductWeekInspectTaskBean object;
}
