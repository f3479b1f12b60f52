package com.brarevex.ee.modle.bean;

public class WarningPushListBean {

    public int code;
    public String message;
    public String object;
}
