package com.brarevex.ee.modle.bean;

public class DustWarningDataBean {

    public int code;
    public String message;
    public String object;
}
