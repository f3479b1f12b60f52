package com.brarevex.ee.modle.bean;

public class GovernmentInspectBuLuBean {

    public int code;
    public String message;
    public String object;
}
