package com.brarevex.ee.modle.bean.response;

public class JobTicketGetApproveResponse {

    public int code;
    public String message;
    public String object;
}
