package com.brarevex.ee.modle.bean;

public class MineJobTicketListBean {

    public int code;
    public String message;
    public String object;
}
