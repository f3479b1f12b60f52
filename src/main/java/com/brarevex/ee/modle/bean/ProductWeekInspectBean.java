package com.brarevex.ee.modle.bean;

public class ProductWeekInspectBean {

    public int code;
    public String message;
    public String object;
}
