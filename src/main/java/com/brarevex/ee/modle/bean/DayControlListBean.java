package com.brarevex.ee.modle.bean;

public class DayControlListBean {

    public int code;
    public String message;
    public String object;
}
