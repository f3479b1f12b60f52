package com.brarevex.ee.modle.bean;

public class ThreeViolationListBean {

    public int code;
    public String message;
    public String object;
}
