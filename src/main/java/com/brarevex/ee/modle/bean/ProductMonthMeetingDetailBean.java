package com.brarevex.ee.modle.bean;

public class ProductMonthMeetingDetailBean {

    public int code;
    public String message;
    public String object;
}
