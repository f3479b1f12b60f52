package com.brarevex.ee.modle.bean;

public class GetAqcsDataBean {

    public int code;
    public String message;
    public String object;
}
