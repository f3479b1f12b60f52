package com.brarevex.ee.modle.bean;

public class SafeProduceDutyBookListBean {

    public int code;
    public String message;
    public String object;
}
