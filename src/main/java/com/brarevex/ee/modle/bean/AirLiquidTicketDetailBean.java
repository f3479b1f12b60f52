/*
 * Reply shape whose object is a single AirLiquidTicketBaseInfoBean alongside code and message.
 */
package com.brarevex.ee.modle.bean;

public class AirLiquidTicketDetailBean {

    public int code;
    public String message;
    public AirLiquidTicketBaseInfoBean object;
}
