package com.brarevex.ee.modle.bean;

public class NewWarningListBean {

    public int code;
    public String message;
    public String object;
}
