package com.brarevex.ee.modle.bean;

public class MineJobTicketProgressBean {

    public int code;
    public String message;
    public String object;
}
