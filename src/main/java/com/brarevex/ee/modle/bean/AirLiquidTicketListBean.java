package com.brarevex.ee.modle.bean;

public class AirLiquidTicketListBean {

    public int code;
    public String message;
    public String object;

    public int getCode() {
        return code;
    }

    public String getObject() {
        return object;
    }

    public String getMessage() {
        return message;
    }
}
