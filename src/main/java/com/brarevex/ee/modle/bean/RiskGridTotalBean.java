package com.brarevex.ee.modle.bean;

public class RiskGridTotalBean {

    private int code;
    private String object;

    public int getCode() {
        return code;
    }

    public String getObject() {
        return object;
    }
}
