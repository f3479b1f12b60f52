package com.brarevex.ee.modle.bean;

public class AirLiquidTicketStandardBean {

    public int code;
    public String message;
    public String object;
}
