package com.brarevex.ee.modle.bean;

public class JobTicketProgressBean {

    public int code;
    public String message;
    public String object;
}
