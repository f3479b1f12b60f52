package com.brarevex.ee.modle.bean;

public class OutsourceHistoryDetailBean {

    public int code;
    public String message;
    public String object;
}
